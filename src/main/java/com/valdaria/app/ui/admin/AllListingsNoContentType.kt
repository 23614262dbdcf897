/*
 * Null-returning content type function that ignores its listing argument entirely.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

// Default content type: none.
private object AllListingsNoContentType : (Listing) -> Nothing? {
    override fun invoke(item: Listing): Nothing? = null
}

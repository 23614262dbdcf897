/*
 * Twin of the no-content-type object; every listing maps to null.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

// Default content type: none.
private object AllListingsNoContentTypeAlt : (Listing) -> Nothing? {
    override fun invoke(item: Listing): Nothing? = null
}

/*
 * Turns a per-review content-type function into a per-index one by reading items[index]. An index
 * outside the list throws.
 */
package com.valdaria.app.ui.tv.detail

import com.valdaria.app.data.model.ReviewWithUser

internal class TvPlaylistDetailReviewContentType(private val contentType: Function1<ReviewWithUser, Any?>, private val items: List<ReviewWithUser>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

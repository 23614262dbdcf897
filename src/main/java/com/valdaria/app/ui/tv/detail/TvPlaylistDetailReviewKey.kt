/*
 * Maps an index to the key that the given function returns for the review at that position.
 */
package com.valdaria.app.ui.tv.detail

import com.valdaria.app.data.model.ReviewWithUser

internal class TvPlaylistDetailReviewKey(private val key: Function1<ReviewWithUser, Any>, private val items: List<ReviewWithUser>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

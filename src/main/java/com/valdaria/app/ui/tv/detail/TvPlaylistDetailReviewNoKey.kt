/*
 * A function that ignores its argument and always returns null.
 */
package com.valdaria.app.ui.tv.detail

internal object TvPlaylistDetailReviewNoKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?) = null
}

/*
 * A function that ignores its argument and always returns null.
 */
package com.valdaria.app.ui.mobile.downloads

object DownloadsItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}

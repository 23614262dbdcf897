package com.valdaria.app.ui.mobile.admin

// Maps a list index to the content type computed for the item at that position.
class AdminSupportRequestItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Same lookup as the key mapping; index must lie within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

package com.valdaria.app.ui.mobile.admin

// Maps a list index to the key computed for the item at that position.
class AdminSupportRequestItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}

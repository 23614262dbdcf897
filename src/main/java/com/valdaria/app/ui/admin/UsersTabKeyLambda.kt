package com.valdaria.app.ui.admin

/**
 * Maps an item index to the key of that item for lazy list items
 */
private class UsersTabKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}

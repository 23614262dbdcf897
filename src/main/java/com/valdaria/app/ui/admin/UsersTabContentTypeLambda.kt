/*
 * Turns a function of an item into a function of an index by reading items[index] first.
 */
package com.valdaria.app.ui.admin

private class UsersTabContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

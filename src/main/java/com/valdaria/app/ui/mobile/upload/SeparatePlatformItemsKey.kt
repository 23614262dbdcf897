/*
 * Turns a lazy-list index into a key by returning key(items[index]).
 */
package com.valdaria.app.ui.mobile.upload

class SeparatePlatformItemsKey(
    internal val key: Function1<Any?, Any?>,
    internal val items: List<*>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key(items[index])
}

/*
 * Turns a lazy-list index into a content type by passing items[index] to contentType. An
 * out-of-range index throws.
 */
package com.valdaria.app.ui.mobile.upload

class SingleItemsContentType(
    internal val contentType: Function1<Any?, Any?>,
    internal val items: List<*>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}

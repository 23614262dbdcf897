/*
 * Turns a per-item content-type function into a lookup by position in the given list.
 */
package com.valdaria.app.ui.tv.detail

import kotlin.jvm.functions.Function1

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Maps an index to the content type that contentType gives its item.
 */
package com.valdaria.app.ui.tv.search

class TvSearchItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

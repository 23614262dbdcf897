package com.valdaria.app.ui.tv.detail

import kotlin.jvm.functions.Function1

// Default content type of a lazy list item: none.
val DefaultItemContentType: (Any?) -> Any? = { null }

/**
 * Key function that returns null for every item, whatever is passed.
 */
object DefaultItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}

/*
 * Content-type function that returns null for every item it gets.
 */
package com.valdaria.app.ui.tv.search

object TvSearchDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}

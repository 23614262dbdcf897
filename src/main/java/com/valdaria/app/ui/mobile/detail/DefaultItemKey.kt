/*
 * A key function that maps every item, including null, to null.
 */
package com.valdaria.app.ui.mobile.detail

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}

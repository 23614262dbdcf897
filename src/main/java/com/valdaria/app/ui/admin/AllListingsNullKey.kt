/*
 * Key function that returns null for every item, whatever is passed.
 */
package com.valdaria.app.ui.admin

object AllListingsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * A function object that ignores its argument and returns null for every input.
 */
package com.valdaria.app.ui.admin

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private object PendingListingsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}

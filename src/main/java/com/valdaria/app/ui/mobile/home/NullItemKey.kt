/*
 * Supplies a key function that returns null for every item.
 */
package com.valdaria.app.ui.mobile.home

internal fun <T> NullItemKey(): (T) -> Any? {
    return { null }
}

/*
 * Adapts a per-notification content-type function into an index-based lookup for lazy list items.
 */
package com.valdaria.app.ui.tv.components

import com.valdaria.app.data.model.AppNotification

private class TvTopNavigationBarItemContentType(
    private val items: List<AppNotification>,
    private val contentType: (AppNotification) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

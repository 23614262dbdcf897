package com.valdaria.app.ui.tv.components

import com.valdaria.app.data.model.AppNotification

/**
 * Bildirim listesinde index'i, o index'teki öğenin key'ine çevirir.
 */
private class TvTopNavigationBarItemKey(
    private val items: List<AppNotification>,
    private val key: (AppNotification) -> Any,
) : (Int) -> Any? {
    /**
     * Compose lazy lists require these keys to be unique; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}

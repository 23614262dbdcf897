package com.valdaria.app.ui.tv.components

/**
 * Bildirim listesindeki `items(...)` çağrısının varsayılan contentType'ı; her öğe için null döner.
 */
private object TvTopNavigationBarNullKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item shares one null content type.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") ignored: Any?): Any? = null
}

package com.valdaria.app.ui.tv.search

class TvSearchIndexedContentType(
    private val items: List<*>,
) : Function1<Int, Any?> {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // This read stays so an invalid index throws instead of quietly giving null.
        items[index]
        return null
    }
}

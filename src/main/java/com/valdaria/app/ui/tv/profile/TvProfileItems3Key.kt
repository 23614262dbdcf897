package com.valdaria.app.ui.tv.profile

import com.valdaria.app.data.model.Listing

/**
 * Item key for the second listing list: applies the key function to the listing at the index.
 */
class TvProfileItems3Key(private val key: (Listing) -> Any, private val items: List<Listing>) : (Int) -> Any {
    /**
     * An index outside items throws; the key function must give unique keys.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

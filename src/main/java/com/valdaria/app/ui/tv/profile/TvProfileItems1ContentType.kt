package com.valdaria.app.ui.tv.profile

import com.valdaria.app.data.model.Listing

/** Content type for the first listing list: applies the content type function to the listing at the index. */
class TvProfileItems1ContentType(private val contentType: (Listing) -> Any?, private val items: List<Listing>) : (Int) -> Any? {
    /**
     * An index outside items throws; a null result means no content type.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

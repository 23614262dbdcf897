package com.valdaria.app.ui.tv.profile

/**
 * Default content type for the second listing list: no content type.
 */
object TvProfileItems3Null : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

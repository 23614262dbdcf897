package com.valdaria.app.ui.mobile.publisher

import androidx.compose.runtime.Composer

// Dispatches to a composable content block of the listing access or publisher panel screen, selected by classId.
internal class ListingAccessLambda5(private val function0: Function0<Unit>, private val classId: Int): Function2<Composer, Int, Any?> {
    /**
     * Id 0 gives listing access content, id 1 gives publisher panel content 0, and any other id
     * gives content 1.
     */
    override operator fun invoke(composer: Composer, intValue: Int): Any? = when (classId) {
        0 -> listingAccessContent0(function0, composer, intValue)
        1 -> publisherPanelContent0(function0, composer, intValue)
        else -> publisherPanelContent1(function0, composer, intValue)
    }
}

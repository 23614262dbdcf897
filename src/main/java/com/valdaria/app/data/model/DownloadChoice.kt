package com.valdaria.app.data.model

import com.valdaria.app.util.PlaylistFilterToken

/**
 * Sealed: requiresParentalLock's when must cover every new subclass.
 */
sealed class DownloadChoice {
    data class Full(val mayContainAdult: Boolean) : DownloadChoice()
    data class Filtered(val token: PlaylistFilterToken.Token) : DownloadChoice()
    data class AdultFiltered(val token: PlaylistFilterToken.Token) : DownloadChoice()
    data class TrWithAdult(val token: PlaylistFilterToken.Token) : DownloadChoice()


    /**
     * Only Filtered skips the parental lock; every other choice requires it.
     */
    fun requiresParentalLock(): Boolean = when (this) {
        // A full download always needs the lock, whatever mayContainAdult says.
        is Full -> true
        is Filtered -> false
        is AdultFiltered -> true
        is TrWithAdult -> true
    }
}

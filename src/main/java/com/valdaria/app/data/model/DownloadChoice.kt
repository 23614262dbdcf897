/*
 * Builds the download options for a playlist listing, in order: a full download carrying the
 * description's adult flag, an optional token-based filter, then a fixed adult-removing filter.
 * Each option reports whether it needs the parental lock.
 */
package com.valdaria.app.data.model

import com.valdaria.app.util.PlaylistFilterToken

sealed class DownloadChoice {
    data class Full(val mayContainAdult: Boolean) : DownloadChoice()
    data class Filtered(val token: PlaylistFilterToken.Token) : DownloadChoice()
    data class AdultFiltered(val token: PlaylistFilterToken.Token) : DownloadChoice()
    data class TrWithAdult(val token: PlaylistFilterToken.Token) : DownloadChoice()


    fun requiresParentalLock(): Boolean = when (this) {
        // A full download always needs the lock, whatever mayContainAdult says.
        is Full -> true
        is Filtered -> false
        is AdultFiltered -> true
        is TrWithAdult -> true
    }
}

/** Playlist'i indir seçenekleri. */
fun buildDownloadChoices(item: Listing): List<DownloadChoice> {
    // Listings that are not playlists get an empty list.
    if (!item.isPlaylistListing()) return emptyList()

    val raw = item.playlistFilterToken
    // The stored token is used first, and the description is decoded only when that yields none.
    val token = raw?.let { PlaylistFilterToken.decode(it) }
        ?: PlaylistFilterToken.decodeFromDescription(item.description)

    val list = mutableListOf<DownloadChoice>()
    list += DownloadChoice.Full(item.descriptionMayContainAdult())

    if (token != null) {
        // Example: tr true with an empty filter and adultRemove false adds no Filtered choice,
        // while adultRemove true would add one.
        val hasFilterableTurkish = token.tr && !token.isEmptyFilter()
        if (hasFilterableTurkish || token.adultRemove) {
            list += DownloadChoice.Filtered(token)
        }
    }

    list += DownloadChoice.AdultFiltered(
        PlaylistFilterToken.Token(tr = false, adultRemove = true)
    )
    return list
}

fun Listing.descriptionMayContainAdult(): Boolean {
    val d = description.orEmpty().lowercase()
    // Substring match on lowercased text, so a null description matches nothing.
    return d.contains("🔞") ||
        d.contains("yetişkin") ||
        d.contains("yetiskin") ||
        d.contains("18+") ||
        d.contains("adult") ||
        d.contains("xxx") ||
        d.contains("porn")
}

fun Listing.isPlaylistListing(): Boolean =
    type == ListingType.M3U ||
        type == ListingType.M3U8 ||
        type == ListingType.M3U_PLUS

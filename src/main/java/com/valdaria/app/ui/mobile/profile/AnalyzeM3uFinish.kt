/*
 * Applies a finished playlist analysis to the listing editor state. It records the URL as the
 * mobile universal architecture link, derives the description and title, then publishes one
 * combined update. The description and title are computed once from a snapshot taken before the
 * loop. The category selection is rebuilt from each fresh snapshot inside the compare-and-set
 * retry loop.
 */
package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.util.M3uMetadata
import com.valdaria.app.util.M3uParser
import com.valdaria.app.util.PlaylistFilterToken

internal fun analyzeM3uFinish(
    model: EditListingViewModel,
    playlistUrl: String,
    metadata: M3uMetadata?,
    pUser: String?,
    extExpEpoch: Long?,
    pHost: String?,
    pPass: String?
) {
    model.setArchitectureCustomUrl(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, playlistUrl)
    // Filtre belirtecini orijinal açıklamadan temizle
    val sanitizedOriginal = PlaylistFilterToken.stripFromDescription(model._state.value.description)

    // Eski kalan gün etiketinden önceki metni koru, ardına M3U özetini ekle
    val finalDescription = run {
        // For "Notes\n⏳ Kalan Gün: 5" the base is "Notes"; when the marker is absent the whole
        // sanitized text stays, since substringBefore then returns its input.
        val base = sanitizedOriginal.substringBefore("⏳ Kalan Gün").trimEnd()
        // Without metadata the preserved text is kept as the description.
        when {
            base.isNotBlank() && metadata != null -> "$base\n\n${metadata.formattedDescription}"
            metadata != null -> metadata.formattedDescription
            else -> base
        }
    }

    // Başlık boşsa kullanıcı adından üret
    val userTitleSuffix = pUser?.let { "$it Playlist" } ?: "Yeni Playlist"
    // For pUser "demo" a blank title becomes "demo Playlist"; with a null pUser it becomes "Yeni
    // Playlist".
    val finalTitle = if (model._state.value.title.isNotBlank()) model._state.value.title else userTitleSuffix

    val stateFlow = model._state
    while (true) {
        val oldState = stateFlow.value
        // A default M3uMetadata only feeds the category sets; the state below still receives the
        // nullable metadata.
        val meta = metadata ?: M3uMetadata()

        // categorySelection boşsa varsayılan TR seçimi üret
        val selection = if (oldState.categorySelection.isEmpty) {
            PlaylistFilterToken.Selection(
                meta.liveCategories.filter { M3uParser.isTrCategoryName(it) }.toSet(),
                meta.movieCategories.filter { M3uParser.isTrCategoryName(it) }.toSet(),
                meta.seriesCategories.filter { M3uParser.isTrCategoryName(it) }.toSet()
            )
        } else oldState.categorySelection

        // A null host, user or password keeps the earlier value, but expirationDate is overwritten
        // even when null.
        val newValue = oldState.copy(
            title = finalTitle,
            description = finalDescription,
            playlistUrl = playlistUrl,
            playlistHost = pHost ?: oldState.playlistHost,
            playlistUsername = pUser ?: oldState.playlistUsername,
            playlistPassword = pPass ?: oldState.playlistPassword,
            expirationDate = extExpEpoch,
            categorySelection = selection,
            isM3uParsing = false,
            m3uMetadata = metadata,
            uploadProgress = ""
        )
        if (stateFlow.compareAndSet(oldState, newValue)) return
    }
}

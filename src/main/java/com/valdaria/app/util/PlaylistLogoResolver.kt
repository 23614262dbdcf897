/*
 * Maps a playlist sub-type to a logo resource and SVG flag: an exact key in
 * DefaultAssets.DEFAULT_LOGOS first, then keyword checks on the lowercased text, else the
 * tam_liste entry.
 */
package com.valdaria.app.util

import com.valdaria.app.R

/**
 * Bir çalma listesinin alt türünden görüntülenecek varsayılan logoyu çözer.
 * Önce [DefaultAssets] içindeki anahtar eşleşmesine, sonra anahtar kelimelere bakar.
 */
object PlaylistLogoResolver {

    /**
     * Looked up once when the object is first used; first throws if no entry has key tam_liste.
     */
    private val fallback = DefaultAssets.DEFAULT_LOGOS.first { it.key == "tam_liste" }

    fun getDefaultLogo(playlistSubType: String?): ResolvedLogo {
        if (playlistSubType == null) return ResolvedLogo(fallback.resId, fallback.isSvg)
        // An exact key match returns here, before any keyword test runs.
        DefaultAssets.DEFAULT_LOGOS.find { it.key == playlistSubType }?.let {
            return ResolvedLogo(it.resId, it.isSvg)
        }

        val lower = playlistSubType.lowercase()
        return when {
            lower.contains("") || lower.contains("turk") -> ResolvedLogo(R.raw.tamlisteturkiye, true)
            lower.contains("film") || lower.contains("dizi") || lower.contains("sinema") ->
                ResolvedLogo(R.drawable.logo_filmdizi_1, false)
            else -> ResolvedLogo(fallback.resId, fallback.isSvg)
        }
    }
}

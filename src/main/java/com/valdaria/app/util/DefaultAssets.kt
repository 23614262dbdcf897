/*
 * Holds the built-in logo catalogue and the bundled avatar choices as in-memory values.
 * DEFAULT_LOGOS is one fixed ordered list, while localAvatarGroups builds new avatar URI lists on
 * each call.
 */
package com.valdaria.app.util

import com.valdaria.app.R

object DefaultAssets {

    /**
     * Entries with isSvg true point at raw resources and the rest at drawables. Keys differ for
     * every entry, but "film_dizi" and "filmdizi_1" share the logo_filmdizi_1 drawable.
     */
    val DEFAULT_LOGOS = listOf(
        DefaultLogo("tam_liste", R.raw.tamplaylist, true, "Tam Playlist", "TAM"),
        DefaultLogo("film_dizi", R.drawable.logo_filmdizi_1, false, "Film - Dizi", "FILM"),
        DefaultLogo("turk_listesi", R.raw.tamlisteturkiye, true, "Türk Listesi", "TURK"),
        DefaultLogo("filmdizi_1", R.drawable.logo_filmdizi_1, false, "Film - Dizi 1", "FILM"),
        DefaultLogo("filmdizi_2", R.drawable.logo_filmdizi_2, false, "Film - Dizi 2", "FILM"),
        DefaultLogo("filmdizi_3", R.drawable.logo_filmdizi_3, false, "Film - Dizi 3", "FILM"),
        DefaultLogo("filmdizi_4", R.drawable.logo_filmdizi_4, false, "Film - Dizi 4", "FILM"),
        DefaultLogo("genelliste_1", R.drawable.logo_genelliste_1, false, "Genel Liste 1", "GENEL"),
        DefaultLogo("genelliste_2", R.drawable.logo_genelliste_2, false, "Genel Liste 2", "GENEL"),
        DefaultLogo("genelliste_3", R.drawable.logo_genelliste_3, false, "Genel Liste 3", "GENEL"),
        DefaultLogo("globalliste_1", R.drawable.logo_globalliste_1, false, "Global Liste", "GLOBAL"),
        DefaultLogo("trplaylist_1", R.drawable.logo_trplaylist_1, false, "Türk Listesi 1", "TURK"),
        DefaultLogo("trplaylist_2", R.drawable.logo_trplaylist_2, false, "Türk Listesi 2", "TURK"),
        DefaultLogo("trplaylist_3", R.drawable.logo_trplaylist_3, false, "Türk Listesi 3", "TURK")
    )

    /**
     * Returns three groups holding 14, 21 and 15 URIs, numbered from 1. The last path segment of
     * each URI, such as "avatar_k_7", is a key in LOCAL_AVATAR_RES_IDS, so these ranges and that
     * map must change together.
     */
    fun localAvatarGroups(): List<AvatarGroup> {
        return listOf(
            AvatarGroup("Erkek", (1..14).map { "android.resource://com.valdaria.app/drawable/avatar_e_$it" }),
            AvatarGroup("Kız", (1..21).map { "android.resource://com.valdaria.app/drawable/avatar_k_$it" }),
            AvatarGroup("Süperkahraman", (1..15).map { "android.resource://com.valdaria.app/drawable/avatar_marvel_$it" })
        )
    }
}

/*
 * Serializable kinds of listing content, encoded by constant name.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class ListingType {
    APK,
    APKS,
    BUNDLE,
    M3U,
    M3U_PLUS,
    M3U8
}

/*
 * Holds an app's package name, its name and an icon string that may be null.
 */
package com.valdaria.app.ui.remote

data class TvAppMetadata(
    val packageName: String,
    val name: String,
    val iconBase64: String?
)

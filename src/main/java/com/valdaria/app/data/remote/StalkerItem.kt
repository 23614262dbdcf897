/*
 * Plain value holder pairing a name, url and group with an optional logo.
 */
package com.valdaria.app.data.remote

data class StalkerItem(
    val name: String,
    val url: String,
    val group: String,
    val logo: String?
)

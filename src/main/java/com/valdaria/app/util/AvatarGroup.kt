/*
 * Pairs a display title with an ordered list of avatar image URI strings.
 */
package com.valdaria.app.util

data class AvatarGroup(
    val title: String,
    val uris: List<String>
)

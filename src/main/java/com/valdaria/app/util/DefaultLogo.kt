/*
 * Describes one built-in logo choice with its resource id, SVG flag, label and group.
 */
package com.valdaria.app.util

data class DefaultLogo(
    val key: String,
    val resId: Int,
    val isSvg: Boolean,
    val label: String,
    val group: String
)

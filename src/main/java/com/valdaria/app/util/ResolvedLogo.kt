/*
 * Pairs a resource id with a flag for whether it is SVG.
 */
package com.valdaria.app.util

data class ResolvedLogo(
    val resId: Int,
    val isSvg: Boolean
)

/*
 * Serializable status string and note, each defaulting to empty so absent JSON fields still
 * decode.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class LeakedPasswordStatus(
    val status: String = "",
    val note: String = ""
)

/*
 * Pairs a code with its expiry, which is read from the JSON key expires_at and kept as raw text.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicCode(
    val code: String,
    @SerialName("expires_at") val expiresAt: String
)

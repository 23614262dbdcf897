/*
 * Decodes an activation redeem reply where only success is required; error, owner_id and
 * already_unlocked become null when absent.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivationRedeemResponse(
    val success: Boolean,
    val error: String? = null,
    @SerialName("owner_id") val ownerId: String? = null,
    @SerialName("already_unlocked") val alreadyUnlocked: Boolean? = null,
)

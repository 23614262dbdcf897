/*
 * Holds one user's access grant for a listing, decoded from JSON; most keys map from snake_case
 * names.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bannedAt is the only property with a default, so it alone can be missing from the input under
 * default Json settings.
 */
@Serializable
data class ListingAccessProfile(
    val id: String,

    @SerialName("user_id")
    val userId: String,

    val username: String?,

    @SerialName("avatarUrl")
    val avatarUrl: String?,

    @SerialName("access_type")
    val accessType: String,

    @SerialName("code_used")
    val codeUsed: String,

    @SerialName("granted_at")
    val grantedAt: String,

    @SerialName("is_banned")
    val isBanned: Boolean,

    @SerialName("banned_at")
    val bannedAt: String? = null
)

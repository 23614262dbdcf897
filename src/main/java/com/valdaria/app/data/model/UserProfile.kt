package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the users table. Keys are the columns the repositories write (avatarUrl, displayName,
 * is_banned); a missing role reads as USER.
 */
@Serializable
data class UserProfile(
    val id: String,
    val username: String,
    val email: String? = null,
    val role: UserRole = UserRole.USER,
    val avatarUrl: String? = null,
    val displayName: String? = null,
    @SerialName("is_banned") val isBanned: Boolean = false,
    val createdAt: String? = null
)

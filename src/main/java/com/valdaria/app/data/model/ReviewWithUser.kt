package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reviews row with its author (users) and reactions (review_reactions) embedded by the select.
 */
@Serializable
data class ReviewWithUser(
    val id: String,
    @SerialName("user_id") val userId: String,
    val rating: Int,
    val comment: String,
    @SerialName("is_deleted") val isDeleted: Boolean = false,
    @SerialName("deleted_by_user") val deletedByUser: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
    val users: UserProfile? = null,
    @SerialName("review_reactions") val reactions: List<ReviewReaction> = emptyList()
)

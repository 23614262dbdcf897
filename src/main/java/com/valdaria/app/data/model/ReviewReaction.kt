package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * A row of review_reactions: one "like" or "dislike" of a user on a review.
 */
@Serializable
data class ReviewReaction(
    val id: String,
    val reaction: String
)

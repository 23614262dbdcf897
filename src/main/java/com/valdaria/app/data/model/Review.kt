package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new row of the reviews table, written by the signed-in author.
 */
@Serializable
data class Review(
    @SerialName("listing_id") val listingId: String,
    @SerialName("user_id") val userId: String,
    val rating: Int,
    val comment: String
)

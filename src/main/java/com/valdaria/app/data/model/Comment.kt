/*
 * Holds one user's comment on a listing, with author details and creation time.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates its serializer, and a null userAvatar is allowed.
 */
@Serializable
data class Comment(
    val id: String,
    val listingId: String,
    val userId: String,
    val username: String,
    val userAvatar: String?,
    val content: String,
    val createdAt: Long
)

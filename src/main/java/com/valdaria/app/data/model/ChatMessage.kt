/*
 * Holds one chat message between a sender and a receiver, optionally tied to a listing, as a
 * serializable value.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * Only the last two fields use snake_case keys, and their defaults let input without those keys
 * decode as unlocked with no ticket.
 */
@Serializable
data class ChatMessage(
    val id: String,
    val senderId: String,
    val senderName: String,
    val receiverId: String,
    val receiverName: String,
    val listingId: String?,
    val content: String,
    val createdAt: Long,
    val isRead: Boolean,
    @kotlinx.serialization.SerialName("ticket_id") val ticketId: String? = null,
    @kotlinx.serialization.SerialName("is_locked") val isLocked: Boolean = false
)

/*
 * Serializable summary of a chat with another user: latest message and time, unread count and an
 * optional linked listing.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Conversation(
    val otherUserId: String,
    val otherUserName: String,
    val otherUserAvatar: String?,
    val lastMessage: String,
    val lastMessageTime: Long,
    val unreadCount: Int,
    val listingId: String?,
    val listingTitle: String?
)

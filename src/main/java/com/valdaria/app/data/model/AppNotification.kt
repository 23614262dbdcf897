package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * A row of the notifications table; its keys are the property names (userId, isRead, …), as the
 * repository's filters use them.
 */
@Serializable
data class AppNotification(
    val id: String,
    val userId: String,
    val type: NotificationType,
    val title: String,
    val message: String,
    val relatedId: String = "",
    val isRead: Boolean = false,
    val createdAt: Long
)

/*
 * Contract for in-app notifications: the list and the unread count are Flows, while marking read,
 * clearing and sending are suspend calls returning Result.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.AppNotification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getNotifications(): Flow<List<AppNotification>>
    fun getUnreadCount(): Flow<Int>
    suspend fun markAsRead(id: String): Result<Unit>
    suspend fun markAllAsRead(): Result<Unit>
    suspend fun clearAllNotifications(): Result<Unit>
    suspend fun sendNotification(userId: String, title: String, message: String): Result<Unit>
    /**
     * Unlike sendNotification, callers pass the report details rather than a finished title and
     * message.
     */
    suspend fun sendReportNotification(
        listingId: String,
        listingTitle: String,
        isPlaylist: Boolean,
        reason: String,
        reporterId: String
    ): Result<Unit>
}

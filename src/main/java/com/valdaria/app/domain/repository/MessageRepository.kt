/*
 * Contract for direct messages: sending is a suspend call returning a Result with a String, while
 * conversations and the thread with one other user are Flows.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.ChatMessage
import com.valdaria.app.data.model.Conversation
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    /**
     * listingId defaults to null, so a message need not refer to a listing.
     */
    suspend fun sendMessage(receiverId: String, content: String, listingId: String? = null): Result<String>
    fun getConversations(): Flow<List<Conversation>>
    fun getMessages(otherUserId: String): Flow<List<ChatMessage>>
    suspend fun markAsRead(messageId: String): Result<Unit>
}

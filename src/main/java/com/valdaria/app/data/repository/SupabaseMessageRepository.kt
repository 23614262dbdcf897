/*
 * Reads and writes chat data in the Supabase "messages" and "users" tables through Postgrest,
 * using the id of the current user from AuthRepository to scope each query. Conversations are
 * built on the client: the user's messages are fetched, grouped by the other participant, and
 * enriched with avatars from a single batch query on "users". Both flows emit an empty list when
 * no user is signed in or a query throws. The suspend writes wrap their outcome in Result instead.
 * CancellationException is rethrown in the outer handlers so coroutine cancellation still
 * propagates.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.ChatMessage
import com.valdaria.app.data.model.Conversation
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.MessageRepository
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseMessageRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val postgrest: Postgrest
) : MessageRepository {

    /**
     * One table handle is created per repository and shared by every method that reads or writes
     * messages.
     */
    private val messagesTable = postgrest["messages"]

    override fun getConversations(): Flow<List<Conversation>> = flow {
        try {
            // With no signed-in user the flow emits an empty list and ends without querying.
            val userId = authRepository.getCurrentUserId() ?: return@flow emit(emptyList())
            
            // 1. Fetch raw messages
            val result = messagesTable.select {
                filter {
                    // Matches messages where the user is on either side, with no limit, so the
                    // whole history is loaded before grouping.
                    or {
                        eq("senderId", userId)
                        eq("receiverId", userId)
                    }
                }
            }
            val allMessages = result.decodeList<ChatMessage>()
            
            // 2. Group by the other user
            val conversationMap = allMessages.groupBy { msg ->
                if (msg.senderId == userId) msg.receiverId else msg.senderId
            }
            
            
            // 3. Fetch avatars for all relevant users in one query
            val userIds = conversationMap.keys.toList()
            // Ids with no row in "users" stay absent, so the lookup later yields null just as it
            // does for a stored null avatar.
            val avatarMap = mutableMapOf<String, String?>()
            
            // Skips the avatar query when the user has no messages, since there are no ids to look
            // up.
            if (userIds.isNotEmpty()) {
                // A separate handler lets an avatar failure leave conversations intact, and they
                // are then emitted with null avatars.
                try {
                    // Query the users table
                    val usersResultOfIn = postgrest["users"].select {
                        filter {
                            isIn("id", userIds)
                        }
                    }
                    val userObjects = usersResultOfIn.decodeList<kotlinx.serialization.json.JsonObject>()
                    // Rows without an id are skipped rather than failing the whole mapping.
                    userObjects.forEach { obj ->
                        val id = obj["id"]?.jsonPrimitive?.content ?: return@forEach
                        val avatar = obj["avatarUrl"]?.jsonPrimitive?.content
                        avatarMap[id] = avatar
                    }
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    e.printStackTrace()
                }
            }

            // 4. Map to Conversation objects
            val conversations = conversationMap.map { (otherUserId, messages) ->
                val lastMsg = messages.maxByOrNull { it.createdAt }!!
                // Other user's name is taken from the name stored in the message
                val otherName = if (lastMsg.senderId == userId) lastMsg.receiverName else lastMsg.senderName
                // Only messages received by the user count as unread, so 3 unread received
                // messages plus 2 unread sent ones give 3.
                val unreadCount = messages.count { it.receiverId == userId && !it.isRead }
                
                // Each group from groupBy holds at least one message, so the newest message found
                // above always exists. The final sort puts the conversation with the most recent
                // message first.
                Conversation(
                    otherUserId = otherUserId,
                    otherUserName = otherName,
                    otherUserAvatar = avatarMap[otherUserId],
                    lastMessage = lastMsg.content,
                    lastMessageTime = lastMsg.createdAt,
                    unreadCount = unreadCount,
                    listingId = lastMsg.listingId,
                    null
                )
            }.sortedByDescending { it.lastMessageTime }
            
            emit(conversations)
        } catch (e: Exception) {
            // Other errors are printed and replaced by an empty list, so collectors cannot tell a
            // failure from having no conversations.
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override fun getMessages(otherUserId: String): Flow<List<ChatMessage>> = flow {
        try {
            val userId = authRepository.getCurrentUserId() ?: return@flow emit(emptyList())
            
            // The two and-pairs cover both directions between exactly these two users and exclude
            // their chats with anyone else.
            val result = messagesTable.select {
                filter {
                    or {
                        and {
                            eq("senderId", userId)
                            eq("receiverId", otherUserId)
                        }
                        and {
                            eq("senderId", otherUserId)
                            eq("receiverId", userId)
                        }
                    }
                }
                // No ordering in the query; messages are sorted in memory below
            }
            
            // SORT IN MEMORY by creation date
            val sortedMessages = result.decodeList<ChatMessage>().sortedBy { it.createdAt }
            // Ascending createdAt puts the oldest message first.
            emit(sortedMessages)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override suspend fun markAsRead(messageId: String): Result<Unit> {
        return try {
            // The response is not inspected, so success only means the request did not throw.
            messagesTable.update(buildJsonObject { put("isRead", true) }) {
                filter { eq("id", messageId) }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun sendMessage(
        receiverId: String, 
        content: String, 
        listingId: String?
    ): Result<String> {
        return try {
            // Returns a failure before any network call when no user is signed in.
            val senderId = authRepository.getCurrentUserId() ?: return Result.failure(Exception("User not authenticated"))
            val senderEmail = authRepository.getCurrentUserEmail()
            
            // Falls back to the fixed name when there is no matching row, the row has no username,
            // or the lookup throws.
            val receiverName = try {
                // Look up the receiver's username
                val result = postgrest["users"].select {
                    filter { eq("id", receiverId) }
                }
                val userJson = result.decodeList<kotlinx.serialization.json.JsonObject>().firstOrNull()
                userJson?.get("username")?.jsonPrimitive?.content 
                    ?: "Kullanıcı"
            } catch (e: Exception) {
                "Kullanıcı"
            }

            // The id is a random UUID made on the client, and createdAt comes from the device
            // clock, which is the value both reads sort by. The sender name is the part of the
            // email before the @, or "User" when there is no email.
            val message = ChatMessage(
                id = UUID.randomUUID().toString(),
                senderId = senderId,
                senderName = senderEmail?.substringBefore("@") ?: "User",
                receiverId = receiverId,
                receiverName = receiverName,
                listingId = listingId,
                content = content,
                createdAt = System.currentTimeMillis(),
                isRead = false
            )
            
            messagesTable.insert(message)
            // Returns the id generated on the client, so the caller can refer to the message
            // without re-reading it.
            Result.success(message.id)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

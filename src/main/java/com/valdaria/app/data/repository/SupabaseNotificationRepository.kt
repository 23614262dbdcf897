/*
 * Reads and writes the signed-in user's notification rows in a Supabase Postgres backend, getting
 * the user id from AuthRepository. Most operations first call a database function over RPC. If
 * that call throws, they fall back to querying the "notifications" table directly with matching
 * filters. Each flow is cold: every collection runs its query again and emits one value. Errors do
 * not escape: flows emit an empty list or zero, suspend functions return Result.failure, and
 * cancellation is rethrown.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.data.model.NotificationType
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.NotificationRepository
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseNotificationRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val postgrest: Postgrest
) : NotificationRepository {

    /**
     * Table handle used by every fallback path, and by the insert and markAllAsRead writes, which
     * have no RPC route.
     */
    private val table = postgrest["notifications"]

    // Tüm Bildirimleri getir (Kullanıcı bazlı)
    override fun getNotifications(): Flow<List<AppNotification>> = flow {
        try {
            // With no signed-in user, no query runs; collectors receive one empty list and the
            // flow completes.
            val userId = authRepository.getCurrentUserId() ?: run {
                emit(emptyList())
                return@flow
            }
            val result = try {
                postgrest.rpc("get_user_notifications", buildJsonObject {
                    put("p_user_id", userId)
                }).decodeList<AppNotification>()
            } catch (e: Exception) {
                // Any exception from the RPC ends up here, and the same rows are then selected by
                // the userId column.
                table.select {
                    filter { eq("userId", userId) }
                }.decodeList<AppNotification>()
            }
            
            // createdAt'e göre azalan sırada (en yeni en üstte) sırala
            emit(result.sortedByDescending { it.createdAt })
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an empty emission.
            throw e
        } catch (e: Exception) {
            // This outer catch also covers a failed fallback query, so the caller sees an empty
            // list instead of an exception.
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override fun getUnreadCount(): Flow<Int> = flow {
        try {
            val userId = authRepository.getCurrentUserId() ?: run {
                emit(0)
                return@flow
            }
            // The RPC path downloads the full list and counts unread items on the device; for
            // example, 5 rows with 2 read gives 3.
            val unreadCount = try {
                postgrest.rpc("get_user_notifications", buildJsonObject {
                    put("p_user_id", userId)
                }).decodeList<AppNotification>().count { !it.isRead }
            } catch (e: Exception) {
                // The fallback sends both filters to the server, so only unread rows are fetched
                // and the count is the list size.
                table.select {
                    filter {
                        eq("userId", userId)
                        eq("isRead", false)
                    }
                }.decodeList<AppNotification>().size
            }
            emit(unreadCount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(0)
        }
    }

    override suspend fun markAsRead(id: String): Result<Unit> {
        return try {
            try {
                postgrest.rpc("mark_notification_read", buildJsonObject {
                    put("p_id", id)
                })
            } catch (e: Exception) {
                // The fallback sets isRead on the row with this id. No affected-row count is
                // checked, so an unknown id still returns success.
                val updateData = buildJsonObject { put("isRead", true) }
                table.update(updateData) {
                    filter { eq("id", id) }
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun markAllAsRead(): Result<Unit> {
        return try {
            // A call without a signed-in user fails fast with a Result instead of throwing.
            val userId = authRepository.getCurrentUserId() ?: return Result.failure(Exception("User not authenticated"))
            val updateData = buildJsonObject { put("isRead", true) }
            // A single request updates only this user's unread rows; this operation has no RPC
            // attempt.
            table.update(updateData) {
                filter {
                    eq("userId", userId)
                    eq("isRead", false)
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun clearAllNotifications(): Result<Unit> {
        return try {
            val userId = authRepository.getCurrentUserId() ?: return Result.failure(Exception("User not authenticated"))
            try {
                postgrest.rpc("clear_user_notifications", buildJsonObject {
                    put("p_user_id", userId)
                })
            } catch (e: Exception) {
                // The fallback deletes every row belonging to the user in one request.
                table.delete {
                    filter { eq("userId", userId) }
                }
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun sendNotification(userId: String, title: String, message: String): Result<Unit> {
        return try {
            // The row gets a random UUID, the LISTING_STATUS type, an unread flag and the current
            // epoch milliseconds. It is stored for the given userId, not for the signed-in user.
            val notification = AppNotification(
                UUID.randomUUID().toString(),
                userId,
                NotificationType.LISTING_STATUS,
                title,
                message,
                "",
                false,
                System.currentTimeMillis()
            )
            table.insert(listOf(notification))
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun sendReportNotification(
        listingId: String, 
        listingTitle: String, 
        isPlaylist: Boolean, 
        reason: String, 
        reporterId: String
    ): Result<Unit> {
        return try {
            // 1. Masterları bul ve Bildirimi gönder
            val masters = postgrest["users"].select {
                filter { 
                    eq("role", "MASTERADMIN")
                }
            }.decodeList<JsonObject>()

            val masterIds = masters.mapNotNull { it["id"]?.jsonPrimitive?.content }
            val contentType = if (isPlaylist) "Playlist" else "Uygulama"
            val rawTitle = "⚠️ $contentType Bildirildi (Report)"
            val rawMessage = "İsim: $listingTitle\nID: $listingId\nSebep: $reason"

            // One insert runs per recipient. If one insert fails, later recipients are skipped and
            // the Telegram RPC never runs. With zero masters nothing is inserted, but the RPC
            // still runs.
            masterIds.forEach { mId ->
                val notification = AppNotification(
                    UUID.randomUUID().toString(),
                    mId,
                    NotificationType.REPORT,
                    rawTitle,
                    rawMessage,
                    listingId,
                    false,
                    System.currentTimeMillis()
                )
                table.insert(listOf(notification))
            }

            // 2. Bildirimi veritabanı fonksiyonu üzerinden Telegram'a da ilet
            postgrest.rpc("send_report_telegram", buildJsonObject {
                put("listing_id", listingId)
                // Only the reason sent to the RPC is capped at 1000 characters; the stored message
                // keeps the full text.
                put("reason", reason.take(1000))
            })
            
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

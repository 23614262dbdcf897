/*
 * Implements ReviewRepository over Supabase: reviews, replies and reactions are read and written
 * through Postgrest calls on the reviews, review_replies and review_reactions tables, while admin
 * blur, admin delete and rating statistics go through named database functions via rpc. The
 * signed-in user's id is taken from the Auth session and stamped on new reviews, replies and
 * reactions. Each suspend method wraps its work in a Result and rethrows CancellationException,
 * while getReviews instead emits an empty list on failure. blurReview and deleteReviewPermanently
 * call their rpc first and, if it throws, fall back to a direct table write.
 */
package com.valdaria.app.data.repository

import android.util.Log
import com.valdaria.app.data.model.Review
import com.valdaria.app.data.model.ReviewReaction
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.domain.repository.ReviewRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection; it holds no mutable state beyond the injected Auth and
 * Postgrest clients and the table handle.
 */
@Singleton
class SupabaseReviewRepository @Inject constructor(
    private val auth: Auth,
    private val postgrest: Postgrest
) : ReviewRepository {

    /**
     * Table handle for reviews, resolved once at construction; several methods below index
     * postgrest["reviews"] again instead of using it, which reaches the same table.
     */
    private val table = postgrest["reviews"]

    override suspend fun addReview(listingId: String, rating: Int, comment: String): Result<String> {
        return try {
            // A missing session and a session without a user both end here with the same failure,
            // before any request is sent.
            val session = auth.currentSessionOrNull() ?: return Result.failure(Exception("Kullanıcı girişi yapılmamış"))
            val userId = session.user?.id ?: return Result.failure(Exception("Kullanıcı girişi yapılmamış"))

            // The Review model only carries the values into the JSON payload; just the four
            // columns put below are sent, so no other column is written by this insert.
            val review = Review(
                listingId = listingId,
                userId = userId,
                rating = rating,
                comment = comment
            )

            val payload = kotlinx.serialization.json.buildJsonObject {
                put("listing_id", review.listingId)
                put("user_id", review.userId)
                put("rating", review.rating)
                put("comment", review.comment)
            }

            table.insert(payload)
            // On success the result carries the fixed text "Success" rather than an id of the new
            // row.
            Result.success("Success")
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed Result; the same check appears in the catch blocks below.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteOrBlurReview(id: String): Result<Unit> {
        // Delegates directly, so a caller of this method always gets blurReview's behaviour, never
        // a row removal.
        return blurReview(id) 
    }

    override suspend fun deleteUserReview(id: String): Result<Unit> {
        // Soft delete: the row stays but is flagged as deleted by its author
        return try {
            // Only deleted_by_user is set; rating and comment stay as stored.
            postgrest["reviews"].update({
                set("deleted_by_user", true)
            }) {
                filter { eq("id", id) }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun updateReview(id: String, rating: Int, comment: String): Result<Unit> {
        return try {
            // Rating and comment are overwritten together for the row with this id; no session
            // check is made in this method.
            postgrest["reviews"].update({
                set("rating", rating)
                set("comment", comment)
            }) {
                filter { eq("id", id) }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun deleteReviewPermanently(id: String): Result<Unit> {
        return try {
            val params = kotlinx.serialization.json.buildJsonObject {
                put("p_review_id", id)
            }
            // The admin_delete_review function receives the id under p_review_id; if this call
            // throws for any reason other than cancellation, the catch below tries a plain delete
            // of the same row.
            postgrest.rpc("admin_delete_review", params)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            // Fall back to a direct delete
            try {
                // Fallback delete by id; if it throws too, its own exception, not the rpc one,
                // becomes the returned failure.
                table.delete {
                    filter { eq("id", id) }
                }
                Result.success(Unit)
            } catch (e2: Exception) {
                Result.failure(e2)
            }
        }
    }

    override suspend fun blurReview(id: String): Result<Unit> {
        return try {
            val params = kotlinx.serialization.json.buildJsonObject {
                put("p_review_id", id)
            }
            // Same pattern as deleteReviewPermanently: the admin_blur_review function is tried
            // first, with a table update as the fallback.
            postgrest.rpc("admin_blur_review", params)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            // Fallback to update
            try {
                // The fallback keeps the row and its rating, marks is_deleted and replaces the
                // comment with a fixed notice text.
                table.update({
                    set("is_deleted", true)
                    set("comment", "Bu yorum yönetici tarafından kaldırılmıştır.")
                }) {
                    filter { eq("id", id) }
                }
                Result.success(Unit)
            } catch (e2: Exception) {
                Result.failure(e2)
            }
        }
    }

    /**
     * Each collection runs one select and emits exactly one list; an error other than cancellation
     * becomes a single empty emission, so a collector sees a failure the same way as a listing
     * with no reviews.
     */
    override fun getReviews(listingId: String): Flow<List<com.valdaria.app.data.model.ReviewWithUser>> = kotlinx.coroutines.flow.flow {
        try {
            // Columns.raw asks Postgrest to embed the related users, review_replies and
            // review_reactions rows inside each review row, which is the shape ReviewWithUser is
            // decoded from.
            val result = table.select(Columns.raw("*, users(*), review_replies(*), review_reactions(*)")) {
                filter { eq("listing_id", listingId) }
            }
            android.util.Log.d("SupabaseReviewRepository", "Raw reviews data for $listingId: ${result.data}")
            val data = result.decodeList<com.valdaria.app.data.model.ReviewWithUser>()
            // The query sets no order, so the list is sorted here after decoding, using
            // ReviewCreatedAtDescending.
            emit(data.sortedWith(ReviewCreatedAtDescending()))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            android.util.Log.e("SupabaseReviewRepository", "Error fetching reviews for $listingId", e)
            e.printStackTrace()
            // Log and emit an empty list
            emit(emptyList())
        }
    }

    override suspend fun addReply(reviewId: String, listingId: String, replyText: String, replyAs: String): Result<Unit> {
        return try {
            val session = auth.currentSessionOrNull() ?: return Result.failure(Exception("Not logged in"))
            val userId = session.user?.id ?: return Result.failure(Exception("Not logged in"))

            val payload = kotlinx.serialization.json.buildJsonObject {
                put("review_id", reviewId)
                put("listing_id", listingId)
                put("user_id", userId)
                put("reply_text", replyText)
                put("reply_as", replyAs)
            }

            // replyAs is stored as given in reply_as; no check on its value is made here.
            postgrest["review_replies"].insert(payload)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteReply(replyId: String): Result<Unit> {
        return try {
            // Deletes the reply row directly by id, whereas adminDeleteReply goes through the
            // admin_delete_reply function and has no fallback.
            postgrest["review_replies"].delete {
                filter { eq("id", replyId) }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun adminDeleteReply(replyId: String): Result<Unit> {
        return try {
            val params = kotlinx.serialization.json.buildJsonObject {
                put("p_reply_id", replyId)
            }
            postgrest.rpc("admin_delete_reply", params)
            Result.success(Unit)
        } catch (e: Exception) {
             if (e is kotlinx.coroutines.CancellationException) throw e
             Result.failure(e)
        }
    }

    override suspend fun toggleReaction(reviewId: String, reaction: String): Result<Unit> {
        return try {
            val session = auth.currentSessionOrNull() ?: return Result.failure(Exception("Not logged in"))
            // Example: with a stored "like", calling with "like" deletes that row, calling with
            // "love" changes it to "love", and with no stored row a new "like" row is inserted.
            val userId = session.user?.id ?: return Result.failure(Exception("Not logged in"))

            // Check if reaction exists
            val existing = postgrest["review_reactions"].select {
                filter {
                    eq("review_id", reviewId)
                    eq("user_id", userId)
                }
            }.decodeList<com.valdaria.app.data.model.ReviewReaction>().firstOrNull()

            if (existing == null) {
                // Insert
                val payload = kotlinx.serialization.json.buildJsonObject {
                    put("review_id", reviewId)
                    put("user_id", userId)
                    put("reaction", reaction)
                }
                postgrest["review_reactions"].insert(payload)
            } else {
                if (existing.reaction == reaction) {
                    // Toggle off (delete)
                    postgrest["review_reactions"].delete {
                        // Delete and update both target the reaction row by its own id, taken from
                        // the select above.
                        filter { eq("id", existing.id) }
                    }
                } else {
                    // Switch (Update)
                    postgrest["review_reactions"].update({
                        set("reaction", reaction)
                    }) {
                        filter { eq("id", existing.id) }
                    }
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun getAverageRating(listingId: String): Result<Pair<Float, Int>> {
        return try {
            val params = kotlinx.serialization.json.buildJsonObject {
                put("p_listing_id", listingId)
            }
            // The rpc response's raw data is parsed by hand below instead of being decoded into a
            // model.
            val result = postgrest.rpc("get_listing_rating_stats", params)

            // The result is a JSON object like {"average_rating": 4.5, "total_reviews": 10}
            val jsonElement = kotlinx.serialization.json.Json.parseToJsonElement(result.data)
            // jsonObject throws if the response is not a JSON object, and the catch then returns
            // that as a failure.
            val jsonObject = jsonElement.jsonObject

            // Absent keys fall back to 0f and 0, so a response missing both keys yields Pair(0f,
            // 0).
            val averageRating = jsonObject["average_rating"]?.jsonPrimitive?.float ?: 0f
            val totalReviews = jsonObject["total_reviews"]?.jsonPrimitive?.int ?: 0

            Result.success(Pair(averageRating, totalReviews))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

/*
 * Reads and writes rows of the Postgrest "comments" table for a listing, tagging new comments with
 * the signed-in user's id. Adding and deleting report the outcome as a Result. Reading comes back
 * as a one-shot Flow sorted newest first. Failures are logged and turned into results or an empty
 * list, but coroutine cancellation is always rethrown.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Comment
import com.valdaria.app.domain.repository.CommentRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseCommentRepository @Inject constructor(
    private val auth: Auth,
    private val postgrest: Postgrest
) : CommentRepository {

    private val table = postgrest["comments"]

    override suspend fun addComment(listingId: String, content: String): Result<String> {
        return try {
            // A missing session and a session without a user both return the same failure before
            // anything is written.
            val session = auth.currentSessionOrNull() ?: return Result.failure(Exception("User not authenticated"))
            val uid = session.user?.id ?: return Result.failure(Exception("User not authenticated"))
            val email = session.user?.email ?: "Unknown"
            
            // The id is generated here, so the caller gets it back without reading the row. The
            // author name is the part of the email before the first "@"; an email with no "@"
            // stays whole, so the "Unknown" fallback is kept as is.
            val comment = Comment(
                UUID.randomUUID().toString(),
                listingId,
                uid,
                email.substringBefore("@"),
                null,
                content,
                System.currentTimeMillis()
            )

            table.insert(comment)
            Result.success(comment.id)
        } catch (e: Exception) {
            // Rethrowing cancellation lets the calling coroutine stop normally instead of
            // receiving a failed Result.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteComment(id: String): Result<Unit> {
        return try {
            table.delete {
                filter {
                    eq("id", id)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Each collection runs one query and emits exactly once, so later changes are not pushed. A
     * failed query emits an empty list, which looks the same as a listing with no comments.
     */
    override fun getComments(listingId: String): Flow<List<Comment>> = flow {
        val result = try {
            // createdAt holds epoch milliseconds from addComment, so the descending sort puts the
            // newest comment first.
            table.select(Columns.ALL) {
                filter { eq("listingId", listingId) }
            }.decodeList<Comment>().sortedByDescending { it.createdAt }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emptyList<Comment>()
        }
        emit(result)
    }
}

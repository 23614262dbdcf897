/*
 * Streams a listing's comments as a Flow of lists; adding and deleting are suspend calls returning
 * Result.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.Comment
import kotlinx.coroutines.flow.Flow

interface CommentRepository {
    fun getComments(listingId: String): Flow<List<Comment>>
    suspend fun addComment(listingId: String, content: String): Result<String>
    suspend fun deleteComment(id: String): Result<Unit>
}

/*
 * Declares the review operations for a listing. It exposes a Flow of reviews with their users, and
 * suspend calls that add, edit, hide or delete reviews and replies, toggle reactions and compute a
 * rating average. Each of these calls reports success or failure through a Result instead of
 * throwing.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.ReviewWithUser
import kotlinx.coroutines.flow.Flow

interface ReviewRepository {
    
    /**
     * Returns a stream rather than a single result, so a collector can receive a new list over
     * time instead of calling again.
     */
    fun getReviews(listingId: String): Flow<List<ReviewWithUser>>
    
    suspend fun addReview(
        listingId: String,
        rating: Int,
        comment: String
    ): Result<String>
    
    suspend fun updateReview(
        id: String,
        rating: Int,
        comment: String
    ): Result<Unit>

    /**
     * Hide/blur the review.
     */
    suspend fun blurReview(id: String): Result<Unit>

    /**
     * Permanently delete the review.
     */
    suspend fun deleteReviewPermanently(id: String): Result<Unit>

    suspend fun adminDeleteReply(replyId: String): Result<Unit>

    suspend fun deleteOrBlurReview(id: String): Result<Unit>

    suspend fun deleteUserReview(id: String): Result<Unit>
    
    suspend fun toggleReaction(
        reviewId: String,
        reaction: String
    ): Result<Unit>

    suspend fun addReply(
        reviewId: String,
        listingId: String,
        replyText: String,
        replyAs: String
    ): Result<Unit>

    suspend fun deleteReply(replyId: String): Result<Unit>
    
    suspend fun getAverageRating(listingId: String): Result<Pair<Float, Int>> // (average, count)
}

/*
 * Contract for a user's favorite listings: Flows for reading the list and a single listing's
 * membership, and suspend calls returning Result for changes.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    fun getFavorites(): Flow<List<Listing>>
    suspend fun addFavorite(listingId: String): Result<Unit>
    suspend fun removeFavorite(listingId: String): Result<Unit>
    suspend fun toggleFavorite(listingId: String): Result<Boolean>
    fun isFavorite(listingId: String): Flow<Boolean>
}

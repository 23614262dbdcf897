/*
 * Reads and changes the signed-in user's favorite listings, which are stored as rows pairing
 * user_id with listing_id in the user_favorites table and reached through Postgrest. Each method
 * first reads the current user's id from Auth. Without a user, the read flows emit an empty list
 * or false, and the suspend calls return a failure. The read flows emit once per collection and
 * turn any exception into that same fallback value, so an error looks the same as having no
 * favorites. toggleFavorite does its own lookup, then calls removeFavorite or addFavorite.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.FavoritesRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseFavoritesRepository @Inject constructor(
    private val postgrest: Postgrest,
    private val auth: Auth
) : FavoritesRepository {

    /**
     * One joined row: the property names match the selected columns, and listings holds the
     * listing row embedded by the select in getFavorites.
     */
    @Serializable
    data class FavoriteJoin(
        val listing_id: String,
        val listings: Listing
    )

    override fun getFavorites(): Flow<List<Listing>> = flow {
        val userId = auth.currentUserOrNull()?.id ?: run {
            emit(emptyList())
            return@flow
        }

        try {
            val response = postgrest["user_favorites"]
                .select(Columns.raw("listing_id, listings(*)")) { 
                    filter { eq("user_id", userId) }
                }

            // Columns in the response that FavoriteJoin does not declare are skipped instead of
            // failing the decode.
            val json = Json { ignoreUnknownKeys = true }
            val favoriteList = json.decodeFromString<List<FavoriteJoin>>(response.data)
            val listings = favoriteList.map { it.listings }
            emit(listings)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override fun isFavorite(listingId: String): Flow<Boolean> = flow {
        val userId = auth.currentUserOrNull()?.id ?: run {
            emit(false)
            return@flow
        }

        try {
            val response = postgrest["user_favorites"]
                .select {
                    filter {
                        eq("user_id", userId)
                        eq("listing_id", listingId)
                    }
                }
                
            val json = Json { ignoreUnknownKeys = true }
            // Any matching row means the user and listing pair exists; an empty array decodes to
            // an empty list and gives false.
            val results = json.decodeFromString<List<Map<String, String>>>(response.data)
            emit(results.isNotEmpty())
            
        } catch (e: Exception) {
            e.printStackTrace()
            emit(false)
        }
    }

    override suspend fun addFavorite(listingId: String): Result<Unit> {
        return try {
            // This return leaves the whole function with a failure before any request is made.
            val userId = auth.currentUserOrNull()?.id ?: return Result.failure(Exception("Not logged in"))
            val favorite = mapOf(
                "user_id" to userId, 
                "listing_id" to listingId
            )
            postgrest["user_favorites"].insert(favorite)
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun removeFavorite(listingId: String): Result<Unit> {
        return try {
            val userId = auth.currentUserOrNull()?.id ?: return Result.failure(Exception("Not logged in"))
            postgrest["user_favorites"].delete {
                filter {
                    eq("user_id", userId)
                    eq("listing_id", listingId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun toggleFavorite(listingId: String): Result<Boolean> {
        return try {
            val userId = auth.currentUserOrNull()?.id ?: return Result.failure(Exception("Not logged in"))
            
            // Check if exists
            val response = postgrest["user_favorites"]
                .select {
                    filter {
                        eq("user_id", userId)
                        eq("listing_id", listingId)
                    }
                }
            val json = Json { ignoreUnknownKeys = true }
            val results = json.decodeFromString<List<Map<String, String>>>(response.data)
            
            // map passes a failure from removeFavorite or addFavorite through unchanged, and turns
            // success into false for a removal or true for an addition.
            if (results.isNotEmpty()) {
                removeFavorite(listingId).map { false } // Removed
            } else {
                addFavorite(listingId).map { true } // Added
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

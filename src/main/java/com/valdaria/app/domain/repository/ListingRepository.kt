/*
 * Contract for listings. Reads are exposed as Flows that callers collect for live values, while
 * writes are suspend calls, most wrapped in Result so failures come back as values rather than
 * thrown exceptions. Beyond creating, updating and deleting, it covers featuring, download counts,
 * VirusTotal status, activation codes, per-user access bans and version history.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.Flow

interface ListingRepository {
    fun getAllListings(): Flow<List<Listing>>
    fun getFeaturedListings(): Flow<List<Listing>>
    fun getListingsByCategory(categoryId: String): Flow<List<Listing>>
    fun getListingsByStatus(status: ListingStatus): Flow<List<Listing>>
    fun searchListings(query: String): Flow<List<Listing>>
    fun getListingById(id: String): Flow<Listing?>
    fun getListingsByOwner(ownerId: String): Flow<List<Listing>>
    /**
     * With no argument, callers get the limit of 12.
     */
    fun getTopDownloaded(limit: Int = 12): Flow<List<Listing>>
    fun getFeaturedById(): Flow<Listing?>
    fun getDailyFeatured(): Flow<Listing?>
    fun getListingsByIds(ids: List<String>): Flow<List<Listing>>
    fun isListingsLoaded(): Flow<Boolean>
    fun getPendingListings(): Flow<List<Listing>>
    /**
     * Fetches the listings table again into the shared cache; isListingsLoaded reads false until it
     * has finished.
     */
    fun refreshListings()
    
    suspend fun createListing(listing: Listing): Result<String>
    suspend fun updateListing(listing: Listing): Result<Unit>
    suspend fun updateListingCategory(listingId: String, categoryId: String, categoryName: String): Result<Unit>
    suspend fun deleteListing(id: String): Result<Unit>
    suspend fun incrementDownloadCount(listingId: String): Result<Unit>
    suspend fun setDailyFeatured(listingId: String): Result<Unit>
    suspend fun updateListingAdmin(listing: Listing): Result<Unit>
    /**
     * Status is keyed by a file hash rather than a listing id, so a saved status is looked up by
     * that same hash.
     */
    suspend fun saveVirusTotalStatus(hash: String, status: String): Result<Unit>
    /**
     * Returns a nullable String instead of a Result, so a failed lookup cannot be told apart by
     * type from a missing status.
     */
    suspend fun getVirusTotalStatus(hash: String): String?
    suspend fun setListingFileSize(listingId: String, bytes: Long): Result<Unit>

    suspend fun generateDynamicCode(listingId: String): Result<com.valdaria.app.data.model.DynamicCode>
    /**
     * userId defaults to null, so callers may redeem without naming a user.
     */
    suspend fun redeemActivationCode(listingId: String, code: String, userId: String? = null): Result<com.valdaria.app.data.model.ActivationRedeemResponse>
    fun getListingAccessList(listingId: String): Flow<List<com.valdaria.app.data.model.ListingAccessProfile>>
    suspend fun setListingAccessBan(listingId: String, userId: String, isBanned: Boolean): Result<Unit>
    /**
     * Returns a bare Boolean rather than a Result, so failures surface only through the value or a
     * thrown exception.
     */
    suspend fun hasUnlockedListing(listingId: String, userId: String): Boolean

    suspend fun migrateStaticToDynamic(listingId: String): Result<Unit>

    suspend fun getListingVersions(listingId: String): List<com.valdaria.app.data.model.VersionHistory>
    suspend fun addListingVersion(listingId: String, version: com.valdaria.app.data.model.VersionHistory): Result<Unit>
    /**
     * actionType is an untyped String, so this contract itself checks none of its values.
     */
    suspend fun manageListingOwnership(listingId: String, email: String, actionType: String): Result<Unit>
}

/*
 * Implements ListingRepository on Supabase Postgrest and keeps an in-memory copy of all listings
 * in a MutableStateFlow. Most read methods wrap that shared state in flow types built over it, so
 * they never query the server themselves. Write methods first call a table operation or an RPC,
 * and only after it succeeds do they patch the cached list, so the cache reflects only changes the
 * server accepted. Failures become Result.failure, null, false or an empty list, but
 * CancellationException is rethrown so coroutine cancellation still propagates. A daily featured
 * id is read once from app_config at construction and replaced by setDailyFeatured.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.ActivationRedeemResponse
import com.valdaria.app.data.model.DynamicCode
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.domain.repository.ListingRepository
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton within the injector, every caller shares the one cached list, loaded flag and
 * coroutine scope held below.
 */
@Singleton
class SupabaseListingRepository @Inject constructor(
    internal val postgrest: Postgrest
) : ListingRepository {

    /**
     * The listings table handle is resolved once and reused by the insert, update and delete calls
     * below.
     */
    internal val table = postgrest.get("listings")
    /**
     * Writes always assign a new list instead of mutating the old one; if the map finds no
     * matching id the new list equals the old, and StateFlow then emits nothing.
     */
    internal val _allListingsState = MutableStateFlow<List<Listing>>(emptyList())
    internal val _isLoaded = MutableStateFlow(false)
    /**
     * Work launched here is tied to this repository's lifetime, not to any caller, and the scope
     * is never cancelled in this class.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    
    /**
     * Holds null until the app_config read below finishes or setDailyFeatured succeeds.
     */
    internal val _dailyFeaturedId = MutableStateFlow<String?>(null)

    /**
     * Loading starts at construction on the IO dispatcher, so the cached list is empty and
     * isListingsLoaded is false until the first fetch has finished.
     */
    init {
        // The listings load and the config read are launched separately, so neither waits for the
        // other and they may finish in either order.
        refreshListings()
        
        // Günün öne çıkan ilanının kimliği app_config tablosundan okunur.
        scope.launch {
            try {
                // If several config rows share the key, only the first one returned is used.
                val configResult = postgrest["app_config"].select { filter { eq("key", "daily_featured_listing_id") } }.decodeList<JsonObject>().firstOrNull()
                // A missing row, a missing value or a blank value leaves the id null, and
                // getDailyFeatured then emits null.
                _dailyFeaturedId.value = configResult?.get("value")?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
            } catch (e: Exception) {
                // Catching Exception would also swallow cancellation, so it is rethrown to let the
                // scope cancel normally.
                if (e is CancellationException) throw e
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns at once; callers learn that the reload has finished through isListingsLoaded.
     */
    override fun refreshListings() {
        // The flag is cleared synchronously before the launch, so collectors see the not-loaded
        // state even before the reload starts.
        _isLoaded.value = false
        scope.launch { loadListings() }
    }

    internal fun filterValid(listings: List<Listing>): List<Listing> {
        val now = System.currentTimeMillis()
        // A null expirationDate means the listing never expires; the comparison is strict against
        // device time in milliseconds, so a listing with expirationDate equal to now is dropped
        // and one at now + 1 is kept.
        return listings.filter { it.expirationDate == null || it.expirationDate > now }
    }

    override fun searchListings(query: String): Flow<List<Listing>> = flow {
        // The query is trimmed and lowercased before it goes to the search_listings RPC.
        val normalizedQuery = query.trim().lowercase()
        // A query such as "   " trims to empty and takes this branch, so the flow completes
        // without any emission rather than emitting an empty list.
        if (normalizedQuery.isEmpty()) {
            // Boş sorgu için hiçbir şey yayınlanmaz
        } else {
            // The flow's own collector is passed in, so results are emitted into this flow.
            SearchListingsCollector(this@SupabaseListingRepository, normalizedQuery).collectListings(this)
        }
    }

    override fun getListingById(id: String): Flow<Listing?> {
        return ListingByIdFlow(_allListingsState, id)
    }

    override fun getListingsByIds(ids: List<String>): Flow<List<Listing>> {
        return ListingsByIdsFlow(_allListingsState, ids)
    }

    override fun getFeaturedListings(): Flow<List<Listing>> {
        return FeaturedListingsFlow(_allListingsState, this)
    }

    override fun getDailyFeatured(): Flow<Listing?> {
        return DailyFeaturedFlow(_allListingsState, this)
    }

    override fun getFeaturedById(): Flow<Listing?> {
        return FeaturedByIdFlow(_allListingsState, this)
    }

    /**
     * Pending and owner lists skip the expiry check, so they keep expired listings.
     */
    override fun getPendingListings(): Flow<List<Listing>> {
        return PendingListingsFlow(_allListingsState)
    }

    /**
     * The state flow is returned as it is, so collectors get every cache update and no expiry
     * filtering is applied here.
     */
    override fun getAllListings(): Flow<List<Listing>> {
        return _allListingsState
    }

    /**
     * Exposed read-only so callers cannot change the loaded flag.
     */
    override fun isListingsLoaded(): Flow<Boolean> = _isLoaded.asStateFlow()

    override fun getTopDownloaded(limit: Int): Flow<List<Listing>> {
        return TopDownloadedFlow(_allListingsState, this, limit)
    }

    override fun getListingsByCategory(categoryId: String): Flow<List<Listing>> {
        return ListingsByCategoryFlow(_allListingsState, this, categoryId)
    }

    override fun getListingsByOwner(ownerId: String): Flow<List<Listing>> {
        return ListingsByOwnerFlow(_allListingsState, ownerId)
    }

    override fun getListingsByStatus(status: ListingStatus): Flow<List<Listing>> {
        return ListingsByStatusFlow(_allListingsState, this, status)
    }

    override suspend fun updateListingCategory(listingId: String, categoryId: String, categoryName: String): Result<Unit> {
        val currentListing = _allListingsState.value.find { it.id == listingId }
        // The merged id list comes from the cache, not the server. With cached ["a","b"], adding
        // "b" gives ["a","b"] and adding "c" gives ["a","b","c"]. If the listing is not cached,
        // the list sent is only ["c"].
        val newCategoryIds = currentListing?.let { (it.categoryIds + categoryId).distinct() } ?: listOf(categoryId)
        
        try {
            val updateData = mapOf("categoryId" to categoryId, "categoryName" to categoryName, "categoryIds" to newCategoryIds)
            table.update(updateData) { filter { eq("id", listingId) } }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return Result.failure(e)
        }
        
        // The cache is patched only after the server update succeeded; a listing missing from the
        // cache stays missing.
        _allListingsState.value = _allListingsState.value.map {
            if (it.id == listingId) it.copy(categoryId = categoryId, categoryName = categoryName, categoryIds = newCategoryIds) else it
        }
        return Result.success(Unit)
    }

    override suspend fun createListing(listing: Listing): Result<String> {
        return try {
            table.insert(listing)
            // The listing is appended without checking for a cached entry with the same id, and
            // the id returned is the one the caller supplied.
            _allListingsState.value = _allListingsState.value + listing
            Result.success(listing.id)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun updateListing(listing: Listing): Result<Unit> {
        return try {
            // The whole listing object is sent as the update body; locally the cached entry is
            // swapped for it, but nothing is added if the id was not cached.
            table.update(listing) { filter { eq("id", listing.id) } }
            _allListingsState.value = _allListingsState.value.map {
                if (it.id == listing.id) listing else it
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun updateListingAdmin(listing: Listing): Result<Unit> {
        return try {
            // Only the parameters listed here reach the RPC, while the cache takes the whole
            // passed listing, including fields outside this list. The status is sent as its enum
            // name.
            postgrest.rpc("admin_update_listing", buildJsonObject {
                put("p_listing_id", listing.id)
                put("p_title", listing.title)
                put("p_description", listing.description)
                put("p_owner_name", listing.ownerName)
                put("p_version", listing.version)
                put("p_logo_url", listing.logoUrl)
                put("p_status", listing.status.name)
                put("p_activation_type", listing.activationType)
                put("p_static_code", listing.staticCode)
                put("p_screenshots_blurred", listing.screenshotsBlurred)
                put("p_publisher_mode", listing.publisherMode)
                put("p_is_featured", listing.isFeatured)
                put("p_category_ids", buildJsonArray {
                    listing.categoryIds.forEach { add(it) }
                })
            })
            _allListingsState.value = _allListingsState.value.map {
                if (it.id == listing.id) listing else it
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteListing(id: String): Result<Unit> {
        return try {
            table.delete { filter { eq("id", id) } }
            // Removal from the cache follows a successful delete; an id that is not cached leaves
            // the list unchanged.
            _allListingsState.value = _allListingsState.value.filter { it.id != id }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override fun getListingAccessList(listingId: String): Flow<List<ListingAccessProfile>> {
        // Each call creates its own state flow, which first holds an empty list; the launched
        // loader is handed this flow to write into.
        val accessList = MutableStateFlow<List<ListingAccessProfile>>(emptyList())
        scope.launch { ListingAccessListLoader(this@SupabaseListingRepository, accessList, listingId).load() }
        return accessList.asStateFlow()
    }

    override suspend fun hasUnlockedListing(listingId: String, userId: String): Boolean {
        return try {
            val result = postgrest.rpc("has_unlocked_listing", buildJsonObject {
                put("p_listing_id", listingId)
                put("p_user_id", userId)
            }).data
            // String.toBoolean is true only for "true" in any letter case, so a payload such as
            // "1" or "\"true\"" yields false.
            result.toBoolean()
        } catch (e: Exception) {
            // RPC hata verirse listing_access tablosuna doğrudan bakılır
            try {
                // The fallback also runs when the RPC fails. Any row for the listing and user pair
                // counts as unlocked, and the RPC error itself is not logged.
                val access = postgrest["listing_access"].select { filter { eq("listing_id", listingId); eq("user_id", userId) } }.decodeList<JsonObject>()
                access.isNotEmpty()
            } catch (innerEx: Exception) {
                if (innerEx is CancellationException) throw innerEx
                innerEx.printStackTrace()
                // False is returned only when both the RPC and the table query fail.
                false
            }
        }
    }

    override suspend fun redeemActivationCode(listingId: String, code: String, userId: String?): Result<ActivationRedeemResponse> {
        return try {
            val res = postgrest.rpc("redeem_activation_code", buildJsonObject {
                put("p_listing_id", listingId)
                put("p_code", code)
                // A null or blank userId leaves p_user_id out of the payload entirely instead of
                // sending an empty value.
                if (!userId.isNullOrBlank()) {
                    put("p_user_id", userId)
                }
            }).data
            // A fresh Json with ignoreUnknownKeys is built per call, so extra response fields are
            // skipped, but a missing required field still throws and becomes a failure.
            val json = Json { ignoreUnknownKeys = true }.decodeFromString(ActivationRedeemResponse.serializer(), res)
            Result.success(json)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun generateDynamicCode(listingId: String): Result<DynamicCode> {
        return try {
            val res = postgrest.rpc("generate_dynamic_code", buildJsonObject {
                put("p_listing_id", listingId)
            }).data
            // Decoding works the same way as for redeemActivationCode.
            val json = Json { ignoreUnknownKeys = true }.decodeFromString(DynamicCode.serializer(), res)
            Result.success(json)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun setListingAccessBan(listingId: String, userId: String, isBanned: Boolean): Result<Unit> {
        return try {
            // Only the server is changed here; the cached listings are not touched.
            postgrest.rpc("set_listing_access_ban", buildJsonObject {
                put("p_listing_id", listingId)
                put("p_user_id", userId)
                put("p_banned", isBanned)
            })
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun setListingFileSize(listingId: String, bytes: Long): Result<Unit> {
        return try {
            postgrest.rpc("set_listing_file_size", buildJsonObject {
                put("p_listing_id", listingId)
                put("p_size_bytes", bytes)
            })
            // Only fileSize of the cached entry is replaced, using the byte count the caller
            // passed.
            _allListingsState.value = _allListingsState.value.map {
                if (it.id == listingId) it.copy(fileSize = bytes) else it
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun manageListingOwnership(listingId: String, email: String, actionType: String): Result<Unit> {
        return try {
            // actionType is forwarded as an unchecked string, and the cache is left as it is.
            postgrest.rpc("admin_manage_listing_ownership", buildJsonObject {
                put("p_listing_id", listingId)
                put("p_target_email", email)
                put("p_action_type", actionType)
            })
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun saveVirusTotalStatus(hash: String, status: String): Result<Unit> {
        return try {
            val data = mapOf("file_hash" to hash, "status" to status)
            // Each call inserts a new row, so saving a hash more than once can leave several rows
            // for it.
            postgrest["virustotal_scans"].insert(data)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun getVirusTotalStatus(hash: String): String? {
        return try {
            val scans = postgrest["virustotal_scans"].select { filter { eq("file_hash", hash) } }.decodeList<JsonObject>()
            // Returns the status from the first matching row. No row, a row without status, and a
            // failed query all give null, so callers cannot tell them apart.
            scans.firstOrNull()?.get("status")?.jsonPrimitive?.content
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    override suspend fun setDailyFeatured(listingId: String): Result<Unit> {
        return try {
            postgrest.rpc("admin_set_daily_featured", buildJsonObject {
                put("p_listing_id", listingId)
            })
            // The local id is set only after the RPC succeeds and is not re-read from app_config.
            _dailyFeaturedId.value = listingId
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun incrementDownloadCount(listingId: String): Result<Unit> {
        return try {
            postgrest.rpc("admin_increment_download_count", buildJsonObject {
                put("p_listing_id", listingId)
            })
            _allListingsState.value = _allListingsState.value.map {
                // The cache adds one locally instead of reading back the server's count; for
                // example, a cached 41 becomes 42 even if others incremented meanwhile.
                if (it.id == listingId) it.copy(downloadCount = it.downloadCount + 1) else it
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun migrateStaticToDynamic(listingId: String): Result<Unit> {
        return try {
            postgrest.rpc("migrate_static_to_dynamic", buildJsonObject {
                put("p_listing_id", listingId)
            })
            // The cached listing is not changed here, so whatever the RPC alters shows up only
            // after the next refreshListings.
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun getListingVersions(listingId: String): List<VersionHistory> {
        return try {
            postgrest["listing_versions"].select { filter { eq("listing_id", listingId) } }
                .decodeList<VersionHistory>()
                .sortedWith(ListingVersionsByCreatedAtDescending())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun addListingVersion(listingId: String, version: VersionHistory): Result<Unit> {
        return try {
            val data = buildJsonObject {
                // listing_id comes from the parameter, and the platform, architecture and file
                // host enums are sent by name.
                put("listing_id", listingId); put("version", version.version); put("platform", version.platform.name)
                put("architecture", version.architecture.name); put("file_url", version.fileUrl)
                put("file_host", version.fileHost.name); put("file_hash", version.fileHash)
                put("release_notes", version.releaseNotes); put("created_at", version.createdAt)
            }
            // The cached listings are not updated when a version is added.
            postgrest["listing_versions"].insert(data)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

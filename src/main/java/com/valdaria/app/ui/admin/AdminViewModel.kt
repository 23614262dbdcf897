/*
 * Drives an administration screen by holding listings, users, categories, device sessions, audit
 * entries and security status in MutableStateFlows that the UI reads through read-only StateFlow
 * views. Loading starts in init and can be repeated through refreshData. Each admin action
 * launches a coroutine in viewModelScope, calls a repository, and on success updates the matching
 * local state. User deletion, bans, role changes and category deletion first record a "requested"
 * audit entry and stop if that write fails, then record a second entry once the repository call
 * succeeds. Each write made through audit reloads the recent audit list, so the audit state
 * follows every action.
 */
package com.valdaria.app.ui.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.data.repository.AdminAuditEntry
import com.valdaria.app.data.repository.AdminSecurityStatus
import com.valdaria.app.data.repository.SupabaseAdminAuditRepository
import com.valdaria.app.data.repository.SupabaseAdminSecurityRepository
import com.valdaria.app.data.repository.SupabaseCategoryRepository
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.domain.repository.DeviceSession
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.NotificationRepository
import com.valdaria.app.domain.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The internal repositories and internal mutable flows can be read and written by other code in
 * the same module, which can therefore change what the public StateFlows show.
 */
@HiltViewModel
class AdminViewModel @Inject constructor(
    internal val listingRepository: ListingRepository,
    internal val categoryRepository: SupabaseCategoryRepository,
    internal val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    internal val deviceRepository: DeviceRepository,
    internal val auditRepository: SupabaseAdminAuditRepository,
    private val securityRepository: SupabaseAdminSecurityRepository
) : ViewModel() {

    /**
     * Index of the visible tab, starting at the first tab (0).
     */
    private val _selectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = _selectedTab.asStateFlow()

    /**
     * Device sessions keyed by user id, filled one user at a time by loadUserDevices.
     */
    internal val _userDevices = MutableStateFlow<Map<String, List<DeviceSession>>>(emptyMap())
    val userDevices: StateFlow<Map<String, List<DeviceSession>>> = _userDevices.asStateFlow()

    internal val _pendingListings = MutableStateFlow<List<Listing>>(emptyList())
    val pendingListings: StateFlow<List<Listing>> = _pendingListings.asStateFlow()

    /**
     * Approve and reject look listings up here by id, so an id that is not in this list is
     * silently ignored by those actions.
     */
    internal val _allListings = MutableStateFlow<List<Listing>>(emptyList())
    val allListings: StateFlow<List<Listing>> = _allListings.asStateFlow()

    internal val _allUsers = MutableStateFlow<List<UserProfile>>(emptyList())
    val allUsers: StateFlow<List<UserProfile>> = _allUsers.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    internal val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _auditEntries = MutableStateFlow<List<AdminAuditEntry>>(emptyList())
    val auditEntries: StateFlow<List<AdminAuditEntry>> = _auditEntries.asStateFlow()

    /**
     * Stays null until a security status has been loaded successfully.
     */
    private val _securityStatus = MutableStateFlow<AdminSecurityStatus?>(null)
    val securityStatus: StateFlow<AdminSecurityStatus?> = _securityStatus.asStateFlow()

    private val _securityLoading = MutableStateFlow(false)
    val securityLoading: StateFlow<Boolean> = _securityLoading.asStateFlow()
    /**
     * Emits a query only after it has been unchanged for 300 ms, so typing "abc" quickly yields
     * one value. The upstream stops 5 s after the last collector leaves, and the initial value is
     * the empty query.
     */
    @OptIn(FlowPreview::class)
    val debouncedSearchQuery: StateFlow<String> = _searchQuery
        .debounce(300)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    init {
        // The listing and category flows are caches that never complete, so they are collected
        // once for the ViewModel's life; refreshData repeats only the one-shot loads.
        viewModelScope.launch { loadAllListings() }
        viewModelScope.launch { loadPendingListings() }
        viewModelScope.launch { loadCategories() }
        // loadData is called directly because it starts its own coroutine.
        loadData()
    }

    fun setTab(index: Int) {
        
        // The index is stored as given, with no range check.
        _selectedTab.value = index
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    private fun loadData() {
        viewModelScope.launch {
            // Set before the child loads start and cleared in finally, so the flag also resets
            // when a load throws.
            _isLoading.value = true
            try {
                // coroutineScope waits for the three loads, so isLoading stays on until they end.
                coroutineScope {
                    launch { loadUsers() }
                    launch { loadAudit() }
                    launch { loadSecurity() }
                }
            } catch (e: Exception) {
                // A failing child cancels its siblings, and the error is only printed.
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun refreshData() {
        // Triggers the listing cache to refresh instead of starting a new collection, which the
        // init comment relies on.
        listingRepository.refreshListings()
        loadData()
    }

    internal suspend fun loadSecurityStatus() {
        // Has its own loading flag, separate from isLoading.
        _securityLoading.value = true
        try {
            _securityStatus.value = securityRepository.securityStatus()
        } catch (e: Exception) {
            // Rethrown so that cancelling the scope still stops the coroutine instead of being
            // logged as a failure.
            if (e is CancellationException) throw e
            e.printStackTrace()
        } finally {
            _securityLoading.value = false
        }
    }

    /**
     * Returns true only when the record call succeeded, and callers use that result as a gate
     * before sensitive actions.
     */
    internal suspend fun audit(action: String, targetType: String, targetId: String?, reason: String? = null): Boolean {
        // onSuccess is inline, so the suspending recent() call is allowed in its block. A failed
        // recent() call throws out of audit.
        return auditRepository.record(action, targetType, targetId, reason).onSuccess {
            _auditEntries.value = auditRepository.recent()
        }.isSuccess
    }

    fun loadUserDevices(userId: String) {
        viewModelScope.launch {
            deviceRepository.getUserDevices(userId).onSuccess { devices ->
                val currentMap = _userDevices.value.toMutableMap()
                currentMap[userId] = devices
                _userDevices.value = currentMap
            }
        }
    }

    fun approveListing(id: String) {
        viewModelScope.launch {
            // Uses the cached copy of the listing, so all its other fields are sent back as they
            // were last loaded.
            val listingToApprove = _allListings.value.find { it.id == id } ?: return@launch
            val updated = listingToApprove.copy(status = ListingStatus.PUBLISHED)
            listingRepository.updateListing(updated).onSuccess {
                // The audit entry and the owner's notification are sent only after the update
                // succeeds. A failed audit write does not block the notification.
                audit("listing.approve", "listing", id)
                // Kullanıcıya bildirim yolla
                notificationRepository.sendNotification(
                    userId = listingToApprove.ownerId,
                    title = "Uygulamanız Onaylandı! 🎉",
                    message = "'${listingToApprove.title}' isimli içeriğiniz yönetici tarafından onaylandı ve mağazada yayına alındı."
                )
            }
        }
    }

    fun approveListings(ids: List<String>) {
        viewModelScope.launch {
            // Listings are updated one after another in list order, and a failure on one only
            // skips its audit entry and notification before the next listing is tried.
            val listingsToApprove = _allListings.value.filter { ids.contains(it.id) }
            listingsToApprove.forEach { listing ->
                val updated = listing.copy(status = ListingStatus.PUBLISHED)
                listingRepository.updateListing(updated).onSuccess {
                    audit("listing.approve", "listing", listing.id)
                    // Kullanıcıya bildirim yolla
                    notificationRepository.sendNotification(
                        userId = listing.ownerId,
                        title = "Uygulamanız Onaylandı! 🎉",
                        message = "'${listing.title}' isimli içeriğiniz yönetici tarafından onaylandı ve mağazada yayına alındı."
                    )
                }
            }
        }
    }

    fun updateListing(listing: Listing) {
        viewModelScope.launch {
            // Sends the listing exactly as the caller built it, through the admin variant of the
            // update, with no status change applied here.
            listingRepository.updateListingAdmin(listing).onSuccess {
                audit("listing.update", "listing", listing.id)
            }
        }
    }

    fun rejectListing(id: String) {
        viewModelScope.launch {
            val listingToReject = _allListings.value.find { it.id == id } ?: return@launch
            // Unlike approval, rejection sends no notification to the owner.
            val updated = listingToReject.copy(status = ListingStatus.REJECTED)
            listingRepository.updateListing(updated).onSuccess {
                audit("listing.reject", "listing", id)
            }
        }
    }

    fun rejectListings(ids: List<String>) {
        viewModelScope.launch {
            // Runs sequentially like approveListings, with one audit entry for each listing that
            // updates successfully.
            val listingsToReject = _allListings.value.filter { ids.contains(it.id) }
            listingsToReject.forEach { listing ->
                val updated = listing.copy(status = ListingStatus.REJECTED)
                listingRepository.updateListing(updated).onSuccess {
                    audit("listing.reject", "listing", listing.id)
                }
            }
        }
    }

    fun banUser(userId: String) {
        viewModelScope.launch {
            val user = _allUsers.value.find { it.id == userId } ?: return@launch
            // The action inverts the cached flag. For example, a user with isBanned false is
            // banned and audited as "user.ban.requested" and then "user.ban". A stale cache
            // inverts the wrong state.
            val newBannedStatus = !user.isBanned
            // If the request cannot be audited, the ban call is never made.
            if (!audit(if (newBannedStatus) "user.ban.requested" else "user.unban.requested", "user", userId)) return@launch
            userRepository.banUser(userId, newBannedStatus).onSuccess {
                // Update local list
                val updatedList = _allUsers.value.map {
                    // Only the local copy of the matching user is patched, so other users keep
                    // their object identity.
                    if (it.id == userId) it.copy(isBanned = newBannedStatus) else it
                }
                _allUsers.value = updatedList
                audit(if (newBannedStatus) "user.ban" else "user.unban", "user", userId)
            }
        }
    }

    fun changeUserRole(userId: String, newRole: UserRole) {
        viewModelScope.launch {
            // The reason text records the new role's enum name in both audit entries.
            if (!audit("user.role_change.requested", "user", userId, "Yeni rol: ${newRole.name}")) return@launch
            userRepository.updateRole(userId, newRole).onSuccess {
                // Update local list
                val updatedList = _allUsers.value.map {
                    if (it.id == userId) it.copy(role = newRole) else it
                }
                _allUsers.value = updatedList
                audit("user.role_change", "user", userId, "Yeni rol: ${newRole.name}")
            }
        }
    }

    fun deleteUser(userId: String) {
        viewModelScope.launch {
            // The same fixed reason text is stored with both the request entry and the completion
            // entry.
            if (!audit("user.delete.requested", "user", userId, "MasterAdmin panel")) return@launch
            userRepository.deleteUser(userId).onSuccess {
                // Update local list
                _allUsers.value = _allUsers.value.filter { it.id != userId }
                audit("user.delete", "user", userId, "MasterAdmin panel")
            }
        }
    }

    /**
     * Audit-gated and reason-required (runDeleteListing). The local lists follow the repository's
     * cache, which drops the row only when the delete succeeded.
     */
    fun deleteListing(id: String, reason: String) {
        viewModelScope.launch { runDeleteListing(id, reason) }
    }

    fun deleteListings(ids: List<String>, reason: String) {
        viewModelScope.launch { runDeleteListings(ids, reason) }
    }

    /**
     * Takes the state the caller last saw; runToggleDeviceBlock sends its inverse.
     */
    fun adminToggleDeviceBlock(userId: String, deviceId: String, currentBlockedStatus: Boolean) {
        viewModelScope.launch { runToggleDeviceBlock(deviceId, userId, currentBlockedStatus) }
    }

    fun addCategory(name: String, type: String) {
        viewModelScope.launch {
            // No parent is passed (null), no audit entry is written, and the result is ignored, so
            // a failure has no visible effect here.
            categoryRepository.createCategory(name, type, null)
        }
    }

    fun deleteCategory(id: String) {
        viewModelScope.launch {
            // Deletion is gated on the request audit, and the completion entry is written only if
            // the delete succeeds.
            if (!audit("category.delete.requested", "category", id, "MasterAdmin panel")) return@launch
            categoryRepository.deleteCategory(id).onSuccess {
                audit("category.delete", "category", id, "MasterAdmin panel")
            }
        }
    }

    fun moveCategoryUp(category: Category) {
        viewModelScope.launch {
            // Only categories of the same type are reordered, ranked by their current sortOrder.
            val siblings = _categories.value
                .filter { it.type == category.type }
                .sortedBy { it.sortOrder }
                .toMutableList()
            val index = siblings.indexOfFirst { it.id == category.id }
            // The index > 0 test also excludes -1, the value for a category that was not found.
            // The first category cannot move up.
            if (index > 0) {
                val removed = siblings.removeAt(index)
                siblings.add(index - 1, removed)
                // For example, A(3), B(5), C(9) with C moved up becomes A, C, B and is saved as 1,
                // 2, 3.
                reassignCategoryOrder(siblings)
            }
        }
    }

    fun moveCategoryDown(category: Category) {
        viewModelScope.launch {
            val siblings = _categories.value
                .filter { it.type == category.type }
                .sortedBy { it.sortOrder }
                .toMutableList()
            val index = siblings.indexOfFirst { it.id == category.id }
            // The -1 check is needed here because -1 would otherwise pass the upper-bound test.
            // The last category cannot move down.
            if (index != -1 && index < siblings.size - 1) {
                val removed = siblings.removeAt(index)
                siblings.add(index + 1, removed)
                reassignCategoryOrder(siblings)
            }
        }
    }

    /**
     * Rewrites every sibling's sortOrder to its position, which also closes gaps. For example,
     * orders 2, 7, 9 become 1, 2, 3.
     */
    private suspend fun reassignCategoryOrder(reordered: List<Category>) {
        // Sort order is 1-based
        val withIndices = reordered.mapIndexed { index, cat ->
            cat.copy(sortOrder = index + 1)
        }
        // The local _categories list is not patched here, so the new order shows only once the
        // category flow emits it.
        categoryRepository.reorderCategories(withIndices)
    }
}

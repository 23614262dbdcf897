/*
 * Backs an admin screen for editing one listing: it reads the listing and the category list from
 * repositories into state flows, and it sends edits, the daily-featured choice and ownership
 * changes, reporting each outcome as a text status. Only the load path sets isLoading and
 * loadError. The three write methods take their ids and data as arguments, so they don't need a
 * prior load. operationStatus keeps the last outcome message until clearStatus sets it back to
 * null.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@HiltViewModel
class AdminEditListingViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val categoryRepository: CategoryRepository,
    private val postgrest: Postgrest
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories = _categories.asStateFlow()

    private val _operationStatus = MutableStateFlow<String?>(null)
    val operationStatus: StateFlow<String?> = _operationStatus

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _loadError = MutableStateFlow<String?>(null)
    val loadError: StateFlow<String?> = _loadError

    /**
     * A blank id fails at once with an error and a cleared listing, and nothing is launched.
     */
    fun loadListing(listingId: String) {
        if (listingId.isBlank()) {
            _loadError.value = "İçerik kimliği bulunamadı."
            _listing.value = null
            return
        }
        viewModelScope.launch {
            _isLoading.value = true
            _loadError.value = null
            try {
                // The repository's cache is empty until its first fetch ends, so wait for it. first()
                // then takes a single snapshot; later changes reach this screen on the next load.
                listingRepository.isListingsLoaded().first { it }
                val loadedListing = listingRepository.getListingById(listingId).first()
                _listing.value = loadedListing
                // The category cache starts empty too; take its first filled list.
                launch {
                    try {
                        _categories.value = categoryRepository.getAllCategories().first { it.isNotEmpty() }
                    } catch (e: Exception) {
                        _loadError.value = "İçerik yüklenemedi. Lütfen tekrar deneyin."
                    }
                }
                // A missing listing does not throw; it gives null, so the not-found message is set
                // here rather than in the catch.
                if (loadedListing == null) {
                    _loadError.value = "İçerik bulunamadı veya erişim izniniz yok."
                }
            } catch (e: Exception) {
                _listing.value = null
                _loadError.value = "İçerik yüklenemedi. Lütfen tekrar deneyin."
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun retryLoad(listingId: String) {
        loadListing(listingId)
    }

    /**
     * The repository returns a Result instead of throwing. The failure text appends the exception
     * message, which reads "null" when the exception has none.
     */
    fun updateListing(updatedListing: Listing) {
        viewModelScope.launch {
            val result = listingRepository.updateListingAdmin(updatedListing)
            _operationStatus.value = if (result.isSuccess) "Listing güncellendi" else "Güncelleme başarısız: ${result.exceptionOrNull()?.message}"
        }
    }

    fun setDailyFeatured(listingId: String) {
        viewModelScope.launch {
            val result = listingRepository.setDailyFeatured(listingId)
            _operationStatus.value = if (result.isSuccess) "Bu içerik \"Günün Öne Çıkanı\" olarak ayarlandı" else "Günün Öne Çıkanı ayarlanamadı: ${result.exceptionOrNull()?.message}"
        }
    }

    /**
     * The keys in params are the named arguments of the admin_manage_listing_ownership database
     * function. Any exception from the call, including a server-side rejection, becomes the
     * failure status.
     */
    fun manageListingOwnership(listingId: String, email: String, action: String) {
        viewModelScope.launch {
            try {
                val params = buildJsonObject {
                    put("p_listing_id", listingId)
                    put("p_target_email", email)
                    put("p_action_type", action)
                }

                postgrest.rpc("admin_manage_listing_ownership", params)
                _operationStatus.value = "İşlem başarılı"
            } catch (e: Exception) {
                e.printStackTrace()
                _operationStatus.value = "İşlem başarısız: ${e.message}"
            }
        }
    }

    /**
     * The screen calls this after showing a message, so the same status is not shown again.
     */
    fun clearStatus() { _operationStatus.value = null }
}

/*
 * Supplies the home screen with read-only StateFlows that mirror repository flows. Construction
 * calls loadData, which starts one job whose child coroutines each collect one repository flow
 * into its backing MutableStateFlow. Categories are sorted by sortOrder, and only PUBLISHED
 * listings are kept. isLoading starts true and clears when the repository reports listings loaded
 * or when a non-cancellation exception escapes.
 */
package com.valdaria.app.ui.mobile.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    private val _featuredListings = MutableStateFlow<List<Listing>>(emptyList())
    val featuredListings: StateFlow<List<Listing>> = _featuredListings.asStateFlow()

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _listings = MutableStateFlow<List<Listing>>(emptyList())
    val listings: StateFlow<List<Listing>> = _listings.asStateFlow()

    private val _topDownloaded = MutableStateFlow<List<Listing>>(emptyList())
    val topDownloaded: StateFlow<List<Listing>> = _topDownloaded.asStateFlow()

    private val _dailyFeatured = MutableStateFlow<Listing?>(null)
    val dailyFeatured: StateFlow<Listing?> = _dailyFeatured.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null only until the first loadData call, so a non-null value marks every later call as a
     * refresh.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    /**
     * A later call (pull-to-refresh) refetches the listings and replaces the previous collectors.
     */
    fun loadData() {
        // The init call skips this because loadJob is still null, so the first load does not force
        // a refetch.
        if (loadJob != null) listingRepository.refreshListings()
        // Stops the old collectors so two sets never write the same state at once.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // Waits on all children, and the first child failure cancels its siblings and is
                // rethrown here, so one failing flow ends all collection and reaches the catch
                // below.
                coroutineScope {
                launch { listingRepository.getFeaturedListings().collect { _featuredListings.value = it } }
                // For example, sortOrder values 3, 1, 2 come out as 1, 2, 3.
                launch { categoryRepository.getAllCategories().collect { _categories.value = it.sortedBy { c -> c.sortOrder } } }
                launch {
                    listingRepository.getAllListings().collect {
                        _listings.value = it.filter { l -> l.status == ListingStatus.PUBLISHED }
                    }
                }
                launch { listingRepository.getTopDownloaded(12).collect { _topDownloaded.value = it } }
                launch {
                    listingRepository.getDailyFeatured().collect { _dailyFeatured.value = it }
                }
                // Loading ends once the repository reports listings as loaded
                launch {
                    // Only a true value changes the flag; a refresh reads false until its fetch ends.
                    listingRepository.isListingsLoaded().collect { loaded ->
                        if (loaded) {
                            _isLoading.value = false
                        }
                    }
                }
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancel from loadData or from clearing the ViewModel is not logged
                // as an error and does not clear isLoading.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                // Without this, the screen would stay in loading after a failure; values already
                // emitted stay in place.
                _isLoading.value = false
            }
        }
    }
}

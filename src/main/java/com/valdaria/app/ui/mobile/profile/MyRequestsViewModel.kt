/*
 * Loads the signed-in user's support requests as soon as the view model is created and exposes
 * them to the UI as read-only state flows, along with a loading flag. The repository flow is
 * collected in viewModelScope, so the updates stop when the view model is cleared.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.SupportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyRequestsViewModel @Inject constructor(
    private val supportRepository: SupportRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _requests = MutableStateFlow<List<SupportRequest>>(emptyList())
    val requests: StateFlow<List<SupportRequest>> = _requests.asStateFlow()

    /**
     * Starts true so the UI shows loading before anything arrives; it is cleared when there is no
     * user, on the first emission, or on failure.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        loadRequests()
    }

    private fun loadRequests() {
        viewModelScope.launch {
            val userId = authRepository.getCurrentUserId()
            // With no signed-in user the list stays empty and only loading ends.
            if (userId == null) {
                _isLoading.value = false
                return@launch
            }
            try {
                // Collecting suspends for as long as the flow emits, and each emission replaces
                // the whole list.
                supportRepository.getUserSupportRequests(userId).collect { items ->
                    _requests.value = items
                    _isLoading.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the flow fails after emitting, the last received list stays in _requests.
                _isLoading.value = false
            }
        }
    }
}

/*
 * Holds the admin list of support requests and a loading flag as read-only StateFlows, and starts
 * loading the list when the view model is created. Role grants and status changes go to the
 * repository, and each success triggers a full reload of the list before the caller's callback
 * gets true.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.domain.repository.SupportRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdminSupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository
) : ViewModel(){
    private val _requests = MutableStateFlow<List<SupportRequest>>(emptyList())
    val requests: StateFlow<List<SupportRequest>> = _requests.asStateFlow()
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        loadRequests()
    }

    private fun loadRequests() {
        viewModelScope.launch {
            _isLoading.value = true
            val result = supportRepository.getAllSupportRequests()
            // On failure the previously loaded list stays in place, and only the loading flag is
            // cleared.
            if (result.isSuccess) {
                _requests.value = result.getOrNull() ?: emptyList()
            }
            _isLoading.value = false
        }
    }

    fun grantDeveloper(requestId: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = supportRepository.grantDeveloperRole(requestId)
            if (result.isSuccess) {
                // A successful grant also marks the request resolved, so the callback reports the
                // outcome of that second call. A failed grant reports false and leaves the status
                // unchanged.
                updateStatus(requestId, "resolved") { success ->
                    onResult(success)
                }
            } else {
                onResult(false)
            }
        }
    }

    fun updateStatus(requestId: String, status: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = supportRepository.updateRequestStatus(requestId, status)
            if (result.isSuccess) {
                // loadRequests starts its own coroutine, so onResult(true) can run before the
                // reloaded list arrives.
                loadRequests()
                onResult(true)
            } else {
                onResult(false)
            }
        }
    }
}

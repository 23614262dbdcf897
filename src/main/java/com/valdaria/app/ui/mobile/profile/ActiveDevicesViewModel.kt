/*
 * Holds the signed-in user's device sessions for the screen, and exposes the list, a loading flag
 * and an error message as read-only state flows. Construction starts a load that looks up the
 * current user id and replaces the list with the repository's result. Block, unblock and delete
 * each launch their own coroutine and call the repository. On success they patch the local list
 * rather than reloading it, and any failure sets the error text.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.domain.repository.DeviceSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Mobil "Aktif Cihazlar" (devices) ekranı:
 *
 *   - mount'ta `deviceRepository.getUserDevices(currentUserId)` → liste
 *   - block → `deviceRepository.blockOwnDevice(deviceId)` + local `isBlocked=true`
 *   - unblock → `deviceRepository.unblockOwnDevice(deviceId)` + local `isBlocked=false`
 *   - delete → `deviceRepository.deleteDevice(deviceId)` + listeden çıkar
 */
@HiltViewModel
class ActiveDevicesViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _devices = MutableStateFlow<List<DeviceSession>>(emptyList())
    val devices: StateFlow<List<DeviceSession>> = _devices.asStateFlow()

    /**
     * Starts true so the screen shows loading before the load started from init has run.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        loadDevices()
    }

    /**
     * Cihaz listesini sunucudan yeniden al.
     */
    fun loadDevices() {
        viewModelScope.launch {
            _isLoading.value = true
            // Clears any earlier message so a successful reload does not leave an old error
            // visible.
            _error.value = null
            val userId = authRepository.getCurrentUserId()
            // Without a user id, the current list is kept as it is and loading ends with an error.
            if (userId == null) {
                _error.value = "Kullanıcı bulunamadı"
                _isLoading.value = false
                return@launch
            }
            // On failure the previous list stays in place. A throwable with no message falls back
            // to the fixed text.
            deviceRepository.getUserDevices(userId)
                .onSuccess { _devices.value = it }
                .onFailure { _error.value = it.message ?: "Cihazlar yüklenirken hata oluştu" }
            // Runs after both outcomes, so loading always ends.
            _isLoading.value = false
        }
    }

    /**
     * Neither touches the loading flag nor clears an earlier error.
     */
    fun blockDevice(deviceId: String) {
        viewModelScope.launch {
            deviceRepository.blockOwnDevice(deviceId)
                .onSuccess {
                    // Only matching ids change. Blocking "b" in [a, b] gives [a, b with isBlocked
                    // true], and an unknown id leaves the list equal.
                    _devices.update { list ->
                        list.map { if (it.id == deviceId) it.copy(isBlocked = true) else it }
                    }
                }
                .onFailure { _error.value = it.message ?: "Cihaz engellenemedi" }
        }
    }

    fun unblockDevice(deviceId: String) {
        viewModelScope.launch {
            deviceRepository.unblockOwnDevice(deviceId)
                .onSuccess {
                    _devices.update { list ->
                        list.map { if (it.id == deviceId) it.copy(isBlocked = false) else it }
                    }
                }
                .onFailure { _error.value = it.message ?: "Cihaz engeli kaldırılamadı" }
        }
    }

    fun deleteDevice(deviceId: String) {
        viewModelScope.launch {
            deviceRepository.deleteDevice(deviceId)
                .onSuccess {
                    // Drops every entry with this id. An id that is not in the list changes
                    // nothing.
                    _devices.update { list -> list.filterNot { it.id == deviceId } }
                }
                .onFailure { _error.value = it.message ?: "Cihaz kaydı silinemedi" }
        }
    }
}

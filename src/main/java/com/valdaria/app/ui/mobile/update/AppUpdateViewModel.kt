/*
 * Exposes app-update state to the UI as two read-only StateFlows backed by private mutable ones.
 * Construction immediately runs an update check. That check asks the repository for the latest
 * release and publishes it only when its version code exceeds the hard-coded installed one,
 * clearing the value otherwise. Downloads stream repository states into downloadState until
 * resetState sets it back to Idle.
 */
package com.valdaria.app.ui.mobile.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.AppUpdate
import com.valdaria.app.domain.repository.AppUpdateRepository
import com.valdaria.app.domain.repository.DownloadState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository
) : ViewModel() {

    private val _updateAvailable = MutableStateFlow<AppUpdate?>(null)
    val updateAvailable: StateFlow<AppUpdate?> = _updateAvailable.asStateFlow()

    private val _downloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val downloadState: StateFlow<DownloadState> = _downloadState.asStateFlow()

    init {
        checkForUpdates()
    }

    fun checkForUpdates() {
        viewModelScope.launch {
            val latest = appUpdateRepository.getLatestUpdate()
            // Version code of the installed build
            val currentVersionCode = 2026082020
            
            // For example, a release coded 2026082021 is published, while an equal code 2026082020
            // or a null result sets null.
            if (latest != null && latest.versionCode > currentVersionCode) {
                _updateAvailable.value = latest
            } else {
                _updateAvailable.value = null
            }
        }
    }

    fun startDownload(url: String) {
        viewModelScope.launch {
            // Each call launches its own collector, and earlier collections keep running and
            // writing the same flow.
            appUpdateRepository.downloadApk(url).collect { state ->
                _downloadState.value = state
            }
        }
    }

    fun resetState() {
        // An active collection can still overwrite Idle with its next emission.
        _downloadState.value = DownloadState.Idle
    }
}

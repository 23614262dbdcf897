/*
 * Exposes the locally stored installation history as a StateFlow and passes clear and delete
 * actions to the repository. A remote sync is started once, when the view model is created.
 */
package com.valdaria.app.ui.tv.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.local.InstallationHistoryEntity
import com.valdaria.app.data.repository.InstallationHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TvInstallationHistoryViewModel @Inject constructor(
    private val repository: InstallationHistoryRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the upstream collection running for five seconds after the last
     * collector leaves. Until the first emission, collectors see an empty list.
     */
    val history: StateFlow<List<InstallationHistoryEntity>> = repository.getLocalHistory()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // Because the sync runs in viewModelScope, it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            repository.syncWithRemote()
        }
    }

    fun clearAllHistory() {
        viewModelScope.launch {
            repository.clearHistory()
        }
    }

    fun deleteHistory(id: String) {
        viewModelScope.launch {
            repository.deleteInstallation(id)
        }
    }
}

/*
 * Exposes the conversation list and a loading flag to the UI as read-only state flows. At
 * construction, a coroutine watches the auth state and starts a fresh collection of the
 * repository's conversation flow on each authenticated emission; refresh starts one on demand.
 * Each new collection cancels and waits for the previous one first, so only one writes to the list
 * at a time. A separate call looks up a user with the MASTERADMIN role and passes that user's id
 * to a navigation callback.
 */
package com.valdaria.app.ui.mobile.messages

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Conversation
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.MessageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val authRepository: AuthRepository,
    private val postgrest: Postgrest
) : ViewModel() {

    private val _conversations = MutableStateFlow<List<Conversation>>(emptyList())
    val conversations: StateFlow<List<Conversation>> = _conversations.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Holds the latest load collection so the next load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            // Only true emissions trigger a load. Each one replaces any collection
            // that is still running.
            authRepository.authState.collect { authenticated ->
                if (authenticated) {
                    loadConversations()
                }
            }
        }
    }

    private fun loadConversations() {
        val previous = loadJob
        loadJob = viewModelScope.launch {
            // Waiting here lets the old job's finally block set the flag to false before this job
            // sets it to true, so the flag stays true while the new collection runs.
            previous?.cancelAndJoin()
            _isLoading.value = true
            try {
                messageRepository.getConversations().collect {
                    _conversations.value = it
                }
            } finally {
                // Also runs on cancellation, so a replaced job never leaves the flag stuck on
                // true.
                _isLoading.value = false
            }
        }
    }

    /**
     * This restarts the collection, stopping any earlier one.
     */
    fun refresh() {
        loadConversations()
    }

    fun startAdminChat(onNavigateToChat: (String) -> Unit) {
        // Find MASTERADMIN user to chat with
        viewModelScope.launch {
            try {
                val adminResponse = postgrest["users"].select(Columns.ALL) {
                    filter {
                        eq("role", "MASTERADMIN")
                    }
                }
                
                // Parse raw JSON to get the admin ID
                val adminId = adminResponse.decodeList<JsonObject>()
                    .firstOrNull()?.get("id")?.jsonPrimitive?.content
                
                // Only the first matching row is used; if there is no match or no id field, the
                // callback is not called.
                if (adminId != null) {
                    onNavigateToChat(adminId)
                } else {
                    Log.e("MessagesViewModel", "No MASTERADMIN found")
                }
            } catch (e: Exception) {
                // Query or decode failures are printed and swallowed, and the callback is not
                // called.
                e.printStackTrace()
            }
        }
    }
}

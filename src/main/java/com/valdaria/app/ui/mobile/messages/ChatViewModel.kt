/*
 * Drives one chat screen with the user whose id comes from the saved-state "userId" key,
 * publishing a single ChatUiState flow that every method updates by copying the current value.
 * Init starts concurrent coroutines: one loads the recipient's name and avatar, one tracks the
 * current user's admin flag and sends the optional initial message once, and one collects
 * messages. refreshMessages keeps only one message collection alive, works out from message
 * contents whether the thread is closed, and marks incoming unread messages as read. Sending,
 * closing and reopening each post a message through the repository and then restart that
 * collection.
 */
package com.valdaria.app.ui.mobile.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.MessageRepository
import com.valdaria.app.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val messageRepository: MessageRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * A missing "userId" argument gives an empty recipient id, which is still passed to every
     * repository call.
     */
    private val recipientId: String = savedStateHandle.get<String>("userId") ?: ""
    private val initialMsg: String? = savedStateHandle.get("initialMsg")
    /**
     * Null until the init coroutine resolves it, so refreshes that run before then skip marking
     * messages as read.
     */
    private var currentUserId: String? = null
    private var refreshJob: Job? = null

    private val _state = MutableStateFlow(ChatUiState(recipientId = recipientId))
    val state: StateFlow<ChatUiState> = _state.asStateFlow()

    init {
        loadRecipientInfo()
        viewModelScope.launch {
            currentUserId = authRepository.getCurrentUserId()
            // Yönetici yetkisini güncel profile göre belirle
            userRepository.getCurrentUser().collect { profile ->
                val adminStatus = profile?.email == "admin@mail.example" || profile?.role == UserRole.MASTERADMIN
                // Runs on every profile emission, so a later role change updates the flag.
                _state.value = _state.value.copy(isCurrentMasterAdmin = adminStatus)
                
                // İlk sürüşte profili yükledikten sonra öntanımlı mesajı yolla. The sent flag lives in
                // the SavedStateHandle, so a restore after process death does not send it again.
                if (!initialMsg.isNullOrBlank() && savedStateHandle.get<Boolean>("initialMsgSent") != true) {
                    // The flag is set before the suspending send, so later profile emissions and a
                    // restored instance both skip this block.
                    savedStateHandle["initialMsgSent"] = true
                    messageRepository.sendMessage(
                        receiverId = recipientId,
                        content = initialMsg
                    )
                    refreshMessages()
                }
            }
        }
        // Starts collecting right away, before currentUserId is known, and the refresh after the
        // initial message replaces this collection.
        refreshMessages()
    }

    private fun loadRecipientInfo() {
        viewModelScope.launch {
            // This fixed name shows only until getUserById emits a non-null user, which overwrites
            // it, while null emissions leave whatever name is set.
            if (recipientId == "admin_kaan") {
                _state.value = _state.value.copy(recipientName = "Yönetici (Kaan)")
            }
            userRepository.getUserById(recipientId).collect { user ->
                if (user != null) {
                    _state.value = _state.value.copy(
                        recipientName = user.username,
                        recipientAvatar = user.avatarUrl
                    )
                }
            }
        }
    }

    // A newer refresh replaces the one still loading, so an older list cannot overwrite it.
    private fun refreshMessages() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Each emission recomputes the closed state and the read marks from the whole list.
            messageRepository.getMessages(recipientId).collect { msgs ->
                val lastCloseIndex = msgs.indexOfLast { it.content.contains("🔒") && it.content.contains("çözümlendi") }
                val lastReopenIndex = msgs.indexOfLast { it.content.contains("🔓") && it.content.contains("yeniden açıldı") }
                // Both indexes are -1 when no marker exists, so the thread counts as closed only
                // if a close marker comes after the last reopen marker. For example, a close at 3
                // and a reopen at 5 leave it open.
                val isThreadClosedByAdminMsg = lastCloseIndex > lastReopenIndex

                val latestTicketMsg = msgs.filter { it.ticketId != null }.maxByOrNull { it.createdAt }
                val latestGeneralMsg = msgs.filter { it.ticketId == null }.maxByOrNull { it.createdAt }

                // A ticket closes the thread only if its newest message is locked, carries the
                // resolved text without the reopened text, and is newer than every general
                // message.
                val isTicketRecentlyResolved = latestTicketMsg != null &&
                        latestTicketMsg.isLocked &&
                        latestTicketMsg.content.contains("Çözüldü") &&
                        !latestTicketMsg.content.contains("Yeniden açıldı") &&
                        (latestGeneralMsg == null || latestTicketMsg.createdAt > latestGeneralMsg.createdAt)

                val isThreadClosedByAdmin = isThreadClosedByAdminMsg || isTicketRecentlyResolved
                _state.value = _state.value.copy(messages = msgs, isClosed = isThreadClosedByAdmin)

                // Okunmamış mesajları okundu işaretle
                currentUserId?.let { myId ->
                    val unread = msgs.filter { it.receiverId == myId && !it.isRead }
                    // Each markAsRead suspends inside the collector, so the next emission waits
                    // until all of them finish.
                    unread.forEach { msg ->
                        messageRepository.markAsRead(msg.id)
                    }
                }
            }
        }
    }

    fun onMessageInputChange(value: String) {
        _state.value = _state.value.copy(messageInput = value)
    }

    fun sendMessage() {
        val text = _state.value.messageInput.trim()
        // The closed state only blocks sending from the input field, while closeThread and
        // reopenThread post their markers regardless.
        if (text.isBlank() || _state.value.isClosed) return

        viewModelScope.launch {
            // The input is cleared before the send suspends, so the field empties at once.
            _state.value = _state.value.copy(messageInput = "")
            messageRepository.sendMessage(
                receiverId = recipientId,
                content = text
            )
            refreshMessages()
        }
    }

    fun closeThread() {
        viewModelScope.launch {
            messageRepository.sendMessage(
                receiverId = recipientId,
                content = "🔒 Bu mesajlaşma yönetici tarafından çözümlendi ve kapatıldı."
            )
            // Sets the flag at once, and the following refresh recomputes it from the messages,
            // including the marker just sent.
            _state.value = _state.value.copy(isClosed = true)
            refreshMessages()
        }
    }

    fun reopenThread() {
        viewModelScope.launch {
            messageRepository.sendMessage(
                receiverId = recipientId,
                content = "🔓 Bu sohbet geliştirici tarafından yeniden açıldı."
            )
            // The reopen marker sent above comes after the last close marker, so the refresh finds
            // the thread open, unless a resolved ticket message is still newer than every general
            // message.
            _state.value = _state.value.copy(isClosed = false)
            refreshMessages()
        }
    }
}

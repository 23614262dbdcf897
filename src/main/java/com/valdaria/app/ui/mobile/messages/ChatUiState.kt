/*
 * Holds an immutable snapshot of the chat screen's recipient, messages, draft text and
 * closed/admin flags; every field has a default, so ChatUiState() is valid.
 */
package com.valdaria.app.ui.mobile.messages

import com.valdaria.app.data.model.ChatMessage

data class ChatUiState(
    val recipientId: String = "",
    val recipientName: String = "Sohbet",
    val recipientAvatar: String? = null,
    val messages: List<ChatMessage> = emptyList(),
    val messageInput: String = "",
    val isClosed: Boolean = false,
    val isCurrentMasterAdmin: Boolean = false
)

/*
 * Renders one chat thread from ChatViewModel's state: a header with the recipient and, for the
 * master admin, a close or reopen action; the message list; a closed notice; and the input row.
 * Every user action goes to the view model (onMessageInputChange, sendMessage, closeThread,
 * reopenThread), and the screen redraws only from the state it collects back. A closed thread
 * disables both the text field and the send button.
 */
package com.valdaria.app.ui.mobile.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.ChatMessage
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One conversation: the messages, the input, and for the master admin close/reopen of the thread. */
@Composable
fun ChatScreen(onBack: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The effect restarts only when the message count changes, so edits to existing messages do
    // not scroll. Going from 4 to 5 messages scrolls to index 4. The isNotEmpty guard avoids
    // asking for index -1 on an empty list.
    LaunchedEffect(state.messages.size) {
        if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.size - 1)
    }

    AmbientOrbBackground {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", tint = glassText0) }
                UniversalAvatar(state.recipientAvatar, Modifier.size(36.dp).clip(CircleShape))
                Spacer(Modifier.width(10.dp))
                Text(state.recipientName, color = glassText0, fontWeight = FontWeight.Bold, fontSize = 16.sp, maxLines = 1,
                    modifier = Modifier.weight(1f))
                // The button offers the opposite of the current isClosed value: a closed thread
                // shows reopenThread and an open one shows closeThread.
                if (state.isCurrentMasterAdmin) {
                    if (state.isClosed) TextButton(onClick = { viewModel.reopenThread() }, content = reopenChatButtonContent)
                    else TextButton(onClick = { viewModel.closeThread() }, content = closeChatButtonContent)
                }
            }
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Ids must be unique, because LazyColumn rejects duplicate keys. The side is
                // chosen by elimination: any sender other than recipientId counts as mine. With
                // recipient "u2", a message from "u1" goes right and one from "u2" goes left.
                items(state.messages, key = { it.id }) { m -> MessageBubble(m, mine = m.senderId != state.recipientId) }
            }
            if (state.isClosed) {
                Text("Bu sohbet kapatıldı.", color = glassDanger, fontSize = 13.sp, textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(8.dp))
            }
            Row(Modifier.fillMaxWidth().padding(start = 12.dp, end = 4.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The field is controlled: it shows state.messageInput, and each keystroke goes
                // through onMessageInputChange, so text appears only once the view model writes it
                // back.
                OutlinedTextField(state.messageInput, viewModel::onMessageInputChange, Modifier.weight(1f),
                    enabled = !state.isClosed, placeholder = messageInputPlaceholder, maxLines = 4)
                // Whitespace-only input such as "   " keeps the button disabled, as does a closed
                // thread.
                IconButton(onClick = { viewModel.sendMessage() }, enabled = !state.isClosed && state.messageInput.isNotBlank()) {
                    Icon(Icons.AutoMirrored.Filled.Send, "Gönder", tint = glassCoral)
                }
            }
        }
    }
}

@Composable
private fun MessageBubble(m: ChatMessage, mine: Boolean) {
    // Date reads createdAt as epoch milliseconds, and the result is formatted as 24-hour time in
    // the device's default time zone; a message at 14:05 local time shows "14:05".
    val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(m.createdAt))
    // Thread close/reopen notices are centred, not drawn as anyone's bubble.
    if (m.content.startsWith("🔒") || m.content.startsWith("🔓")) {
        // The early return skips the bubble, so notices get no time stamp.
        Text(m.content, color = glassText2, fontSize = 12.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(8.dp))
        return
    }
    // CenterEnd and CenterStart follow layout direction, so in a right-to-left layout own messages
    // sit on the left.
    Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        // widthIn caps a bubble at 300dp, so long text wraps while short text keeps the bubble
        // narrow. Own bubbles use glassCoral at 85% alpha; others use white at alpha 0x33, about
        // 20%.
        Column(
            Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(16.dp))
                .background(if (mine) glassCoral.copy(alpha = 0.85f) else Color(0x33FFFFFF)).padding(10.dp),
            horizontalAlignment = if (mine) Alignment.End else Alignment.Start
        ) {
            Text(m.content, color = glassText0, fontSize = 14.sp)
            Text(time, color = glassText1, fontSize = 10.sp)
        }
    }
}

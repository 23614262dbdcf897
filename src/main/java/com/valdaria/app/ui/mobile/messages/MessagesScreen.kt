/*
 * Shows the user's conversations from MessagesViewModel by collecting two flows, conversations and
 * isLoading. Together these choose between a full-screen spinner, an empty state and the list.
 * Tapping a row passes the other user's id to onChat. The header icon and the empty-state button
 * both call startAdminChat with that same onChat callback, so the view model supplies the id to
 * open. Pull-to-refresh calls refresh.
 */
package com.valdaria.app.ui.mobile.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.Conversation
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.components.formatRelativeTime
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2

/** The conversation list with unread badges; a row opens its chat, the admin button starts one with the admin. */
@Composable
fun MessagesScreen(
    onChat: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: MessagesViewModel = hiltViewModel()
) {
    // The two flows are collected independently, and only their combination below decides what is
    // drawn.
    val conversations by viewModel.conversations.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    AmbientOrbBackground {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", tint = glassText0) }
                Box(Modifier.weight(1f)) { messagesTitle() }
                // startAdminChat receives the navigation callback rather than an id, so navigation
                // happens only if the view model calls it back with an id.
                IconButton(onClick = { viewModel.startAdminChat(onChat) }) { Icon(Icons.Default.SupportAgent, "Yönetici ile iletişim", tint = glassCoral) }
            }
            // The pull indicator is tied to loading over a non-empty list. The first load shows
            // the centred spinner instead, so the two indicators never appear together.
            PullToRefreshBox(isRefreshing = isLoading && conversations.isNotEmpty(), onRefresh = { viewModel.refresh() }, modifier = Modifier.fillMaxSize()) {
                // Order matters: loading is tested before emptiness. With isLoading true and 0
                // conversations, the spinner shows. With isLoading false and 0 conversations, the
                // empty state shows. With any conversations, the list shows whether or not loading
                // is running.
                when {
                    isLoading && conversations.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = glassCoral)
                    }
                    conversations.isEmpty() -> Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("Henüz mesajınız yok.", color = glassText1)
                        Spacer(Modifier.size(12.dp))
                        Button(onClick = { viewModel.startAdminChat(onChat) }, colors = ButtonDefaults.buttonColors(containerColor = glassCoral)) {
                            Text("Yönetici ile iletişim")
                        }
                    }
                    else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 90.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Rows are keyed by otherUserId, so the list can hold at most one
                        // conversation per other user; duplicate keys make LazyColumn throw.
                        items(conversations, key = { it.otherUserId }) { c -> ConversationRow(c) { onChat(c.otherUserId) } }
                    }
                }
            }
        }
    }
}

@Composable
private fun ConversationRow(c: Conversation, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp inner padding is part of the touch target.
    Row(Modifier.fillMaxWidth().glassCard(16.dp).clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        UniversalAvatar(c.otherUserAvatar, Modifier.size(46.dp).clip(CircleShape))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(c.otherUserName, color = glassText0, fontWeight = FontWeight.Bold, fontSize = 15.sp, maxLines = 1)
            // An unread conversation shows its preview in the brighter glassText0 used for names;
            // a read one uses glassText1. Long previews are cut to one line with an ellipsis.
            Text(c.lastMessage, color = if (c.unreadCount > 0) glassText0 else glassText1, fontSize = 13.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(formatRelativeTime(c.lastMessageTime), color = glassText2, fontSize = 11.sp)
            // The badge appears only for a positive count and prints the number as it is. A count
            // of 3 shows "3", and 120 still goes into the same fixed 22dp circle.
            if (c.unreadCount > 0) {
                Box(Modifier.padding(top = 4.dp).size(22.dp).clip(CircleShape).background(glassCoral), contentAlignment = Alignment.Center) {
                    Text("${c.unreadCount}", color = glassText0, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

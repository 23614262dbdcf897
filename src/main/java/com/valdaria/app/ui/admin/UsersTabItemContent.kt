/*
 * Draws one user row of a lazy admin list as a clickable card that shows the name, email, role and
 * an arrow icon. The row takes its user from items at the given index and keeps its own expanded
 * flag. Tapping the card runs a UsersTabToggleAction built from that user, the view model, the
 * flag and userDevices. While the flag is true, AnimatedVisibility shows UsersTabUserContent,
 * which gets the userDevices, userToChangeRole and userToDelete states passed to this class.
 */
package com.valdaria.app.ui.admin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.domain.repository.DeviceSession
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

internal class UsersTabItemContent(
    private val items: List<UserProfile>,
    private val userDevices: State<Map<String, List<DeviceSession>>>,
    private val viewModel: AdminViewModel,
    private val userToChangeRole: MutableState<UserProfile?>,
    private val userToDelete: MutableState<UserProfile?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This throws if index is outside items, so the caller must pass an index below
        // items.size.
        val user = items[index]
        // With no remember keys, the flag lasts across recompositions of this slot, and it starts
        // collapsed.
        val expanded = remember { mutableStateOf(false) }

        // The click handler is rebuilt only when userDevices, user or viewModel change. expanded
        // needs no key because it is the same remembered object for this slot.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = remember(userDevices, user, viewModel) { UsersTabToggleAction(user, viewModel, expanded, userDevices) }),
            colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)
        ) {
            // Reading the flag here subscribes this content to it, so a toggle redraws both the
            // arrow and the expandable part.
            val isExpanded = expanded.value
            Column {
                Row(modifier = Modifier.padding(Dimens.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A banned user gets the suffix and the error color, and all other users
                        // get the normal surface color.
                        Text(user.username + if (user.isBanned) " (Banlı)" else "", color = if (user.isBanned) ValdaRiaColors.error else ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                        // A null email still produces a Text, with empty content.
                        Text(user.email ?: "", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                        Text("Rol: ${user.role.name}", color = ValdaRiaColors.primary, fontSize = 11.sp)
                    }
                    Icon(if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = "Genişlet", tint = ValdaRiaColors.onSurfaceVariant)
                }
                AnimatedVisibility(visible = isExpanded) {
                    UsersTabUserContent(this, user, userDevices, viewModel, userToChangeRole, userToDelete)
                }
            }
        }
    }
}

/*
 * Renders the expanded admin panel for one user: a device list read from a per-user session map,
 * then a row of account actions. Device rows send block toggles straight to AdminViewModel. Role
 * change and delete only store the user in two caller-owned MutableState holders, which this code
 * writes but never reads. The device section redraws whenever the map in userDevices changes,
 * since the map is read through State.value.
 */
package com.valdaria.app.ui.admin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.domain.repository.DeviceSession
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
internal fun UsersTabUserContent(
    scope: AnimatedVisibilityScope,
    user: UserProfile,
    userDevices: State<Map<String, List<DeviceSession>>>,
    viewModel: AdminViewModel,
    userToChangeRole: MutableState<UserProfile?>,
    userToDelete: MutableState<UserProfile?>
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(ValdaRiaColors.background.copy(alpha = 0.5f))
            .padding(Dimens.paddingMedium),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            text = "Cihazlar",
            color = ValdaRiaColors.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The map is keyed by user id, so a missing key (null) and an empty list lead to different
        // branches: a spinner for the first, an empty message for the second.
        val sessions = userDevices.value[user.id]
        // No entry yet means the user's devices are still loading
        if (sessions == null) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp).align(Alignment.CenterHorizontally),
                color = ValdaRiaColors.primary
            )
        } else if (sessions.isEmpty()) {
            Text(
                text = "Bu kullanıcının cihazı bulunamadı.",
                color = ValdaRiaColors.onSurfaceVariant,
                fontSize = 12.sp
            )
        } else {
            // Rows are emitted in list order with no key, so a reordered list redraws the rows by
            // position.
            sessions.forEach { session ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), Arrangement.Start, Alignment.CenterVertically) {
                    Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
                        Text(
                            text = session.deviceName,
                            color = ValdaRiaColors.onSurface,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The timestamp keeps at most its first 16 characters and has every 'T'
                        // replaced by a space, so a value shaped like yyyy-MM-ddTHH:mm:ss shows as
                        // yyyy-MM-dd HH:mm.
                        Text(
                            text = "Son: ${session.lastSeenAt.take(16).replace("T", " ")} | IP: ${session.lastIp}",
                            color = ValdaRiaColors.onSurfaceVariant,
                            fontSize = 11.sp
                        )
                    }
                    // The current isBlocked flag goes to the view model with both ids, so the view
                    // model can work out the reverse state. A blocked session gets the success
                    // colour and an active one the error colour.
                    TextButton(
                        onClick = { viewModel.adminToggleDeviceBlock(user.id, session.id, session.isBlocked) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = if (session.isBlocked) ValdaRiaColors.success else ValdaRiaColors.error
                        ),
                        content = sessionBlockLabel(session)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(color = ValdaRiaColors.surfaceVariant)
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceEvenly
        ) {
            // Unlike the two buttons beside it, this click handler is an object built from the
            // view model and the user rather than an inline lambda.
            TextButton(
                onClick = BanUserAction(viewModel, user),
                content = userSessionsLabel(user)
            )
            // Only sets the shared holder; whatever confirms the role change reads it elsewhere.
            TextButton(
                onClick = { userToChangeRole.value = user },
                content = changeRoleLabel()
            )
            // Deletion also only records the user in the shared holder; no deletion happens from
            // this click itself.
            TextButton(
                onClick = { userToDelete.value = user },
                content = deleteUserLabel()
            )
        }
    }
}

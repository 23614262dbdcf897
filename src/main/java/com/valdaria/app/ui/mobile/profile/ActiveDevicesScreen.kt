/*
 * Lists the account's device sessions from ActiveDevicesViewModel's devices, isLoading and error
 * flows, and lets the user block, unblock or delete them. The current device is found by comparing
 * each session's deviceFingerprint with a fingerprint computed locally through
 * DeviceIdentityManager. Blocking and deleting each wait for a confirmation dialog driven by local
 * state (toBlock, toDelete), while unblocking calls the view model directly. Fixed pieces of UI,
 * such as the title, back icon, header item, dialog titles and button contents, come from
 * composable lambdas on Labels.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.domain.repository.DeviceSession
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.DeviceIdentityManager
import com.valdaria.app.ui.mobile.profile.ComposableSingletonsActiveDevicesScreen as Labels

/** The devices signed in to the account: block or unblock one, long-press to delete its record. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ActiveDevicesScreen(
    onBack: () -> Unit,
    viewModel: ActiveDevicesViewModel = hiltViewModel()
) {
    val devices by viewModel.devices.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember with no keys computes the fingerprint once, when the screen enters the composition,
    // instead of on every recomposition.
    val thisDevice = remember { DeviceIdentityManager.computeDeviceFingerprint(context) }
    // null means no dialog. Storing the whole session gives the dialog the id it acts on, and also
    // the name shown in the delete dialog.
    var toBlock by remember { mutableStateOf<DeviceSession?>(null) }
    var toDelete by remember { mutableStateOf<DeviceSession?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.`lambda$-1209803336`,
                navigationIcon = { IconButton(onClick = onBack, content = Labels.`lambda$-1133560232`) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ValdaRiaColors.background)
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        if (isLoading && devices.isEmpty()) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ValdaRiaColors.primary) }
            return@Scaffold
        }
        LazyColumn(Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(content = Labels.`lambda$-850777912`)
            // The error is added as a list item above the devices, so it scrolls with them.
            error?.let { item { Text(it, color = ValdaRiaColors.error) } }
            // The card's onClick is empty, so a plain tap does nothing; only a long press acts, by
            // selecting this session for deletion.
            items(devices, key = { it.id }) { device ->
                Card(
                    Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = { toDelete = device }),
                    colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)
                ) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(device.deviceName, color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                                // The marker from Labels is drawn only on the session whose
                                // fingerprint equals this device's fingerprint.
                                if (device.deviceFingerprint == thisDevice) Labels.`lambda$-1744672374`()
                            }
                            // lastSeenAt is inserted through the string template as it is, with no
                            // formatting here.
                            Text("${device.deviceType} • Son görülme: ${device.lastSeenAt}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                            // listOfNotNull drops missing parts, so a location with a null IP
                            // shows the location alone. When both are null, the joined string is
                            // empty and the line is skipped.
                            val where = listOfNotNull(device.lastLocation, device.lastIp).joinToString(" • ")
                            if (where.isNotBlank()) Text(where, color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                            if (device.isBlocked) Text("Engellendi", color = ValdaRiaColors.error, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                        // A blocked session gets an unblock button that calls the view model at
                        // once, without confirmation. Any other session gets an icon button that
                        // only opens the block dialog.
                        if (device.isBlocked) TextButton(onClick = { viewModel.unblockDevice(device.id) }, content = Labels.`lambda$-1225794223`)
                        else IconButton(onClick = { toBlock = device }, content = Labels.`lambda$-1729792456`)
                    }
                }
            }
        }
    }

    // Confirming calls blockDevice and clears toBlock in the same click, so the dialog closes
    // without waiting for the result. Dismissing or tapping outside only clears it.
    toBlock?.let { device ->
        AlertDialog(
            onDismissRequest = { toBlock = null },
            title = Labels.`lambda$-1863202777`,
            text = Labels.`lambda$1012440488`,
            confirmButton = {
                Button(onClick = { viewModel.blockDevice(device.id); toBlock = null }, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.error), content = Labels.`lambda$623699475`)
            },
            dismissButton = { TextButton(onClick = { toBlock = null }, content = Labels.`lambda$1213275836`) }
        )
    }
    // The delete dialog names the device in its text. Confirming calls deleteDevice with the
    // session id, then clears toDelete.
    toDelete?.let { device ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            icon = Labels.`lambda$1683388224`,
            title = Labels.`lambda$-419065279`,
            text = { Text("\"${device.deviceName}\" kaydı silinsin mi? Cihaz tekrar giriş yaparsa listede yeniden görünür.") },
            confirmButton = {
                Button(onClick = { viewModel.deleteDevice(device.id); toDelete = null }, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.error), content = Labels.`lambda$-159563219`)
            },
            dismissButton = { TextButton(onClick = { toDelete = null }, content = Labels.`lambda$1721462818`) }
        )
    }
}

/*
 * Draws the device management screen, which takes one of two forms depending on isAdbConnected.
 * While disconnected it gathers an IP, a pairing port and a code, and also lists services found
 * over NSD; either path hands the values to TvRemoteViewModel to pair or test the connection. Once
 * connected it shows a disconnect header and five sub-tabs, with APK installation above the app
 * list on the first tab. Connection state, the installed app list, the install flag and the
 * discovered services are all parameters from the caller, so this composable only holds the text
 * fields and the sub-tab selection.
 */
package com.valdaria.app.ui.remote.tabs

import android.net.nsd.NsdServiceInfo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.remote.TvRemoteViewModel

// =====================================================================
// MAIN CONTAINER — Bağlantı yokken kablosuz eşleştirme, bağlıyken dashboard
// =====================================================================

@Composable
fun DeviceManagementTab(
    tvRemoteViewModel: TvRemoteViewModel,
    currentTvIp: String,
    isAdbConnected: Boolean,
    adbInstalledApps: List<String>,
    isApkInstalling: Boolean,
    discoveredAdbServices: List<NsdServiceInfo>,
    debugWindowMode: String?,
    modifier: Modifier = Modifier
) {
    // Seeded from currentTvIp only on first composition, because remember has no key; later
    // changes to currentTvIp do not overwrite what the user typed or what an NSD tap set.
    var adbIpTarget by remember { mutableStateOf(currentTvIp) }
    // The default 5555 covers the direct connection described for Android 10 and below; the port
    // is only sent to the view model when a pairing code is also present.
    var adbPairPort by remember { mutableStateOf("5555") }
    var adbPairingCode by remember { mutableStateOf("") }

    val context = LocalContext.current
    // GetContent returns null when the user backs out of the picker, so only a real selection
    // reaches handleApkSelection, together with the current context.
    val installerPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            tvRemoteViewModel.handleApkSelection(uri, context)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole form below appears only while disconnected; the else branch replaces it with
        // the dashboard once the caller reports a connection.
        if (!isAdbConnected) {
            // === BAĞLANTI YOK: KABLOSUZ ADB EŞLEŞTİRME TASARIMI ===
            Text(
                text = "Kablosuz ADB Eşleştirme",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            ) {
                Text(
                    text = "Android 11+ TV'lerde Ayarlar > Geliştirici Seçenekleri > Kablosuz Hata Ayıklama > Eşleştirme Kodu ile Eşleştir ekranındaki kodları girin. Android 10 ve altı için varsayılan 5555 portu ile direkt bağlanabilirsiniz.",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(12.dp)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            OutlinedTextField(
                value = adbIpTarget,
                onValueChange = { adbIpTarget = it },
                label = { Text("TV IP Adresi") },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                OutlinedTextField(
                    value = adbPairPort,
                    onValueChange = { adbPairPort = it },
                    label = { Text("Eşleme Portu") },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                OutlinedTextField(
                    value = adbPairingCode,
                    onValueChange = { adbPairingCode = it },
                    label = { Text("Kod") },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Keyed only on the view model, so the lambda is not rebuilt on each keystroke. It
            // still sees the latest input because the delegated properties read their MutableState
            // when the click runs, not when the lambda is created.
            val onConnectForBahcem = remember(tvRemoteViewModel) { {
                tvRemoteViewModel.setAdbIp(adbIpTarget)
                // A non-blank code selects pairing: for example, port "37123" and code "482915"
                // set both values and call pairAdbDevice. A blank or whitespace-only code skips
                // pairing and calls testAdbConnection against the IP alone. The IP is always set
                // first in both branches.
                if (adbPairingCode.isNotBlank()) {
                    tvRemoteViewModel.setAdbPairingPort(adbPairPort)
                    tvRemoteViewModel.setAdbPairingCode(adbPairingCode)
                    tvRemoteViewModel.pairAdbDevice()
                } else {
                    tvRemoteViewModel.testAdbConnection()
                }
            } }
            // Disabled while an APK install is running or the IP field is blank, so an empty
            // address never reaches setAdbIp from this button.
            Button(
                onClick = onConnectForBahcem,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isApkInstalling && adbIpTarget.isNotBlank()
            ) {
                // The same isApkInstalling flag swaps the label for a spinner, so the button looks
                // busy whenever it is disabled for that reason.
                if (isApkInstalling) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text("Bağlan ve Eşleştir")
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(text = "Ağdaki TV'ler (NSD)", fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            // weight(1f) gives the list whatever height is left in the column after the fixed
            // fields and spacers above it.
            LazyColumn(modifier = Modifier.weight(1f)) {
                if (discoveredAdbServices.isEmpty()) {
                    item {
                        Text(
                            text = "Ağda yeni bir TV cihazı bulunamadı ...",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                } else {
                    // Items are addressed by index into the list passed in, so each recomposition
                    // with a new list rebuilds the rows from that list.
                    items(discoveredAdbServices.size) { idx ->
                        val srv = discoveredAdbServices[idx]
                        // Keyed on the service and the view model, so a row whose NsdServiceInfo
                        // changes gets a fresh click handler bound to the new host.
                        val onClickService = remember(srv, tvRemoteViewModel) { {
                            // A host without an address gives null, and the tap then does nothing.
                            // Otherwise the address fills the IP field and immediately runs a
                            // connection test without pairing, so the port and code fields are
                            // ignored on this path.
                            val targetIp = srv.host.hostAddress
                            if (targetIp != null) {
                                adbIpTarget = targetIp
                                tvRemoteViewModel.setAdbIp(targetIp)
                                tvRemoteViewModel.testAdbConnection()
                            }
                        } }
                        // The supporting line shows an empty string when the host address is null,
                        // which matches the case where tapping the row has no effect.
                        ListItem(
                            headlineContent = { Text(srv.serviceName) },
                            supportingContent = { Text(srv.host.hostAddress ?: "") },
                            modifier = Modifier.clickable(onClick = onClickService)
                        )
                        HorizontalDivider()
                    }
                }
            }

        } else {
            // === BAĞLANTI VAR: TAM DEBUG MASTER DASHBOARD ===
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows currentTvIp from the caller, not the local field, so the header reflects
                // the address the caller considers connected.
                Text(
                    text = "Bağlı: $currentTvIp",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                // Disconnecting does not change the screen here; the form returns only when the
                // caller passes isAdbConnected as false.
                val onDisconnect = remember(tvRemoteViewModel) { { tvRemoteViewModel.disconnectAdb() } }
                OutlinedButton(onClick = onDisconnect) {
                    Text("Bağlantıyı Kes")
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Tabs rendering list
            var subTabIndex by remember { mutableIntStateOf(0) }
            // The position of each title must match the index branches in the when block below.
            // Because subTabIndex is remembered inside this branch, a disconnect removes it from
            // composition, and after a reconnect the selection starts again at 0.
            val subTabTitles = listOf("Uygulamalar", "Dosyalar", "Süreçler", "Performans", "Ekran & Pano")

            ScrollableTabRow(
                selectedTabIndex = subTabIndex,
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 0.dp
            ) {
                // Tapping a tab only stores its index, and the when block below then composes the
                // matching screen.
                subTabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = subTabIndex == index,
                        onClick = { subTabIndex = index },
                        text = { Text(title) }
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Box(modifier = Modifier.fillMaxSize()) {
                // Only the selected sub-screen is in composition, so switching tabs disposes the
                // previous screen and any state it remembered.
                when (subTabIndex) {
                    0 -> {
                        // Apps Screen
                        Column {
                            // Installation Panel (APK)
                            val onAppInstallGalleryClick = remember(installerPickerLauncher) { {
                                // The MIME type restricts the picker to APK files; the chosen URI
                                // goes back through the launcher callback defined at the top of
                                // the function.
                                installerPickerLauncher.launch("application/vnd.android.package-archive")
                            } }
                            // Disabled during an install, so a second APK cannot be picked until
                            // the caller clears isApkInstalling.
                            Button(
                                onClick = onAppInstallGalleryClick,
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !isApkInstalling
                            ) {
                                Text("📦 CİHAZA UYGULAMA KUR (.APK SEÇ)")
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // Receives the same install flag and app list as this tab, plus
                            // debugWindowMode, which is used nowhere else in this function.
                            DeviceManagementAppsScreen(
                                tvRemoteViewModel = tvRemoteViewModel,
                                adbInstalledApps = adbInstalledApps,
                                isApkInstalling = isApkInstalling,
                                debugWindowMode = debugWindowMode
                            )
                        }
                    }
                    1 -> DeviceManagementFilesScreen(tvRemoteViewModel)
                    2 -> DeviceManagementProcessesScreen(tvRemoteViewModel)
                    3 -> DeviceManagementPerformanceScreen(tvRemoteViewModel)
                    4 -> DeviceManagementScreenCast(tvRemoteViewModel)
                }
            }
        }
    }
}

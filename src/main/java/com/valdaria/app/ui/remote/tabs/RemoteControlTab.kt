package com.valdaria.app.ui.remote.tabs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.net.nsd.NsdServiceInfo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.remote.AndroidTvV2PairingState
import com.valdaria.app.ui.remote.TransferStatus
import com.valdaria.app.ui.remote.TvRemoteMode
import com.valdaria.app.ui.remote.TvRemoteViewModel

/** Remote control of a TV over Bluetooth HID, ADB over Wi-Fi or Android TV Remote pairing. */
@Composable
fun RemoteControlTab(viewModel: TvRemoteViewModel, modifier: Modifier = Modifier) {
    val mode by viewModel.currentMode.collectAsState()

    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = mode == TvRemoteMode.BLUETOOTH,
                onClick = { viewModel.setMode(TvRemoteMode.BLUETOOTH) },
                label = { Text("Bluetooth") },
                leadingIcon = { Icon(Icons.Default.Bluetooth, null) }
            )
            FilterChip(
                selected = mode == TvRemoteMode.ADB_WIFI,
                onClick = { viewModel.setMode(TvRemoteMode.ADB_WIFI) },
                label = { Text("ADB Wi-Fi") },
                leadingIcon = { Icon(Icons.Default.Wifi, null) }
            )
            FilterChip(
                selected = mode == TvRemoteMode.NETWORK,
                onClick = { viewModel.setMode(TvRemoteMode.NETWORK) },
                label = { Text("Android TV") },
                leadingIcon = { Icon(Icons.Default.Tv, null) }
            )
        }
        Spacer(Modifier.height(12.dp))
        when (mode) {
            TvRemoteMode.BLUETOOTH -> BluetoothSection(viewModel)
            TvRemoteMode.ADB_WIFI -> AdbSection(viewModel)
            TvRemoteMode.NETWORK -> AndroidTvSection(viewModel)
        }
        Spacer(Modifier.height(16.dp))
        RemotePad(viewModel)
        Spacer(Modifier.height(16.dp))
        Touchpad(viewModel)
        if (mode == TvRemoteMode.ADB_WIFI) {
            Spacer(Modifier.height(16.dp))
            KeyboardAndCast(viewModel)
        }
    }
}

@Composable
private fun BluetoothSection(viewModel: TvRemoteViewModel) {
    val isRegistered by viewModel.isRegistered.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    val pairedDevices by viewModel.pairedDevices.collectAsState()

    // The HID app is registered while this section is shown.
    DisposableEffect(Unit) {
        viewModel.startHidProfile()
        viewModel.loadPairedDevices()
        onDispose { viewModel.stopHidProfile() }
    }

    Text(
        when {
            connectionState == BluetoothProfile.STATE_CONNECTED -> "TV'ye bağlı (Bluetooth kumanda)"
            connectionState == BluetoothProfile.STATE_CONNECTING -> "Bağlanıyor..."
            isRegistered -> "Kumanda hazır: eşleşmiş TV'nizi seçin"
            else -> "Bluetooth kumanda başlatılıyor..."
        },
        fontWeight = FontWeight.Bold
    )
    if (connectionState == BluetoothProfile.STATE_CONNECTED) {
        OutlinedButton(onClick = { viewModel.disconnectDevice() }) { Text("Bağlantıyı Kes") }
    } else if (pairedDevices.isEmpty()) {
        Text("Eşleşmiş cihaz yok. TV'yi önce telefonun Bluetooth ayarlarından eşleştirin.",
            style = MaterialTheme.typography.bodySmall)
    } else {
        pairedDevices.forEach { device -> BluetoothDeviceRow(device) { viewModel.connectToDevice(device) } }
    }
}

@Composable
private fun BluetoothDeviceRow(device: BluetoothDevice, onClick: () -> Unit) {
    val name = try { device.name } catch (e: SecurityException) { null }
    ListItem(
        headlineContent = { Text(name ?: device.address) },
        supportingContent = { Text(device.address) },
        leadingContent = { Icon(Icons.Default.Bluetooth, null) },
        modifier = Modifier.clickable(onClick = onClick)
    )
    HorizontalDivider()
}

@Composable
private fun AdbSection(viewModel: TvRemoteViewModel) {
    val adbIp by viewModel.adbIpAddress.collectAsState()
    val connected by viewModel.adbConnected.collectAsState()
    val services by viewModel.discoveredTvs.collectAsState()
    var ipInput by remember { mutableStateOf(adbIp) }

    if (connected) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Bağlı: $adbIp", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            Spacer(Modifier.size(8.dp))
            OutlinedButton(onClick = { viewModel.disconnectAdb() }) { Text("Bağlantıyı Kes") }
        }
        return
    }
    OutlinedTextField(
        value = ipInput,
        onValueChange = { ipInput = it },
        label = { Text("TV IP Adresi") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    Button(
        onClick = { viewModel.setAdbIp(ipInput.trim()); viewModel.testAdbConnection() },
        enabled = ipInput.isNotBlank(),
        modifier = Modifier.fillMaxWidth()
    ) { Text("Bağlan") }
    ServiceList(services) { ip ->
        ipInput = ip
        viewModel.setAdbIp(ip)
        viewModel.testAdbConnection()
    }
}

@Composable
private fun AndroidTvSection(viewModel: TvRemoteViewModel) {
    val state by viewModel.androidTvV2PairingState.collectAsState()
    val error by viewModel.androidTvV2PairingError.collectAsState()
    val services by viewModel.discoveredTvs.collectAsState()
    var ipInput by remember { mutableStateOf("") }
    var showPinDialog by remember { mutableStateOf(false) }
    val startPairing = { ip: String -> viewModel.startAndroidTvV2Pairing(ip) { showPinDialog = true } }

    Text(
        when (state) {
            AndroidTvV2PairingState.IDLE -> "TV'yi seçin ya da IP adresini girin"
            AndroidTvV2PairingState.PAIRING -> "TV'ye bağlanılıyor..."
            AndroidTvV2PairingState.PIN_REQUESTED -> "TV ekranındaki kodu girin"
            AndroidTvV2PairingState.SUCCESS -> "Eşleştirme başarılı ✅"
            AndroidTvV2PairingState.ERROR -> "Eşleştirme başarısız: ${error ?: ""}"
        },
        fontWeight = FontWeight.Bold
    )
    OutlinedTextField(
        value = ipInput,
        onValueChange = { ipInput = it },
        label = { Text("TV IP Adresi") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    Button(
        onClick = { startPairing(ipInput.trim()) },
        enabled = ipInput.isNotBlank() && state != AndroidTvV2PairingState.PAIRING,
        modifier = Modifier.fillMaxWidth()
    ) { Text("Eşleştir") }
    ServiceList(services) { ip -> ipInput = ip; startPairing(ip) }

    if (showPinDialog) {
        PinDialog(
            onConfirm = { pin -> viewModel.sendAndroidTvV2Pin(pin); showPinDialog = false },
            onDismiss = { showPinDialog = false }
        )
    }
}

@Composable
private fun PinDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    var pin by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Eşleştirme Kodu") },
        text = {
            OutlinedTextField(
                value = pin,
                onValueChange = { pin = it.uppercase() },
                label = { Text("TV'deki kod") },
                singleLine = true
            )
        },
        confirmButton = { Button(onClick = { onConfirm(pin.trim()) }, enabled = pin.isNotBlank()) { Text("Gönder") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("İptal") } }
    )
}

@Composable
private fun ServiceList(services: List<NsdServiceInfo>, onSelect: (String) -> Unit) {
    if (services.isEmpty()) {
        Text("Ağda TV aranıyor...", style = MaterialTheme.typography.bodySmall)
        return
    }
    services.forEach { srv ->
        val ip = srv.host?.hostAddress ?: return@forEach
        ListItem(
            headlineContent = { Text(srv.serviceName) },
            supportingContent = { Text(ip) },
            leadingContent = { Icon(Icons.Default.Tv, null) },
            modifier = Modifier.clickable { onSelect(ip) }
        )
        HorizontalDivider()
    }
}

@Composable
private fun RemotePad(viewModel: TvRemoteViewModel) {
    val haptic = LocalHapticFeedback.current
    val press = { action: () -> Unit ->
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        action()
    }

    @Composable
    fun PadButton(icon: ImageVector, label: String, action: () -> Unit) {
        FilledTonalIconButton(onClick = { press(action) }, modifier = Modifier.size(64.dp)) {
            Icon(icon, contentDescription = label)
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PadButton(Icons.Default.KeyboardArrowUp, "Yukarı") { viewModel.onUpClick() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            PadButton(Icons.Default.KeyboardArrowLeft, "Sol") { viewModel.onLeftClick() }
            Box(
                modifier = Modifier.padding(8.dp).size(72.dp).clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary)
                    .clickable { press { viewModel.onOkClick() } },
                contentAlignment = Alignment.Center
            ) { Text("OK", color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold) }
            PadButton(Icons.Default.KeyboardArrowRight, "Sağ") { viewModel.onRightClick() }
        }
        PadButton(Icons.Default.KeyboardArrowDown, "Aşağı") { viewModel.onDownClick() }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            PadButton(Icons.AutoMirrored.Filled.ArrowBack, "Geri") { viewModel.onBackClick() }
            PadButton(Icons.Default.Home, "Ana Sayfa") { viewModel.onHomeClick() }
            PadButton(Icons.Default.Menu, "Menü") { viewModel.onMenuClick() }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilledTonalButton(onClick = { press { viewModel.onVolumeDownClick() } }) { Text("Ses -") }
            FilledTonalButton(onClick = { press { viewModel.onVolumeUpClick() } }) { Text("Ses +") }
            FilledTonalButton(onClick = { press { viewModel.onChannelDownClick() } }) { Text("Kanal -") }
            FilledTonalButton(onClick = { press { viewModel.onChannelUpClick() } }) { Text("Kanal +") }
        }
    }
}

@Composable
private fun Touchpad(viewModel: TvRemoteViewModel) {
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .pointerInput(viewModel, RemoteControlTabPointerInput(viewModel))
            .pointerInput(haptic, RemoteTapGestureHandler(haptic, viewModel)),
        contentAlignment = Alignment.Center
    ) {
        Text("Dokunmatik Yüzey\n(dokun: tıkla, basılı tut: sağ tık)", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun KeyboardAndCast(viewModel: TvRemoteViewModel) {
    val context = LocalContext.current
    val transferStatus by viewModel.transferStatus.collectAsState()
    val storageInfo by viewModel.storageInfo.collectAsState()
    var text by remember { mutableStateOf("") }
    val send = { if (text.isNotEmpty()) { viewModel.sendText(text); text = "" } }
    val mediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.castMedia(context, uri)
    }

    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text("TV'ye yaz") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Send),
        keyboardActions = KeyboardActions(onSend = { send() }),
        trailingIcon = { IconButton(onClick = send) { Icon(Icons.AutoMirrored.Filled.Send, "Gönder") } },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(Modifier.height(8.dp))
    Button(onClick = { mediaPicker.launch("*/*") }, modifier = Modifier.fillMaxWidth()) {
        Icon(Icons.Default.Cast, null)
        Spacer(Modifier.size(8.dp))
        Text("Medyayı TV'de Oynat")
    }
    when (transferStatus) {
        TransferStatus.REQUESTING, TransferStatus.SENDING -> Text("TV'ye gönderiliyor...")
        TransferStatus.SUCCESS -> Text("TV'de açıldı", color = MaterialTheme.colorScheme.primary)
        TransferStatus.ERROR -> Text("Gönderilemedi", color = MaterialTheme.colorScheme.error)
        TransferStatus.IDLE -> {}
    }
    storageInfo?.let {
        Text("TV depolama: ${it.used} / ${it.total} (%${it.percentage})", style = MaterialTheme.typography.bodySmall)
    }
}

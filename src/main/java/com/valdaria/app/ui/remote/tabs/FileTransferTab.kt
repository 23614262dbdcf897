/*
 * Shows a file-transfer screen that switches between sending and receiving, and hands all transfer
 * work to TvRemoteViewModel. FileTransferTab owns the chosen target address. It passes that
 * address to SendModeUI, where it is picked from discovered network services or typed by hand, and
 * reads it again when the system file picker returns a Uri, handing both to the view model. Mode,
 * device list, status, progress and error arrive as parameters. ReceiveModeUI collects the view
 * model's incoming request itself and answers it through the same model.
 */
package com.valdaria.app.ui.remote.tabs

import android.net.Uri
import android.net.nsd.NsdServiceInfo
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valdaria.app.R
import com.valdaria.app.ui.remote.FileTransferMode
import com.valdaria.app.ui.remote.TransferStatus
import com.valdaria.app.ui.remote.TvRemoteViewModel

/**
 * Hosts the mode chips and one of the two mode panels. The chips only call setTransferMode, so the
 * panel changes only when the caller passes a new mode value back in.
 */
@Composable
fun FileTransferTab(
    model: TvRemoteViewModel,
    mode: FileTransferMode,
    devices: List<NsdServiceInfo>,
    transferStatus: TransferStatus,
    transferProgress: Float,
    transferError: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Selected device can be from the discovered list OR manually entered
    var selectedDeviceAddress by remember { mutableStateOf<String?>(null) }

    // GetContent opens the system picker, and a cancelled pick returns null and is ignored, so
    // nothing is sent. The launcher keeps the latest onResult lambda, so the address passed is the
    // one selected when the picker returns, not when it was opened.
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                // Here selectedDeviceAddress will have the manually entered IP if it was chosen
                model.handleFileSelection(uri, context, selectedDeviceAddress)
            }
        }
    )

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Mode Selector
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Chip selection follows the mode parameter, not local state, so both chips stay
            // unselected only if the caller passes a mode other than SEND or RECEIVE.
            FilterChip(
                selected = mode == FileTransferMode.SEND,
                onClick = { model.setTransferMode(FileTransferMode.SEND) },
                label = { Text(stringResource(R.string.transfer_mode_send)) }
            )
            Spacer(Modifier.width(16.dp))
            FilterChip(
                selected = mode == FileTransferMode.RECEIVE,
                onClick = { model.setTransferMode(FileTransferMode.RECEIVE) },
                label = { Text(stringResource(R.string.transfer_mode_receive)) }
            )
        }

        // The address state is held above this branch, so a chosen device stays selected while the
        // user switches to receive mode and back.
        if (mode == FileTransferMode.SEND) {
            SendModeUI(
                devices = devices,
                transferStatus = transferStatus,
                transferProgress = transferProgress,
                transferError = transferError,
                selectedDeviceAddress = selectedDeviceAddress,
                onDeviceSelected = { address -> selectedDeviceAddress = address },
                onSendClicked = { filePickerLauncher.launch("*/*") }
            )
        } else {
            // Receive mode takes only the model, because it reads the pending request from the
            // model's own flow instead of from this composable's parameters.
            ReceiveModeUI(model)
        }
    }
}

/**
 * Shows a fixed waiting screen and, while the model's incoming request is non-null, a confirmation
 * dialog. The dialog disappears as soon as the model sets that request back to null.
 */
@Composable
fun ReceiveModeUI(model: TvRemoteViewModel) {
    val pendingRequest by model.incomingRequest.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp))
        Text("Cihaz a\u011fda g\u00f6r\u00fcn\u00fcr durumda.", fontWeight = FontWeight.Bold)
        Text(
            "Dosya al\u0131m iste\u011fi bekleniyor...",
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // The dialog body divides the request's size by 1,048,576 (1024 × 1024) and prefixes the
    // result with a tilde to mark it as approximate, next to the file name.
    if (pendingRequest != null) {
        // Dismissing with back or by tapping outside calls answerIncomingRequest(false), so it
        // counts as a rejection, exactly like the reject button.
        AlertDialog(
            onDismissRequest = { model.answerIncomingRequest(false) },
            title = { Text(stringResource(R.string.transfer_incoming_dialog_title)) },
            text = {
                val sizeMb = pendingRequest!!.size / 1048576
                Text("\u015eu dosyay\u0131 almak istiyor musunuz?\n\nAd: ${pendingRequest!!.fileName}\nBoyut: ~$sizeMb MB")
            },
            confirmButton = {
                Button(onClick = { model.answerIncomingRequest(true) }) {
                    Text(stringResource(R.string.transfer_accept_btn))
                }
            },
            dismissButton = {
                TextButton(onClick = { model.answerIncomingRequest(false) }) {
                    Text(stringResource(R.string.transfer_reject_btn))
                }
            }
        )
    }
}

/**
 * Emits its elements straight into the caller's Column rather than its own layout, so they stack
 * under the mode chips. Selection is hoisted: this composable only reads selectedDeviceAddress and
 * reports changes through onDeviceSelected.
 */
@Composable
fun SendModeUI(
    devices: List<NsdServiceInfo>,
    transferStatus: TransferStatus,
    transferProgress: Float,
    transferError: String?,
    onDeviceSelected: (String) -> Unit,
    selectedDeviceAddress: String?,
    onSendClicked: () -> Unit
) {
    Text(
        "A\u011fdaki Cihazlar",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    Spacer(Modifier.height(8.dp))

    if (devices.isEmpty()) {
        Text(
            "A\u011f\u0131n\u0131zda dosya almaya haz\u0131r cihaz aran\u0131yor...",
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } else {
        // heightIn caps the list at 200 dp, so a long device list scrolls inside that height
        // instead of pushing the manual-entry and send buttons further down.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp)
        ) {
            // Rows match the selection by host address string, so a typed address equal to a
            // discovered host highlights that row. A service whose host is unresolved shows "null"
            // in its address line.
            items(devices) { device ->
                val isSelected = selectedDeviceAddress == device.host?.hostAddress
                ListItem(
                    headlineContent = { Text(device.serviceName) },
                    supportingContent = { Text("${device.host?.hostAddress}:${device.port}") },
                    leadingContent = { Icon(Icons.Default.Wifi, null) },
                    modifier = Modifier
                        .clickable { onDeviceSelected(device.host?.hostAddress ?: "") }
                        .background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                )
            }
        }
    }

    // --- MANUAL IP ENTRY ---
    var showManualIpDialog by remember { mutableStateOf(false) }

    Spacer(Modifier.height(16.dp))
    TextButton(
        onClick = { showManualIpDialog = true },
        content = { Text(stringResource(R.string.transfer_manual_ip_btn)) }
    )

    // manualIpValue is remembered inside this branch, so it starts empty each time the dialog
    // opens and is discarded when the dialog closes.
    if (showManualIpDialog) {
        var manualIpValue by remember { mutableStateOf("") }

        AlertDialog(
            onDismissRequest = { showManualIpDialog = false },
            title = { Text(stringResource(R.string.transfer_enter_ip_title)) },
            text = {
                OutlinedTextField(
                    value = manualIpValue,
                    onValueChange = { manualIpValue = it },
                    label = { Text(stringResource(R.string.transfer_ip_label)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )
            },
            confirmButton = {
                Button(onClick = {
                    if (manualIpValue.isNotBlank()) {
                        onDeviceSelected(manualIpValue.trim())
                        showManualIpDialog = false
                    }
                }) { Text(stringResource(R.string.transfer_set_ip_btn)) }
            },
            dismissButton = {
                TextButton(onClick = { showManualIpDialog = false }) { Text(stringResource(R.string.transfer_cancel_btn)) }
            }
        )
    }

    // The label below appears only when the selection matches no discovered host, such as a typed
    // address or a device that has dropped off the list. A listed device is marked by its
    // highlight instead.
    Spacer(Modifier.height(24.dp))

    // Show message if manually entered IP is selected
    if (selectedDeviceAddress != null && (devices.isEmpty() || devices.none { it.host?.hostAddress == selectedDeviceAddress })) {
        Text(
            "Se\u00e7ilen Cihaz: $selectedDeviceAddress",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(8.dp))
    }

    // Send stays disabled during REQUESTING and SENDING, so a second pick cannot start while one
    // is in progress. SUCCESS and ERROR re-enable it for another file or a retry.
    val isSendEnabled = selectedDeviceAddress != null &&
            (transferStatus == TransferStatus.IDLE || transferStatus == TransferStatus.SUCCESS || transferStatus == TransferStatus.ERROR)

    Button(
        onClick = onSendClicked,
        modifier = Modifier.fillMaxWidth(),
        enabled = isSendEnabled,
        content = { Text(stringResource(R.string.transfer_pick_and_send)) }
    )

    Spacer(Modifier.height(16.dp))

    when (transferStatus) {
        // REQUESTING shows an indeterminate spinner. transferProgress is drawn only in the SENDING
        // branch.
        TransferStatus.REQUESTING -> {
            CircularProgressIndicator()
            Text("Kar\u015f\u0131 taraftan onay bekleniyor...")
        }
        TransferStatus.SENDING -> {
            // transferProgress is read as a fraction from 0 to 1. For example, 0.427 fills the bar
            // to 42.7% and shows as 42%, because toInt truncates.
            LinearProgressIndicator(progress = { transferProgress }, modifier = Modifier.fillMaxWidth())
            Text("G\u00f6nderiliyor: ${(transferProgress * 100).toInt()}%")
        }
        TransferStatus.SUCCESS -> Text("Dosya ba\u015far\u0131yla g\u00f6nderildi! \ud83c\udf89", color = MaterialTheme.colorScheme.primary)
        // The error text interpolates transferError directly, so a null message is shown as
        // "null".
        TransferStatus.ERROR -> Text("Hata: $transferError", color = MaterialTheme.colorScheme.error)
        TransferStatus.IDLE -> {}
    }
}

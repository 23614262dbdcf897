/*
 * Shows a dialog that runs a file-receiving server while it is open and lets the user accept or
 * reject an incoming file. The composable reads the pending request from TvFileTransferViewModel
 * as state. It starts the server once when shown. Closing through dismissal or the close button
 * stops the server and then calls onClose. While incomingRequest is null it shows the address a
 * phone should connect to; once a request arrives it switches to a confirm view with the file's
 * name, its size, and reject and accept buttons wired to the view model.
 */
package com.valdaria.app.ui.tv.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.SettingsCell
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.util.NetworkUtils

/**
 * The server is stopped here before onClose runs, so the caller only has to remove the dialog. The
 * default view model comes from Hilt and is scoped to the nearest owner, so its state outlives
 * recompositions.
 */
@Composable
fun TvFileTransferDialog(
    onClose: () -> Unit,
    viewModel: TvFileTransferViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val isServerRunning by viewModel.isServerRunning.collectAsStateWithLifecycle()
    // Collection pauses while the lifecycle is below STARTED; a request that arrives in that time
    // shows up with its latest value on resume.
    val receivingInfo by viewModel.incomingRequest.collectAsStateWithLifecycle()
    
    // Looked up once and kept while this composable stays in composition, so a network change
    // while the dialog is open does not update the shown address. The fallback text appears when
    // no address is returned.
    val localIp = remember { NetworkUtils.getLocalIpAddress() ?: "Bilinmiyor" }

    // Keyed on Unit, so the server starts once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startServer(context)
    }

    // A back press or outside tap stops the server first and then tells the caller to close; the
    // close button below does the same two calls in the same order.
    Dialog(onDismissRequest = { viewModel.stopServer(); onClose() }) {
        // Modifier order matters here: clip and background come before padding, so the 32 dp
        // padding sits inside the colored rounded area. The border uses the same 16 dp shape so it
        // follows the clipped corners.
        Box(
            modifier = Modifier
                .width(480.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(modernTvColors.bgSurfaceElevated)
                .border(1.dp, modernTvColors.borderSubtle, RoundedCornerShape(16.dp))
                .padding(32.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the presence of a request chooses the view. The !! below are needed because
                // receivingInfo is a delegated property, and Kotlin cannot smart-cast it after
                // this null check.
                if (receivingInfo != null) {
                    // Alımvermeden Onay Modu
                    Icon(
                        imageVector = Icons.Default.PhoneIphone,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = modernTvColors.accentTeal
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text("Dosya Alınıyor", color = modernTvColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(16.dp))
                    
                    // The thresholds are strict, so a boundary value falls to the smaller unit:
                    // exactly 1024 bytes shows "1024 B". For 1,572,864 bytes, the size is not
                    // above 1,073,741,824 but is above 1,048,576, so 1572864 / 1048576 = 1.5 gives
                    // "1.5 MB". String.format without a locale uses the default one, so the
                    // decimal separator can be a comma.
                    val sizeMb = if (receivingInfo!!.fileSize > 1024 * 1024 * 1024) {
                        String.format("%.1f GB", receivingInfo!!.fileSize.toFloat() / (1024 * 1024 * 1024))
                    } else if (receivingInfo!!.fileSize > 1024 * 1024) {
                        String.format("%.1f MB", receivingInfo!!.fileSize.toFloat() / (1024 * 1024))
                    } else if (receivingInfo!!.fileSize > 1024) {
                        String.format("%.1f KB", receivingInfo!!.fileSize.toFloat() / 1024)
                    } else {
                        "${receivingInfo!!.fileSize} B"
                    }
                    
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(modernTvColors.bgCard)
                            .padding(16.dp)
                    ) {
                        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            // A long name is centered and wraps inside the card, which spans the
                            // dialog's 480 dp width minus both paddings.
                            Text(receivingInfo!!.fileName, color = modernTvColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                            Spacer(modifier = Modifier.height(8.dp))
                            Text("Boyut: $sizeMb", color = modernTvColors.textSecondary, fontSize = 14.sp)
                        }
                    }
                    
                    Spacer(modifier = Modifier.height(32.dp))
                    
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Reject only calls the view model and leaves the dialog open; the view
                        // then follows whatever incomingRequest becomes next.
                        FocusableItem(
                            modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp)),
                            onClick = { viewModel.rejectTransfer() }
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("Reddet", color = com.valdaria.app.ui.theme.Error, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                        
                        // The server keeps running after approval: the sender's upload follows.
                        FocusableItem(
                            modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp)),
                            onClick = { 
                                viewModel.approveTransfer() 
                            }
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("Kabul Et", color = modernTvColors.primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                } else {
                    // Telefondan Katılma Bekleme Modu
                    Icon(
                        imageVector = Icons.Default.SettingsCell,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = modernTvColors.primary
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = "Dosya Aktarımı",
                        color = modernTvColors.textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Mobil uygulamadan \"Dosya Gönder\" kısmını kullanarak bu cihaza dosya gönderebilirsiniz. Eşleşme bekleniyor...",
                        color = modernTvColors.textSecondary,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    
                    // IP Gösterimi
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(modernTvColors.bgCard)
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        // The port is fixed text here. It is not read from the view model or from
                        // server state, unlike the address.
                        Text(
                            text = "IP:Port = $localIp:8080",
                            color = modernTvColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                    // The indicator is indeterminate and is not tied to any server or transfer
                    // state read in this composable.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = modernTvColors.primary
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    
                    // This is the only explicit exit. The confirm view has no close button, so
                    // leaving from there goes through dismissal, which also stops the server.
                    FocusableItem(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                        onClick = { viewModel.stopServer(); onClose() }
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("Kapat", color = modernTvColors.primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}

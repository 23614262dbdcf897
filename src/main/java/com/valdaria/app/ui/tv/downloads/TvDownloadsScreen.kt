/*
 * Shows the TV downloads screen: a header with the item count and three actions (file transfer,
 * clear cache, clear downloads), a newest-first list of download rows, and the confirmation
 * dialogs those actions open. The list comes from InAppDownloadManager's downloads flow. Each
 * change to it recomposes the list and reruns a disk-size pass, which fills the cacheSize and
 * downloadsSize strings shown in the buttons and dialogs. Row callbacks go back to the manager for
 * install and removal, or build a video-player intent for other completed files. Booleans kept in
 * remember decide which dialog is composed.
 */
package com.valdaria.app.ui.tv.downloads

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.util.InAppDownloadManager
import java.io.File

/**
 * All screen state lives in remember, so the dialog flags, the size labels and the cacheCleared
 * toggle reset each time the screen leaves composition. The list and the three dialogs are
 * siblings inside one Column. Each Dialog opens in its own window above the screen, so its place
 * in the Column does not move the layout.
 */
@Composable
fun TvDownloadsScreen(onBack: () -> Unit) {
    // This one context is used for the file paths, the manager calls, the player intent and the
    // toasts below.
    val context = LocalContext.current
    // The same manager object supplies the list flow and takes the reconcile, install, remove and
    // clear-all calls further down.
    val downloadManager = InAppDownloadManager.getInstance()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // list it delivers recomposes the screen and, because downloads is a key of the size effect,
    // restarts that effect.
    val downloads by downloadManager.downloads.collectAsStateWithLifecycle()
    
    // Each of the three dialog flags composes one dialog while it is true. A header button sets
    // the flag. Cancel, confirm or the dialog's dismiss request clears it.
    var showClearDownloadsDialog by remember { mutableStateOf(false) }
    var showClearCacheDialog by remember { mutableStateOf(false) }
    var showFileTransfer by remember { mutableStateOf(false) }
    // Its true or false value means nothing. The cache confirm button flips it so the size
    // effect's key changes and the cache is measured again. Clearing the cache does not change the
    // downloads list, so without the flip the label would keep the old size.
    var cacheCleared by remember { mutableStateOf(false) }
    
    // Both labels start blank and are filled by the size effect. Until its first pass finishes,
    // the header buttons show empty parentheses.
    val cacheSize = remember {
        androidx.compose.runtime.mutableStateOf("")
    }
    val downloadsSize = remember {
        androidx.compose.runtime.mutableStateOf("")
    }
    
    // Keyed on Unit, so reconcileFromFolder runs once each time the screen enters composition and
    // not on later recompositions. Any list change it causes arrives through the collected
    // downloads state.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        downloadManager.reconcileFromFolder(context)
    }
    
    // Hesapla total sizes
    androidx.compose.runtime.LaunchedEffect(downloads, cacheCleared) {
        // Sums file lengths by walking the tree depth first. Any entry that is not a regular file
        // is recursed into. A null or missing dir, or one whose listFiles returns null, counts as
        // 0. Example: a folder holding a 300-byte file and a subfolder with a 700-byte file gives
        // 1000.
        fun calculateDirSize(dir: File?): Long {
            if (dir == null || !dir.exists()) return 0L
            var size = 0L
            val files = dir.listFiles() ?: return 0L
            for (file in files) {
                if (file.isFile) size += file.length()
                else size += calculateDirSize(file)
            }
            return size
        }
        
        // Cache size
        val rawCacheSize = calculateDirSize(context.cacheDir)
        // Picks the largest unit the size reaches, in 1024-based steps with two decimals.
        // 1,572,864 bytes is at least 1,048,576 but below 1,073,741,824, so it reads "1.50 MB".
        // 512 bytes reads "0.50 KB" and an empty folder "0.00 KB". The Int thresholds fit in Int
        // and are widened for the Long comparison. String.format uses the default locale, so the
        // decimal separator follows the device.
        cacheSize.value = if (rawCacheSize >= 1024 * 1024 * 1024) "%.2f GB".format(rawCacheSize / (1024.0 * 1024.0 * 1024.0))
                    else if (rawCacheSize >= 1024 * 1024) "%.2f MB".format(rawCacheSize / (1024.0 * 1024.0))
                    else "%.2f KB".format(rawCacheSize / 1024.0)
                    
        // Downloads size
        val downloadsDir = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // On API 29 and above the size is read from a "ValdaRia" folder inside the public
            // Downloads directory. Below that it reads the app-specific external Downloads
            // directory. The clear-downloads action picks the same folder the same way, so both
            // branches must stay in step, or the shown size and the deleted folder will differ.
            File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "ValdaRia")
        } else {
            // getExternalFilesDir can return null when shared storage is not available.
            // calculateDirSize then reports 0, so the label shows "0.00 KB".
            context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
        }
        val rawDownSize = calculateDirSize(downloadsDir)
        // Uses the same three-step unit choice as the cache label, so both labels read alike. A
        // threshold changed in one place should be changed in the other.
        downloadsSize.value = if (rawDownSize >= 1024 * 1024 * 1024) "%.2f GB".format(rawDownSize / (1024.0 * 1024.0 * 1024.0))
                    else if (rawDownSize >= 1024 * 1024) "%.2f MB".format(rawDownSize / (1024.0 * 1024.0))
                    else "%.2f KB".format(rawDownSize / 1024.0)
    }
    
    // Laid out top to bottom: the header row, then either the empty message or the list, filling
    // the remaining height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
            .padding(Dimens.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Üst Bilgi Barı (Flat, Premium, düz liste)
        Row(
            modifier = Modifier
                .padding(bottom = Dimens.paddingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the size of the whole list, so downloading, paused and failed entries
            // are included along with completed ones.
            Text(
                text = "İndirilenler (${downloads.size})",
                color = modernTvColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            
            // The weighted Spacer takes all leftover width in the header Row and pushes the button
            // group to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            
            // Each button is a FocusableItem whose content gets a focused flag. Background, icon
            // tint and text color switch on that flag, so the D-pad focus shows on the button
            // itself.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Android Sürgün / Transfer Sistemi Butonu
                FocusableItem(
                    onClick = { showFileTransfer = true },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                ) { buttonFocused ->
                    Row(
                        modifier = Modifier
                            .background(if (buttonFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (buttonFocused) Color.White else modernTvColors.textPrimary
                        )
                        // Pressing this button only sets showFileTransfer; the label text is used
                        // as it stands.
                        Text(
                            text = "Android Sürgün İstemcisi",
                            color = if (buttonFocused) Color.White else modernTvColors.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Pressing this button only opens the confirmation dialog. Nothing is deleted
                // until that dialog's confirm button is pressed.
                FocusableItem(
                    onClick = { showClearCacheDialog = true },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                ) { buttonFocused ->
                    Row(
                        modifier = Modifier
                            .background(if (buttonFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (buttonFocused) Color.White else modernTvColors.textPrimary
                        )
                        // The label reads cacheSize.value at composition, so a new size from the
                        // effect updates the button text.
                        Text(
                            text = "Önbelleği Temizle (${cacheSize.value})",
                            color = if (buttonFocused) Color.White else modernTvColors.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Opens the downloads confirmation. When focused, this button uses
                // Color(0xFFEF4444) instead of the theme primary; the row delete button and the
                // failed status use the same color.
                FocusableItem(
                    onClick = { showClearDownloadsDialog = true },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                ) { buttonFocused ->
                    Row(
                        modifier = Modifier
                            .background(if (buttonFocused) Color(0xFFEF4444) else modernTvColors.bgSurfaceElevated)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (buttonFocused) Color.White else Color(0xFFEF4444)
                        )
                        Text(
                            text = "İndirmeleri Temizle (${downloadsSize.value})",
                            color = if (buttonFocused) Color.White else Color(0xFFEF4444),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
        
        // The empty message appears only when the manager's list has no entries at all. An item
        // that is still downloading keeps the list visible.
        if (downloads.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Henüz bir içerik indirmediniz.",
                    color = modernTvColors.textSecondary,
                    fontSize = 14.sp
                )
            }
        } else {
            // Sorts newest first by completedAt, falling back to timestamp for items without it.
            // Each row's date text uses the same fallback. The list is rebuilt on every
            // recomposition, and the index-based callbacks below read from this list, not from
            // downloads.
            val sortedDownloads = downloads.sortedByDescending { it.completedAt ?: it.timestamp }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keys are item ids, so a row keeps its remembered focus flags and animation state
                // when re-sorting moves it. LazyColumn rejects duplicate keys, so every id in the
                // list must be unique.
                items(sortedDownloads.size, key = { sortedDownloads[it].id }) { index ->
                    TvDownloadRow(
                        item = sortedDownloads[index],
                        onPlay = {
                            val item = sortedDownloads[index]
                            if (item.status == DownloadStatus.COMPLETED) {
                                // App files (APK, split APKs, bundles) go to the installer; every
                                // other type takes the video-player path.
                                val isApk = item.type == ListingType.APK || item.type == ListingType.APKS || item.type == ListingType.BUNDLE
                                if (isApk) {
                                    // The manager hands the file over through the FileProvider (a
                                    // file:// URI throws on API 24+) and shows its own failure toast.
                                    downloadManager.installApk(context, item)
                                } else {
                                    // Any exception from building or starting the intent, such as
                                    // no activity being able to handle it, ends in a short toast
                                    // instead of a crash.
                                    try {
                                        // Plays localFilePath when it is set and falls back to the
                                        // remote fileUrl when it is null. fileUrl is also passed
                                        // as the torrent stream URL, and originSource marks the
                                        // launch as coming from this screen.
                                        val intent = com.valdaria.app.ui.utils.VideoPlayerIntentHelper.buildVideoIntent(
                                            context = context,
                                            videoUrl = item.localFilePath ?: item.fileUrl,
                                            title = item.title,
                                            streamURLForTorrent = item.fileUrl,
                                            originSource = "downloads"
                                        )
                                        // startActivity runs inside the try, so a missing handler
                                        // is caught by the toast branch.
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        // Only a toast is shown; the item's status and the list
                                        // are left as they are.
                                        android.widget.Toast.makeText(context, "Video oynatılamadı.", android.widget.Toast.LENGTH_SHORT).show()
                                    }
                                }
                                Unit
                            }
                        },
                        onDelete = {
                            downloadManager.removeDownload(sortedDownloads[index].id, context)
                        }
                    )
                }
            }
        }
        
        // Dosya aktarım diyaloğu
        if (showFileTransfer) {
            // Composed only while showFileTransfer is true. Its onClose clears the flag, which
            // removes it from composition.
            com.valdaria.app.ui.tv.downloads.TvFileTransferDialog(
                onClose = { showFileTransfer = false }
            )
        }
        
        // İndirmeleri Temizleme Onay ekranı
        if (showClearDownloadsDialog) {
            // A back press or a touch outside calls onDismissRequest. That clears the flag and
            // removes the dialog, the same as pressing İptal.
            androidx.compose.ui.window.Dialog(onDismissRequest = { showClearDownloadsDialog = false }) {
                Box(
                    modifier = Modifier
                        .width(400.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(modernTvColors.bgSurfaceElevated)
                        .border(1.dp, modernTvColors.borderFocus.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                        .padding(24.dp)
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = Color(0xFFEF4444)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Emin misiniz?",
                            color = modernTvColors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Shows the downloadsSize computed by the size effect. That figure is the
                        // same folder total the confirm button is about to delete.
                        Text(
                            text = "Tüm indirilmiş dosyalar cihazınızdan silinecek (${downloadsSize.value}).",
                            color = modernTvColors.textSecondary,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Cancel only closes the dialog; no files or list entries change.
                            FocusableItem(
                                onClick = { showClearDownloadsDialog = false },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) { focused ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .background(if (focused) modernTvColors.bgSurfaceElevated else modernTvColors.bgCard)
                                        .border(1.dp, if (focused) modernTvColors.primary else modernTvColors.borderSubtle, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "İptal",
                                        color = if (focused) Color.White else modernTvColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                            
                            // Deletes the folder first, then calls clearAllDownloads and closes
                            // the dialog. The try covers only the disk step, so an exception there
                            // still lets the manager clear its list. The list change then reruns
                            // the size effect, which measures the folder again.
                            FocusableItem(
                                onClick = {
                                    // İndirme klasörünü diskten sil
                                    try {
                                        // Chooses the folder by the same API-level rule as the
                                        // size pass, so the size shown in the dialog belongs to
                                        // the folder removed here.
                                        val downloadDir = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                            File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "ValdaRia")
                                        } else {
                                            context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
                                        }
                                        // The null check covers getExternalFilesDir returning null
                                        // on older APIs. The exists check skips a folder that is
                                        // already gone.
                                        if (downloadDir != null && downloadDir.exists()) {
                                            // deleteRecursively removes the ValdaRia folder
                                            // itself too, not just its contents.
                                            downloadDir.deleteRecursively()
                                        }
                                    } catch (_: Exception) {}
                                    downloadManager.clearAllDownloads(context)
                                    showClearDownloadsDialog = false
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) { focused ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .background(if (focused) Color(0xFFEF4444) else modernTvColors.bgCard)
                                        .border(1.dp, if (focused) Color(0xFFEF4444) else modernTvColors.borderSubtle, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "Temizle",
                                        color = if (focused) Color.White else Color(0xFFEF4444),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Önbelleği Temizleme Onay Diyalogu
        if (showClearCacheDialog) {
            // Built like the downloads dialog. Dismissing it only clears showClearCacheDialog and
            // does not touch the cache.
            androidx.compose.ui.window.Dialog(onDismissRequest = { showClearCacheDialog = false }) {
                Box(
                    modifier = Modifier
                        .width(400.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(modernTvColors.bgSurfaceElevated)
                        .border(1.dp, modernTvColors.borderFocus.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                        .padding(24.dp)
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = modernTvColors.primary
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Önbelleği Temizle",
                            color = modernTvColors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Shows the cacheSize label measured before the dialog opened.
                        Text(
                            text = "Uygulamanın geçici dosyaları (${cacheSize.value}) silinecek.",
                            color = modernTvColors.textSecondary,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Cancel closes the dialog without deleting anything or flipping
                            // cacheCleared.
                            FocusableItem(
                                onClick = { showClearCacheDialog = false },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) { focused ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .background(if (focused) modernTvColors.bgSurfaceElevated else modernTvColors.bgCard)
                                        .border(1.dp, if (focused) modernTvColors.primary else modernTvColors.borderSubtle, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "İptal",
                                        color = if (focused) Color.White else modernTvColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                            
                            // The try only catches exceptions that are thrown. deleteRecursively
                            // goes on past files it cannot delete, and its Boolean result is not
                            // read. cacheCleared is flipped after the delete, so the rerun size
                            // pass measures the folder in its new state.
                            FocusableItem(
                                onClick = {
                                    try {
                                        val cacheDir = context.cacheDir
                                        cacheDir.deleteRecursively()
                                    } catch (_: Exception) {}
                                    cacheCleared = !cacheCleared
                                    showClearCacheDialog = false
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) { focused ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .background(if (focused) modernTvColors.primary else modernTvColors.bgCard)
                                        .border(1.dp, if (focused) modernTvColors.primary else modernTvColors.borderSubtle, RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "Temizle",
                                        color = if (focused) Color.White else modernTvColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One list row: a FocusableItem around a logo, the title and a status area. For completed items it
 * adds play and delete buttons while focus is inside the row. Logo size, padding and title size
 * animate between a compact form and a large one. The large form is used while the row is focused
 * or the item is downloading.
 */
@Composable
fun TvDownloadRow(
    item: DownloadItem,
    onPlay: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // isM3u changes only the play button's icon and label. What the button does comes entirely
    // from the onPlay passed in.
    val isM3u = item.type == ListingType.M3U || item.type == ListingType.M3U8 || item.type == ListingType.M3U_PLUS
    // Only the DOWNLOADING status shows the percentage and the progress bar. It also keeps the row
    // in its large form without focus.
    val isDownloading = item.status == DownloadStatus.DOWNLOADING
    // Only completed items respond to the row press, get action buttons, and take the Right key
    // into those buttons.
    val isCompleted = item.status == DownloadStatus.COMPLETED
    // True while the row or one of its buttons has focus, so the buttons stay while the D-pad
    // moves onto them.
    var rowHasFocus by remember { mutableStateOf(false) }
    // True only while the row itself has focus, not one of its child buttons. The key handler uses
    // it so Right enters the buttons only from the row. It returns true, consuming the key, only
    // when it moved focus; otherwise false lets default handling run.
    var rowFocused by remember { mutableStateOf(false) }
    // Attached to the play button, which is composed only while rowHasFocus and isCompleted are
    // both true. Whenever rowFocused is true, rowHasFocus is true as well, so the requester is
    // attached when Right asks for focus.
    val playRequester = remember { FocusRequester() }

    // D-PAD KORU TASARIM: Item'i Row'a saran ortak FocusableItem sarmalayicisi kullanilir.
    FocusableItem(
        onClick = { if (isCompleted) onPlay() },
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .onFocusChanged { rowHasFocus = it.hasFocus; rowFocused = it.isFocused }
            // The buttons lie inside the focused row, where a D-pad search does not look: Right
            // from the row itself enters them.
            .onKeyEvent {
                (isCompleted && rowFocused && it.type == KeyEventType.KeyDown && it.key == Key.DirectionRight)
                    .also { enter -> if (enter) playRequester.requestFocus() }
            }
    ) { focused ->
        // Odakta ya da indirilirken 56dp buyuk logo + 12dp ic padding;
        // indirilenler listesinde odak disinda: daha kucuk logo ve sıkı padding.
        val showLarge = focused || isDownloading
        // The logo animates between 40dp and 56dp instead of jumping when focus enters or leaves
        // the row or when downloading starts or ends.
        val logoSize by animateDpAsState(
            targetValue = if (showLarge) 56.dp else 40.dp,
            label = "download_logo_size"
        )
        // Vertical padding follows the same large/compact switch as the logo, 12dp against 8dp, so
        // the row height grows and shrinks smoothly.
        val rowPadding by animateDpAsState(
            targetValue = if (showLarge) 12.dp else 8.dp,
            label = "download_row_padding"
        )

        // The focused row gets the hover card color and a 2dp focus border; an unfocused row gets
        // a 1dp subtle border. The border uses the same 14dp shape as the clip on the
        // FocusableItem.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (focused) modernTvColors.bgCardHover else modernTvColors.bgCard)
                .border(
                    width = if (focused) 2.dp else 1.dp,
                    color = if (focused) modernTvColors.borderFocus else modernTvColors.borderSubtle,
                    shape = RoundedCornerShape(14.dp)
                )
                .padding(horizontal = 14.dp, vertical = rowPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Logo / Icon
            Box(
                modifier = Modifier
                    .size(logoSize)
                    .clip(RoundedCornerShape(12.dp))
                    .background(modernTvColors.bgSurfaceElevated),
                contentAlignment = Alignment.Center
            ) {
                // When logoUrl holds any characters, Coil loads it as the logo. Otherwise the
                // folder icon is shown in the same rounded box.
                if (item.logoUrl.isNotEmpty()) {
                    // The image fills the animated box and is clipped to the box's 12dp corners,
                    // so it scales along with the logo size.
                    AsyncImage(
                        model = item.logoUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                    )
                } else {
                    // The fallback icon stays at 24dp while the surrounding box animates.
                    Icon(
                        imageVector = Icons.Default.Folder,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = modernTvColors.textMuted
                    )
                }
            }
            
            Spacer(modifier = Modifier.width(14.dp))
            
            // Bilgiler
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A single line with an ellipsis keeps long titles from pushing the action buttons
                // out of the row.
                Text(
                    text = item.title,
                    color = modernTvColors.textPrimary,
                    // Indirilenler listesinde odak disinda basligi kucuk ve tek satir tut.
                    fontSize = if (showLarge) 16.sp else 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                
                // Status area: downloading shows progress, completed shows the scan chip and date,
                // failed and paused show a line of text, and any other status shows nothing under
                // the title.
                if (isDownloading) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The percentage appears twice: here beside the label and again over the
                        // end of the bar.
                        Text("${item.progress}%", color = modernTvColors.accentTeal, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Text("İndiriliyor…", color = modernTvColors.textSecondary, fontSize = 12.sp)
                    }
                    Spacer(modifier = Modifier.height(6.dp))

                    // Lottie uzun çubuk + sağda % metni.
                    // İlerleme çubuğu yüzdeye göre oynar; yüzde yazısı sağda net görünür.
                    val lottieComposition by com.airbnb.lottie.compose.rememberLottieComposition(
                        com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(com.valdaria.app.R.raw.progressbar_long)
                    )
                    // A Box at fixed height, so the percentage text can sit on top of the
                    // animation at its right end.
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(22.dp)
                    ) {
                        // Maps the download percent p to animation progress with (p/100 × 50 +
                        // 25)/76. 0% gives 25/76 ≈ 0.33, 50% gives 50/76 ≈ 0.66 and 100% gives
                        // 75/76 ≈ 0.99. For p from 0 to 100 the value therefore stays between
                        // about 0.33 and 0.99.
                        com.airbnb.lottie.compose.LottieAnimation(
                            composition = lottieComposition,
                            progress = {
                                // Yüzdeyi animasyon ilerlemesine eşle.
                                (item.progress / 100f * 50f + 25f) / 76f
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                        // Aligned to CenterEnd, so the percentage stays on top of the bar's right
                        // edge.
                        Text(
                            text = "${item.progress}%",
                            color = modernTvColors.accentTeal,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                    }
                } else if (isCompleted) {
                    // Durum + tarih, baslik altinda; odakli satirda alt alta.
                    if (focused) {
                        // A focused completed row stacks the chip above the date. This pairs with
                        // the taller large-form row.
                        DownloadMetaStacked(item)
                    } else {
                        DownloadMetaInline(item)
                    }
                } else if (item.status == DownloadStatus.FAILED) {
                    // A failed item shows only this text. It gets no action buttons, and the row
                    // press does nothing for it.
                    Text("İndirme Başarısız", color = Color(0xFFEF4444), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                } else if (item.status == DownloadStatus.PAUSED) {
                    // A paused item also gets no buttons, since those need the COMPLETED status.
                    Text("Duraklatıldı", color = modernTvColors.textSecondary, fontSize = 12.sp)
                }
            }
            
            // The play and delete buttons exist only while the row or a button in it is focused and
            // the item is completed. Moving focus out of the row removes them from the layout.
            if (rowHasFocus && isCompleted) {
                // The spacer sits inside the same branch as the buttons, so the gap goes away
                // along with them.
                Spacer(modifier = Modifier.width(12.dp))
                
                // AKSİYON BUTONLARI (D-PAD İÇE ALT NAV)
                
                // Oynat / Kurulum Butonu
                FocusableItem(
                    onClick = onPlay,
                    modifier = Modifier.focusRequester(playRequester).clip(RoundedCornerShape(8.dp))
                ) { buttonFocused ->
                    Row(
                        modifier = Modifier
                            .background(if (buttonFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                            .border(1.dp, if (buttonFocused) Color.Transparent else modernTvColors.borderFocus, RoundedCornerShape(8.dp))
                            .padding(horizontal = 14.dp, vertical = 9.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // M3U-type items get the play icon and every other type the download
                        // arrow. Either way the press calls the same onPlay.
                        Icon(
                            imageVector = if (isM3u) Icons.Default.PlayArrow else Icons.Default.ArrowDownward,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (buttonFocused) Color.White else modernTvColors.textPrimary
                        )
                        // The label follows the same isM3u choice as the icon, so the two always
                        // match.
                        Text(
                            text = if (isM3u) "Playlisti Aç" else "Yükle / Kur",
                            color = if (buttonFocused) Color.White else modernTvColors.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                
                // The delete button next to it calls onDelete. In the list that removes the item
                // by id through the manager, and the new list then re-sorts the rows and reruns
                // the size effect.
                Spacer(modifier = Modifier.width(8.dp))
                
                // Silme Butonu
                FocusableItem(
                    onClick = onDelete,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                ) { buttonFocused ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (buttonFocused) Color(0xFFEF4444) else modernTvColors.bgSurfaceElevated)
                            .border(1.dp, if (buttonFocused) Color.Transparent else modernTvColors.borderSubtle, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Unfocused, the icon is tinted Color(0xFFEF4444); focused, it turns white
                        // and the button's background takes that color instead.
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (buttonFocused) Color.White else Color(0xFFEF4444)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Formats epoch milliseconds as day.month.four-digit year with a Turkish locale, in the device's
 * default time zone. A new SimpleDateFormat on each call means no formatter state is shared
 * between calls. Any exception gives an empty string.
 */
private fun formatDownloadDate(ts: Long): String = try {
    java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale("tr", "TR"))
        .format(java.util.Date(ts))
} catch (_: Exception) {
    ""
}

/**
 * Shows nothing when ts is null, which happens only when both completedAt and timestamp are null.
 * Otherwise it shows the fixed prefix and the formatted date. If formatting failed, only the
 * prefix appears.
 */
@Composable
private fun DownloadDateText(ts: Long?) {
    if (ts == null) return
    Text(
        text = "İndirildi: ${formatDownloadDate(ts)}",
        color = modernTvColors.textMuted,
        fontSize = 11.sp
    )
}

// VirusTotal sonuc chip'i:
// "clean" -> temiz, "malicious" -> zararli, digerleri -> bilinmiyor.
@Composable
private fun VtStatusChip(s: String?) {
    // The match is exact and case-sensitive. Null, and any string other than the two listed, fall
    // through to the unknown label in the muted color.
    val (label, color) = when (s) {
        "clean" -> "🛡️ Temiz" to modernTvColors.accentTeal
        "malicious" -> "⚠️ Zararlı" to Color(0xFFEF4444)
        else -> "VirusTotal: Bilinmiyor" to modernTvColors.textMuted
    }
    // One color drives the whole chip: the fill uses it at 16% alpha, the border at 50%, and the
    // text at full strength.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color.copy(alpha = 0.16f))
            .border(1.dp, color.copy(alpha = 0.5f), RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        Text(text = label, color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

// Odak disindaki indirilenler satiri: VT chip'i tarih ile ayni satirda.
@Composable
private fun DownloadMetaInline(item: DownloadItem) {
    // Holds the same chip and date as the stacked form; only the layout differs, placing the two
    // side by side with 8dp between them.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        VtStatusChip(item.vtStatus)
        DownloadDateText(item.completedAt ?: item.timestamp)
    }
}

// Odakli satir: VT chip'i tarihin ustunde.
@Composable
private fun DownloadMetaStacked(item: DownloadItem) {
    // Stacks the chip and the date with 4dp between them. The date uses the same
    // completedAt-then-timestamp fallback as the list sort.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        VtStatusChip(item.vtStatus)
        DownloadDateText(item.completedAt ?: item.timestamp)
    }
}

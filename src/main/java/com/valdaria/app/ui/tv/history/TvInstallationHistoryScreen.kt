/*
 * Lists the app installations that the ViewModel records, one card per entry showing its icon,
 * names, device and install time. The history flow is collected here, and every change re-sorts
 * the entries newest first. Each delete button passes its entry id to deleteHistory, and the
 * header button calls clearAllHistory. When the list is empty, a message takes the list's place
 * and the clear-all button is hidden.
 */
package com.valdaria.app.ui.tv.history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Apps installed onto devices: newest first, each row deletable, and "Tümünü Temizle". */
@Composable
fun TvInstallationHistoryScreen(
    onBack: () -> Unit,
    viewModel: TvInstallationHistoryViewModel = hiltViewModel()
) {
    // The history is collected with the lifecycle, so it is only collected while the screen is at
    // least started.
    val history by viewModel.history.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize().background(modernTvColors.bgBase).padding(Dimens.paddingLarge)
    ) {
        Row(Modifier.fillMaxWidth().padding(bottom = Dimens.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Kurulum Geçmişi (${history.size})",
                color = modernTvColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            // Clear-all is only composed when there are entries, so focus cannot land on a button
            // that has nothing to clear.
            if (history.isNotEmpty()) {
                FocusableItem(
                    onClick = { viewModel.clearAllHistory() },
                    modifier = Modifier.clip(RoundedCornerShape(8.dp))
                ) { focused ->
                    Box(Modifier.background(if (focused) modernTvColors.accentRed else modernTvColors.bgSurfaceElevated)) {
                        // ClearAllHistoryContent receives the focus flag so its content can follow
                        // the red or neutral background behind it.
                        ClearAllHistoryContent(focused)
                    }
                }
            }
        }

        if (history.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Henüz bir cihaza kurulum yapılmadı.", color = modernTvColors.textSecondary, fontSize = 14.sp)
            }
        } else {
            // The formatter is built in the non-empty branch on each recomposition. It prints a
            // day.month.year hour:minute pattern with the Turkish locale.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr", "TR"))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The list is re-sorted on every recomposition, newest installedAt first.
                // sortedByDescending is stable, so entries with equal times keep their incoming
                // order. Keys are entry ids, so they must be unique.
                items(history.sortedByDescending { it.installedAt }, key = { it.id }) { entry ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(modernTvColors.bgCard)
                            .border(1.dp, modernTvColors.borderSubtle, RoundedCornerShape(14.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The rounded, elevated background sits behind the image and shows
                        // wherever no icon is drawn.
                        AsyncImage(
                            model = entry.iconUrl,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(10.dp)).background(modernTvColors.bgSurfaceElevated)
                        )
                        Spacer(Modifier.width(14.dp))
                        Column(Modifier.weight(1f)) {
                            Text(entry.appName, color = modernTvColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            Text(entry.packageName, color = modernTvColors.textSecondary, fontSize = 12.sp)
                            // installedAt is passed to Date as epoch milliseconds. The line joins
                            // device name, IP and formatted time.
                            Text(
                                "📺 ${entry.deviceName} (${entry.deviceIp}) • ${dateFormat.format(Date(entry.installedAt))}",
                                color = modernTvColors.textMuted,
                                fontSize = 12.sp
                            )
                        }
                        // Each row's delete button removes only that entry by its id. The list
                        // reorders itself from the next history value.
                        FocusableItem(
                            onClick = { viewModel.deleteHistory(entry.id) },
                            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp))
                        ) { focused ->
                            Box(
                                Modifier.fillMaxSize().background(if (focused) Color(0xFFEF4444) else modernTvColors.bgSurfaceElevated),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    Icons.Default.Delete,
                                    contentDescription = "Sil",
                                    modifier = Modifier.size(18.dp),
                                    tint = if (focused) Color.White else Color(0xFFEF4444)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

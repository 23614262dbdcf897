/*
 * Shows the signed-in user's support requests from MyRequestsViewModel as a list of cards, with a
 * detail bottom sheet for the tapped one. The requests and isLoading flows are collected into
 * state, and the content picks one branch: a spinner while loading, then a text when the list is
 * empty, otherwise the cards. Tapping a card stores that request in the local open state, and a
 * non-null open is what shows the ModalBottomSheet. Dismissing the sheet or pressing its button
 * sets open back to null. The card and the sheet map raw type and status strings to labels through
 * the same two private helpers, so both show the same names.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.ui.mobile.profile.ComposableSingletonsMyRequestsScreen as Labels

/** The user's support requests with their status; a tap opens one, the button starts the wizard. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyRequestsScreen(
    onBack: () -> Unit,
    onWizard: () -> Unit,
    viewModel: MyRequestsViewModel = hiltViewModel()
) {
    // Both flows are collected only while the lifecycle is at least STARTED, so a backgrounded
    // screen stops collecting.
    val requests by viewModel.requests.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Holds the tapped SupportRequest object itself rather than its id, so the sheet keeps showing
    // that object even if requests later emits a new list.
    var open by remember { mutableStateOf<SupportRequest?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.lambda_37149987,
                navigationIcon = { IconButton(onClick = onBack, content = Labels.lambda_1968581059) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    titleContentColor = ValdaRiaColors.onBackground,
                    navigationIconContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = onWizard, icon = Labels.lambda_51977748, text = Labels.lambda_1166301869)
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        when {
            // Loading is tested first, so the spinner replaces the list even when an earlier list
            // was non-empty.
            isLoading -> Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ValdaRiaColors.primary) }
            // The empty text appears only after loading has finished with no requests.
            requests.isEmpty() -> Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Henüz bir destek talebiniz yok.", color = ValdaRiaColors.onSurfaceVariant)
            }
            else -> LazyColumn(Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Items are keyed by id so a card keeps its identity when the list changes;
                // LazyColumn rejects a key that is used twice, so ids must be unique.
                items(requests, key = { it.id }) { request ->
                    Card(Modifier.fillMaxWidth().clickable { open = request }, colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)) {
                        Column(Modifier.padding(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // weight(1f) lets the type label take the free width and pushes
                                // the status label to the right edge.
                                Text(requestTypeLabel(request.requestType), Modifier.weight(1f), color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                                Text(requestStatusLabel(request.status), color = ValdaRiaColors.primary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            }
                            // The list shows at most two lines of the description; the full text
                            // appears in the sheet.
                            Text(request.description, color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp, maxLines = 2)
                            // A null createdAt shows no date line; otherwise the first 16
                            // characters are kept and 'T' becomes a space, e.g.
                            // "YYYY-MM-DDTHH:MM:SS" becomes "YYYY-MM-DD HH:MM"; a shorter string
                            // is kept whole.
                            request.createdAt?.let { Text(it.take(16).replace('T', ' '), color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp) }
                        }
                    }
                }
            }
        }
    }

    // The sheet sits outside the Scaffold and is drawn over it; its dismiss callback clears open
    // so it does not reappear on the next recomposition.
    open?.let { request ->
        ModalBottomSheet(onDismissRequest = { open = null }, dragHandle = Labels.lambda_660349299, containerColor = ValdaRiaColors.surface) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(requestTypeLabel(request.requestType), color = ValdaRiaColors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("Durum: " + requestStatusLabel(request.status), color = ValdaRiaColors.primary)
                Text(request.description, color = ValdaRiaColors.onSurface)
                // Screenshot URLs are listed as plain text lines, one per URL, and are not loaded
                // as images.
                request.screenshotUrls.forEach { Text(it, color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp) }
                // The close button clears open, just as a swipe or outside tap on the sheet does.
                TextButton(onClick = { open = null }, modifier = Modifier.align(Alignment.End), content = Labels.lambda_897752250)
            }
        }
    }
}

/** The wizard's names for the request types; an unknown type shows as stored. */
private fun requestTypeLabel(type: String) = when (type) {
    "bug_report_general" -> "Prime Store Hata Bildirimi"
    "bug_fix" -> "Uygulama Hata Düzeltmesi"
    "content_edit" -> "İçerik Düzenlemesi"
    "developer_application" -> "Geliştirici Statüsü Başvurusu"
    "add_co_publisher" -> "İçeriğe Ortak Paylaşımcı Ekleme"
    "ownership_transfer" -> "Uygulama Sahipliği Devretme"
    else -> type
}

/** The statuses the admin side sets (new, read, resolved, reopened). */
private fun requestStatusLabel(status: String) = when (status) {
    "resolved" -> "Çözüldü"
    "read" -> "Okundu"
    "reopened" -> "Yeniden Açıldı"
    else -> "Yeni"
}

/*
 * Renders the admin list of support requests with a three-tab status filter, one card per request,
 * and a bottom sheet for a single request's detail and actions. AdminSupportRequestsScreen
 * collects the request list and loading flag from AdminSupportViewModel, filters the list by the
 * active tab and draws an AdminSupportRequestItem card for each entry. Tapping a card stores that
 * request in selectedRequest, which makes the detail sheet appear. The sheet changes no data
 * itself and only fires callbacks; the screen turns them into model.updateStatus or
 * model.grantDeveloper calls and clears the selection on success, which closes the sheet. The
 * literal status strings "new", "read", "reopened" and "resolved" decide the labels, filters and
 * buttons in all three composables, so they must stay in step.
 */
package com.valdaria.app.ui.mobile.admin

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.formatIsoDate

/**
 * Bottom-sheet body for one request: type, description with links split out, optional email and
 * listing id, then action buttons picked by type and status. Every action goes out through
 * onStatusChange or onGrantDeveloper, so the caller decides what happens and when the sheet
 * closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminSupportRequestDetailDialog(
    request: SupportRequest,
    onDismiss: () -> Unit,
    onStatusChange: (String) -> Unit,
    onGrantDeveloper: () -> Unit
) {
    // Read during composition because the button onClick lambdas below run outside composition,
    // where LocalContext can no longer be read.
    val context = LocalContext.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = ValdaRiaColors.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Talep Detayı", color = ValdaRiaColors.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(16.dp))
            
            Text("Tip:", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.SemiBold)
            Text(text = request.requestType, color = ValdaRiaColors.onBackground, modifier = Modifier.padding(top = 4.dp))
            
            // Links found in the description plus attached screenshots, each shown as its own button
            val allUrls = mutableListOf<String>()
            val regex = "(https?://[\\w\\d\\./\\-_\\?=\\&%#:~+]+)".toRegex()
            allUrls.addAll(regex.findAll(request.description).map { it.value })
            if (request.screenshotUrls.isNotEmpty()) {
                allUrls.addAll(request.screenshotUrls)
            }
            // Drops repeats, such as a link that is in the text and also in screenshotUrls, so
            // each address gets only one button and one number.
            val distinctUrls = allUrls.distinct()
            
            if (distinctUrls.isNotEmpty()) {
                var textDesc = request.description
                distinctUrls.forEach { textDesc = textDesc.replace(it, "").trim() }
                
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "Açıklama:", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.SemiBold)
                Text(text = textDesc, color = ValdaRiaColors.onBackground, modifier = Modifier.padding(top = 4.dp))
                
                Spacer(modifier = Modifier.height(8.dp))
                
                // Buttons are numbered from 1 in list order: description links first, then
                // screenshots.
                distinctUrls.forEachIndexed { index, url ->
                    Button(
                        onClick = {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context.startActivity(intent)
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                        shape = RoundedCornerShape(8.dp),
                        modifier = Modifier.padding(bottom = 4.dp)
                    ) {
                        Text("🔗 Eki / Logu Görüntüle ${index + 1}", color = Color.White)
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "Açıklama:", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.SemiBold)
                Text(text = request.description, color = ValdaRiaColors.onBackground, modifier = Modifier.padding(top = 4.dp))
            }
            
            // Shown only when the field is non-null; an empty string still shows the heading with
            // a blank value.
            request.relatedEmail?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "İlgili E-Posta:", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.SemiBold)
                Text(text = it, color = ValdaRiaColors.onBackground, modifier = Modifier.padding(top = 4.dp))
            }
            
            request.listingId?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "İlgili Uygulama ID:", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.SemiBold)
                Text(text = it, color = ValdaRiaColors.onBackground, modifier = Modifier.padding(top = 4.dp))
            }
            
            Spacer(modifier = Modifier.height(24.dp))
            
            // Offered only for developer applications that are not yet resolved.
            if (request.requestType == "developer_application" && request.status != "resolved") {
                Button(
                    onClick = onGrantDeveloper,
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.success),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Geliştirici Yetkisi Ver") }
                Spacer(modifier = Modifier.height(8.dp))
            }
            
            // Only a "new" request can be marked read; once "read" or "reopened", this button is
            // hidden.
            if (request.status == "new") {
                Button(
                    onClick = { onStatusChange("read") },
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.warning),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Okundu Olarak İşaretle") }
                Spacer(modifier = Modifier.height(8.dp))
            }
            
            // Exactly one of resolve or reopen shows: every status other than "resolved",
            // including unknown ones, gets the resolve button.
            if (request.status != "resolved") {
                Button(
                    onClick = { onStatusChange("resolved") },
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.success),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Çözüldü Olarak İşaretle") }
            } else {
                Button(
                    onClick = { onStatusChange("reopened") },
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Yeniden Aç") }
            }
            
            Spacer(modifier = Modifier.height(8.dp))
            // Shown for every request whatever its type or status, and wired to the same
            // onGrantDeveloper callback as the conditional button above.
            Button(
                onClick = { onGrantDeveloper() },
                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.surfaceVariant),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Kullanıcıya Geliştirici Yetkisi Ver") }
        }
    }
}

/**
 * Tappable summary card for one request: type label, status badge, shortened user id, one-line
 * description and whichever timestamps exist.
 */
@Composable
fun AdminSupportRequestItem(request: SupportRequest, onClick: () -> Unit) {
    // Known type codes get a short label with an emoji; any other code is shown as the raw string.
    val typeLabel = when (request.requestType) {
        "developer_application" -> "👨‍💻 Geliştirici"
        "bug_fix" -> "🐞 Hata"
        "content_edit" -> "✏️ İçerik"
        "ownership_transfer" -> "🔄 Devir"
        "add_co_publisher" -> "🤝 Ortak"
        else -> request.requestType
    }
    
    // Destructures a Pair of colour and label. Any status not listed, "new" included, falls to the
    // else branch and gets the primary colour, the same colour as "reopened".
    val (statusColor, statusText) = when (request.status) {
        "resolved" -> ValdaRiaColors.success to "Çözüldü"
        "read" -> ValdaRiaColors.warning to "Okundu"
        "reopened" -> ValdaRiaColors.primary to "Yeniden Açıldı"
        else -> ValdaRiaColors.primary to "Yeni"
    }
    
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = ValdaRiaColors.surface,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(typeLabel, color = ValdaRiaColors.onBackground, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                // Badge background uses the status colour at 10% alpha while its text uses the
                // full colour, so each status keeps one hue.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(statusColor.copy(alpha = 0.1f))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(statusText, color = statusColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // take(8) keeps the first eight characters; a shorter id is shown whole, but "..." is
            // still appended.
            Text(text = "Kullanıcı ID: ${request.userId.take(8)}...", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(4.dp))
            // maxLines = 1 keeps every card the same height; longer descriptions are cut off at
            // the first line.
            Text(text = request.description, color = ValdaRiaColors.onSurfaceVariant, fontSize = 14.sp, maxLines = 1)
            
            // Each timestamp line appears only when its field is non-null, in the order created,
            // read, resolved.
            request.createdAt?.let {
                Text(text = "Oluşturulma: ${formatIsoDate(it)}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp)
            }
            request.readAt?.let {
                Text(text = "Okundu: ${formatIsoDate(it)}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp)
            }
            request.resolvedAt?.let {
                Text(text = "Çözüldü: ${formatIsoDate(it)}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Entry screen: owns the tab index and the selected request, reads list and loading state from the
 * view model, and routes sheet callbacks to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminSupportRequestsScreen(
    onBack: () -> Unit,
    model: AdminSupportViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED and
    // resume when it returns.
    val requests by model.requests.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val ctx = LocalContext.current
    // Index into tabs; plain remember keeps it across recompositions but not across configuration
    // changes.
    var activeTab by remember { mutableIntStateOf(0) }
    // Non-null means the sheet is open. It holds the object tapped, so if the list refreshes, the
    // sheet keeps showing the values from tap time until it closes.
    var selectedRequest by remember { mutableStateOf<SupportRequest?>(null) }

    // Order must match the when branches in filtered: 0 is all, 1 is open, 2 is resolved.
    val tabs = listOf("Tümü", "Bekleyen", "Çözülen")
    // Recomputed only when the request list or the active tab changes. Tab 1 keeps the open ones
    // ("new", "read", "reopened"), and tab 2 keeps just "resolved".
    val filtered = remember(requests, activeTab) {
        when (activeTab) {
            1 -> requests.filter { it.status == "new" || it.status == "read" || it.status == "reopened" }
            2 -> requests.filter { it.status == "resolved" }
            else -> requests
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Destek Talepleri", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    navigationIconContentColor = ValdaRiaColors.onBackground,
                    titleContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Tapping a tab writes its index into activeTab, which reruns the filter and the bold
            // style for the selected title.
            TabRow(selectedTabIndex = activeTab, containerColor = ValdaRiaColors.surface, contentColor = ValdaRiaColors.primary) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = activeTab == index,
                        onClick = { activeTab = index },
                        text = { Text(title, fontWeight = if (activeTab == index) FontWeight.Bold else FontWeight.Normal) }
                    )
                }
            }

            // Loading wins over content, so existing items are hidden behind the spinner while a
            // load runs.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ValdaRiaColors.primary)
                }
            } else if (filtered.isEmpty()) {
                // Checked after filtering, so a tab with no matches shows the empty message even
                // when other tabs have entries.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("Kayıt bulunamadı.", color = ValdaRiaColors.onSurfaceVariant)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = Dimens.paddingMedium),
                    verticalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
                    modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.paddingMedium)
                ) {
                    // Each card closes over its own req, so a tap selects exactly that request.
                    items(filtered) { req ->
                        AdminSupportRequestItem(request = req, onClick = { selectedRequest = req })
                    }
                }
            }
        }

        // The sheet is drawn inside the Scaffold content, after the Column. Both callbacks send
        // the selected id to the view model and get a success flag back: on success a toast is
        // shown and the selection is cleared, closing the sheet; on failure an error toast is
        // shown and the sheet stays open so the admin can try again.
        selectedRequest?.let { req ->
            AdminSupportRequestDetailDialog(
                request = req,
                onDismiss = { selectedRequest = null },
                onStatusChange = { newStatus ->
                    model.updateStatus(selectedRequest!!.id, newStatus) { success ->
                        if (success) { Toast.makeText(ctx, "Durum güncellendi", Toast.LENGTH_SHORT).show(); selectedRequest = null }
                        else Toast.makeText(ctx, "Hata oluştu", Toast.LENGTH_SHORT).show()
                    }
                },
                onGrantDeveloper = {
                    model.grantDeveloper(selectedRequest!!.id) { success ->
                        if (success) { Toast.makeText(ctx, "Geliştirici yetkisi verildi", Toast.LENGTH_SHORT).show(); selectedRequest = null }
                        else Toast.makeText(ctx, "Hata oluştu", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }
}

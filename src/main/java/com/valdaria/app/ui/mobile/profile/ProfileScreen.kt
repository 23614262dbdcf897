/*
 * Builds the Profile tab as one LazyColumn fed by ProfileViewModel's flows: a header, the account
 * card, the entry list, a tab row, then the selected tab's rows. After the list come three
 * dialogs, each driven by state: delete confirmation, admin OTP and TV pairing code. The delete
 * dialog is opened through listingToDelete, a MutableState handed to MyListingsTabContent and
 * written by DeleteListingAction. Admin access goes through requestAdminAccess, and the OTP dialog
 * shows while showOtpDialog is true; verifyAdminOtp then receives the code with onAdmin.
 * GlassListingRowItem draws both owned and unlocked listings, and the small action classes bind
 * one listing to a callback.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.NotificationType
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.theme.glassBg1
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2
import com.valdaria.app.ui.mobile.profile.ComposableSingletonsProfileScreenKt as Labels

/**
 * The Profile tab: the account header and its entries (settings, publisher panel, devices, support,
 * TV, the editor panel for editors, admin behind the Telegram OTP), then the tabs "İçeriklerim",
 * "Kilidi Açılanlar" and "Bildirimler".
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onSettings: () -> Unit,
    onAdmin: () -> Unit,
    onAuth: () -> Unit,
    onPublisher: () -> Unit,
    onHelp: () -> Unit,
    onEditListing: (String) -> Unit,
    onUpdateListing: (String) -> Unit,
    onListing: (String) -> Unit,
    onActiveDevices: () -> Unit,
    onSupport: () -> Unit,
    onTvDashboard: () -> Unit,
    onEditor: () -> Unit
) {
    // Every view model flow is collected lifecycle-aware; a null profile is treated as a guest,
    // with the name "Misafir" and a sign-in button.
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val myListings by viewModel.myListings.collectAsStateWithLifecycle()
    val unlocked by viewModel.unlockedListings.collectAsStateWithLifecycle()
    val notifications by viewModel.notifications.collectAsStateWithLifecycle()
    val deviceCount by viewModel.deviceCount.collectAsStateWithLifecycle()
    val showOtp by viewModel.showOtpDialog.collectAsStateWithLifecycle()
    val otpError by viewModel.otpError.collectAsStateWithLifecycle()
    // 0, 1 and 2 match the three tab titles below; the when further down sends any value other
    // than 0 and 1 to notifications.
    var tab by remember { mutableIntStateOf(0) }
    var showTvCode by remember { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegated var so it can be passed to
    // MyListingsTabContent, whose delete actions write it.
    val listingToDelete = remember { mutableStateOf<Listing?>(null) }

    // The notification is marked read before navigating. A SECURITY_ALERT always goes to active
    // devices even when relatedId is set; other types open the listing only when relatedId is not
    // blank and otherwise do nothing more.
    val onNotificationClick: (AppNotification) -> Unit = { n ->
        viewModel.markNotificationRead(n.id)
        when {
            n.type == NotificationType.SECURITY_ALERT -> onActiveDevices()
            n.relatedId.isNotBlank() -> onListing(n.relatedId)
        }
    }

    // Header, entries and tab content are all items of this one list, so they scroll together
    // without a nested scrollable.
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weighted Box takes the free width, keeping the settings button at the right
                // edge.
                Box(Modifier.weight(1f)) { Labels.`lambda$974513307`() }
                IconButton(onClick = onSettings) { Labels.`lambda$525362414`() }
            }
        }
        item {
            // Copying the delegated profile into a local val lets the null check below smart-cast
            // p for p.role.
            val p = profile
            Row(Modifier.fillMaxWidth().glassCard(RoundedCornerShape(16.dp)).padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                UniversalAvatar(p?.avatarUrl, Modifier.size(56.dp).clip(CircleShape))
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(p?.username ?: "Misafir", color = glassText0, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Text(p?.email.orEmpty(), color = glassText1, fontSize = 12.sp)
                    // The role is shown as the raw enum name.
                    if (p != null) Text(p.role.name, color = glassCoral, fontSize = 11.sp)
                }
                if (p == null) TextButton(onClick = onAuth) { Text("Giriş Yap", color = glassCoral) }
            }
        }
        item {
            Column(Modifier.fillMaxWidth().glassCard(RoundedCornerShape(16.dp)).padding(vertical = 4.dp)) {
                ProfileEntry("Yayıncı Paneli", onClick = onPublisher)
                // The count in the label is redrawn whenever deviceCount emits.
                ProfileEntry("Aktif Cihazlar ($deviceCount)", onClick = onActiveDevices)
                ProfileEntry("Destek Taleplerim", onClick = onSupport)
                ProfileEntry("TV Kontrol Paneli", onClick = onTvDashboard)
                // Opens the local TV code dialog instead of navigating.
                ProfileEntry("TV QR / Kod Girişi") { showTvCode = true }
                ProfileEntry("TV Görünümüne Geç", onClick = onHelp)
                // The panel opens only after the Telegram OTP (or within its 10 minute window).
                if (profile?.role == UserRole.MASTERADMIN) ProfileEntry("Yönetim Paneli") { viewModel.requestAdminAccess(onAdmin) }
                // Role checks are exact matches, so only EDITOR sees this entry and a MASTERADMIN
                // sees only the admin entry.
                if (profile?.role == UserRole.EDITOR) ProfileEntry("Editör Paneli", onClick = onEditor)
                // signOut is started before onAuth navigates, so the auth screen is reached after
                // sign-out has been requested.
                if (profile != null) ProfileEntry("Çıkış Yap", color = glassDanger) { viewModel.signOut(); onAuth() }
            }
        }
        item {
            // The selected tab index drives which branch of the when below adds items.
            TabRow(selectedTabIndex = tab, containerColor = glassBg1, contentColor = glassCoral) {
                listOf("İçeriklerim", "Kilidi Açılanlar", "Bildirimler").forEachIndexed { i, title ->
                    Tab(selected = tab == i, onClick = { tab = i }, text = { Text(title, fontSize = 12.sp) })
                }
            }
        }
        // Each branch adds its rows as items of the same LazyColumn, below the tab row.
        when (tab) {
            // An empty list adds one placeholder item. Otherwise each row is drawn by
            // MyListingsTabContent, whose callbacks map a listing to its id and which receives
            // listingToDelete for the delete action.
            0 -> if (myListings.isEmpty()) item(content = Labels.`lambda$1527765601`) else {
                // content is built once per composition and then invoked per index with this item
                // scope, the current composer and a zero change mask.
                val content = MyListingsTabContent(myListings, { onEditListing(it.id) }, { onUpdateListing(it.id) }, { onListing(it.id) }, listingToDelete)
                // Rows are keyed by listing id and typed through MyListingsTabContentType, so
                // Compose can reuse rows of the same kind.
                items(
                    myListings.size,
                    key = MyListingsTabKey({ (it as Listing).id }, myListings),
                    contentType = MyListingsTabContentType(MyListingsTabDefaultContentType, myListings)
                ) { index -> content(this, index, currentComposer, 0) }
            }
            // The "u" prefix keeps these keys apart from the plain ids of the own-listings tab, so
            // a listing that is both owned and unlocked counts as a different item after a tab
            // switch.
            1 -> if (unlocked.isEmpty()) item(content = Labels.`lambda$763811416`) else {
                items(unlocked.size, key = { "u" + unlocked[it].id }) { index ->
                    val listing = unlocked[index]
                    // isPurchased = true hides edit, update and delete, so only the detail
                    // callback is wired and the other three are no-ops.
                    GlassListingRowItem(listing, true, {}, {}, { onListing(listing.id) }, {})
                }
            }
            else -> {
                // The clear-all button appears only when at least one notification exists.
                if (notifications.isNotEmpty()) item {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = viewModel::clearAllNotifications, content = Labels.`lambda$1472069064`)
                    }
                }
                // With zero notifications the items call below adds nothing, so this text is the
                // tab's only row.
                if (notifications.isEmpty()) item { Text("Bildiriminiz yok.", color = glassText2, fontSize = 13.sp) }
                // Notifications are keyed by id, so each row keeps its identity when one is marked
                // read or removed.
                items(
                    notifications.size,
                    key = NotificationsTabKey({ (it as AppNotification).id }, notifications),
                    contentType = NotificationsTabContentType(NotificationsTabDefaultKey, notifications)
                ) { index -> NotificationItemContent(notifications, index, onNotificationClick) }
            }
        }
        // This item is added after every tab's content, so it always closes the list.
        item(content = Labels.`lambda$_2145233948`)
    }

    // Shown while listingToDelete is non-null. Confirm calls deleteListing with the id and then
    // clears the state; dismissing clears it without deleting.
    listingToDelete.value?.let { listing ->
        AlertDialog(
            onDismissRequest = { listingToDelete.value = null },
            title = Labels.`lambda$_1906407899`,
            text = Labels.`lambda$1526255236`,
            confirmButton = {
                Button(
                    onClick = { viewModel.deleteListing(listing.id); listingToDelete.value = null },
                    colors = ButtonDefaults.buttonColors(containerColor = glassDanger),
                    content = Labels.`lambda$1203475129`
                )
            },
            dismissButton = { TextButton(onClick = { listingToDelete.value = null }, content = Labels.`lambda$1617287370`) },
            containerColor = glassBg1
        )
    }

    // The code is remembered inside the if, so it leaves composition when the dialog hides and
    // starts empty each time the dialog reappears. Confirm sends the trimmed code to
    // verifyAdminOtp; both dismiss paths call dismissOtpDialog.
    if (showOtp) {
        var code by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = viewModel::dismissOtpDialog,
            title = Labels.`lambda$_1966390934`,
            text = {
                Column {
                    Text("Telegram'a gönderilen güvenlik kodunu girin.", color = glassText1)
                    // Each keystroke only updates local state; nothing goes to the view model
                    // until confirm.
                    OutlinedTextField(code, { code = it }, label = { Text("Kod") }, singleLine = true)
                    // The view model's error text, when present, appears under the field.
                    otpError?.let { Text(it, color = glassDanger, fontSize = 12.sp) }
                    // Requests the code again with forceResend = true, passing the same onAdmin
                    // used after verification.
                    TextButton(onClick = { viewModel.requestAdminAccess(onAdmin, forceResend = true) }) { Text("Kodu Tekrar Gönder", color = glassText1) }
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.verifyAdminOtp(code.trim(), onAdmin) }, content = Labels.`lambda$_1717440303`) },
            dismissButton = { TextButton(onClick = viewModel::dismissOtpDialog, content = Labels.`lambda$_331123569`) },
            containerColor = glassBg1
        )
    }

    // As with the OTP dialog, code and message are remembered inside the if, so both reset
    // whenever the dialog is reopened.
    if (showTvCode) {
        var code by remember { mutableStateOf("") }
        var message by remember { mutableStateOf<String?>(null) }
        // Confirm sends the trimmed code to approveTvPairingCode; its callback puts either the
        // success text or the returned error into message, and the dialog stays open until it is
        // dismissed.
        AlertDialog(
            onDismissRequest = { showTvCode = false },
            title = Labels.`lambda$_233317345`,
            text = {
                Column {
                    OutlinedTextField(code, { code = it }, label = { Text("TV'deki kod") }, singleLine = true)
                    // message is null until the first result arrives, so no status line shows
                    // before confirm.
                    message?.let { Text(it, color = glassText1, fontSize = 12.sp) }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.approveTvPairingCode(code.trim()) { ok, error -> message = if (ok) "TV oturumu onaylandı." else error }
                }) { Text("Onayla", color = glassCoral, fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TextButton(onClick = { showTvCode = false }, content = Labels.`lambda$_381310723`) },
            containerColor = glassBg1
        )
    }
}

/**
 * Draws one full-width clickable text row of the entry list. onClick is the last parameter so
 * callers can pass it as a trailing lambda.
 */
@Composable
private fun ProfileEntry(title: String, color: androidx.compose.ui.graphics.Color = glassText0, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Text(title, color = color, fontSize = 14.sp, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp))
}

/**
 * Draws a centred two-line hint for an empty list of the user's own listings.
 */
@Composable
internal fun EmptyListingsState() {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Henüz bir içerik yüklemediniz.", color = glassText1, fontSize = 14.sp)
        Text("Yükle sekmesinden ilk içeriğinizi paylaşın.", color = glassText2, fontSize = 12.sp)
    }
}

/** One listing row: logo, title and status, with Detay / Düzenle / Güncelle / Sil (Detay only for unlocked ones). */
@Composable
internal fun GlassListingRowItem(
    listing: Listing,
    isPurchased: Boolean,
    onEdit: () -> Unit,
    onAddUpdate: () -> Unit,
    onDetail: () -> Unit,
    onDelete: () -> Unit
) {
    // The logo, title and status row sits above a right-aligned row of action buttons.
    Column(Modifier.fillMaxWidth().glassCard(RoundedCornerShape(14.dp)).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AnimatedLogo(listing.logoUrl, listing.logoType, listing.title, listing.type, Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)))
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(listing.title, color = glassText0, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // The status enum name is followed by the version, or "-" when version is null,
                // e.g. "<STATUS> • v-".
                Text("${listing.status.name} • v${listing.version ?: "-"}", color = glassText2, fontSize = 11.sp)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDetail, content = Labels.`lambda$201106377`)
            // Purchased (unlocked) listings get only the detail button; edit, update and delete
            // are for the owner's rows.
            if (!isPurchased) {
                TextButton(onClick = onEdit, content = Labels.`lambda$_428970048`)
                TextButton(onClick = onAddUpdate, content = Labels.`lambda$777314020`)
                TextButton(onClick = onDelete, content = Labels.`lambda$_752978431`)
            }
        }
    }
}

/** The row as MyListingsTabContent (compiler output) calls it, with the composer passed in. */
@Suppress("UNCHECKED_CAST")
@JvmName("glassListingRowItemWithComposer")
internal fun GlassListingRowItem(
    listing: Listing, isPurchased: Boolean, onEdit: () -> Unit, onAddUpdate: () -> Unit, onDetail: () -> Unit, onDelete: () -> Unit,
    composer: Composer, changed: Int
) {
    // Wraps the composable call in a lambda, casts it to a plain function of (Composer, Int) and
    // invokes it with the caller's composer and change flags, so a caller that holds a Composer
    // can render the row.
    val row: @Composable () -> Unit = { GlassListingRowItem(listing, isPurchased, onEdit, onAddUpdate, onDetail, onDelete) }
    (row as (Composer, Int) -> Unit)(composer, changed)
}

// The row actions MyListingsTabContent remembers per listing.
internal class EditListingAction(private val onEditClick: (Listing) -> Unit, private val listing: Listing) : () -> Unit {
    /**
     * Binds one listing to the edit callback, so a remembered instance always edits the listing it
     * was created with.
     */
    override fun invoke() = onEditClick(listing)
}

internal class AddUpdateListingAction(private val onAddUpdateClick: (Listing) -> Unit, private val listing: Listing) : () -> Unit {
    /**
     * Binds one listing to the add-update callback in the same way.
     */
    override fun invoke() = onAddUpdateClick(listing)
}

internal class ListingDetailAction(private val onDetailClick: (Listing) -> Unit, private val listing: Listing) : () -> Unit {
    /**
     * Binds one listing to the detail callback in the same way.
     */
    override fun invoke() = onDetailClick(listing)
}

/** Asks for the delete confirmation of this listing. */
internal class DeleteListingAction(private val listing: Listing, private val listingToDelete: MutableState<Listing?>) : () -> Unit {
    /**
     * Writing the shared state is enough: ProfileScreen shows its confirm dialog while the value
     * is non-null.
     */
    override fun invoke() {
        listingToDelete.value = listing
    }
}

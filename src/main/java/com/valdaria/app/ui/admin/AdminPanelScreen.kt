/*
 * Draws the MasterAdmin panel as a scaffold with a scrollable tab row whose selected index lives
 * in AdminViewModel.selectedTab, and a body that swaps in one private tab composable for that
 * index. Every tab reads view-model flows through collectAsState and sends user actions back as
 * view-model calls, while dialogs are driven by local MutableState holders that are non-null or
 * true while open. List rows come from item factories such as PendingListingsItem and
 * CategoryItem, called as row(this, index) inside LazyColumn items keyed by id. The listings and
 * users tabs share one search query held by the view model.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.data.model.isPlaylistListing
import com.valdaria.app.data.repository.AdminAuditEntry
import com.valdaria.app.domain.repository.DeviceSession
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.formatIsoDate

/**
 * MasterAdmin panel: pending approvals, every listing, users and their devices, categories, the
 * security status and the audit log. Support requests and the listing editor are other routes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminPanelScreen(
    onBack: () -> Unit,
    onSupport: () -> Unit,
    onEdit: (String) -> Unit,
    viewModel: AdminViewModel = hiltViewModel()
) {
    // selectedTab drives both the highlighted tab and the body; in this file setTab is the only
    // thing that writes it.
    val selectedTab by viewModel.selectedTab.collectAsState()
    val pending by viewModel.pendingListings.collectAsState()
    val users by viewModel.allUsers.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Keyed on viewModel, so the top bar's onClick keeps the same AdminRefreshAction across
    // recompositions instead of receiving a new one each time.
    val onRefresh = remember(viewModel) { AdminRefreshAction(viewModel) }
    // Positions must match the when in the body. Entries 1 and 4 are null because those tabs draw
    // their labels from LambdaAppManagement and LambdaSecurity, so title!! is reached only at the
    // other indices. The counts follow the flows, e.g. three pending listings give "Bekleyen (3)".
    val tabs = listOf("Bekleyen (${pending.size})", null, "Kullanıcılar (${users.size})", "Kategoriler", null, "Denetim Günlüğü")

    Scaffold(
        topBar = {
            TopAppBar(
                title = { LambdaAdminPanelTitle() },
                navigationIcon = { IconButton(onClick = onBack) { LambdaBack() } },
                actions = { IconButton(onClick = onRefresh) { LambdaRefreshIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    titleContentColor = ValdaRiaColors.onBackground,
                    navigationIconContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            ScrollableTabRow(selectedTabIndex = selectedTab, containerColor = ValdaRiaColors.surface, contentColor = ValdaRiaColors.primary, edgePadding = 0.dp) {
                // Each tab's index is its position in tabs, and that index is what setTab stores
                // and the body switches on.
                tabs.forEachIndexed { index, title ->
                    Tab(selected = selectedTab == index, onClick = { viewModel.setTab(index) }, text = {
                        when (index) {
                            1 -> LambdaAppManagement()
                            4 -> LambdaSecurity()
                            else -> Text(title!!)
                        }
                    })
                }
                // Support requests have their own route.
                Tab(selected = false, onClick = onSupport, text = { LambdaSupportTickets() })
            }
            // The spinner sits above the current tab rather than replacing it, so the tab's
            // existing content stays visible while loading.
            if (isLoading) CircularProgressIndicator(Modifier.padding(Dimens.paddingSmall).size(20.dp).align(Alignment.CenterHorizontally), color = ValdaRiaColors.primary)
            // Index 5, the audit tab, falls to else, as would any value outside 0..4; the support
            // tab never changes selectedTab because its onClick only calls onSupport.
            when (selectedTab) {
                0 -> PendingTab(pending, viewModel)
                1 -> ListingsTab(viewModel, onEdit)
                2 -> UsersTab(users, viewModel)
                3 -> CategoriesTab(viewModel)
                4 -> SecurityTab(viewModel)
                else -> AuditTab(viewModel)
            }
        }
    }
}

/**
 * Shared by every LazyColumn in this file, and listSpacing also by the security column, so list
 * insets and gaps change in one place.
 */
private val listPadding = PaddingValues(Dimens.paddingMedium)
private val listSpacing = Arrangement.spacedBy(Dimens.paddingSmall)

@Composable
private fun PendingTab(pending: List<Listing>, viewModel: AdminViewModel) {
    LazyColumn(contentPadding = listPadding, verticalArrangement = listSpacing) {
        // The empty-state text is an extra item before the rows; with no pending listings the
        // items call below adds nothing after it.
        if (pending.isEmpty()) item { Text("Onay bekleyen içerik yok.", color = ValdaRiaColors.onSurfaceVariant) }
        val row = PendingListingsItem(pending, viewModel)
        // Keys are listing ids, so when an approval removes a listing, the remaining rows keep
        // their own item state instead of shifting it by position.
        items(pending.size, key = { pending[it].id }) { row(this, it) }
    }
}

@Composable
private fun ListingsTab(viewModel: AdminViewModel, onNavigateToEdit: (String) -> Unit) {
    val all by viewModel.allListings.collectAsState()
    val categories by viewModel.categories.collectAsState()
    // query feeds the text field so typing shows at once, while filtering waits for
    // debouncedSearchQuery; both live in the view model, so the users tab shows the same text.
    val query by viewModel.searchQuery.collectAsState()
    val debounced by viewModel.debouncedSearchQuery.collectAsState()
    // Selection and the dialog targets are remembered inside this tab, so switching to another tab
    // drops them; they are passed as MutableState to the row factories, and the dialogs at the end
    // of this function open when those holders are set.
    val selectedIds = remember { mutableStateOf(emptySet<String>()) }
    val listingToDelete = remember { mutableStateOf<Listing?>(null) }
    val deleteReason = remember { mutableStateOf("") }
    val selectedListingForCategory = remember { mutableStateOf<Listing?>(null) }
    // Raised by the bulk delete button and lowered by the dialog's dismiss or confirm.
    var bulkDelete by remember { mutableStateOf(false) }
    // Trimmed once, so a query of only spaces counts as empty and shows every listing.
    val q = debounced.trim()
    val shown = remember(all, q) {
        // A listing matches when its title, owner name or category name contains q, ignoring case;
        // e.g. "  film " becomes "film" and matches a listing in the category "Filmler".
        all.filter { q.isEmpty() || listOf(it.title, it.ownerName, it.categoryName).any { f -> f.contains(q, ignoreCase = true) } }
    }
    // partition puts isPlaylistListing matches in the first list and all others in the second, so
    // every shown listing lands in exactly one of them.
    val (playlists, apps) = remember(shown) { shown.partition { it.isPlaylistListing() } }

    Column {
        OutlinedTextField(
            value = query, onValueChange = viewModel::setSearchQuery, singleLine = true,
            placeholder = { LambdaSearchContentPlaceholder() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
        )
        // The bulk action bar appears only while at least one listing is selected.
        if (selectedIds.value.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("${selectedIds.value.size} seçili", color = ValdaRiaColors.onSurface, modifier = Modifier.weight(1f))
                // Approve and reject hand a snapshot list to the view model and clear the
                // selection at once, without waiting for any result.
                Button(onClick = { viewModel.approveListings(selectedIds.value.toList()); selectedIds.value = emptySet() }, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.success), content = { LambdaConfirmWithIcon() })
                OutlinedButton(onClick = { viewModel.rejectListings(selectedIds.value.toList()); selectedIds.value = emptySet() }, content = { LambdaRejectText() })
                // Delete does not act directly: it clears the shared reason and raises bulkDelete,
                // leaving the selection intact for the dialog below.
                Button(onClick = { deleteReason.value = ""; bulkDelete = true }, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.error), content = { LambdaDeleteIconWithLabel() })
                TextButton(onClick = { selectedIds.value = emptySet() }, content = { LambdaClearText() })
            }
        }
        LazyColumn(contentPadding = listPadding, verticalArrangement = listSpacing) {
            // With a query the results form one flat list; without one they split into app and
            // playlist sections with counted headers.
            if (q.isNotEmpty()) {
                val row = AllListingsItem(shown, onNavigateToEdit, selectedIds, listingToDelete, deleteReason, selectedListingForCategory)
                items(shown.size, key = { shown[it].id }) { row(this, it) }
            } else {
                val appRow = AllListingsNonPlaylistItem(apps, onNavigateToEdit, selectedIds, listingToDelete, deleteReason, selectedListingForCategory)
                val playlistRow = AllListingsPlaylistItem(playlists, onNavigateToEdit, selectedIds, listingToDelete, deleteReason, selectedListingForCategory)
                // The two sections come from one partition, so no id appears in both keyed groups,
                // which LazyColumn requires of its keys.
                item { SectionHeader("📱 Uygulamalar (${apps.size})") }
                items(apps.size, key = { apps[it].id }) { appRow(this, it) }
                item { SectionHeader("📺 Playlistler (${playlists.size})") }
                items(playlists.size, key = { playlists[it].id }) { playlistRow(this, it) }
            }
        }
    }

    // Confirming deletes the single listing with the typed reason and closes the dialog; the
    // reason is read at the moment of the tap.
    listingToDelete.value?.let { listing ->
        DeleteReasonDialog(listing.title, deleteReason, { LambdaAuditReason2() }, onDismiss = { listingToDelete.value = null }) {
            viewModel.deleteListing(listing.id, deleteReason.value)
            listingToDelete.value = null
        }
    }
    if (bulkDelete) {
        // The subject counts the selection when the dialog draws, e.g. four selected listings give
        // "4 içerik"; confirming deletes them all with one reason and clears both the selection
        // and the flag.
        DeleteReasonDialog("${selectedIds.value.size} içerik", deleteReason, { LambdaAuditReason() }, onDismiss = { bulkDelete = false }) {
            viewModel.deleteListings(selectedIds.value.toList(), deleteReason.value)
            selectedIds.value = emptySet()
            bulkDelete = false
        }
    }
    // The dialog returns the new id list, and the listing is saved as a copy with only categoryIds
    // replaced.
    selectedListingForCategory.value?.let { listing ->
        ListingCategoriesDialog(listing, categories, onDismiss = { selectedListingForCategory.value = null }) { ids ->
            viewModel.updateListing(listing.copy(categoryIds = ids))
            selectedListingForCategory.value = null
        }
    }
}

@Composable
private fun SectionHeader(text: String) {
    Text(text, modifier = Modifier.padding(vertical = 8.dp), color = ValdaRiaColors.primary, fontWeight = FontWeight.Bold)
}

/** The delete is offered only once a reason is typed; the reason goes to the audit log. */
@Composable
private fun DeleteReasonDialog(subject: String, reason: MutableState<String>, helper: @Composable () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // reason belongs to the caller, so typed text survives dismissal until the caller clears it,
    // as the bulk delete button does; tapping outside the dialog counts as dismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { LambdaArchiveDeleteText() },
        text = {
            Column {
                Text(subject, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                // A reason made only of spaces is blank, so it keeps the confirm button disabled
                // just as an empty field does.
                OutlinedTextField(value = reason.value, onValueChange = { reason.value = it }, label = { LambdaMandatoryReason() }, supportingText = helper)
            }
        },
        confirmButton = { Button(onClick = onConfirm, enabled = reason.value.isNotBlank(), colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.error), content = { LambdaPermanentDeleteText() }) },
        dismissButton = { TextButton(onClick = onDismiss, content = { LambdaCancelText() }) }
    )
}

@Composable
private fun ListingCategoriesDialog(listing: Listing, categories: List<Category>, onDismiss: () -> Unit, onSave: (List<String>) -> Unit) {
    // Only categories of the listing's own kind are offered, chosen by the same isPlaylistListing
    // test the listings tab uses.
    val type = if (listing.isPlaylistListing()) "playlist" else "app"
    // Keyed on listing, so opening the dialog for a different listing starts again from that
    // listing's saved ids.
    var chosen by remember(listing) { mutableStateOf(listing.categoryIds.toSet()) }
    // Save keeps the chosen ids that still exist among all categories, in categories order: with
    // saved ids [b, z], where z is no longer a category, and a newly ticked, the result is [a, b]
    // if a precedes b, and z is dropped.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { LambdaEditCategoriesMulti() },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                categories.filter { it.type == type }.forEach { cat ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Checking adds the id and unchecking removes it; as a set, an id can
                        // never be stored twice.
                        Checkbox(checked = cat.id in chosen, onCheckedChange = { chosen = if (it) chosen + cat.id else chosen - cat.id })
                        Text(cat.name, color = ValdaRiaColors.onSurface)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(categories.filter { it.id in chosen }.map { it.id }) }, content = { LambdaSaveBold() }) },
        dismissButton = { TextButton(onClick = onDismiss, content = { LambdaCancelText() }) }
    )
}

/** One row of the listings tab: selection, logo-less summary, edit, categories and delete. */
@Composable
internal fun AdminListingRow(
    listing: Listing,
    isPlaylist: Boolean,
    selected: Boolean,
    onToggleSelection: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onSelectCategory: () -> Unit
) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)) {
        Row(Modifier.padding(Dimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
            // The row keeps no selection of its own; it shows selected and reports each new
            // checked state to onToggleSelection.
            Checkbox(checked = selected, onCheckedChange = onToggleSelection)
            Column(Modifier.weight(1f)) {
                Text(listing.title, color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                // The kind label comes from isPlaylist as passed by the caller, not from the
                // listing, and the status shows its enum name.
                Text(
                    "${listing.ownerName} • ${if (isPlaylist) "Playlist" else "Uygulama"} • ${listing.categoryName} • ${listing.status.name}",
                    color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp
                )
                Row {
                    TextButton(onClick = onEdit, content = { LambdaEditPrimary() })
                    TextButton(onClick = onSelectCategory, content = { LambdaCategoryLabel() })
                }
            }
            IconButton(onClick = onDelete) { LambdaDeleteIcon() }
        }
    }
}

@Composable
private fun UsersTab(users: List<UserProfile>, viewModel: AdminViewModel) {
    val query by viewModel.searchQuery.collectAsState()
    val debounced by viewModel.debouncedSearchQuery.collectAsState()
    // Kept as State rather than unwrapped, so the row factory receives the holder and reads the
    // latest devices itself.
    val userDevices = viewModel.userDevices.collectAsState()
    val userToChangeRole = remember { mutableStateOf<UserProfile?>(null) }
    val userToDelete = remember { mutableStateOf<UserProfile?>(null) }
    val q = debounced.trim()
    val shown = remember(users, q) {
        // A user matches on username or email, ignoring case; a null email makes the email test
        // false, so such users match only by username.
        users.filter { q.isEmpty() || it.username.contains(q, ignoreCase = true) || it.email?.contains(q, ignoreCase = true) == true }
    }
    Column {
        OutlinedTextField(
            value = query, onValueChange = viewModel::setSearchQuery, singleLine = true,
            placeholder = { LambdaSearchUserPlaceholder() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall)
        )
        // The row factory receives the two dialog holders and can open the role and delete dialogs
        // below by setting them.
        val row = UsersTabItemContent(shown, userDevices, viewModel, userToChangeRole, userToDelete)
        LazyColumn(contentPadding = listPadding, verticalArrangement = listSpacing) {
            items(shown.size, key = { shown[it].id }) { row(this, it) }
        }
    }

    userToChangeRole.value?.let { user ->
        var role by remember(user) { mutableStateOf(user.role) }
        // role starts at the user's current role and is remembered per user; Save sends it to
        // changeUserRole even when it is unchanged.
        AlertDialog(
            onDismissRequest = { userToChangeRole.value = null },
            title = { LambdaSelectRoleDialogTitle() },
            text = {
                Column {
                    Text(user.username, fontWeight = FontWeight.Bold)
                    // One row per UserRole entry; the whole row is selectable and the RadioButton
                    // has no click handler of its own, so a tap anywhere on the row picks that
                    // role.
                    UserRole.entries.forEach { r ->
                        Row(Modifier.fillMaxWidth().selectable(selected = role == r, onClick = { role = r }), verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = role == r, onClick = null)
                            Text(r.name, Modifier.padding(start = 8.dp))
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.changeUserRole(user.id, role); userToChangeRole.value = null }, content = { LambdaSaveText() }) },
            dismissButton = { TextButton(onClick = { userToChangeRole.value = null }, content = { LambdaCancelOrAbort() }) }
        )
    }
    // Confirming deletes by user id and closes the dialog at once, before any result comes back
    // from the view model.
    userToDelete.value?.let { user ->
        AlertDialog(
            onDismissRequest = { userToDelete.value = null },
            title = { LambdaDeleteUserTitle() },
            text = { Column { Text(user.username, fontWeight = FontWeight.Bold); LambdaConfirmDeleteBody() } },
            confirmButton = { TextButton(onClick = { viewModel.deleteUser(user.id); userToDelete.value = null }, content = { LambdaDeleteText() }) },
            dismissButton = { TextButton(onClick = { userToDelete.value = null }, content = { LambdaCancelText() }) }
        )
    }
}

// Button labels UsersTabUserContent asks for by name.
internal fun sessionBlockLabel(session: DeviceSession): @Composable RowScope.() -> Unit = {
    Text(if (session.isBlocked) "Cihaza İzin Ver" else "Cihazı At")
}

/**
 * The label follows isBanned: a banned user is offered reactivation, any other user a ban, both in
 * the error colour.
 */
internal fun userSessionsLabel(user: UserProfile): @Composable RowScope.() -> Unit = {
    Text(if (user.isBanned) "Kullanıcıyı Etkinleştir" else "Kullanıcıyı Banla", color = ValdaRiaColors.error)
}

internal fun changeRoleLabel(): @Composable RowScope.() -> Unit = { LambdaRoleEditButtonText() }

internal fun deleteUserLabel(): @Composable RowScope.() -> Unit = { LambdaDeleteUserError() }

@Composable
private fun CategoriesTab(viewModel: AdminViewModel) {
    val categories by viewModel.categories.collectAsState()
    var name by remember { mutableStateOf("") }
    // type starts as "app" and decides only which kind the next added category gets; the chips
    // switch it.
    var type by remember { mutableStateOf("app") }
    // Categories whose type is neither "app" nor "playlist" fall into neither list and are not
    // shown on this tab.
    val apps = categories.filter { it.type == "app" }
    val playlists = categories.filter { it.type == "playlist" }
    Column {
        Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = name, onValueChange = { name = it }, label = { LambdaCategoryNameLabel() }, singleLine = true, modifier = Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            // The name is trimmed before it is sent and the field clears immediately; the button
            // stays disabled while the name is blank.
            Button(onClick = { viewModel.addCategory(name.trim(), type); name = "" }, enabled = name.isNotBlank(), content = { LambdaAddIcon() })
        }
        Row(Modifier.padding(horizontal = Dimens.paddingMedium), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = type == "app", onClick = { type = "app" }, label = { Text("Uygulama") })
            FilterChip(selected = type == "playlist", onClick = { type = "playlist" }, label = { Text("Playlist") })
        }
        LazyColumn(contentPadding = listPadding, verticalArrangement = listSpacing) {
            // Both sections go into one LazyColumn; their id keys cannot collide because each
            // category has exactly one type.
            categorySection(apps, viewModel) { LambdaAppCategoriesHeader() }
            categorySection(playlists, viewModel) { LambdaPlaylistCategoriesHeader() }
        }
    }
}

private fun LazyListScope.categorySection(list: List<Category>, viewModel: AdminViewModel, header: @Composable LazyItemScope.() -> Unit) {
    // The header is an unkeyed item, so it is identified by position while the rows below use
    // category ids.
    item(content = header)
    val row = CategoryItem(list, viewModel)
    items(list.size, key = { list[it].id }) { row(this, it) }
}

/** A category with its 1-based place in its section, and the move and delete actions. */
@Composable
internal fun AdminCategoryCard(category: Category, position: Int, viewModel: AdminViewModel) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)) {
        Row(Modifier.padding(horizontal = Dimens.paddingMedium, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("$position.", color = ValdaRiaColors.primary, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(category.name, color = ValdaRiaColors.onSurface, modifier = Modifier.weight(1f))
            // Moves pass the whole category to the view model, which decides the new order; the
            // card only reflects it on the next emission.
            IconButton(onClick = { viewModel.moveCategoryUp(category) }) { LambdaMoveUpIcon() }
            IconButton(onClick = { viewModel.moveCategoryDown(category) }) { LambdaMoveDownIcon() }
            // Deletes by id directly from the card, without a dialog of its own.
            IconButton(onClick = { viewModel.deleteCategory(category.id) }) { LambdaDeleteIconTinted() }
        }
    }
}

@Composable
private fun SecurityTab(viewModel: AdminViewModel) {
    val status by viewModel.securityStatus.collectAsState()
    val loading by viewModel.securityLoading.collectAsState()
    // Only true counts as configured; false and null both read "Yok", e.g. a status without a
    // telegram section shows "Yok" for bot and chat.
    fun onOff(b: Boolean?) = if (b == true) "Yapılandırıldı" else "Yok"
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.paddingMedium), verticalArrangement = listSpacing) {
        if (loading) CircularProgressIndicator(color = ValdaRiaColors.primary)
        // Copying the delegated status into a local lets the null checks below smart-cast s for
        // the status lines.
        val s = status
        // The error text shows only when there is no status and no load running; during a refresh
        // an earlier status stays visible under the spinner.
        if (s == null && !loading) Text("Güvenlik durumu alınamadı.", color = ValdaRiaColors.error)
        if (s != null) {
            StatusLine("Oluşturulma", formatIsoDate(s.generatedAt))
            StatusLine("Telegram bot", onOff(s.telegram?.botConfigured))
            StatusLine("Telegram sohbet", onOff(s.telegram?.chatConfigured))
            // Missing whitelist or count fields print as 0, so an absent section reads "0 (aktif
            // 0, engelli 0)".
            StatusLine("Beyaz liste", "${s.whitelist?.total ?: 0} (aktif ${s.whitelist?.active ?: 0}, engelli ${s.whitelist?.blocked ?: 0})")
            StatusLine("RLS", "açık ${s.rls?.enabledTables ?: 0}, kapalı ${s.rls?.disabledTables ?: 0}")
            StatusLine("Security definer fonksiyonları", "${s.securityDefinerFunctions}")
            StatusLine("Herkese açık select tabloları", "${s.tablesWithPublicSelectPolicy}")
            StatusLine("Denetim kayıtları", "${s.auditLogEntries}")
            StatusLine("Kullanıcılar", "${s.users?.total ?: 0} (MasterAdmin ${s.users?.masteradmins ?: 0})")
            // Joins the status and a non-blank note with a dash; a blank note is dropped, so
            // status "enabled" with note "" gives just "enabled", and with both absent the value
            // is empty.
            StatusLine("Sızdırılmış parola koruması", listOfNotNull(s.leakedPasswordProtection?.status, s.leakedPasswordProtection?.note?.takeIf { it.isNotBlank() }).joinToString(" – "))
        }
        // Uses the same refresh action type as the top bar, built here for this button.
        Button(onClick = AdminRefreshAction(viewModel), content = { LambdaRefreshText() })
    }
}

@Composable
private fun StatusLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text("$label: ", color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp)
        Text(value, color = ValdaRiaColors.onSurface, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun AuditTab(viewModel: AdminViewModel) {
    val entries by viewModel.auditEntries.collectAsState()
    LazyColumn(contentPadding = listPadding, verticalArrangement = listSpacing) {
        // As in the pending tab, the empty-state text is an extra first item, and with no entries
        // nothing follows it.
        if (entries.isEmpty()) item { Text("Denetim kaydı yok.", color = ValdaRiaColors.onSurfaceVariant) }
        val row = AdminAuditTabItemContent(entries)
        // Entries are keyed by their id, so new entries arriving do not disturb the state of rows
        // already shown.
        items(entries.size, key = { entries[it].id }) { row(this, it) }
    }
}

@Composable
internal fun AdminAuditEntryContent(entry: AdminAuditEntry) {
    Column(Modifier.padding(Dimens.paddingMedium)) {
        Text(entry.action, color = ValdaRiaColors.primary, fontWeight = FontWeight.Bold)
        // A null targetId prints as "-", e.g. an entry without a target reads "listing: -" when
        // its targetType is "listing".
        Text("${entry.targetType}: ${entry.targetId ?: "-"}", color = ValdaRiaColors.onSurface, fontSize = 13.sp)
        // The reason line appears only for a non-null reason; an empty reason still shows the
        // label with nothing after it.
        entry.reason?.let { Text("Gerekçe: $it", color = ValdaRiaColors.onSurface, fontSize = 13.sp) }
        Text("Yönetici: ${entry.actorId} • ${formatIsoDate(entry.createdAt)}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp)
    }
}

// ---- Labels (the bodies of ComposableSingletons$AdminPanelScreenKt, which stays out of the build) ----


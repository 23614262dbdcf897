/*
 * Lets an admin edit one listing, put it in the daily featured slot, and transfer or share its
 * ownership. The screen loads the listing by id on entry and shows a spinner, an error with retry,
 * or the form. It shows each operation's status text as a toast and then clears it. The form
 * copies the listing into local editable state and, on save, builds a new Listing with copy and
 * passes it to updateListing. The daily-feature and ownership actions are separate calls that take
 * only the id and ignore unsaved field edits.
 */
package com.valdaria.app.ui.mobile.admin

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.isPlaylistListing
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Admin editor for any listing: the fields admin_update_listing takes, the daily featured slot and
 * the listing's ownership. Labels come from ComposableSingletonsAdminEditListingScreenKt.kt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminEditListingScreen(
    listingId: String,
    onBack: () -> Unit,
    viewModel: AdminEditListingViewModel = hiltViewModel()
) {
    val listing by viewModel.listing.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val loadError by viewModel.loadError.collectAsState()
    val status by viewModel.operationStatus.collectAsState()
    val context = LocalContext.current

    // Keyed on listingId, so the load runs on entry and again only if the id changes, not on every
    // recomposition.
    LaunchedEffect(listingId) { viewModel.loadListing(listingId) }
    // The toast shows once per status value. clearStatus resets it to null so an identical message
    // later still changes the key.
    LaunchedEffect(status) {
        status?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearStatus()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { TitleText() },
                navigationIcon = { IconButton(onClick = onBack) { BackIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    titleContentColor = ValdaRiaColors.onBackground,
                    navigationIconContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        val current = listing
        // isLoading is checked first, so even an existing listing is hidden while loading. A null
        // listing after loading shows loadError, if any, plus a retry button that calls retryLoad
        // with the same id.
        when {
            isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ValdaRiaColors.primary)
            }
            current == null -> Column(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                loadError?.let { Text(it, color = ValdaRiaColors.error) }
                Button(onClick = { viewModel.retryLoad(listingId) }) { RetryText() }
            }
            else -> AdminEditListingForm(current, categories, viewModel, Modifier.padding(padding))
        }
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun AdminEditListingForm(listing: Listing, categories: List<Category>, viewModel: AdminEditListingViewModel, modifier: Modifier) {
    // Each field state is remembered with listing as its key. When the view model emits a listing
    // not equal to the previous one, all unsaved edits here are discarded and refilled from it.
    val title = remember(listing) { mutableStateOf(listing.title) }
    val description = remember(listing) { mutableStateOf(listing.description) }
    val ownerName = remember(listing) { mutableStateOf(listing.ownerName) }
    // A null version or staticCode becomes an empty string for editing; saving turns empty back
    // into null.
    val version = remember(listing) { mutableStateOf(listing.version.orEmpty()) }
    val logoUrl = remember(listing) { mutableStateOf(listing.logoUrl) }
    val activationType = remember(listing) { mutableStateOf(listing.activationType) }
    val staticCode = remember(listing) { mutableStateOf(listing.staticCode.orEmpty()) }
    val publisherMode = remember(listing) { mutableStateOf(listing.publisherMode) }
    // The ownership email starts empty and is reset whenever listing changes.
    var targetEmail by remember(listing) { mutableStateOf("") }
    var blurred by remember(listing) { mutableStateOf(listing.screenshotsBlurred) }
    var featured by remember(listing) { mutableStateOf(listing.isFeatured) }
    var listingStatus by remember(listing) { mutableStateOf(listing.status) }
    var categoryIds by remember(listing) { mutableStateOf(listing.categoryIds.toSet()) }
    // Only categories whose type equals this string are listed, so a playlist listing sees only
    // playlist categories.
    val type = if (listing.isPlaylistListing()) "playlist" else "app"

    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)
    ) {
        Field("Başlık", title)
        Field("Açıklama", description, singleLine = false)
        Field("Sahip adı", ownerName)
        Field("Sürüm", version)
        Field("Logo URL", logoUrl)
        Field("Aktivasyon tipi (none / static / dynamic)", activationType)
        Field("Statik kod", staticCode)
        Field("Yayıncı modu (developer / sharer)", publisherMode)
        // The shortcut appears only while the field holds exactly developer. A value with spaces
        // around it does not show it, although save would trim those spaces.
        if (publisherMode.value == "developer") TextButton(onClick = { publisherMode.value = "sharer" }) { ShareWarningText() }
        Text("Durum", color = ValdaRiaColors.onSurfaceVariant)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per ListingStatus entry, with single choice: tapping a chip replaces
            // listingStatus.
            ListingStatus.entries.forEach { s ->
                FilterChip(selected = listingStatus == s, onClick = { listingStatus = s }, label = { Text(s.name) })
            }
        }
        SwitchRow("Ekran görüntülerini bulanıklaştır", blurred) { blurred = it }
        SwitchRow("Öne çıkan", featured) { featured = it }
        Text("Kategoriler", color = ValdaRiaColors.onSurfaceVariant)
        categories.filter { it.type == type }.forEach { cat ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // categoryIds is a set, so adding an id already present changes nothing, and
                // unchecking removes it.
                Checkbox(checked = cat.id in categoryIds, onCheckedChange = { categoryIds = if (it) categoryIds + cat.id else categoryIds - cat.id })
                Text(cat.name, color = ValdaRiaColors.onSurface)
            }
        }
        // Save trims most text fields and fills defaults. An empty version or staticCode becomes
        // null, an empty activationType becomes none, and an empty publisherMode becomes
        // developer. The description is kept untrimmed, and an empty logoUrl stays empty. Category
        // ids are rebuilt from the full categories list in its order, so ids not found there are
        // dropped, while ids of other-type categories already on the listing are kept.
        Button(
            onClick = {
                val chosen = categories.filter { it.id in categoryIds }
                viewModel.updateListing(
                    listing.copy(
                        title = title.value.trim(), description = description.value, ownerName = ownerName.value.trim(),
                        version = version.value.trim().ifEmpty { null }, logoUrl = logoUrl.value.trim(),
                        activationType = activationType.value.trim().ifEmpty { "none" }, staticCode = staticCode.value.trim().ifEmpty { null },
                        publisherMode = publisherMode.value.trim().ifEmpty { "developer" }, status = listingStatus,
                        screenshotsBlurred = blurred, isFeatured = featured, categoryIds = chosen.map { it.id }
                    )
                )
            },
            colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
            modifier = Modifier.fillMaxWidth()
        ) { SaveButtonContent() }
        // Passes only listing.id, so unsaved form edits are not sent with it. It is separate from
        // the featured switch, which takes effect only on save.
        OutlinedButton(onClick = { viewModel.setDailyFeatured(listing.id) }, modifier = Modifier.fillMaxWidth()) { FeatureDayButtonContent() }

        HorizontalDivider(color = ValdaRiaColors.surfaceVariant)
        Text("Sahiplik", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
        OutlinedTextField(value = targetEmail, onValueChange = { targetEmail = it }, label = { Text("Kullanıcı e-postası") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        // Both buttons stay disabled while the email is blank, and both send it trimmed. They
        // differ only in the action string: transfer or add_co_publisher.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The action names follow the support request types ownership_transfer / add_co_publisher.
            Button(onClick = { viewModel.manageListingOwnership(listing.id, targetEmail.trim(), "transfer") }, enabled = targetEmail.isNotBlank()) { TransferFullyText() }
            OutlinedButton(onClick = { viewModel.manageListingOwnership(listing.id, targetEmail.trim(), "add_co_publisher") }, enabled = targetEmail.isNotBlank()) {
                CheckIcon()
                MakeCoSharerText()
            }
        }
    }
}

/**
 * Binds a text field straight to a MutableState owned by the form, so typing writes into the same
 * state that save reads. singleLine defaults to true, and only the description passes false.
 */
@Composable
private fun Field(label: String, state: MutableState<String>, singleLine: Boolean = true) {
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, label = { Text(label) }, singleLine = singleLine, modifier = Modifier.fillMaxWidth())
}

/**
 * A stateless switch row: the caller owns checked and updates it in onChange, so the switch moves
 * only if the caller writes the new value back.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = ValdaRiaColors.onSurface, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/*
 * Renders one listing's detail page for TV from the state flows of ListingDetailViewModel: a
 * loading or not-found view while the listing is null, otherwise a lazy column of header,
 * description, action row, screenshots, reviews and related listings. Most buttons are
 * SlotButtons, focusable wrappers that draw a slot from S with the current focus flag. A click
 * either calls a ViewModel action or flips a remembered local flag, and each flag or nullable
 * holder that is set draws its dialog after the list. Some holders are MutableState objects handed
 * to helper composables and to the review event handler, which write them to open or close
 * dialogs.
 */
package com.valdaria.app.ui.tv.detail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.buildDownloadChoices
import com.valdaria.app.data.model.isPlaylistListing
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.components.DownloadOptionsDialog
import com.valdaria.app.ui.components.ReviewComposerDialog
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.TvListingCard
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.util.InAppDownloadManager
import com.valdaria.app.util.PlaylistFilterToken
import com.valdaria.app.ui.tv.detail.ComposableSingletonsTvDetailScreenKt as S

/**
 * A slot is called with its receiver, a focus flag, the current composer and an Int, which the
 * helpers below pass as 0.
 */
private typealias FocusSlot = Function4<BoxScope, Boolean, Composer, Int, Unit>
/**
 * The same call shape without a receiver or focus flag.
 */
private typealias PlainSlot = Function2<Composer, Int, Unit>

// Draws a slot of ComposableSingletonsTvDetailScreenKt; the slots take the composer as compiled
// composable lambdas do.
@Composable
private fun BoxScope.Slot(slot: FocusSlot, focused: Boolean) = slot(this, focused, currentComposer, 0)

/**
 * Used for dialog titles, the report field's label and other slots that do not react to focus.
 */
@Composable
private fun Slot(slot: PlainSlot) = slot(currentComposer, 0)

/**
 * The caller's modifier comes first and the 10 dp clip is appended, so with ActionSize the button
 * is sized to 230 by 48 dp before its corners are clipped; FocusableItem's focus flag is forwarded
 * to the slot.
 */
@Composable
private fun SlotButton(slot: FocusSlot, modifier: Modifier = Modifier, onClick: () -> Unit) =
    FocusableItem(modifier = modifier.clip(RoundedCornerShape(10.dp)), onClick = onClick) { focused -> Slot(slot, focused) }

// A centred TV dialog with an optional title slot.
@Composable
private fun DetailDialog(onDismiss: () -> Unit, title: PlainSlot?, content: @Composable ColumnScope.() -> Unit) {
    // Back presses and taps outside reach onDismiss through the platform dialog, so every caller
    // clears its own flag there.
    Dialog(onDismissRequest = onDismiss) {
        // Background and border use the same 16 dp shape as the clip, so the border follows the
        // rounded corners.
        Column(
            modifier = Modifier
                .width(560.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(modernTvColors.bgSurfaceElevated)
                .border(1.dp, modernTvColors.borderSubtle, RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // A null title lets the content start at the top; the censor dialog uses this.
            if (title != null) Slot(title)
            content()
        }
    }
}

/**
 * One shared size keeps every button in the action row the same width and height.
 */
private val ActionSize = Modifier.size(230.dp, 48.dp)

/**
 * TV detail of one listing (its id reaches the ViewModel through the route): header, description,
 * the download / unlock actions, VirusTotal, versions, reports, screenshots, reviews and related
 * listings. A playlist also offers its playlist detail screen through [onPlaylistDetail].
 */
@Composable
fun TvDetailScreen(
    onBack: () -> Unit,
    onListingClick: (String) -> Unit,
    viewModel: ListingDetailViewModel = hiltViewModel(),
    onPlaylistDetail: (String) -> Unit = {}
) {
    // Everything below reads the ViewModel's flows; nothing here loads the listing itself.
    val context = LocalContext.current
    val listing by viewModel.listing.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // The delegated property cannot be smart cast, so it is copied to a local before the null
    // check.
    val item = listing
    // While the listing is null the screen is a loading slot or, once loading has stopped, a
    // not-found message with a back button.
    if (item == null) {
        Box(Modifier.fillMaxSize().background(modernTvColors.bgBase), contentAlignment = Alignment.Center) {
            if (isLoading) {
                Slot(S.lambda1725921066)
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("İçerik bulunamadı.", color = modernTvColors.textSecondary)
                    FocusableItem(onClick = onBack) { Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) { Slot(S.lambda240066469) } }
                }
            }
        }
        // Returning here keeps the rest of the function, which reads fields of item, from running
        // without a listing.
        return
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val isUnlocked by viewModel.isUnlocked.collectAsStateWithLifecycle()
    val isBanned by viewModel.isBanned.collectAsStateWithLifecycle()
    val activationError by viewModel.activationError.collectAsStateWithLifecycle()
    val isPasswordChanged by viewModel.isPasswordChanged.collectAsStateWithLifecycle()
    val reviews by viewModel.reviews.collectAsStateWithLifecycle()
    val averageRating by viewModel.averageRating.collectAsStateWithLifecycle()
    val totalReviews by viewModel.totalReviews.collectAsStateWithLifecycle()
    val currentUserId by viewModel.currentUserId.collectAsStateWithLifecycle()
    val isMasterAdmin by viewModel.isMasterAdmin.collectAsStateWithLifecycle()
    val allVersions by viewModel.allVersions.collectAsStateWithLifecycle()
    val isVersionsLoading by viewModel.isVersionsLoading.collectAsStateWithLifecycle()
    val virusTotalDetails by viewModel.virusTotalDetails.collectAsStateWithLifecycle()
    val isScanning by viewModel.isScanning.collectAsStateWithLifecycle()
    val selectedPlatform by viewModel.selectedPlatform.collectAsStateWithLifecycle()
    val selectedArchitecture by viewModel.selectedArchitecture.collectAsStateWithLifecycle()
    val siblingPlaylists by viewModel.siblingPlaylists.collectAsStateWithLifecycle()
    val accountTestResult by viewModel.accountTestResult.collectAsStateWithLifecycle()
    val isTestingAccount by viewModel.isTestingAccount.collectAsStateWithLifecycle()
    val isSubmittingReview by viewModel.isSubmittingReview.collectAsStateWithLifecycle()
    val hasUserReviewed by viewModel.hasUserReviewed.collectAsStateWithLifecycle()
    // Downloads come from InAppDownloadManager.getInstance(), not from the ViewModel; they are
    // only used to find a finished file for the install button.
    val downloads by InAppDownloadManager.getInstance().downloads.collectAsStateWithLifecycle()
    // Rebuilt only when the context changes; it is handed to DownloadOptionsDialog.
    val parentalLock = remember(context) { ParentalLock(ParentalLock.AndroidStore(context)) }

    var showDescription by remember { mutableStateOf(false) }
    var showActivation by remember { mutableStateOf(false) }
    var activationCode by remember { mutableStateOf("") }
    var showSent by remember { mutableStateOf(false) }
    var showVirusTotal by remember { mutableStateOf(false) }
    var showReport by remember { mutableStateOf(false) }
    var reportText by remember { mutableStateOf("") }
    var showDownloadOptions by remember { mutableStateOf(false) }
    var showBanInfo by remember { mutableStateOf(false) }
    // Null means no censor dialog; a review here opens it.
    var reviewToCensor by remember { mutableStateOf<ReviewWithUser?>(null) }
    // These holders stay MutableState objects rather than delegates because helper composables and
    // the review handler receive and write them.
    val showVersionsMenu = remember { mutableStateOf(false) }
    val showAddReview = remember { mutableStateOf(false) }
    // An index into shots; a non-null value opens the full-screen viewer.
    val selectedScreenshot = remember { mutableStateOf<Int?>(null) }
    val reviewToEdit = remember { mutableStateOf<ReviewWithUser?>(null) }
    val reviewToDelete = remember { mutableStateOf<ReviewWithUser?>(null) }
    // Attached to the report dialog's send button so the text field's key handler can move focus
    // to it.
    val sendRequester = remember { FocusRequester() }

    // Review results arrive as toasts; a saved review closes the composer.
    LaunchedEffect(viewModel) {
        // The handler is built once per effect and gets the composer flag, which it clears when a
        // review is saved.
        val handler = SaveReviewResultHandler(context, showAddReview)
        // collect suspends for the whole effect, so review events are handled as long as the
        // screen is composed and the ViewModel is the same.
        viewModel.reviewEvent.collect { handler(it) }
    }
    // Runs only when isBanned changes; dismissing the dialog keeps it closed until the flag
    // changes again or the screen is recreated.
    LaunchedEffect(isBanned) { if (isBanned) showBanInfo = true }
    // A successful code check closes the activation dialog from here, not from its confirm button.
    LaunchedEffect(isUnlocked) { if (isUnlocked) showActivation = false }

    val isPlaylist = item.isPlaylistListing()
    // For example, activationType "none" is never locked, while any other value is locked until
    // isUnlocked turns true.
    val isLocked = item.activationType != "none" && !isUnlocked
    // getActiveVariant reads ViewModel state that remember cannot see, so the item and both
    // selections are keys to recompute it.
    val activeVariant = remember(item, selectedPlatform, selectedArchitecture) { viewModel.getActiveVariant() }
    // A null variant or a blank variant URL falls back to the listing's URL; with fileUrl "" on
    // the variant, item.fileUrl is used.
    val fileUrl = activeVariant?.fileUrl?.takeIf { it.isNotBlank() } ?: item.fileUrl
    // A finished download of this file (or, after a restart, of a file saved under its title).
    val finished = downloads.firstOrNull {
        // Only COMPLETED entries count, and the first match in list order is the one offered for
        // install.
        it.status == DownloadStatus.COMPLETED && (it.fileUrl == fileUrl || it.title == item.title)
    }

    // Variant screenshots win only when the list has entries; an empty list falls back to the
    // listing's.
    val shots = activeVariant?.screenshots?.takeIf { it.isNotEmpty() } ?: item.screenshots

    // A local function so that the download button calls it with the current item and fileUrl of
    // this composition.
    fun startDownload() {
        // Playlists go through the filter choice, which asks for the parental PIN where the choice
        // needs it; apps download as they are.
        if (buildDownloadChoices(item).isNotEmpty()) {
            // The download itself starts later, from the options dialog's confirm.
            showDownloadOptions = true
        } else {
            // The null argument means no download choice was picked.
            viewModel.downloadWithValidation(context, item, fileUrl, null)
            Toast.makeText(context, "${item.title} indiriliyor...", Toast.LENGTH_SHORT).show()
        }
    }

    // The whole page is one lazy list; the dialogs below are drawn after it, outside the list.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(modernTvColors.bgBase),
        contentPadding = PaddingValues(Dimens.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // Calls onBack directly; the back press inside dialogs goes to the dialog instead.
                SlotButton(S.lambda1631863466, onClick = onBack)
                AnimatedLogo(
                    url = item.logoUrl,
                    type = item.logoType,
                    playlistName = item.playlistSubType,
                    listingType = item.type,
                    modifier = Modifier.size(120.dp).clip(RoundedCornerShape(20.dp)),
                    animate = true
                )
                // weight(1f) gives this column the row width left after the back button and the
                // 120 dp logo.
                Column(verticalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.weight(1f)) {
                    Text(item.title, color = modernTvColors.textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    Text("👤 ${item.ownerName}", color = modernTvColors.textSecondary, fontSize = 14.sp)
                    // An average of 0 falls back to the listing's stored rating; with
                    // averageRating 0f and item.rating 4.2 the line shows 4.2.
                    val rating = if (averageRating > 0f) averageRating else item.rating
                    // listOfNotNull drops the version when neither variant nor listing has one;
                    // otherwise it reads like "v1.2  •  ⭐ 4.5 (12)  •  ⬇ 300", formatted with the
                    // default locale.
                    Text(
                        listOfNotNull(
                            (activeVariant?.version ?: item.version)?.let { "v$it" },
                            "⭐ %.1f (%d)".format(rating, totalReviews),
                            "⬇ ${item.downloadCount}"
                        ).joinToString("  •  "),
                        color = modernTvColors.textSecondary,
                        fontSize = 14.sp
                    )
                    // Platform chips appear only when the variants span more than one platform.
                    val platforms = item.variants.map { it.platform }.distinct()
                    if (platforms.size > 1) {
                        ChoiceRow(platforms, selectedPlatform, ::platformLabel) { viewModel.selectPlatform(it) }
                    }
                    // Architectures are taken only from variants of the selected platform, so
                    // switching platform can change this row.
                    val archs = item.variants.filter { it.platform == selectedPlatform }.map { it.architecture }.distinct()
                    if (archs.size > 1) {
                        // Architectures are labelled by their enum name.
                        ChoiceRow(archs, selectedArchitecture, { it.name }) { viewModel.selectArchitecture(it) }
                    }
                }
            }
        }
        // One universal package for every device and architecture.
        if (!isPlaylist && activeVariant?.architecture == ArchitectureType.UNIVERSAL) {
            // The slot is called directly with the lazy item scope as its receiver.
            item { S.lambda1003557521(this, currentComposer, 0) }
        }
        // The description is shown without its playlist filter token and cut to three lines; the
        // full text opens in a dialog.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    PlaylistFilterToken.stripFromDescription(item.description),
                    color = modernTvColors.textSecondary,
                    fontSize = 14.sp,
                    maxLines = 3
                )
                SlotButton(S.lambda1810243595) { showDescription = true }
            }
        }
        // The buttons in this row depend on whether the listing is locked and whether it is a
        // playlist.
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A locked listing offers only code entry and a request to the developer instead
                // of download, install or playlist buttons.
                if (isLocked) {
                    // The previous code is cleared each time the dialog opens.
                    item { SlotButton(S.lambda701730305, ActionSize) { activationCode = ""; showActivation = true } }
                    // The message sent confirmation opens only when the ViewModel calls back.
                    item { SlotButton(S.lambda1462893962, ActionSize) { viewModel.sendMessageToDeveloper("password") { showSent = true } } }
                } else {
                    item { SlotButton(S.lambda1392634274, ActionSize) { startDownload() } }
                    // Only apps get an install button, and only when a finished download was
                    // found.
                    if (finished != null && !isPlaylist) {
                        item { SlotButton(S.lambda1437258672, ActionSize) { viewModel.installWithValidation(context, item, finished) } }
                    }
                    if (isPlaylist) {
                        item { SlotButton(S.lambda340035172, ActionSize) { onPlaylistDetail(item.id) } }
                        item {
                            // The spinner takes the test button's place while a test is running,
                            // so it cannot be pressed twice.
                            if (isTestingAccount) CircularProgressIndicator(color = modernTvColors.primary)
                            else SlotButton(S.lambda1597463618, ActionSize) { viewModel.testAccount(item) }
                        }
                    }
                }
                // Shown whether or not the listing is locked.
                item {
                    SlotButton(S.lambda727156139, ActionSize) {
                        showVirusTotal = true
                        // The dialog opens before the fetch returns and shows a loading slot until
                        // details arrive; the variant's hash wins, and an empty string is sent
                        // when neither has one.
                        viewModel.fetchVirusTotalDetails(activeVariant?.fileHash ?: item.fileHash.orEmpty())
                    }
                }
                // Loading starts before the dialog opens, which shows a spinner while
                // isVersionsLoading is true.
                item { SlotButton(S.lambda2021975619, ActionSize) { viewModel.loadAllVersions(); showVersionsMenu.value = true } }
                // Each report starts with empty text.
                item { SlotButton(S.lambda443888132, ActionSize) { reportText = ""; showReport = true } }
                item { SlotButton(S.lambda962265203, ActionSize) { viewModel.sendMessageToDeveloper("contact") { showSent = true } } }
            }
        }
        // The screenshot row is left out when there are no shots.
        if (shots.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // ScreenshotItemContent returns a function called with the row's item scope
                    // and index; it gets selectedScreenshot so a click can open the viewer.
                    items(shots.size) { i -> ScreenshotItemContent(shots, isLocked, item, selectedScreenshot)(this, i) }
                }
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Uses averageRating without the header's fallback, so this can show 0.0 while the
                // header shows the listing's stored rating.
                Text(
                    "Yorumlar  ⭐ %.1f (%d)".format(averageRating, totalReviews),
                    color = modernTvColors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // The add button disappears once the user has reviewed.
                if (!hasUserReviewed) SlotButton(S.lambda1285757525) { showAddReview.value = true }
            }
        }
        // Keyed by review id so rows keep their state when the list changes order.
        items(reviews, key = { it.id }) { review ->
            val isOwner = review.userId == currentUserId
            // Either flag marks the review as removed, which hides editing and censoring.
            val isRemoved = review.isDeleted || review.deletedByUser
            // A blank display name falls back to the username, and a missing one to the generic
            // default label.
            val name = review.users?.displayName?.takeIf { it.isNotBlank() } ?: review.users?.username ?: "Kullanıcı"
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                FocusableItem(modifier = Modifier.fillMaxWidth()) { focused ->
                    ReviewCardContent(isRemoved, review, false, name, isOwner, reviewToEdit, reviewToDelete)(this, focused)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (isOwner) Slot(S.lambda404298821)
                    // Only the author can edit, and only while the review is not removed.
                    if (isOwner && !isRemoved) SlotButton(S.lambda186534153) { reviewToEdit.value = review }
                    // Authors and the master admin can delete; the confirm dialog decides which
                    // kind of delete runs.
                    if (isOwner || isMasterAdmin) SlotButton(S.lambda1743696696) { reviewToDelete.value = review }
                    // Censoring is for the master admin and only on reviews not yet removed.
                    if (isMasterAdmin && !isRemoved) SlotButton(S.lambda621039751) { reviewToCensor = review }
                }
            }
        }
        // The current listing is dropped so it is not offered as related to itself.
        val related = siblingPlaylists.filter { it.id != item.id }
        if (related.isNotEmpty()) {
            item { Text("Benzer İçerikler", color = modernTvColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    items(related, key = { it.id }) { other -> TvListingCard(listing = other, onClick = { onListingClick(other.id) }) }
                }
            }
        }
    }

    // Each dialog below is drawn only while its own flag or holder is set.
    if (showDescription) {
        // The full description scrolls inside a 360 dp maximum height.
        DetailDialog({ showDescription = false }, S.lambda204309783) {
            Text(
                PlaylistFilterToken.stripFromDescription(item.description),
                color = modernTvColors.textSecondary,
                modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())
            )
            SlotButton(S.lambda1369186817) { showDescription = false }
        }
    }
    if (showActivation) {
        DetailDialog({ showActivation = false }, S.lambda2134540632) {
            // Shown while the ViewModel reports that the developer changed the password.
            if (isPasswordChanged) Text("Geliştirici şifreyi değiştirdi; yeni kodu girin.", color = modernTvColors.accentOrange)
            OutlinedTextField(value = activationCode, onValueChange = { activationCode = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
            // The ViewModel's error message, if any, appears under the field.
            activationError?.let { Text(it, color = modernTvColors.accentRed) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The code is trimmed before it is checked; on success the isUnlocked effect
                // closes this dialog.
                SlotButton(S.lambda548252231) { viewModel.verifyActivationCode(activationCode.trim()) }
                SlotButton(S.lambda432702583) { showActivation = false }
            }
        }
    }
    // The same confirmation follows the password request, the contact message and a report that
    // succeeded.
    if (showSent) {
        DetailDialog({ showSent = false }, S.lambda664701413) {
            Text("Mesajınız geliştiriciye iletildi.", color = modernTvColors.textSecondary)
            SlotButton(S.lambda1381978618) { showSent = false }
        }
    }
    if (showVirusTotal) {
        DetailDialog({ showVirusTotal = false }, S.lambda659449547) {
            val vt = virusTotalDetails
            // The loading slot shows until details exist and again during a rescan.
            if (vt == null || isScanning) {
                Slot(S.lambda1725921066)
            } else {
                Text(
                    "Durum: ${vt.status}  •  ${vt.detectionRatio ?: "${vt.malicious}/${vt.total}"}",
                    color = if (vt.malicious > 0) modernTvColors.accentRed else modernTvColors.accentTeal,
                    fontWeight = FontWeight.Bold
                )
                // Only malicious or suspicious results are listed, at most eight.
                vt.results.filter { it.category == "malicious" || it.category == "suspicious" }.take(8).forEach {
                    Text("${it.engineName}: ${it.result ?: it.category}", color = modernTvColors.textSecondary, fontSize = 12.sp)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SlotButton(S.lambda1932033864) {
                    // The refetch calls getActiveVariant again, so it uses the selection at
                    // callback time rather than the one captured at composition.
                    viewModel.scanListingFile { viewModel.fetchVirusTotalDetails(viewModel.getActiveVariant()?.fileHash ?: item.fileHash.orEmpty()) }
                }
                SlotButton(S.lambda982757829) { showVirusTotal = false }
            }
        }
    }
    if (showVersionsMenu.value) {
        DetailDialog({ showVersionsMenu.value = false }, S.lambda30206777) {
            // A running load wins over an empty list, so an empty result only shows once loading
            // has ended.
            when {
                isVersionsLoading -> CircularProgressIndicator(color = modernTvColors.primary)
                allVersions.isEmpty() -> Text("Başka sürüm bulunamadı.", color = modernTvColors.textSecondary)
                else -> LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Each row gets the holder so picking a version can close this dialog.
                    items(allVersions.size) { i -> VersionHistoryItem(allVersions, viewModel, context, item, showVersionsMenu, i) }
                }
            }
            SlotButton(S.lambda512967422) { showVersionsMenu.value = false }
        }
    }
    if (showReport) {
        DetailDialog({ showReport = false }, S.lambda1297521170) {
            OutlinedTextField(
                value = reportText,
                onValueChange = { reportText = it },
                label = { Slot(S.lambda1960437626) },
                modifier = Modifier.fillMaxWidth().onKeyEvent { it.sendButtonKeyHandler(sendRequester) }
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SlotButton(S.lambda1771936840, Modifier.width(160.dp).focusRequester(sendRequester)) {
                    // Blank text sends nothing; the callback always closes the dialog and shows
                    // the confirmation only when ok is true.
                    if (reportText.isNotBlank()) viewModel.reportListing(reportText.trim()) { ok -> showReport = false; showSent = ok }
                }
                SlotButton(S.lambda815248657) { showReport = false }
            }
        }
    }
    // Open while the ViewModel holds a result; both close paths clear it there, since no local
    // flag exists.
    accountTestResult?.let { result ->
        DetailDialog({ viewModel.dismissTestResult() }, S.lambda1645356790) {
            Text(result, color = modernTvColors.textPrimary)
            SlotButton(S.lambda798573) { viewModel.dismissTestResult() }
        }
    }
    if (showBanInfo) {
        DetailDialog({ showBanInfo = false }, S.lambda547157003) {
            // The message says the app's developer has closed this user's access.
            Text("Uygulama geliştiricisi sizin erişiminizi kapattı.", color = modernTvColors.accentRed)
            SlotButton(S.lambda1190163703) { showBanInfo = false }
        }
    }
    reviewToDelete.value?.let { review ->
        DetailDialog({ reviewToDelete.value = null }, S.lambda514561165) {
            Slot(S.lambda1525932028)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SlotButton(S.lambda1463572679) {
                    // The author withdraws their own review; the master admin removes it for good.
                    if (review.userId == currentUserId) viewModel.deleteUserReview(review.id, viewModel.activeListingId)
                    else viewModel.deleteReviewPermanently(review.id, viewModel.activeListingId)
                    // The holder is cleared right after the call, without waiting for the delete
                    // to finish.
                    reviewToDelete.value = null
                }
                SlotButton(S.lambda1199811238) { reviewToDelete.value = null }
            }
        }
    }
    // This dialog has no title slot; the body slot comes first.
    reviewToCensor?.let { review ->
        DetailDialog({ reviewToCensor = null }, null) {
            Slot(S.lambda506472079)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.heightIn(min = 40.dp)) {
                // Blurs the review and closes the dialog in one click.
                SlotButton(S.lambda2107060143) { viewModel.blurReview(review.id, viewModel.activeListingId); reviewToCensor = null }
                SlotButton(S.lambda1230868351, Modifier.size(140.dp, 40.dp)) { reviewToCensor = null }
            }
        }
    }
    // Saving closes this composer through the review event handler, not through onSubmit.
    if (showAddReview.value) {
        ReviewComposerDialog(
            isSubmitting = isSubmittingReview,
            onDismiss = { showAddReview.value = false },
            onSubmit = { rating, text -> viewModel.submitReview(rating, text.trim(), viewModel.activeListingId) }
        )
    }
    // Editing closes the composer as soon as the update is sent, and never shows a submitting
    // state.
    reviewToEdit.value?.let { review ->
        ReviewComposerDialog(
            isSubmitting = false,
            initialRating = review.rating,
            initialText = review.comment,
            label = "Yorumu düzenle",
            submitText = "Kaydet",
            onDismiss = { reviewToEdit.value = null },
            onSubmit = { rating, text ->
                viewModel.updateReview(review.id, rating, text.trim(), viewModel.activeListingId)
                reviewToEdit.value = null
            }
        )
    }
    // The choices are rebuilt from the listing; confirming closes the dialog and downloads with
    // the chosen option.
    if (showDownloadOptions) {
        DownloadOptionsDialog(
            listing = item,
            choices = buildDownloadChoices(item),
            parentalLock = parentalLock,
            onDismiss = { showDownloadOptions = false },
            onConfirm = { choice ->
                showDownloadOptions = false
                viewModel.downloadWithValidation(context, item, fileUrl, choice)
                Toast.makeText(context, "${item.title} indiriliyor...", Toast.LENGTH_SHORT).show()
            }
        )
    }
    // usePlatformDefaultWidth false lets the viewer fill the screen.
    selectedScreenshot.value?.let { index ->
        Dialog(onDismissRequest = { selectedScreenshot.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                // getOrNull gives a null model when the index no longer fits, for example after
                // switching to a variant with fewer screenshots.
                AsyncImage(model = shots.getOrNull(index), contentDescription = "Screenshot $index", modifier = Modifier.fillMaxSize())
                // The close button sits in the top-right corner, inset by 24 dp.
                SlotButton(S.lambda1280223993, Modifier.align(Alignment.TopEnd).padding(24.dp)) { selectedScreenshot.value = null }
            }
        }
    }
}

/**
 * As an expression, the when must cover every PlatformType, so a new value will not compile until
 * it gets a label here.
 */
private fun platformLabel(platform: PlatformType) = when (platform) {
    PlatformType.MOBILE -> "📱 Mobil"
    PlatformType.TV -> "📺 TV"
    PlatformType.TABLET -> "💻 Tablet"
}

// One focusable chip per option; the selected one is filled.
@Composable
private fun <T> ChoiceRow(options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
    // Text is white when its chip is selected or focused; only the selected chip gets the primary
    // background.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each click passes the option itself to onSelect, and the ViewModel's new selection flows
        // back as selected.
        options.forEach { option ->
            FocusableItem(onClick = { onSelect(option) }, modifier = Modifier.clip(RoundedCornerShape(8.dp))) { focused ->
                Text(
                    label(option),
                    color = if (option == selected || focused) Color.White else modernTvColors.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .background(if (option == selected) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
        }
    }
}

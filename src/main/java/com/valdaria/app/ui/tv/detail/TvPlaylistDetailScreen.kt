/*
 * Shows one playlist listing on TV in two panes: a list of playlists on the left and the chosen
 * one's header, actions and reviews on the right. The ViewModel supplies the main listing, its
 * sibling playlists, reviews and status flags as flows that are collected here, while the
 * selection and every dialog flag live in remembered local state. PlaylistClick and
 * PlaylistFocusChanged write the shared selectedPlaylist state, which changes target; a
 * LaunchedEffect then tells the ViewModel to switch its active listing. The action buttons only
 * set flags, and the dialogs composed after the main Row read those flags and call the ViewModel
 * with target's id or data.
 */
package com.valdaria.app.ui.tv.detail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.buildDownloadChoices
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.components.DownloadOptionsDialog
import com.valdaria.app.ui.components.ReviewComposerDialog
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.formatDownloadCount
import com.valdaria.app.ui.tv.components.formatPlaylistProtocol
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.util.PlaylistFilterToken
import kotlinx.coroutines.launch

/** Clicking a playlist of the left list shows it on the right. */
internal class PlaylistClick(private val playlist: Listing, private val selectedPlaylist: MutableState<Listing?>) : () -> Unit {
    /**
     * Writing the shared state recomposes the screen, so target and the right pane switch to this
     * playlist.
     */
    override fun invoke() {
        selectedPlaylist.value = playlist
    }
}

/** Focus on a playlist of the left list previews it on the right, as the home banner follows focus. */
internal class PlaylistFocusChanged(private val playlist: Listing, private val selectedPlaylist: MutableState<Listing?>) : (FocusState) -> Unit {
    /**
     * Only gaining focus writes the selection. Losing focus leaves it as it is, so the last
     * focused playlist stays shown while focus moves into the right pane.
     */
    override fun invoke(state: FocusState) {
        if (state.isFocused) selectedPlaylist.value = playlist
    }
}

/** A review card only takes focus (so the D-pad can reach its buttons); clicking it does nothing. */
internal val TvPlaylistDetailReviewClick: () -> Unit = {}

/** One feature of the playlist service: an icon and a short text in a pill. */
@Composable
internal fun FeatureHighlightPill(icon: ImageVector, text: String) {
    // The pill is clipped before the background is drawn, so the fill is rounded, and the border
    // uses the same 20dp shape so that its edge lines up with the fill.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(modernTvColors.bgSurfaceElevated)
            .border(1.dp, modernTvColors.borderCard, RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The icon has a null contentDescription because the text beside it carries the meaning.
        Icon(icon, contentDescription = null, tint = modernTvColors.accentTeal, modifier = Modifier.size(16.dp))
        Text(text, color = modernTvColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

// "⏳ n Gün", "⚡ Sınırsız" or "Süresi Doldu"; timestamps may be in seconds or milliseconds.
private fun expiryLabel(expiration: Long?): String {
    // A null, zero or negative expiration is shown as unlimited rather than as expired.
    if (expiration == null || expiration <= 0) return "⚡ Sınırsız"
    // Values above 10_000_000_000 are taken as milliseconds and smaller ones as seconds. For
    // example, 1_700_000_000 is multiplied by 1000 before the comparison with the current time.
    val ms = if (expiration > 10_000_000_000L) expiration else expiration * 1000
    val remaining = ms - System.currentTimeMillis()
    // Adding 86_399_999 before dividing rounds up to whole days. For example, 25 hours left
    // (90_000_000 ms) gives 176_399_999 / 86_400_000 = 2, and 1 ms left gives 1.
    val days = ((remaining + 86_399_999L) / 86_400_000L).toInt()
    // The days value is only used when time remains; any remaining value of zero or less gives
    // "Süresi Doldu".
    return if (remaining > 0) "⏳ $days Gün" else "Süresi Doldu"
}

@Composable
private fun PlaylistAction(label: String, onClick: () -> Unit) {
    // The label is drawn at full primary colour while focused and at 45% alpha otherwise, so the
    // D-pad position is visible.
    FocusableItem(onClick = onClick, modifier = Modifier.clip(RoundedCornerShape(10.dp))) { focused ->
        Text(
            label,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(if (focused) modernTvColors.primary else modernTvColors.primary.copy(alpha = 0.45f))
                .padding(horizontal = 18.dp, vertical = 10.dp)
        )
    }
}

/**
 * TV detail of a playlist (its id reaches the ViewModel through the route): the playlists of the
 * same category on the left, the focused one with its actions and reviews on the right.
 */
@Composable
fun TvPlaylistDetailScreen(
    onBack: () -> Unit,
    viewModel: ListingDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val listing by viewModel.listing.collectAsStateWithLifecycle()
    val siblings by viewModel.siblingPlaylists.collectAsStateWithLifecycle()
    val reviews by viewModel.reviews.collectAsStateWithLifecycle()
    val isUnlocked by viewModel.isUnlocked.collectAsStateWithLifecycle()
    val activationError by viewModel.activationError.collectAsStateWithLifecycle()
    val accountTestResult by viewModel.accountTestResult.collectAsStateWithLifecycle()
    val isTestingAccount by viewModel.isTestingAccount.collectAsStateWithLifecycle()
    // currentUserId and isMasterAdmin are kept as State objects instead of being unwrapped with
    // by. This lets them be handed to the review item builder, and the delete click reads
    // currentUserId.value at click time.
    val currentUserId = viewModel.currentUserId.collectAsStateWithLifecycle()
    val isMasterAdmin = viewModel.isMasterAdmin.collectAsStateWithLifecycle()
    val isBanned by viewModel.isBanned.collectAsStateWithLifecycle()
    val isSubmittingReview by viewModel.isSubmittingReview.collectAsStateWithLifecycle()
    val hasUserReviewed by viewModel.hasUserReviewed.collectAsStateWithLifecycle()
    // The lock is remembered per context, so it is rebuilt only when the context changes and not
    // on every recomposition.
    val parentalLock = remember(context) { ParentalLock(ParentalLock.AndroidStore(context)) }

    // selectedPlaylist is a MutableState object rather than a delegate so it can be passed to the
    // item builder and the click/focus handlers, which write it. It starts as null, which means
    // "show main".
    val selectedPlaylist = remember { mutableStateOf<Listing?>(null) }
    val reviewToEdit = remember { mutableStateOf<ReviewWithUser?>(null) }
    val reviewToDelete = remember { mutableStateOf<ReviewWithUser?>(null) }
    val showAddReview = remember { mutableStateOf(false) }
    var showDescription by remember { mutableStateOf(false) }
    var showActivation by remember { mutableStateOf(false) }
    var activationCode by remember { mutableStateOf("") }
    var showReport by remember { mutableStateOf(false) }
    var reportText by remember { mutableStateOf("") }
    var showDownloadOptions by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Until the listing arrives, only a loading text is composed and the function returns early.
    // None of the effects, lists or dialogs below exist yet. The remembered state above survives
    // because it is declared before the return.
    val main = listing ?: run {
        Box(Modifier.fillMaxSize().background(modernTvColors.bgBase), contentAlignment = Alignment.Center) {
            Text("Yükleniyor...", color = modernTvColors.textSecondary)
        }
        return
    }
    val target = selectedPlaylist.value ?: main
    // The main listing always comes first. Siblings with main's id are dropped so that no id
    // appears twice, because LazyColumn rejects duplicate keys.
    val playlists = remember(main, siblings) { listOf(main) + siblings.filter { it.id != main.id } }

    // Reviews, rating and the account test follow the playlist shown on the right.
    LaunchedEffect(target.id) { viewModel.switchActiveListing(target.id) }
    // Keyed on the ViewModel, this collection runs for as long as the screen is shown. One handler
    // is built with the showAddReview state, so it can change the add-review dialog flag.
    LaunchedEffect(viewModel) {
        val handler = SaveReviewResultHandler(context, showAddReview)
        viewModel.reviewEvent.collect { handler(it) }
    }
    // A successful activation closes the code dialog without any action from the user.
    LaunchedEffect(isUnlocked) { if (isUnlocked) showActivation = false }
    // Whether the screen is locked is decided from main's activationType and the ViewModel's
    // unlock flag, not from target.
    val isLocked = main.activationType != "none" && !isUnlocked

    // The weights 1f and 2f give the left list one third of the width and the right pane two
    // thirds.
    Row(Modifier.fillMaxSize().background(modernTvColors.bgBase).padding(Dimens.paddingLarge), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        LazyColumn(Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { Text("Playlistler (${playlists.size})", color = modernTvColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
            // Items are keyed by playlist id. Each row's content comes from calling the value
            // returned by TvPlaylistDetailPlaylistItem with this item scope and the index.
            items(playlists.size, key = { playlists[it].id }) { i ->
                TvPlaylistDetailPlaylistItem(playlists, target, selectedPlaylist)(this, i)
            }
        }
        // listState is hoisted so that the scroll hint button can scroll this list from a
        // coroutine.
        LazyColumn(
            modifier = Modifier.weight(2f).fillMaxHeight(),
            state = listState,
            contentPadding = PaddingValues(bottom = 56.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(modernTvColors.playlistGradient).padding(20.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.Top) {
                        AnimatedLogo(
                            url = target.logoUrl,
                            type = target.logoType,
                            playlistName = target.playlistSubType,
                            listingType = target.type,
                            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(16.dp)),
                            animate = true
                        )
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(target.title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                            // The average rating is used when it is above 0, and the listing's own
                            // rating otherwise. For example, an average of 0 and a rating of 3.76
                            // shows "⭐ 3.8". format uses the default locale, so the decimal
                            // separator follows the device.
                            val rating = if (target.averageRating > 0f) target.averageRating else target.rating
                            Text(
                                "${formatPlaylistProtocol(target)}  •  ${expiryLabel(target.expirationDate)}  •  ⬇ ${formatDownloadCount(target.downloadCount)}  •  ⭐ %.1f".format(rating),
                                color = Color.White.copy(alpha = 0.85f),
                                fontSize = 13.sp
                            )
                            FocusableItem(onClick = { showDescription = true }) { Row { readDescriptionLabel() } }
                        }
                        // The close icon in the header calls onBack directly; it opens no dialog.
                        FocusableItem(onClick = onBack, modifier = Modifier.clip(RoundedCornerShape(8.dp)), content = closeIcon)
                    }
                }
            }
            item(content = featureHighlightRow)
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A locked listing offers the unlock action in place of the download action,
                    // so downloading is only reachable once isLocked is false.
                    if (isLocked) {
                        PlaylistAction("🔓 Kilidi Aç") { activationCode = ""; showActivation = true }
                    } else {
                        PlaylistAction("⬇️ Playlisti İndir") { showDownloadOptions = true }
                    }
                    // The account test always runs for target, the playlist shown on the right,
                    // not necessarily main. Its label changes while the ViewModel reports a test
                    // in progress.
                    PlaylistAction(if (isTestingAccount) "Test ediliyor..." else "🧪 Hesap Test") { viewModel.testAccount(target) }
                    PlaylistAction("🚩 Bildir") { reportText = ""; showReport = true }
                    // Index 3 is the reviews header: the items before it are the header box (0),
                    // the feature row (1) and this actions row (2). Adding or removing an item
                    // above the header changes that index.
                    FocusableItem(
                        onClick = { scope.launch { listState.animateScrollToItem(3) } },
                        modifier = Modifier.clip(RoundedCornerShape(10.dp)),
                        content = scrollDownHint
                    )
                }
                // The banned notice is only a message under the actions. The buttons stay in place
                // whatever isBanned is.
                if (isBanned) Text("Uygulama geliştiricisi sizin erişiminizi kapattı.", color = modernTvColors.accentRed)
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("Yorumlar (${reviews.size})", color = modernTvColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The add button disappears once the ViewModel reports that the user has
                    // already reviewed.
                    if (!hasUserReviewed) FocusableItem(onClick = { showAddReview.value = true }, modifier = Modifier.clip(RoundedCornerShape(8.dp)), content = addCommentButton)
                }
            }
            // Reviews are keyed by their id. The edit and delete holders are shared with the
            // dialogs at the end of the screen, which open when an item sets them.
            items(reviews.size, key = { reviews[it].id }) { i ->
                TvPlaylistDetailReviewItem(reviews, currentUserId, isMasterAdmin, reviewToEdit, reviewToDelete)(this, i)
            }
        }
    }

    // The description goes through PlaylistFilterToken.stripFromDescription before it is shown. It
    // is capped at 360dp and scrolls within that height.
    if (showDescription) {
        Dialog(onDismissRequest = { showDescription = false }) {
            Column(
                Modifier.width(560.dp).clip(RoundedCornerShape(16.dp)).background(modernTvColors.bgSurfaceElevated).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(target.title, color = modernTvColors.textPrimary, fontWeight = FontWeight.Bold)
                Text(
                    PlaylistFilterToken.stripFromDescription(target.description),
                    color = modernTvColors.textSecondary,
                    modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())
                )
                FocusableItem(onClick = { showDescription = false }, modifier = Modifier.clip(RoundedCornerShape(8.dp)), content = closeButton)
            }
        }
    }
    // This dialog is shown while the ViewModel holds a test result. Both the dismiss request and
    // the button clear it through dismissTestResult, which removes the dialog.
    accountTestResult?.let { result ->
        Dialog(onDismissRequest = { viewModel.dismissTestResult() }) {
            Column(
                Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(modernTvColors.bgSurfaceElevated).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(result, color = modernTvColors.textPrimary)
                FocusableItem(onClick = { viewModel.dismissTestResult() }, modifier = Modifier.clip(RoundedCornerShape(8.dp)), content = dismissButton)
            }
        }
    }
    // Closing this dialog is left to the cancel button, a dismiss request, or the isUnlocked
    // effect after a successful verification. A failed check keeps the dialog open and shows
    // activationError.
    if (showActivation) {
        Dialog(onDismissRequest = { showActivation = false }) {
            Column(
                Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(modernTvColors.bgSurfaceElevated).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                OutlinedTextField(activationCode, { activationCode = it }, singleLine = true, placeholder = activationCodePlaceholder, modifier = Modifier.fillMaxWidth())
                activationError?.let { Text(it, color = modernTvColors.accentRed) }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The code is trimmed before verification, so leading and trailing spaces
                    // typed on a TV keyboard do not fail the check.
                    Button(onClick = { viewModel.verifyActivationCode(activationCode.trim()) }, content = verifyButton)
                    TextButton(onClick = { showActivation = false }, content = cancelButton)
                }
            }
        }
    }
    if (showReport) {
        Dialog(onDismissRequest = { showReport = false }) {
            Column(
                Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(modernTvColors.bgSurfaceElevated).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                OutlinedTextField(reportText, { reportText = it }, placeholder = reportReasonPlaceholder, modifier = Modifier.fillMaxWidth())
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A blank reason makes the button do nothing. Otherwise the dialog only closes
                    // in the callback, with a toast that reports success or failure.
                    Button(onClick = {
                        if (reportText.isNotBlank()) viewModel.reportListing(reportText.trim()) { ok ->
                            showReport = false
                            Toast.makeText(context, if (ok) "Bildirim gönderildi." else "Bildirim gönderilemedi.", Toast.LENGTH_SHORT).show()
                        }
                    }, content = sendButton)
                    TextButton(onClick = { showReport = false }, content = cancelSecondaryButton)
                }
            }
        }
    }
    reviewToDelete.value?.let { review ->
        Dialog(onDismissRequest = { reviewToDelete.value = null }) {
            Column(
                Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(modernTvColors.bgSurfaceElevated).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                deleteCommentTitle()
                deleteCommentMessage()
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Your own review goes through deleteUserReview, and any other review goes
                    // through deleteReviewPermanently. The dialog clears reviewToDelete at once
                    // without waiting for the result.
                    FocusableItem(onClick = {
                        if (review.userId == currentUserId.value) viewModel.deleteUserReview(review.id, target.id)
                        else viewModel.deleteReviewPermanently(review.id, target.id)
                        reviewToDelete.value = null
                    }, content = confirmDeleteButton)
                    FocusableItem(onClick = { reviewToDelete.value = null }, content = cancelDeleteButton)
                }
            }
        }
    }
    // onSubmit does not clear showAddReview, so the dialog stays open after submitting until
    // onDismiss runs or another writer of that state, such as the handler created in the
    // review-event effect, clears it.
    if (showAddReview.value) {
        ReviewComposerDialog(
            isSubmitting = isSubmittingReview,
            label = "💬 Yorum Ekle",
            onDismiss = { showAddReview.value = false },
            onSubmit = { rating, text -> viewModel.submitReview(rating, text.trim(), target.id) }
        )
    }
    // Editing passes isSubmitting as false and closes the dialog right after updateReview is
    // called, so no progress is shown for an edit.
    reviewToEdit.value?.let { review ->
        ReviewComposerDialog(
            isSubmitting = false,
            initialRating = review.rating,
            initialText = review.comment,
            label = "✏️ Düzenle",
            submitText = "Kaydet",
            onDismiss = { reviewToEdit.value = null },
            onSubmit = { rating, text ->
                viewModel.updateReview(review.id, rating, text.trim(), target.id)
                reviewToEdit.value = null
            }
        )
    }
    // The download choices are built from target, and the remembered parental lock is handed to
    // the dialog. Confirming closes the dialog, starts the download with target's fileUrl and the
    // chosen option, and shows a toast straight away.
    if (showDownloadOptions) {
        DownloadOptionsDialog(
            listing = target,
            choices = buildDownloadChoices(target),
            parentalLock = parentalLock,
            onDismiss = { showDownloadOptions = false },
            onConfirm = { choice ->
                showDownloadOptions = false
                viewModel.downloadWithValidation(context, target, target.fileUrl, choice)
                Toast.makeText(context, "${target.title} indiriliyor...", Toast.LENGTH_SHORT).show()
            }
        )
    }
}

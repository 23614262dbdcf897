/*
 * Renders one listing's detail page and sends every user action to ListingDetailViewModel, the
 * shared InAppDownloadManager or the navigation callbacks. ListingDetailScreen collects the view
 * model's flows, works out the active variant, the lock state and any finished download, and lays
 * the page out in one LazyColumn. Dialog visibility lives in remembered MutableState flags, and
 * the internal handlers at the end of the file flip those flags. While the listing is null, only a
 * spinner or a not-found message shows. Screenshots, file URL, hash, size and version come from
 * the selected platform variant when one is active, otherwise from the listing.
 */
package com.valdaria.app.ui.mobile.detail

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.data.model.DownloadChoice
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.model.buildDownloadChoices
import com.valdaria.app.data.model.isPlaylistListing
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.components.ActivationCodeDialog
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.DownloadOptionsDialog
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.components.HoverableAnimatedLogo
import com.valdaria.app.ui.components.RatingBar
import com.valdaria.app.ui.components.ReviewComposerDialog
import com.valdaria.app.ui.components.SecurityBadge
import com.valdaria.app.ui.components.SecurityStatus
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.components.formatRelativeTime
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.mobile.detail.ComposableSingletonsListingDetailScreenKt as S
import com.valdaria.app.ui.mobile.home.GlassAppCard
import com.valdaria.app.ui.theme.glassAmber
import com.valdaria.app.ui.theme.glassBg1
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2
import com.valdaria.app.util.InAppDownloadManager
import com.valdaria.app.util.PlaylistFilterToken
import java.util.Locale

/** A listing's page: header, screenshots, variants, security, unlock, download, versions, reviews and report. */
@Composable
fun ListingDetailScreen(
    onBack: () -> Unit,
    onDownloads: () -> Unit,
    onChat: (String, String?) -> Unit,
    viewModel: ListingDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Lets onVariantDownload read the Context current at click time rather than the one captured
    // when the lambda was built.
    val contextState = rememberUpdatedState(context)
    // Copying the state's value into a plain val lets the null check further down smart-cast
    // listing, which a delegated by property would not allow.
    val listingState = viewModel.listing.collectAsStateWithLifecycle()
    val listing = listingState.value
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Kept as a State object, not delegated, because dismissActivationDialogIfUnlocked takes the
    // State itself.
    val isUnlockedState = viewModel.isUnlocked.collectAsStateWithLifecycle()
    val isBanned by viewModel.isBanned.collectAsStateWithLifecycle()
    val activationError by viewModel.activationError.collectAsStateWithLifecycle()
    val isPasswordChanged by viewModel.isPasswordChanged.collectAsStateWithLifecycle()
    val isDownloading by viewModel.isDownloading.collectAsStateWithLifecycle()
    val averageRating by viewModel.averageRating.collectAsStateWithLifecycle()
    val totalReviews by viewModel.totalReviews.collectAsStateWithLifecycle()
    val siblings by viewModel.siblingPlaylists.collectAsStateWithLifecycle()
    val accountTestResult by viewModel.accountTestResult.collectAsStateWithLifecycle()
    val isTestingAccount by viewModel.isTestingAccount.collectAsStateWithLifecycle()
    val currentUserId by viewModel.currentUserId.collectAsStateWithLifecycle()
    val isAdmin by viewModel.isAdmin.collectAsStateWithLifecycle()
    val isScanning by viewModel.isScanning.collectAsStateWithLifecycle()
    // Download progress comes from the process-wide InAppDownloadManager instance, not the view
    // model, so it also reflects downloads started from other screens.
    val downloads by InAppDownloadManager.getInstance().downloads.collectAsStateWithLifecycle()
    val selectedPlatform by viewModel.selectedPlatform.collectAsStateWithLifecycle()
    val selectedArchitecture by viewModel.selectedArchitecture.collectAsStateWithLifecycle()

    // These flags are MutableState objects rather than delegated vars because the handlers at the
    // end of the file receive them and set them directly.
    val showActivationDialog = remember { mutableStateOf(false) }
    val showDownloadOptions = remember { mutableStateOf(false) }
    val showReport = remember { mutableStateOf(false) }
    val reportText = remember { mutableStateOf("") }
    val showSecurity = remember { mutableStateOf(false) }
    val showVersions = remember { mutableStateOf(false) }
    // Null means the full-screen viewer is closed; otherwise it holds the screenshot index that
    // was tapped.
    var viewerIndex by remember { mutableStateOf<Int?>(null) }

    // Keyed on the unlock value, so the check reruns each time the listing becomes unlocked or
    // locked again, and the activation dialog state is handed over along with it.
    LaunchedEffect(isUnlockedState.value) { dismissActivationDialogIfUnlocked(isUnlockedState, showActivationDialog) }
    // Keyed on the view model, so one collector runs for the screen's lifetime. Each Result
    // becomes a toast: the success string, else the error message, else a fixed fallback text.
    LaunchedEffect(viewModel) {
        viewModel.reviewEvent.collect { r ->
            Toast.makeText(context, r.getOrNull() ?: r.exceptionOrNull()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
        }
    }

    AmbientOrbBackground {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", tint = glassText0) }
                // An empty title while loading keeps the top bar's layout stable; weight pushes
                // the report icon to the end.
                Text(listing?.title ?: "", color = glassText0, fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    maxLines = 1, modifier = Modifier.weight(1f))
                // The report flag only appears once a listing exists, since the report dialog acts
                // on the loaded listing.
                if (listing != null) {
                    IconButton(onClick = { showReport.value = true }) { Icon(Icons.Default.Flag, "Sorun Bildir", tint = glassText2) }
                }
            }
            // With no listing, the rest of the page cannot be built. A spinner shows while loading
            // and the not-found text once loading ends.
            if (listing == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (isLoading) CircularProgressIndicator(color = glassCoral)
                    else Text("İçerik bulunamadı.", color = glassText1)
                }
                // Leaves the Column lambda early, so nothing below is composed until a listing
                // arrives.
                return@Column
            }
            // Read after selectedPlatform/selectedArchitecture, so a new choice recomposes with its variant.
            val variant = viewModel.getActiveVariant()
            // The variant's URL wins. The listing's own fileUrl is the fallback when no variant is
            // active.
            val fileUrl = variant?.fileUrl ?: listing.fileUrl
            val isPlaylist = listing.isPlaylistListing()
            // Any activation type other than "none" locks the content until the view model reports
            // it unlocked.
            val locked = listing.activationType != "none" && !isUnlockedState.value
            // A null user id never matches, so signed-out viewers are never treated as owners.
            val isOwner = currentUserId != null && currentUserId == listing.ownerId
            // Takes the most recent completed download that matches either by URL or by title. A
            // title match lets a finished download still offer Install after the file URL changes.
            val completed = downloads.lastOrNull {
                it.status == DownloadStatus.COMPLETED && (it.fileUrl == fileUrl || it.title == listing.title)
            }
            // The 90dp bottom padding leaves room below the last item.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 90.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)) {
                item { DetailHeader(listing, variant, averageRating, totalReviews) }

                // ifEmpty turns an empty variant list into null, so the elvis falls back to the
                // listing's screenshots. For example, a variant with [] shows the listing's shots,
                // while a variant with two shots shows only those two.
                val shots = variant?.screenshots?.ifEmpty { null } ?: listing.screenshots
                if (shots.isNotEmpty()) item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        items(shots.size) { i ->
                            AsyncImage(shots[i], "Ekran görüntüsü ${i + 1}", contentScale = ContentScale.Crop,
                                modifier = Modifier.size(120.dp, 210.dp).clip(RoundedCornerShape(14.dp))
                                    .then(if (locked && listing.screenshotsBlurred) Modifier.blur(16.dp) else Modifier)
                                    .clickable(enabled = !(locked && listing.screenshotsBlurred)) { viewerIndex = i })
                        }
                    }
                }

                // The picker is shown only for listings that have variants; selecting a chip
                // changes the view model's selection, which recomposes this screen with the new
                // variant.
                if (listing.variants.isNotEmpty()) item {
                    VariantPicker(listing, selectedPlatform, selectedArchitecture, viewModel)
                }

                item {
                    // Status and hash follow the active variant first, so the badge describes the
                    // file that would actually be downloaded.
                    val status = variant?.virusTotalStatus ?: listing.virusTotalStatus
                    val hash = variant?.fileHash ?: listing.fileHash
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The dialog opens even without a hash. Details are only fetched when a
                        // hash exists.
                        Box(Modifier.clip(RoundedCornerShape(10.dp)).clickable {
                            hash?.let { viewModel.fetchVirusTotalDetails(it) }
                            showSecurity.value = true
                        }) {
                            // Only "clean", "Temiz" and "malicious" map to a definite status. Any
                            // other string, or null, shows as unscanned.
                            SecurityBadge(when (status) {
                                "clean", "Temiz" -> SecurityStatus.CLEAN
                                "malicious" -> SecurityStatus.MALICIOUS
                                else -> SecurityStatus.UNSCANNED
                            })
                        }
                        (variant?.virusTotalScore ?: listing.virusTotalScore)?.let { Text(it, color = glassText2, fontSize = 12.sp) }
                        // Only the owner or an admin can trigger a scan, and never for playlists.
                        // While scanning, a small spinner replaces the button, so a second scan
                        // cannot be started from here.
                        if ((isOwner || isAdmin) && !isPlaylist) {
                            if (isScanning) CircularProgressIndicator(Modifier.size(18.dp), color = glassCoral, strokeWidth = 2.dp)
                            else TextButton(onClick = { viewModel.scanListingFile() }) { Text("Tara", color = glassCoral) }
                        }
                    }
                }

                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Order matters: a ban is checked before the lock, so a banned user sees
                        // only the ban notice even on a locked listing.
                        when {
                            isBanned -> Text("⛔ Uygulama geliştiricisi sizin erişiminizi kapattı.", color = glassDanger,
                                fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth().glassCard(14.dp).padding(14.dp))
                            locked -> Column(Modifier.fillMaxWidth().glassCard(16.dp).padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("🔒 Bu içerik kilitli", color = glassAmber, fontWeight = FontWeight.Bold)
                                Text("İndirmek için geliştiriciden aldığınız aktivasyon kodunu girin.", color = glassText1, fontSize = 13.sp)
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    Button(onClick = { showActivationDialog.value = true },
                                        colors = ButtonDefaults.buttonColors(containerColor = glassCoral)) { Text("Kodu Gir") }
                                    // The callback passed to sendMessageToDeveloper opens the chat
                                    // with the owner, with no second argument.
                                    OutlinedButton(onClick = { viewModel.sendMessageToDeveloper("password") { onChat(listing.ownerId, null) } }) {
                                        Text("Şifre Talep Et", color = glassText0)
                                    }
                                }
                            }
                            else -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // Install appears only for non-playlist listings that already have
                                // a matching completed download; it hands that download item to
                                // installWithValidation.
                                if (completed != null && !isPlaylist) {
                                    Button(onClick = { onDownloadClick(viewModel, context, listing, completed) },
                                        colors = ButtonDefaults.buttonColors(containerColor = glassTeal)) { Text("Kur") }
                                }
                                // Disabled while a download is being prepared or when the resolved
                                // URL is blank. Playlists open the options dialog; other listings
                                // start a download only when a variant is active.
                                Button(enabled = !isDownloading && fileUrl.isNotBlank(), onClick = {
                                    if (isPlaylist) showDownloadOptions.value = true
                                    else if (variant != null) onVariantDownload(viewModel, contextState, variant, listing, showDownloadOptions)
                                }, colors = ButtonDefaults.buttonColors(containerColor = glassCoral)) {
                                    Text(if (isDownloading) "Hazırlanıyor..." else "İndir")
                                }
                                // Navigates to the downloads screen whatever the lock or ban state
                                // in this branch.
                                OutlinedButton(onClick = onDownloads) { Text("İndirilenler", color = glassText0) }
                            }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The owner does not see the contact button; the "contact" message
                            // kind distinguishes it from the password request above.
                            if (!isOwner) TextButton(onClick = { viewModel.sendMessageToDeveloper("contact") { onChat(listing.ownerId, null) } }) {
                                Text("Geliştiriciyle İletişim", color = glassCoral)
                            }
                            if (!isPlaylist) Box {
                                // Loading starts before the menu opens, so VersionsMenu first
                                // shows its loading row and then the list.
                                TextButton(onClick = { viewModel.loadAllVersions(); showVersions.value = true }) { Text("Sürümler", color = glassCoral) }
                                // canDownload disables every version entry while the listing is
                                // locked or the user is banned, though the menu itself still
                                // opens.
                                VersionsMenu(viewModel, context, listing, showVersions, !locked && !isBanned)
                            }
                            // Account testing is only offered for unlocked playlist listings and
                            // is disabled while a test is running.
                            if (isPlaylist && !locked) TextButton(onClick = { viewModel.testAccount() }, enabled = !isTestingAccount) {
                                Text(if (isTestingAccount) "Test ediliyor..." else "Hesabı Test Et", color = glassTeal)
                            }
                        }
                    }
                }

                // Shown only when the view model has sibling playlists; key by id keeps card state
                // stable when the list changes.
                if (siblings.isNotEmpty()) item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Diğer Listeler", color = glassText0, fontWeight = FontWeight.Bold)
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            // The card first switches the active listing to the sibling, then
                            // tests that sibling's account by passing it explicitly.
                            items(siblings, key = { it.id }) { s -> GlassAppCard(s) { viewModel.switchActiveListing(s.id); viewModel.testAccount(s) } }
                        }
                    }
                }

                item {
                    // The playlist filter token is stripped so it does not appear in the visible
                    // description.
                    Text(PlaylistFilterToken.stripFromDescription(listing.description), color = glassText1, fontSize = 14.sp)
                }

                // Rating and count are passed down so the header and the reviews section show the
                // same numbers.
                item { ReviewsSection(viewModel, averageRating, totalReviews) }
            }
        }
    }

    // Submitting only asks the view model to verify. The dialog is closed either by the user or by
    // the unlock effect keyed on isUnlockedState.
    if (showActivationDialog.value) {
        ActivationCodeDialog(passwordChanged = isPasswordChanged, errorMessage = activationError,
            onDismiss = { showActivationDialog.value = false }, onSubmit = { viewModel.verifyActivationCode(it) })
    }
    // The listing check is repeated because this block sits outside the LazyColumn, where listing
    // can still be null.
    if (showDownloadOptions.value && listing != null) {
        // Remembered only while the dialog is in composition, so a new ParentalLock is built each
        // time the dialog opens.
        val lock = remember { ParentalLock(ParentalLock.AndroidStore(context)) }
        DownloadOptionsDialog(listing, buildDownloadChoices(listing), lock,
            onDismiss = { showDownloadOptions.value = false },
            onConfirm = { choice: DownloadChoice ->
                showDownloadOptions.value = false
                viewModel.downloadWithValidation(context, listing, viewModel.getActiveVariant()?.fileUrl ?: listing.fileUrl, choice)
                Toast.makeText(context, "İndirme başladı", Toast.LENGTH_SHORT).show()
            })
    }
    // The dialog reads its details and loading state straight from the view model; the lambda only
    // clears the flag.
    if (showSecurity.value) SecurityDialog(viewModel) { showSecurity.value = false }
    // The report text survives closing and reopening the dialog; only a successful submit through
    // onReportSubmit clears it.
    if (showReport.value) {
        AlertDialog(
            onDismissRequest = { showReport.value = false },
            title = S.reportIssueText,
            text = {
                OutlinedTextField(reportText.value, { reportText.value = it }, label = S.describeIssueText,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp))
            },
            confirmButton = {
                Button(onClick = { onReportSubmit(reportText.value, viewModel, reportText, context, showReport) },
                    enabled = reportText.value.isNotBlank(), colors = ButtonDefaults.buttonColors(containerColor = glassCoral)) {
                    // Enabled only for non-blank text, so whitespace-only reports cannot be sent;
                    // onReportSubmit also trims the reason.
                    Text("Gönder")
                }
            },
            dismissButton = { TextButton(onClick = { showReport.value = false }, content = S.cancelDialogText) },
            containerColor = glassBg1
        )
    }
    // A non-null result opens the dialog; both dismissal paths clear it through dismissTestResult.
    accountTestResult?.let { result ->
        AlertDialog(onDismissRequest = { viewModel.dismissTestResult() }, title = S.accountTestResultTitle,
            text = { Text(result, color = glassText1) },
            confirmButton = { TextButton(onClick = { viewModel.dismissTestResult() }, content = S.okButtonText) },
            containerColor = glassBg1)
    }
    // Built exactly like the shots list in the LazyColumn, so the viewer's indexes match the
    // thumbnails that were tapped.
    val images = listing?.let { l -> viewModel.getActiveVariant()?.screenshots?.ifEmpty { null } ?: l.screenshots }
    // Closing the viewer resets the index to null, which removes it from composition.
    viewerIndex?.let { i -> if (images != null) ScreenshotViewer(images, i) { viewerIndex = null } }
}

/**
 * Draws the logo, title, owner, type badge, version or remaining days, rating and the download
 * count with the file size.
 */
@Composable
private fun DetailHeader(listing: Listing, variant: PlatformVariant?, averageRating: Float, totalReviews: Int) {
    val isPlaylist = listing.isPlaylistListing()
    Row(verticalAlignment = Alignment.CenterVertically) {
        HoverableAnimatedLogo(listing.logoUrl, listing.logoType, listing.playlistSubType, listing.type,
            modifier = Modifier.size(84.dp).clip(RoundedCornerShape(20.dp)))
        Spacer(Modifier.width(14.dp))
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(listing.title, color = glassText0, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            Text(listing.ownerName, color = glassCoral, fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val badge = when {
                    // Any non-playlist listing is badged APK. A playlist gets M3U8 if its type
                    // says so or its URL carries an m3u8 marker, otherwise M3U.
                    !isPlaylist -> "APK"
                    listing.type == ListingType.M3U8 || listing.fileUrl.contains("output=m3u8") || listing.fileUrl.contains(".m3u8") -> "M3U8"
                    else -> "M3U"
                }
                Text(badge, color = if (isPlaylist) glassTeal else glassCoral, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0x22FFFFFF)).padding(horizontal = 6.dp, vertical = 2.dp))
                (variant?.version ?: listing.version)?.takeIf { it.isNotBlank() && !isPlaylist }?.let {
                    Text(if (it.startsWith("v")) it else "v$it", color = glassText2, fontSize = 12.sp)
                }
                if (isPlaylist) {
                    val exp = listing.expirationDate
                    // Values above ten billion are taken as milliseconds and smaller ones as
                    // seconds times 1000. Adding 86,399,999 before dividing by a day rounds up, so
                    // 36 hours left gives 215,999,999 / 86,400,000 = 2 days, while 1 ms past
                    // expiry gives 0.
                    val days = exp?.let { ((if (it > 10_000_000_000L) it else it * 1000L) - System.currentTimeMillis() + 86_399_999L) / 86_400_000L }
                    // Null means no expiry; zero or fewer days shows as expired and switches the
                    // colour to the danger tone.
                    Text(when { days == null -> "⏳ Süresiz"; days > 0 -> "⏳ $days Gün"; else -> "Süresi Doldu" },
                        color = if (days != null && days <= 0) glassDanger else glassTeal, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                RatingBar(averageRating)
                // Locale.US fixes the decimal point, so 4.26 with 12 reviews shows as "4.3 (12)"
                // on any device locale.
                Text(String.format(Locale.US, "%.1f (%d)", averageRating, totalReviews), color = glassAmber, fontSize = 12.sp)
            }
            // A variant size of zero or less falls back to the listing size. Bytes are divided by
            // 1,048,576, so 5,242,880 shows as "5.0 MB"; with no size the suffix is empty.
            val size = (variant?.fileSize?.takeIf { it > 0 } ?: listing.fileSize)?.let { "  ·  %.1f MB".format(Locale.US, it / 1048576f) } ?: ""
            Text("⬇ ${listing.downloadCount} indirme$size", color = glassText2, fontSize = 12.sp)
        }
    }
}

/**
 * Two chip rows: every distinct platform among the variants, then the distinct architectures
 * available for the selected platform only.
 */
@Composable
private fun VariantPicker(listing: Listing, platform: com.valdaria.app.data.model.PlatformType,
                          arch: com.valdaria.app.data.model.ArchitectureType, viewModel: ListingDetailViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // distinct keeps one chip per platform even when several variants share it.
            items(listing.variants.map { it.platform }.distinct()) { p -> GlassChip(p.name, p == platform) { viewModel.selectPlatform(p) } }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Filtering by the selected platform means the architecture row changes whenever the
            // platform chip does.
            items(listing.variants.filter { it.platform == platform }.map { it.architecture }.distinct()) { a ->
                GlassChip(a.name, a == arch) { viewModel.selectArchitecture(a) }
            }
        }
    }
}

/**
 * Dropdown of older versions, loaded by the view model when the Versions button is pressed.
 */
@Composable
private fun VersionsMenu(viewModel: ListingDetailViewModel, context: Context, listing: Listing, show: MutableState<Boolean>, canDownload: Boolean) {
    val versions by viewModel.allVersions.collectAsStateWithLifecycle()
    val loading by viewModel.isVersionsLoading.collectAsStateWithLifecycle()
    DropdownMenu(expanded = show.value, onDismissRequest = { show.value = false }) {
        // Loading is checked first, so an empty list is not reported as "no old versions" while
        // the request is still running.
        when {
            loading -> DropdownMenuItem(text = S.versionsLoadingText, onClick = {}, enabled = false)
            versions.isEmpty() -> DropdownMenuItem(text = S.oldVersionNotFoundText, onClick = {}, enabled = false)
            else -> versions.forEach { v ->
                DropdownMenuItem(text = { Text("${v.version} · ${v.architecture.name}") }, enabled = canDownload,
                    onClick = { onVersionInstall(context, listing, v, show) })
            }
        }
    }
}

/**
 * Shows the VirusTotal details fetched for the current hash: a spinner while loading, a no-result
 * message, or the verdict with the flagged engines.
 */
@Composable
private fun SecurityDialog(viewModel: ListingDetailViewModel, onDismiss: () -> Unit) {
    val details by viewModel.virusTotalDetails.collectAsStateWithLifecycle()
    val loading by viewModel.isVirusTotalLoading.collectAsStateWithLifecycle()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = S.securityScanDetailsTitle,
        text = {
            val d = details
            when {
                loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = glassCoral) }
                // No details without a file hash: nothing was fetched.
                d == null || d.status == "unscanned" || d.status == "error" -> Text("Bu dosya için tarama sonucu yok.", color = glassText1)
                else -> Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Only malicious or suspicious engine results are listed; clean and undetected
                    // ones are left out.
                    val flagged = d.results.filter { it.category == "malicious" || it.category == "suspicious" }
                    // The headline depends only on the malicious count, so a file flagged only as
                    // suspicious still shows as clean while its engines are listed.
                    Text(if (d.malicious > 0) "⚠️ Zararlı olarak işaretlendi" else "✅ Temiz",
                        color = if (d.malicious > 0) glassDanger else glassTeal, fontWeight = FontWeight.Bold)
                    // Uses the service's own detection ratio when present, else builds
                    // "malicious/total", for example "3/70".
                    Text("Tespit: ${d.detectionRatio ?: "${d.malicious}/${d.total}"}", color = glassText1)
                    if (flagged.isNotEmpty()) {
                        // The row renderer is built once for the flagged list and then called per
                        // index with the lazy item scope.
                        val row = EngineResultItem(flagged)
                        // Capped at 240dp so a long engine list scrolls inside the dialog instead
                        // of stretching it.
                        LazyColumn(Modifier.heightIn(max = 240.dp)) { items(flagged.size) { i -> row(this, i) } }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = S.securityCloseLabel) },
        containerColor = glassBg1
    )
}

/**
 * Lists reviews with reactions and per-row menus, and owns the add, edit, delete, censor and reply
 * dialogs together with their state.
 */
@Composable
private fun ReviewsSection(viewModel: ListingDetailViewModel, averageRating: Float, totalReviews: Int) {
    val reviews by viewModel.reviews.collectAsStateWithLifecycle()
    val currentUserId by viewModel.currentUserId.collectAsStateWithLifecycle()
    val hasUserReviewed by viewModel.hasUserReviewed.collectAsStateWithLifecycle()
    val isSubmitting by viewModel.isSubmittingReview.collectAsStateWithLifecycle()
    val isAdmin by viewModel.isAdmin.collectAsStateWithLifecycle()
    val isMasterAdmin by viewModel.isMasterAdmin.collectAsStateWithLifecycle()
    val listing by viewModel.listing.collectAsStateWithLifecycle()
    var composing by remember { mutableStateOf(false) }
    // Each of these holds the review its dialog acts on; null means that dialog is closed.
    var toEdit by remember { mutableStateOf<ReviewWithUser?>(null) }
    var toDelete by remember { mutableStateOf<ReviewWithUser?>(null) }
    var toCensor by remember { mutableStateOf<ReviewWithUser?>(null) }
    val replyTo = remember { mutableStateOf<ReviewWithUser?>(null) }
    val replyText = remember { mutableStateOf("") }
    val showReply = remember { mutableStateOf(false) }
    // Every review mutation targets the active listing id, which changes when a sibling playlist
    // is selected.
    val target = viewModel.activeListingId
    // Replying is allowed for admins and for the signed-in owner of the listing.
    val canReply = isAdmin || (currentUserId != null && currentUserId == listing?.ownerId)

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Yorumlar", color = glassText0, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(String.format(Locale.US, "★ %.1f · %d değerlendirme", averageRating, totalReviews), color = glassAmber, fontSize = 12.sp,
                modifier = Modifier.weight(1f))
            // Adding a review needs a signed-in user who has not reviewed yet.
            if (currentUserId != null && !hasUserReviewed) TextButton(onClick = { composing = true }, content = S.addCommentButtonText)
        }
        if (reviews.isEmpty()) Text("Henüz yorum yok.", color = glassText2, fontSize = 13.sp)
        // Each row learns whether it belongs to the current user; a null user id matches only
        // reviews whose userId is null.
        reviews.forEach { r ->
            ReviewRow(r, r.userId == currentUserId, isAdmin, canReply,
                onEdit = { toEdit = r }, onDelete = { toDelete = r }, onCensor = { toCensor = r },
                onPurge = { viewModel.deleteReviewPermanently(r.id, target) },
                onReply = { replyTo.value = r; showReply.value = true },
                onReact = { viewModel.toggleReaction(r.id, it) })
        }
    }

    // The composer closes right after submitReview is called, without waiting for the result.
    if (composing) ReviewComposerDialog(isSubmitting = isSubmitting, onDismiss = { composing = false },
        onSubmit = { rating, text -> viewModel.submitReview(rating, text, target); composing = false })
    // Editing starts from the review's existing rating and text.
    toEdit?.let { r ->
        ReviewComposerDialog(isSubmitting = isSubmitting, initialRating = r.rating, initialText = r.comment,
            label = "Yorumu düzenle", submitText = "Kaydet", onDismiss = { toEdit = null },
            onSubmit = { rating, text -> viewModel.updateReview(r.id, rating, text, target); toEdit = null })
    }
    // Deletion goes through a confirmation with a danger-coloured button; closing the dialog
    // clears the pending review.
    toDelete?.let { r ->
        ConfirmDialog(S.deleteCommentText, S.deleteCommentDescription, S.confirmDeleteText, S.cancelText,
            onConfirm = { viewModel.deleteUserReview(r.id, target); toDelete = null }, onDismiss = { toDelete = null })
    }
    // Censoring calls blurReview after confirmation; permanent deletion, by contrast, runs
    // straight from the row menu with no confirmation.
    toCensor?.let { r ->
        ConfirmDialog(S.censorCommentText, S.censorCommentDescription, S.confirmCensorText, S.cancelCensorText,
            onConfirm = { viewModel.blurReview(r.id, target); toCensor = null }, onDismiss = { toCensor = null })
    }
    // Read into a local so the null check can smart-cast it for the dialog.
    val r = replyTo.value
    if (showReply.value && r != null) {
        // A master admin replies as "admin"; every other permitted replier replies as "developer".
        val replyAs = if (isMasterAdmin) "admin" else "developer"
        AlertDialog(
            onDismissRequest = { showReply.value = false },
            title = { Text("Yanıtla", color = glassText0) },
            text = { OutlinedTextField(replyText.value, { replyText.value = it }, placeholder = S.replyPlaceholderText, modifier = Modifier.fillMaxWidth()) },
            confirmButton = {
                Button(onClick = { onReviewReply(viewModel, r, replyAs, replyText, showReply) },
                    colors = ButtonDefaults.buttonColors(containerColor = glassCoral), content = S.replyButtonText)
            },
            dismissButton = { TextButton(onClick = { showReply.value = false }, content = S.cancelButtonText) },
            containerColor = glassBg1
        )
    }
}

/**
 * One review card: author, relative time, action menu, rating, comment text and like and dislike
 * counts.
 */
@Composable
private fun ReviewRow(
    review: ReviewWithUser, mine: Boolean, isAdmin: Boolean, canReply: Boolean,
    onEdit: () -> Unit, onDelete: () -> Unit, onCensor: () -> Unit, onPurge: () -> Unit,
    onReply: () -> Unit, onReact: (String) -> Unit
) {
    var menu by remember { mutableStateOf(false) }
    // A review deleted by either an admin or its author is treated as hidden: its text is blurred
    // and edit and delete are not offered.
    val hidden = review.isDeleted || review.deletedByUser
    // Falls back from display name to username to a generic label.
    val name = review.users?.displayName ?: review.users?.username ?: "Kullanıcı"
    // Expects an ISO-8601 timestamp with an offset. Anything unparsable becomes null and the time
    // is simply not shown.
    val time = review.createdAt?.let { s ->
        runCatching { formatRelativeTime(java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli()) }.getOrNull()
    }
    Column(Modifier.fillMaxWidth().glassCard(16.dp).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UniversalAvatar(review.users?.avatarUrl, Modifier.size(32.dp).clip(CircleShape))
            Spacer(Modifier.width(8.dp))
            Text(name, color = glassText0, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            if (mine) Box(Modifier.padding(start = 6.dp).clip(RoundedCornerShape(6.dp)).background(Color(0x22FF7A45))) { S.youLabel() }
            Spacer(Modifier.weight(1f))
            time?.let { Text(it, color = glassText2, fontSize = 11.sp) }
            // The menu button is shown only to the author, admins and repliers; which entries
            // appear is decided item by item below.
            if (mine || isAdmin || canReply) Box {
                IconButton(onClick = { menu = true }, modifier = Modifier.size(28.dp), content = S.moreIcon)
                DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                    if (mine && !hidden) {
                        DropdownMenuItem(text = { Text("Düzenle") }, onClick = { menu = false; onEdit() })
                        DropdownMenuItem(text = { Text("Sil") }, onClick = { menu = false; onDelete() })
                    }
                    if (canReply) DropdownMenuItem(text = { Text("Yanıtla") }, onClick = { menu = false; onReply() })
                    if (isAdmin) {
                        DropdownMenuItem(text = { Text("Sansürle") }, onClick = { menu = false; onCensor() })
                        DropdownMenuItem(text = { Text("Kalıcı Olarak Sil") }, onClick = { menu = false; onPurge() })
                    }
                }
            }
        }
        RatingBar(review.rating.toFloat())
        Text(review.comment, color = glassText1, fontSize = 14.sp, modifier = if (hidden) Modifier.blur(6.dp) else Modifier)
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // The same row is built for both reaction kinds; the kind string is both what onReact
            // sends and what the counts filter on.
            listOf("like" to Icons.Default.ThumbUp, "dislike" to Icons.Default.ThumbDown).forEach { (kind, icon) ->
                Row(Modifier.clip(RoundedCornerShape(8.dp)).clickable { onReact(kind) }.padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, if (kind == "like") "Beğen" else "Beğenme", Modifier.size(15.dp), tint = glassText2)
                    Spacer(Modifier.width(4.dp))
                    // Counts come from the review's loaded reactions, for example two "like"
                    // entries and one "dislike" show 2 and 1.
                    Text("${review.reactions.count { it.reaction == kind }}", color = glassText2, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Confirmation dialog whose confirm button uses the danger colour; both buttons take
 * caller-supplied content.
 */
@Composable
private fun ConfirmDialog(
    title: @Composable () -> Unit, text: @Composable () -> Unit,
    confirm: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    cancel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    onConfirm: () -> Unit, onDismiss: () -> Unit
) {
    AlertDialog(onDismissRequest = onDismiss, title = title, text = text,
        confirmButton = { Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = glassDanger), content = confirm) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancel) },
        containerColor = glassBg1)
}

/** The full-screen screenshot viewer with previous, next and close. */
@Composable
private fun ScreenshotViewer(images: List<String>, initialIndex: Int, onDismiss: () -> Unit) {
    // The start index is clamped into range, so index 5 with 3 images opens image 2. An empty list
    // clamps to 0, and getOrNull then yields null.
    val index = remember { mutableIntStateOf(initialIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0))) }
    // Turning off the platform default width lets the black background fill the whole screen.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AsyncImage(images.getOrNull(index.intValue), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp), content = S.closeIcon)
            // Previous and next buttons appear only when a neighbouring image exists, so the index
            // cannot leave the list.
            if (index.intValue > 0) IconButton(onClick = { index.intValue-- },
                modifier = Modifier.align(Alignment.CenterStart).size(56.dp), content = S.previousIcon)
            if (index.intValue < images.size - 1) IconButton(onClick = { index.intValue++ },
                modifier = Modifier.align(Alignment.CenterEnd).size(56.dp), content = S.nextIcon)
        }
    }
}

/**
 * Sends the reply as the given role, then clears the draft and closes the dialog without waiting
 * for a result.
 */
internal fun onReviewReply(model: ListingDetailViewModel, review: ReviewWithUser, replyAs: String, replyText: MutableState<String>, show: MutableState<Boolean>) {
    // The text is read before it is cleared on the next line, so the reply carries what the user
    // typed.
    model.addReply(review.id, replyText.value, replyAs)
    replyText.value = ""
    show.value = false
}

/**
 * Starts a download of the variant's own file with no download choice and closes the options flag.
 */
internal fun onVariantDownload(model: ListingDetailViewModel, context: State<Context>, variant: PlatformVariant, listing: Listing, show: MutableState<Boolean>) {
    // context.value gives the Context current at click time, not the one from when the screen was
    // first composed.
    model.downloadWithValidation(context.value, listing, variant.fileUrl, null)
    show.value = false
    Toast.makeText(context.value, "İndirme başladı", Toast.LENGTH_SHORT).show()
}

/**
 * Sends the trimmed reason and reports the outcome in a toast once the view model's callback
 * fires.
 */
internal fun onReportSubmit(reason: String, model: ListingDetailViewModel, text: MutableState<String>, context: Context, show: MutableState<Boolean>) {
    model.reportListing(reason.trim()) { ok ->
        Toast.makeText(context, if (ok) "Bildiriminiz iletildi. Teşekkürler!" else "Bildirim gönderilemedi.", Toast.LENGTH_SHORT).show()
    }
    // The draft is cleared and the dialog closed immediately, before the callback reports success
    // or failure.
    text.value = ""
    show.value = false
}

/**
 * Installs an already completed download after the view model's checks; it only delegates to
 * installWithValidation.
 */
internal fun onDownloadClick(model: ListingDetailViewModel, context: Context, listing: Listing, item: DownloadItem) {
    model.installWithValidation(context, listing, item)
}

/** An older version is downloaded as it is, under the listing's title and with its version as the label. */
internal fun onVersionInstall(context: Context, listing: Listing, version: VersionHistory, show: MutableState<Boolean>) {
    // The versions menu is closed before the download is queued, so the dropdown is gone when the
    // toast appears.
    show.value = false
    InAppDownloadManager.getInstance().enqueueDownload(context, "${listing.title} ${version.version}", listing.logoUrl,
        version.fileUrl, listing.type, listing.id, null, version.version)
    Toast.makeText(context, "İndirme başladı", Toast.LENGTH_SHORT).show()
}

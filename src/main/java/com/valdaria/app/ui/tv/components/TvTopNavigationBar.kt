/*
 * Draws the top bar for the TV screens. It holds a back button, the animated logo and wordmark,
 * category tabs, a clock chip, buttons for theme, search, voice search, downloads and
 * notifications, and a profile chip. The bar keeps only local UI state: clock text, the
 * notification popup flag, the voice modal flag and a hidden tap counter. Every user choice goes
 * to the caller through lambdas. Voice search first launches the system speech activity; if that
 * launch throws, it checks the microphone permission and opens VoiceSearchModal, which runs a
 * SpeechRecognizer in place and returns the recognized text through onResult.
 */
package com.valdaria.app.ui.tv.components

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.LocalCalibrationRequest
import com.valdaria.app.R
import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.ui.components.PrimeLottie
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.util.InAppDownloadManager
import kotlinx.coroutines.delay

/**
 * Compact pill button that shows only its icon until it gains focus. On focus it widens its
 * horizontal padding from 9 to 12 dp and adds the label beside the icon, so unfocused buttons take
 * little width in the bar.
 */
@Composable
fun NavIconButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // Focus is tracked locally through onFocusChanged and drives the colors, the padding and
    // whether the label is composed at all.
    var isFocused by remember { mutableStateOf(false) }
    val bgColor     = if (isFocused) getModernTvColors().primary else getModernTvColors().borderSubtle
    val contentColor = if (isFocused) Color.White else getModernTvColors().textSecondary

    Row(
        modifier = Modifier
            .height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(bgColor)
            .onFocusChanged { isFocused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = if (isFocused) 12.dp else 9.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = contentColor
        )
        // The label and its 6 dp gap are composed only while focused; when focus leaves, both drop
        // out and the pill shrinks back to the icon.
        if (isFocused) {
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = label,
                color = contentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Category tab pill whose look is picked by precedence: selected beats focused, and focused beats
 * the plain state. A tab that is both selected and focused keeps the solid fill rather than the
 * gradient.
 */
@Composable
fun NavTabButton(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    isDarkMode: Boolean,
    onClick: () -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }

    // Example: selected = false and isFocused = true in dark mode gives the first gradient pair;
    // the same state in light mode gives the second pair; neither flag set gives a transparent
    // background.
    val bgModifier = when {
        selected -> Modifier.background(Color(0xFF6366F1))
        isFocused -> {
            val gradient = if (isDarkMode) {
                listOf(Color(0xFF9333EA), Color(0xFFEC4899))
            } else {
                listOf(Color(0xFF4C1D95), Color(0xFF7C3AED))
            }
            Modifier.background(Brush.horizontalGradient(gradient))
        }
        else -> Modifier.background(Color.Transparent)
    }

    // Content is white whenever the tab is selected or focused. Otherwise it uses the theme's
    // secondary text color in dark mode and a fixed color in light mode.
    val contentColor = when {
        selected -> Color.White
        isFocused -> Color.White
        isDarkMode -> getModernTvColors().textSecondary
        else -> Color(0xFF94A3B8)
    }

    // The outline is drawn only in dark mode, and only on tabs that are neither selected nor
    // focused, so it disappears as soon as the tab gets a fill.
    val extraBorder = if (isDarkMode && !selected && !isFocused) {
        Modifier.border(1.dp, getModernTvColors().borderCard, RoundedCornerShape(20.dp))
    } else Modifier

    // Clip comes first, so the background, border and click ripple all follow the 20 dp corners.
    // Padding comes last, so it lies inside the clickable area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .then(bgModifier)
            .then(extraBorder)
            .onFocusChanged { isFocused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = contentColor
        )
        Text(
            text = label,
            color = contentColor,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold
        )
    }
}

/**
 * Composes the whole bar from caller-supplied state. The route decides whether the back button and
 * the tabs appear, and currentCategory decides which tab is selected. Navigation is delegated
 * through callbacks: onSearchClick gets "" from the search button and the recognized text from
 * either voice path.
 */
@Composable
fun TvTopNavigationBar(
    currentRoute: String?,
    userProfile: UserProfile?,
    currentCategory: String,
    onCategorySelect: (String) -> Unit,
    onBackClick: () -> Unit,
    onSearchClick: (String) -> Unit = {},
    onDownloadsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onSettingsClick: () -> Unit,
    notifications: List<AppNotification> = emptyList(),
    onNotificationSelect: (String) -> Unit = {},
    isDarkMode: Boolean = false,
    onToggleTheme: () -> Unit = {}
) {
    // Seeded with the time at first composition; the ticker effect below refreshes it once a
    // second.
    var currentTimeText by remember { mutableStateOf(getCurrentTime()) }
    var showNotificationsDropdown by remember { mutableStateOf(false) }
    var isSearchActive by remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current

    // Handles the result of the system speech activity. Only RESULT_OK with a first match that is
    // non-empty after trimming reaches onSearchClick; a cancel, a missing list or whitespace-only
    // text is dropped silently.
    val voiceSearchLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result: androidx.activity.result.ActivityResult ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data = result.data
            val matches = data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)
            val searchQuery = matches?.firstOrNull()?.trim()
            if (!searchQuery.isNullOrEmpty()) {
                // Posting to the main looper makes onSearchClick run as a later main-thread
                // message, after the activity-result dispatch has returned, rather than inside it.
                Handler(Looper.getMainLooper()).post { onSearchClick(searchQuery) }
            }
        }
    }

    // Permission prompt used only by the fallback path. If the user grants it, the in-app modal
    // opens; if they deny it, nothing changes and the modal stays closed.
    val voiceSearchPermissionLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            isSearchActive = true
        }
    }

    // Sistem ses tanıma ekranı açılamazsa uygulama içi sesli arama modalına geçer
    fun startVoiceSearch() {
        // Asks for free-form recognition in Turkish with an on-screen prompt; the same extras are
        // built again inside VoiceSearchModal.
        val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "tr-TR")
            putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Aramak istediğiniz içeriği söyleyin...")
        }
        // launch throws when no activity can handle the intent. The catch takes any exception and
        // switches to the in-app modal path.
        try {
            voiceSearchLauncher.launch(intent)
        } catch (_: Exception) {
            val permission = android.Manifest.permission.RECORD_AUDIO
            // If RECORD_AUDIO is already held, the modal opens at once; otherwise the permission
            // request runs and its callback opens the modal.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                isSearchActive = true
            } else {
                voiceSearchPermissionLauncher.launch(permission)
            }
        }
    }

    // Keşfet sekmesine art arda hızlı dokunmalarla kalibrasyonu açan gizli sayaç
    var calibrationTapCount by remember { mutableIntStateOf(0) }
    // Time of the previous Discover-tab tap. It starts at 0, so the first tap ever always begins a
    // new series.
    var lastTapTimeMillis by remember { mutableLongStateOf(0L) }

    // Ekran rotası veya kategori değiştiğinde sesli aramayı ve bildirimleri kapat
    LaunchedEffect(currentRoute, currentCategory) { 
        // Runs on first composition and again whenever either key changes, so moving to another
        // screen or category closes the voice modal and the popup.
        isSearchActive = false 
        showNotificationsDropdown = false
    }

    // Clock ticker that updates the text every second while the bar is composed. delay is
    // cancellable, so the endless loop stops when the effect is cancelled on leaving composition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000L)
            currentTimeText = getCurrentTime()
        }
    }

    // Callback read from a composition local; only the hidden Discover-tab counter invokes it.
    val onCalibrationRequest = LocalCalibrationRequest.current

    // Collects the shared downloads flow with the lifecycle-aware collector, so updates arrive
    // only while the lifecycle is active. The badge count is recomputed from the current list on
    // each recomposition.
    val downloads = InAppDownloadManager.getInstance().downloads.collectAsStateWithLifecycle().value
    // Only DOWNLOADING items count. For example, three downloads of which one is downloading give
    // a badge of 1, and the badge is hidden at 0.
    val activeDownloadsCount = downloads.count { it.status == DownloadStatus.DOWNLOADING }
    // Unread count for the bell badge; read notifications are excluded.
    val unreadNotificationsCount = notifications.count { !it.isRead }

    // One Box holds both the bar row and the voice modal overlay. The overlay is composed after
    // the row, inside the same Box.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Full-width bar row. The background is applied before the padding, so the surface color
        // also covers the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(getModernTvColors().bgSurface)
                .zIndex(1f)
                .padding(horizontal = Dimens.paddingLarge, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(modifier = Modifier.wrapContentWidth(align = Alignment.Start), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The back button shows on every route except "home", including when currentRoute
                // is null.
                if (currentRoute != "home") {
                    NavIconButton(label = "Geri", icon = Icons.AutoMirrored.Filled.ArrowBack, onClick = onBackClick)
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.clip(RoundedCornerShape(8.dp)).padding(4.dp)) {
                    Box(modifier = Modifier.size(48.dp).background(Color.Transparent, RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                        PrimeLottie(rawRes = R.raw.primestoresplash, modifier = Modifier.size(40.dp), iterations = Int.MAX_VALUE)
                    }
                    // Two-span wordmark. Each pushStyle is paired with a pop so the second span's
                    // style does not stack on the first; the second span's color depends on the
                    // theme.
                    Text(text = buildAnnotatedString {
                        pushStyle(SpanStyle(color = getModernTvColors().accentOrange, fontWeight = FontWeight.ExtraBold))
                        append("PRIME ")
                        pop()
                        pushStyle(SpanStyle(color = if (isDarkMode) getModernTvColors().accentPurple else Color.White, fontWeight = FontWeight.ExtraBold))
                        append("STORE")
                        pop()
                    }, fontSize = 18.sp, letterSpacing = 0.sp, maxLines = 1)
                }
            }
            // Fixed gap between the logo block and the tabs; it stays even when the tabs are
            // hidden.
            Spacer(modifier = Modifier.width(28.dp))
            // Tabs show on "home" or any TV category route ("tv_category/…"). A null route fails
            // both tests, so no tabs are shown.
            if (currentRoute == "home" || currentRoute?.startsWith("tv_category") == true) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color(0x0FFFFFFF))
                        .then(if (isDarkMode) Modifier.border(1.dp, getModernTvColors().borderCard, RoundedCornerShape(24.dp)) else Modifier)
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Besides selecting "all", the Discover tab feeds a hidden tap counter. A tap
                    // within 600 ms of the previous one increments the counter, and a slower tap
                    // restarts it at 1. Example: nine taps 300 ms apart count 1, 2, …, 9; the
                    // ninth calls onCalibrationRequest and resets the counter to 0. A tenth quick
                    // tap then counts as 1 and starts a new series.
                    NavTabButton(label = "Keşfet", icon = Icons.Filled.GridView, selected = currentCategory == "all", isDarkMode = isDarkMode, onClick = {
                        onCategorySelect("all")
                        val now = System.currentTimeMillis()
                        if (now - lastTapTimeMillis < 600L) {
                            calibrationTapCount++
                            if (calibrationTapCount >= 9) {
                                onCalibrationRequest()
                                calibrationTapCount = 0
                            }
                        } else {
                            calibrationTapCount = 1
                        }
                        lastTapTimeMillis = now
                    })
                    Spacer(modifier = Modifier.width(4.dp))
                    // Category keys are "all", "app" and "playlist". A tab is selected when its
                    // key equals currentCategory, so any other value leaves no tab selected.
                    NavTabButton(label = "Uygulamalar", icon = Icons.Filled.PhoneAndroid, selected = currentCategory == "app", isDarkMode = isDarkMode, onClick = { onCategorySelect("app") })
                    Spacer(modifier = Modifier.width(4.dp))
                    NavTabButton(label = "M3U Playlistler", icon = Icons.Filled.FormatListBulleted, selected = currentCategory == "playlist", isDarkMode = isDarkMode, onClick = { onCategorySelect("playlist") })
                }
            }
            // This is the only weighted child of the row, so it takes all leftover width and
            // pushes the clock and button cluster to the right edge. With no other weighted
            // sibling, the exact weight value does not change the layout.
            Spacer(modifier = Modifier.weight(1.2f))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Clock chip that shows currentTimeText next to a small dot.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(getModernTvColors().borderSubtle).padding(horizontal = 12.dp, vertical = 6.dp)) {
                    Box(modifier = Modifier.size(6.dp).background(getModernTvColors().accentTeal, CircleShape))
                    Text(text = currentTimeText, color = getModernTvColors().textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                // The label and icon reflect the current theme; choosing the button only calls
                // onToggleTheme, and the caller flips isDarkMode.
                NavIconButton(label = if (isDarkMode) "Koyu Tema" else "Açık Tema", icon = if (isDarkMode) Icons.Filled.DarkMode else Icons.Filled.LightMode, onClick = onToggleTheme)
                // The plain search button passes an empty query, which tells the caller to open
                // search without text.
                NavIconButton(label = "Arama", icon = Icons.Filled.Search, onClick = { onSearchClick("") })
                NavIconButton(label = "Sesli Arama", icon = Icons.Filled.Mic, onClick = { startVoiceSearch() })

                // TopEnd alignment puts the badge on the button's top-right corner, and the
                // negative x and positive y offsets pull it inward over the pill.
                Box(contentAlignment = Alignment.TopEnd) {
                    NavIconButton(label = "İndirilenler", icon = Icons.Filled.Download, onClick = onDownloadsClick)
                    if (activeDownloadsCount > 0) {
                        Box(modifier = Modifier.offset(x = (-4).dp, y = 4.dp).size(16.dp).background(Color(0xFFF43F5E), CircleShape), contentAlignment = Alignment.Center) {
                            Text(text = activeDownloadsCount.toString(), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }

                Box(contentAlignment = Alignment.TopEnd) {
                    NavIconButton(
                        label = "Bildirimler",
                        icon = Icons.Filled.Notifications,
                        onClick = { showNotificationsDropdown = !showNotificationsDropdown }
                    )
                    if (unreadNotificationsCount > 0) {
                        Box(
                            modifier = Modifier
                                .offset(x = (-4).dp, y = 4.dp)
                                .size(16.dp)
                                .background(Color(0xFFF43F5E), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = unreadNotificationsCount.toString(),
                                color = Color.White,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    // Bildirim açılır paneli
                    if (showNotificationsDropdown) {
                        // The popup is anchored to the top-end of this Box and pushed down by 52.
                        // IntOffset is in pixels, not dp, so the visual gap depends on screen
                        // density. onDismissRequest closes it on an outside tap or back press.
                        Popup(
                            alignment = Alignment.TopEnd,
                            offset = androidx.compose.ui.unit.IntOffset(0, 52),
                            onDismissRequest = { showNotificationsDropdown = false }
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(360.dp)
                                    .background(getModernTvColors().bgSurface, RoundedCornerShape(16.dp))
                                    .border(1.dp, getModernTvColors().borderCard, RoundedCornerShape(16.dp))
                                    .padding(12.dp)
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = "Bildirimler",
                                        color = getModernTvColors().textPrimary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier.padding(8.dp)
                                    )
                                    // With no notifications the popup shows a single placeholder
                                    // line instead of an empty list.
                                    if (notifications.isEmpty()) {
                                        Text(
                                            text = "🔔 Bildiriminiz yok",
                                            color = getModernTvColors().textSecondary,
                                            fontSize = 14.sp,
                                            modifier = Modifier.padding(16.dp)
                                        )
                                    } else {
                                        // The list height is capped at 300 dp, so longer lists
                                        // scroll inside the popup rather than growing it.
                                        LazyColumn(
                                            modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Each row marks its notification read when clicked.
                                            items(notifications.size) { i ->
                                                TvTopNavigationBarNotificationItem(notifications, onNotificationSelect)(this, i)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Focus state for the profile chip, remembered at this position in the bar's
                // composition and used to switch the chip's background.
                var isProfileFocused by remember { mutableStateOf(false) }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.clip(RoundedCornerShape(24.dp)).background(if (isProfileFocused) getModernTvColors().primary else Color(0x0AFFFFFF)).onFocusChanged { isProfileFocused = it.isFocused }.clickable(onClick = onProfileClick).padding(start = 4.dp, end = 12.dp, top = 4.dp, bottom = 4.dp)) {
                    // The avatar image is used only when the URL is non-null and non-empty; a null
                    // profile or empty URL falls through to the initials circle.
                    if (!userProfile?.avatarUrl.isNullOrEmpty()) {
                        AsyncImage(model = userProfile?.avatarUrl, contentDescription = "Profile", modifier = Modifier.size(32.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                    } else {
                        Box(modifier = Modifier.size(32.dp).background(brush = Brush.linearGradient(listOf(Color(0xFFEC4899), Color(0xFFA855F7))), shape = CircleShape), contentAlignment = Alignment.Center) {
                            // Initials are the first two characters of a non-blank username,
                            // uppercased: "abc" gives "AB", and a one-character name gives one
                            // letter. A null or blank username gives "FA".
                            Text(text = userProfile?.username?.takeIf { it.isNotBlank() }?.take(2)?.uppercase() ?: "FA", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // The name label falls back to "Misafir" when the profile or username is null
                    // or the username is blank.
                    Text(text = userProfile?.username?.takeIf { it.isNotBlank() } ?: "Misafir", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }

        // ─── Sesli Arama Overlay ──────────────────────────────────────────────
        if (isSearchActive) {
            // onResult first clears isSearchActive and then forwards the text. Clearing the flag
            // removes the modal from composition, and its dispose step then releases its
            // recognizer.
            VoiceSearchModal(
                onDismiss = { isSearchActive = false },
                onResult = { isSearchActive = false; onSearchClick(it) }
            )
        }
    }

}

/**
 * Sesli arama modalı.
 * - Açılınca otomatik olarak dinlemeye başlar.
 * - Mikrofona dokunulduğunda da dinleme başlatır.
 * - Arama sonucunu `onResult` callback'i ile iletir.
 */
@Composable
fun VoiceSearchModal(
    onDismiss: () -> Unit,
    onResult: (String) -> Unit
) {
    // Context for the RECORD_AUDIO check, the availability test and recognizer creation.
    val context = androidx.compose.ui.platform.LocalContext.current
    // Shared by partial results, final results and typing. Whatever it holds when Ara or the
    // keyboard search action fires is what gets sent.
    var queryText by remember { mutableStateOf("") }
    // True from startListening until end of speech, an error or a result. It switches the title,
    // status color and mic ring.
    var isListening   by remember { mutableStateOf(false) }
    var statusText    by remember { mutableStateOf("Dinliyorum, lütfen konuşun...") }

    // Focus target for the text field, requested once when the modal opens.
    val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }

    // SpeechRecognizer referansı — LaunchedEffect içinde değil, remember ile güvenli şekilde saklanır

    val srRef = remember { mutableStateOf<android.speech.SpeechRecognizer?>(null) }

    // Cihazda SpeechRecognizer yoksa sistem ses tanıma ekranını açmak için intent launcher
    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result: androidx.activity.result.ActivityResult ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Result of the system speech screen used when no in-process recognizer exists. A
            // non-empty trimmed first match fills the field, updates the status and goes to
            // onResult; a cancel leaves the modal open unchanged.
            val res = result.data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)
            val text = res?.firstOrNull()?.trim()
            if (!text.isNullOrEmpty()) {
                queryText = text
                statusText = "Aranıyor: $text"
                onResult(text)
            }
        }
    }

    // Teardown used before each new start, after an error or a result, and on dispose. With no
    // recognizer the safe calls do nothing, and exceptions are swallowed, so the reference and the
    // listening flag are always cleared; repeated calls are harmless.
    fun stopListeningSafe() {
        try {
            srRef.value?.stopListening()
            srRef.value?.destroy()
        } catch (_: Exception) {}
        srRef.value = null
        isListening = false
    }

    // Ties recognizer teardown to the modal leaving composition, for example when the parent
    // clears isSearchActive.
    DisposableEffect(Unit) {
        onDispose { stopListeningSafe() }
    }

    // Entry point both when the modal opens and when the mic is pressed. Steps run in this order:
    // permission check, release of any old recognizer, fallback to the system screen when
    // recognition is unavailable, and finally an in-process recognizer.
    fun startVoiceRecognition() {
        // İzin kontrolü
        val perm = android.Manifest.permission.RECORD_AUDIO
        // Without RECORD_AUDIO it only shows a status message and returns; this function never
        // requests the permission itself.
        if (ContextCompat.checkSelfPermission(context, perm) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            statusText = "Mikrofon izni verilmedi."
            return
        }

        // Releases the previous recognizer before making a new one, so pressing the mic while
        // listening restarts recognition instead of running two recognizers.
        stopListeningSafe()
        
        // Cihazda SpeechRecognizer yoksa sistem ses tanıma ekranını aç
        if (!android.speech.SpeechRecognizer.isRecognitionAvailable(context)) {
            val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "tr-TR")
                putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Konuşun...")
            }
            // After a successful launch the function returns and waits for the result callback. If
            // the launch throws, only the status text reports that no recognition service exists.
            try {
                launcher.launch(intent)
                return
            } catch (e: Exception) {
                statusText = "Cihazda ses tanıma servisi bulunamadı."
                return
            }
        }

        try {
            // Every listener callback below updates the shared modal state, and only onResults
            // delivers text to onResult.
            val sr = android.speech.SpeechRecognizer.createSpeechRecognizer(context)
            sr.setRecognitionListener(object : android.speech.RecognitionListener {
                // isListening is already set right after startListening; this callback sets it
                // again and replaces the status text once the engine is ready.
                override fun onReadyForSpeech(params: android.os.Bundle?) {
                    isListening = true
                    statusText  = "Dinliyorum, konuşabilirsiniz..."
                }
                override fun onBeginningOfSpeech() { statusText = "Ses algılandı..." }
                override fun onRmsChanged(rmsdB: Float) {}
                override fun onBufferReceived(buffer: ByteArray?) {}
                // End of speech only marks processing; the text arrives later in onResults or the
                // attempt ends in onError.
                override fun onEndOfSpeech() {
                    isListening = false
                    statusText  = "İşleniyor..."
                }
                // Network timeout and network errors share one message, while audio, speech
                // timeout and no-match errors each have their own. Any other code gets the generic
                // message. The recognizer is then released, so the user presses the mic to try
                // again.
                override fun onError(error: Int) {
                    isListening = false
                    statusText  = when (error) {
                        android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT,
                        android.speech.SpeechRecognizer.ERROR_NETWORK             -> "Ağ bağlantısı hatası."
                        android.speech.SpeechRecognizer.ERROR_AUDIO               -> "Mikrofon hatası."
                        android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT      -> "Zaman aşımı. Tekrar dokunun."
                        android.speech.SpeechRecognizer.ERROR_NO_MATCH            -> "Ses algılanamadı. Tekrar denemek için mikrofona dokunun."
                        else -> "Ses tanınamadı. Tekrar dokunun."
                    }
                    stopListeningSafe()
                }
                // Takes the first trimmed hypothesis of the final results. If it is empty or
                // missing, nothing is sent and the status text stays as it was. The recognizer is
                // released in both cases.
                override fun onResults(results: android.os.Bundle?) {
                    isListening = false
                    val recognized = results
                        ?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)
                        ?.firstOrNull()
                        ?.trim()
                    if (!recognized.isNullOrEmpty()) {
                        queryText  = recognized
                        statusText = "Aranıyor: $recognized"
                        onResult(recognized)
                    }
                    stopListeningSafe()
                }
                // Partial hypotheses, enabled by EXTRA_PARTIAL_RESULTS below, only fill the text
                // field. Blank partials are ignored so the field is not wiped mid-utterance.
                override fun onPartialResults(partialResults: android.os.Bundle?) {
                    val partial = partialResults
                        ?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)
                        ?.firstOrNull()
                        ?.trim()
                    if (!partial.isNullOrEmpty()) queryText = partial
                }
                override fun onEvent(eventType: Int, params: android.os.Bundle?) {}
            })
            // Stored before startListening, so callbacks and dispose can reach this instance
            // through stopListeningSafe.
            srRef.value = sr

            val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "tr-TR")
                putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Konuşun...")
            }
            // After startListening the flag and status are set immediately, before
            // onReadyForSpeech arrives.
            sr.startListening(intent)
            isListening = true
            statusText  = "Dinliyorum, lütfen konuşun..."
        } catch (e: Exception) {
            // Any failure in creation, listener setup or start leaves the modal idle with an error
            // status. The user can press the mic to retry.
            isListening = false
            statusText  = "Ses tanıma başlatılamadı."
        }
    }

    // Modal açılınca otomatik dinlemeye başla
    LaunchedEffect(Unit) {
        // Moves focus into the text field first, then starts listening, so typing stays possible
        // while recognition runs.
        focusRequester.requestFocus()
        startVoiceRecognition()
    }

    // ─── Tam ekran arka plan ──────────────────────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.65f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        // ─── Modal Kart ───────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .width(560.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(getModernTvColors().bgSurface)
                .border(1.5.dp, getModernTvColors().borderFocus, RoundedCornerShape(24.dp))
                .clickable(onClick = {}) // kartın içi tıklanınca dismiss olmasın
                .padding(28.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // Başlık + durum
            Text(
                text = if (isListening) "🎙️ Dinliyorum…" else "Sesli Arama",
                color = getModernTvColors().textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // The status line uses the accent color while listening and the secondary color
            // otherwise; every path in startVoiceRecognition and the listener writes it.
            Text(
                text = statusText,
                color = if (isListening) getModernTvColors().accentTeal else getModernTvColors().textSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )

            // Mikrofon butonu (tekrar dokunarak yeniden dinlemeye başla)
            FocusableItem(
                modifier = Modifier.size(96.dp),
                onClick = { startVoiceRecognition() }
            ) { isFocused ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(
                            when {
                                // Listening beats focus in both the background and the ring color,
                                // so the mic keeps its listening look while focused.
                                isListening -> getModernTvColors().accentTeal.copy(alpha = 0.25f)
                                isFocused -> getModernTvColors().primary.copy(alpha = 0.25f)
                                else -> getModernTvColors().borderSubtle
                            }
                        )
                        .border(
                            2.dp,
                            when {
                                isListening -> getModernTvColors().accentTeal
                                isFocused -> getModernTvColors().borderFocus
                                else -> getModernTvColors().borderCard
                            },
                            CircleShape
                        ),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    // The mic icon's tint follows the same listening state as the ring: accent
                    // while listening, primary otherwise.
                    androidx.compose.material3.Icon(
                        imageVector = Icons.Filled.Mic,
                        contentDescription = "Mikrofon",
                        modifier = Modifier.size(44.dp),
                        tint = if (isListening) getModernTvColors().accentTeal else getModernTvColors().primary
                    )
                }
            }

            // Arama metni gösterimi
            androidx.compose.material3.TextField(
                value = queryText,
                onValueChange = { queryText = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = { Text(text = "Aramak için yazın...") },
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(
                    imeAction = androidx.compose.ui.text.input.ImeAction.Search
                ),
                keyboardActions = androidx.compose.foundation.text.KeyboardActions(
                    onSearch = { if (queryText.isNotBlank()) { onResult(queryText) } }
                ),
                singleLine = true,
                colors = androidx.compose.material3.TextFieldDefaults.colors(
                    focusedTextColor      = getModernTvColors().textPrimary,
                    unfocusedTextColor    = getModernTvColors().textPrimary,
                    focusedContainerColor = getModernTvColors().bgSurfaceElevated,
                    unfocusedContainerColor = getModernTvColors().bgSurfaceElevated,
                    cursorColor           = getModernTvColors().borderFocus,
                    focusedIndicatorColor = getModernTvColors().borderFocus,
                    unfocusedIndicatorColor = getModernTvColors().borderCard
                )
            )

            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                // Ara sends the query only when it is not blank, the same rule as the keyboard
                // search action. The text is sent untrimmed as typed.
                FocusableItem(onClick = { if (queryText.isNotBlank()) { onResult(queryText) } }) { isFocused ->
                    Text(
                        text = "Ara",
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        color = if (isFocused) Color.White else getModernTvColors().textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Kapat calls the same onDismiss as a press on the dimmed backdrop.
                FocusableItem(onClick = onDismiss) { isFocused ->
                    Text(
                        text = "Kapat",
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        color = if (isFocused) Color.White else getModernTvColors().textSecondary,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Builds the clock chip text as day of month, short Turkish weekday and 24-hour time, for example
 * "07 Çar 14:05".
 */
private fun getCurrentTime(): String {
    val locale = java.util.Locale("tr", "TR")
    val dateFormat = java.text.SimpleDateFormat("dd", locale)
    val day = dateFormat.format(java.util.Date())
    val timeFormat = java.text.SimpleDateFormat("HH:mm", locale)
    val time = timeFormat.format(java.util.Date())
    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, whatever the locale.
    val cal = java.util.Calendar.getInstance()
    val days = listOf("Paz", "Pzt", "Sal", "Çar", "Per", "Cum", "Cmt")
    // Subtracting 1 maps that range onto the Sunday-first list: Wednesday is 4, which gives index
    // 3, "Çar"; Sunday is 1, which gives index 0, "Paz".
    val dayOfWeek = days[cal.get(java.util.Calendar.DAY_OF_WEEK) - 1]
    return "$day $dayOfWeek $time"
}

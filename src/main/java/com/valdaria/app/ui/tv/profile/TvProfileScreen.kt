/*
 * Builds the Android TV profile screen: a left column with the signed-in user's avatar, name,
 * email and role above a stack of D-pad focusable action buttons, and a right column with two
 * horizontal rows of the user's uploads and unlocked items. Data comes from three ProfileViewModel
 * flows collected with lifecycle awareness, and the profile is refreshed once when the screen
 * enters composition. Navigation is handed to the caller through callbacks. The private parental
 * PIN dialog runs a small mode/step state machine over three PIN strings, edited through a numeric
 * keypad, and calls ParentalLock verify, setPin and disable.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.ModernTvColors
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.ui.tv.components.NumericPinKeypad
import com.valdaria.app.ui.tv.components.PinDots

/**
 * Android TV Profile Screen
 *
 * - Left Column: Huge avatar, clear typography, and large focusable buttons.
 * - Right Column: Visual horizontal LazyRow streams for My Uploads and Unlocks.
 */

@Composable
fun TvProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onAdminClick: () -> Unit = {},
    onSignOut: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onListingClick: (String) -> Unit = {},
    onUnlockedClick: (String) -> Unit = {},
    onSeeAllMyListings: () -> Unit = {},
    onSeeAllUnlocked: () -> Unit = {},
    onWatchlistClick: () -> Unit = {},
    onInstallationHistoryClick: () -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // three rows and the header only update while the screen is visible.
    val profileState by viewModel.profile.collectAsStateWithLifecycle()
    val myListingsState by viewModel.myListings.collectAsStateWithLifecycle()
    val unlockedState by viewModel.unlockedListings.collectAsStateWithLifecycle()

    // A Unit key runs this once each time the screen enters composition, not on every
    // recomposition, so the profile is re-fetched whenever the screen is shown again.
    LaunchedEffect(Unit) {
        viewModel.refreshProfile()
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(ModernTvColors.bgBase)
            .padding(Dimens.paddingLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // ── Left Column: User Info & Actions ──
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(end = Dimens.paddingLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null profile means it has not loaded yet; until then only the spinner shows, and
            // none of the action buttons or the PIN dialog exist.
            if (profileState == null) {
                CircularProgressIndicator(color = ModernTvColors.primary)
            } else {
                // A delegated property cannot be smart-cast, so the value is read once into a
                // local after the null check; the avatar below falls back to a URL seeded with the
                // username when avatarUrl is null.
                val user = profileState!!

                // Huge Avatar
                UniversalAvatar(
                    url = user.avatarUrl ?: "https://api.dicebear.com/7.x/avataaars/png?seed=${user.username}",
                    modifier = Modifier
                        .size(120.dp)
                        .border(2.dp, ModernTvColors.primary, CircleShape),
                    null
                )

                Spacer(modifier = Modifier.height(Dimens.paddingMedium))

                // Name & Role
                Text(
                    text = user.username,
                    color = ModernTvColors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                // Email is optional; when it is null the line is skipped and the role badge sits
                // directly under the name.
                if (user.email != null) {
                    Text(
                        text = user.email,
                        color = ModernTvColors.textSecondary,
                        fontSize = 16.sp
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.paddingSmall))
                // The role badge prints the enum constant's name as it stands, on a 20% alpha tint
                // of the primary colour.
                Text(
                    text = "${user.role.name}",
                    color = ModernTvColors.primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .background(ModernTvColors.primary.copy(0.2f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )

                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                // Account Actions
                FocusableItem(
                    onClick = onWatchlistClick,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                    content = ComposableSingletonsTvProfileScreenKt.`lambda$_1060863851`
                )
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))

                // Parental PIN, managed through the D-pad keypad dialog
                val context = androidx.compose.ui.platform.LocalContext.current
                // One ParentalLock backed by an AndroidStore over the current Context;
                // remember(context) keeps the same instance across recompositions and builds a new
                // one only if the context changes, and this instance is what the dialog reads and
                // writes.
                val parentalLock = remember(context) {
                    com.valdaria.app.data.security.ParentalLock(
                        com.valdaria.app.data.security.ParentalLock.AndroidStore(context)
                    )
                }
                // Held in remember, so the dialog's open state is reset to closed if this
                // composition is recreated.
                var showPinDialog by remember { mutableStateOf(false) }
                FocusableItem(
                    onClick = { showPinDialog = true },
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                    content = ComposableSingletonsTvProfileScreenKt.`lambda$1088503870`
                )
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))

                // The view model's signOut runs before the caller's onSignOut callback, so the
                // view model acts first and navigation follows.
                FocusableItem(
                    onClick = {
                        viewModel.signOut()
                        onSignOut()
                    },
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                    content = ComposableSingletonsTvProfileScreenKt.`lambda$616506461`
                )

                // Only the master admin (the serializer reads "ADMIN" as MASTERADMIN) sees the admin
                // entry.
                if (user.role == UserRole.MASTERADMIN) {
                    // The spacer sits inside the role check so non-admin users get no extra gap
                    // where the admin button would be.
                    Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                    FocusableItem(
                        onClick = onAdminClick,
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                        content = ComposableSingletonsTvProfileScreenKt.`lambda$_1961386749`
                    )
                }

                Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                FocusableItem(
                    onClick = onHelpClick,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                    content = ComposableSingletonsTvProfileScreenKt.`lambda$144509052`
                )

                // Apps installed onto devices from this account
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                // Unlike the other buttons, this content lambda receives the focus state: white
                // text on the primary colour when focused, otherwise primary text on the elevated
                // surface.
                FocusableItem(
                    onClick = onInstallationHistoryClick,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                ) { isFocused ->
                    Text(
                        "Kurulum Geçmişi",
                        color = if (isFocused) Color.White else modernTvColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                            .padding(Dimens.paddingMedium)
                    )
                }

                // Dialog opens in its own window, so composing it inside the left column does not
                // affect that column's layout.
                if (showPinDialog) {
                    TvParentalPinDialog(
                        lock = parentalLock,
                        onDismiss = { showPinDialog = false },
                    )
                }
            }
        }

        // ── Right Column: My Uploads & Unlocked Content ──
        Column(
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Yüklenen İçerikler",
                color = ModernTvColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = Dimens.paddingMedium)
            )

            // My Uploads Row
            if (myListingsState.isEmpty()) {
                // The same 140dp height as the row, so the layout does not jump when listings
                // arrive.
                Box(modifier = Modifier.fillMaxWidth().height(140.dp), contentAlignment = Alignment.Center) {
                    Text("Henüz içerik yüklemediniz.", color = ModernTvColors.textSecondary)
                }
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.paddingMedium)
                ) {
                    // At most ten cards are shown; with 25 listings the row holds 10 cards plus
                    // the see-all tile, 11 items in all, and the full list is reached through
                    // onSeeAllMyListings.
                    val shown = myListingsState.take(10)
                    // Each index i is rendered by the helper's result, which is invoked with the
                    // LazyItemScope receiver and that index.
                    items(shown.size) { i -> TvProfileItems1Content(shown, onListingClick)(this, i) }
                    // The see-all tile is appended after the cards, 150dp wide and filling the
                    // row's 140dp height.
                    if (myListingsState.isNotEmpty()) {
                        item {
                            FocusableItem(
                                onClick = onSeeAllMyListings,
                                modifier = Modifier.width(150.dp).fillMaxHeight().clip(RoundedCornerShape(12.dp)),
                                content = ComposableSingletonsTvProfileScreenKt.`lambda$1176325150`
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(Dimens.paddingLarge))

            Text(
                text = "Şifreyle Açtığım İçerikler",
                color = ModernTvColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = Dimens.paddingMedium)
            )

            // Unlocked Row
            if (unlockedState.isEmpty()) {
                // The empty placeholder uses the same 140dp height as the row, as in the uploads
                // section above.
                Box(modifier = Modifier.fillMaxWidth().height(140.dp), contentAlignment = Alignment.Center) {
                    Text("Henüz kilit açtığınız bir içerik yok.", color = ModernTvColors.textSecondary)
                }
            } else {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.paddingMedium)
                ) {
                    // Same ten-item cap as the uploads row; the rest is reached through
                    // onSeeAllUnlocked.
                    val shown = unlockedState.take(10)
                    // The clicked item is mapped to its id before reaching onUnlockedClick.
                    items(shown.size) { i -> TvProfileListingItem(shown, i) { onUnlockedClick(it.id) } }
                    if (unlockedState.isNotEmpty()) {
                        item {
                            FocusableItem(
                                onClick = onSeeAllUnlocked,
                                modifier = Modifier.width(150.dp).fillMaxHeight().clip(RoundedCornerShape(12.dp)),
                                content = ComposableSingletonsTvProfileScreenKt.`lambda$_1238696057`
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Modal PIN editor whose state lives only while it is composed; closing it discards any partially
 * entered PIN.
 */
@Composable
private fun TvParentalPinDialog(
    lock: ParentalLock,
    onDismiss: () -> Unit
) {
    // The starting mode is chosen once from lock.isSet() at first composition: CHANGE when a PIN
    // exists, otherwise CREATE.
    var mode by remember { mutableStateOf(if (lock.isSet()) TvPinMode.CHANGE else TvPinMode.CREATE) }
    // Steps count from 1: CREATE uses steps 1–2, CHANGE uses 1–3, and REMOVE only uses step 1.
    var step by remember { mutableStateOf(1) }
    var currentPin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    // Message shown under the keypad; it is cleared at the start of every confirm and on every
    // mode switch.
    var error by remember { mutableStateOf<String?>(null) }

    // PIN field being edited and its prompt for the current mode/step
    val (activePin, stepLabel) = when {
        // activePin drives both the dots and what the keypad edits; a mode/step pair not listed
        // falls through to an empty PIN and an empty label.
        mode == TvPinMode.CREATE && step == 1 -> newPin to "Yeni PIN oluşturun (4-6 hane)"
        mode == TvPinMode.CREATE && step == 2 -> confirmPin to "Yeni PIN'i tekrar girin"
        mode == TvPinMode.CHANGE && step == 1 -> currentPin to "Mevcut PIN'inizi girin"
        mode == TvPinMode.CHANGE && step == 2 -> newPin to "Yeni PIN oluşturun (4-6 hane)"
        mode == TvPinMode.CHANGE && step == 3 -> confirmPin to "Yeni PIN'i tekrar girin"
        mode == TvPinMode.REMOVE -> currentPin to "Mevcut PIN'inizi girin"
        else -> "" to ""
    }

    // Writes the value into the PIN field that belongs to the current mode/step
    fun setActive(value: String) {
        // Must mirror the table above case for case, otherwise the dots would show one field while
        // the keypad edits another.
        when {
            mode == TvPinMode.CREATE && step == 1 -> newPin = value
            mode == TvPinMode.CREATE && step == 2 -> confirmPin = value
            mode == TvPinMode.CHANGE && step == 1 -> currentPin = value
            mode == TvPinMode.CHANGE && step == 2 -> newPin = value
            mode == TvPinMode.CHANGE && step == 3 -> confirmPin = value
            mode == TvPinMode.REMOVE -> currentPin = value
        }
    }

    // Validates the entered PIN and advances the flow, saving or removing the lock at the end
    fun onConfirmStep(pin: String) {
        // Example CHANGE flow: step 1 verifies currentPin, step 2 checks newPin's length, step 3
        // compares confirmPin with newPin and then saves.
        error = null
        // Both CHANGE step 1 and REMOVE verify the current PIN first; only a successful verify
        // goes further.
        if ((mode == TvPinMode.CHANGE && step == 1) || mode == TvPinMode.REMOVE) {
            if (lock.verify(pin)) {
                if (mode == TvPinMode.REMOVE) {
                    // REMOVE ends here: the lock is disabled and the dialog closes without any
                    // further steps.
                    lock.disable()
                    onDismiss()
                    return
                }
                step = 2
                // step is already 2 when this runs, because state writes are visible at once, so
                // this clears newPin for the next step while currentPin keeps its verified value.
                setActive("")
                return
            }
            error = "Yanlış mevcut PIN"
            // A wrong current PIN clears the field and stays on the same step so the user can
            // retry.
            setActive("")
            return
        }
        if ((mode == TvPinMode.CREATE && step == 1) || (mode == TvPinMode.CHANGE && step == 2)) {
            // Only the length is checked here; "123" shows the error and keeps the digits so more
            // can be added, while "1234" advances to the confirm step (2 in CREATE, 3 in CHANGE).
            if (pin.length in 4..6) {
                step = if (mode == TvPinMode.CREATE) 2 else 3
                setActive("")
                return
            }
            error = "PIN 4-6 haneli sayı olmalıdır"
            return
        }
        // Final step of CREATE or CHANGE: on mismatch only confirmPin is cleared, and newPin is
        // kept so the user just retypes the confirmation.
        if (pin != newPin) {
            error = "PIN'ler eşleşmiyor"
            setActive("")
            return
        }
        // The stored PIN is newPin, which equals confirmPin at this point; the dialog then closes.
        lock.setPin(newPin)
        onDismiss()
    }

    // Back or an outside tap calls onDismiss directly, leaving the lock unchanged.
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .width(420.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ModernTvColors.bgSurfaceElevated)
                .border(1.dp, ModernTvColors.borderSubtle, RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = when (mode) {
                        TvPinMode.CREATE -> "🔒 Ebeveyn Kilidi Oluştur"
                        TvPinMode.CHANGE -> "🔒 Ebeveyn Kilidini Değiştir"
                        TvPinMode.REMOVE -> "🔒 Ebeveyn Kilidini Kaldır"
                    },
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = when (mode) {
                        TvPinMode.CREATE -> "Yetişkin içerikli indirmeler için PIN belirleyin. PIN yalnızca bu cihazda saklanır."
                        TvPinMode.CHANGE -> "Önce mevcut PIN'i girin, ardından yeni PIN belirleyin."
                        TvPinMode.REMOVE -> "Kaldırmak için mevcut PIN'inizi girin."
                    },
                    color = ModernTvColors.textSecondary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stepLabel,
                    color = ModernTvColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Six slots to match the six-digit cap; the number of filled dots equals the
                // length of the active field.
                PinDots(6, activePin.length, Modifier.align(Alignment.CenterHorizontally))
                Spacer(modifier = Modifier.height(24.dp))

                // The keypad takes three callbacks in order: digit pressed, backspace, and
                // confirm.
                NumericPinKeypad(
                    { digit ->
                        if (activePin.length < 6) {
                            // Appending stops at six characters; the digit filter and take(6) also
                            // keep anything non-numeric out of the stored value.
                            setActive((activePin + digit).filter { it.isDigit() }.take(6))
                        }
                    },
                    {
                        if (activePin.isNotEmpty()) {
                            // Backspace removes the last character and does nothing on an empty
                            // field.
                            setActive(activePin.dropLast(1))
                        }
                    },
                    { onConfirmStep(activePin) }
                )

                // error is a delegated var and cannot be smart-cast, hence the non-null assertion
                // after the null check.
                if (error != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = error!!,
                        color = Color(0xFFEF4444),
                        fontSize = 13.sp
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Cancel closes the dialog without touching the lock.
                    FocusableItem(
                        onClick = { onDismiss() },
                        modifier = Modifier.weight(1f),
                        content = ComposableSingletonsTvProfileScreenKt.`lambda$_1483267816`
                    )
                    // The switch buttons appear only while a PIN exists, and each one hides itself
                    // while its own mode is active.
                    if (lock.isSet()) {
                        Spacer(modifier = Modifier.width(12.dp))
                        if (mode != TvPinMode.CHANGE) {
                            // Switching to CHANGE restarts at step 1 and wipes all three fields
                            // and the error, so no digits carry over between modes.
                            FocusableItem(
                                onClick = {
                                    mode = TvPinMode.CHANGE
                                    step = 1
                                    error = null
                                    currentPin = ""
                                    newPin = ""
                                    confirmPin = ""
                                },
                                modifier = Modifier.weight(1f),
                                content = ComposableSingletonsTvProfileScreenKt.`lambda$_1602598686`
                            )
                        }
                        if (mode != TvPinMode.REMOVE) {
                            Spacer(modifier = Modifier.width(12.dp))
                            // Switching to REMOVE resets the same state; a single verified entry
                            // then disables the lock.
                            FocusableItem(
                                onClick = {
                                    mode = TvPinMode.REMOVE
                                    step = 1
                                    error = null
                                    currentPin = ""
                                    newPin = ""
                                    confirmPin = ""
                                },
                                modifier = Modifier.weight(1f),
                                content = ComposableSingletonsTvProfileScreenKt.`lambda$1631466251`
                            )
                        }
                    }
                }
            }
        }
    }
}

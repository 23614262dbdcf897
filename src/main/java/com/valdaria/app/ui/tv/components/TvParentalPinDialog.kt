/*
 * Shows a TV dialog that collects a 4 to 6 digit PIN on an on-screen keypad and uses it to create,
 * verify, change or remove the PIN held by a ParentalLock. Remembered state holds the mode, a
 * 1-based step and three digit buffers, and mode plus step decide which buffer the dots, prompt
 * and keypad work on. Keypad presses edit that buffer through setPin, and submit runs confirm,
 * which calls the lock on Dispatchers.Default. Confirm then shows an error, moves to the next
 * step, or, after the last step, calls onSuccess and then onDismiss.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.security.ParentalLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TV parental PIN dialog using PinDots and a numeric keypad.
 *
 * Modes:
 *  - CREATE: first-time PIN setup (enter + confirm)
 *  - VERIFY: verify the existing PIN (enter PIN once)
 *  - CHANGE: change existing PIN (old PIN → new PIN → confirm)
 *  - REMOVE: remove PIN (enter old PIN to confirm)
 */
@Composable
fun TvParentalPinDialog(
    parentalLock: ParentalLock,
    verify: Boolean = false,
    onDismiss: () -> Unit,
    onSuccess: (() -> Unit)? = null
) {
    // The mode is chosen once, because remember has no keys: verify wins, an existing PIN opens
    // the change flow, and otherwise a new PIN is created. Later changes to verify or to the lock
    // do not reset it, and REMOVE can only be reached through the button below.
    var mode by remember {
        mutableStateOf(
            when {
                verify -> TvPinMode.VERIFY
                parentalLock.isSet() -> TvPinMode.CHANGE
                else -> TvPinMode.CREATE
            }
        )
    }
    // CREATE uses steps 1 and 2, CHANGE uses steps 1 to 3, and REMOVE and VERIFY stay on step 1.
    var step by remember { mutableStateOf(1) }
    // oldPin is the PIN being checked against the lock, while newPin and newPinConfirm hold the
    // two entries of a new PIN.
    var oldPin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var newPinConfirm by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    // Blocks a second confirm while a lock call is running and makes the spinner show.
    var isProcessing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Must match the mapping in setPin, or the keypad would edit one buffer while the dots and the
    // length check read another. For example, CHANGE at step 2 shows and edits newPin.
    val currentPin = when {
        mode == TvPinMode.CREATE && step == 1 -> newPin
        mode == TvPinMode.CREATE && step == 2 -> newPinConfirm
        mode == TvPinMode.CHANGE && step == 1 -> oldPin
        mode == TvPinMode.CHANGE && step == 2 -> newPin
        mode == TvPinMode.CHANGE && step == 3 -> newPinConfirm
        mode == TvPinMode.REMOVE || mode == TvPinMode.VERIFY -> oldPin
        else -> ""
    }

    // Uses the same mode and step mapping as currentPin, so the prompt always names the buffer
    // being typed.
    val prompt = when {
        mode == TvPinMode.CREATE && step == 1 -> "Yeni PIN Girin"
        mode == TvPinMode.CREATE && step == 2 -> "PIN'i Doğrulayın"
        mode == TvPinMode.CHANGE && step == 1 -> "Mevcut PIN'i Girin"
        mode == TvPinMode.CHANGE && step == 2 -> "Yeni PIN Girin"
        mode == TvPinMode.CHANGE && step == 3 -> "Yeni PIN'i Doğrulayın"
        mode == TvPinMode.REMOVE || mode == TvPinMode.VERIFY -> "PIN Girin"
        else -> ""
    }

    val title = when (mode) {
        TvPinMode.CREATE -> "Ebeveyn Kilidi Oluştur"
        TvPinMode.CHANGE -> "Ebeveyn Kilidini Değiştir"
        TvPinMode.REMOVE -> "Ebeveyn Kilidini Kaldır"
        TvPinMode.VERIFY -> "Doğrulama"
    }

    val description = when (mode) {
        TvPinMode.CREATE -> "Yetişkin içerikli indirmeler için PIN belirleyin. PIN yalnızca bu cihazda saklanır."
        TvPinMode.CHANGE -> "Önce mevcut PIN'i girin, ardından yeni PIN belirleyin."
        TvPinMode.REMOVE -> "Kaldırmak için mevcut PIN'inizi girin."
        TvPinMode.VERIFY -> "İşleme devam etmek için PIN'inizi girin."
    }

    // pressDigit caps input at 6 digits and this check needs at least 4, so only 4 to 6 digit PINs
    // reach the lock.
    fun confirm() {
        if (isProcessing) return
        if (currentPin.length < 4) {
            error = "En az 4 hane girmelisiniz"
            return
        }
        isProcessing = true
        // The scope comes from rememberCoroutineScope, so the job is cancelled if the dialog
        // leaves composition.
        scope.launch {
            // Step being confirmed; the block below may advance it
            val confirmedStep = step
            // Returns null when a step advanced or the operation finished, and otherwise returns
            // the error message to show. Step changes happen inside this block.
            val result = withContext(Dispatchers.Default) {
                when (mode) {
                    TvPinMode.CREATE -> {
                        // The first CREATE entry only moves on to the confirmation step, so the
                        // length check is its only validation.
                        if (step == 1) {
                            step = 2
                            null
                        } else {
                            // Stores the PIN only when both entries are equal. On a mismatch
                            // newPin is kept for the retry.
                            if (newPin == newPinConfirm) {
                                parentalLock.setPin(newPin)
                                null
                            } else {
                                "PIN'ler eşleşmiyor"
                            }
                        }
                    }
                    TvPinMode.CHANGE -> {
                        if (step == 1) {
                            // The old PIN must pass before the new one can be entered.
                            if (parentalLock.verify(oldPin)) {
                                step = 2
                                null
                            } else {
                                "Yanlış PIN"
                            }
                        } else if (step == 2) {
                            // The new PIN is not checked here. The comparison happens at step 3.
                            step = 3
                            null
                        } else {
                            if (newPin == newPinConfirm) {
                                parentalLock.setPin(newPin)
                                null
                            } else {
                                "PIN'ler eşleşmiyor"
                            }
                        }
                    }
                    // Clears the lock only after the current PIN is verified.
                    TvPinMode.REMOVE -> {
                        if (parentalLock.verify(oldPin)) {
                            parentalLock.disable()
                            null
                        } else {
                            "Yanlış PIN"
                        }
                    }
                    TvPinMode.VERIFY -> {
                        if (parentalLock.verify(oldPin)) null else "Yanlış PIN"
                    }
                }
            }
            // Cleared before the result is handled, so a retry is possible as soon as an error
            // appears.
            isProcessing = false
            // The error text also serves as a key. A mismatch clears only the confirmation, so the
            // user retypes it while newPin is kept, and a wrong PIN clears oldPin. Changing a
            // message above means changing the matching comparison here too.
            if (result != null) {
                error = result
                if (result == "PIN'ler eşleşmiyor") newPinConfirm = ""
                if (result == "Yanlış PIN") oldPin = ""
            } else if (
                (mode == TvPinMode.CREATE && confirmedStep == 2) ||
                (mode == TvPinMode.CHANGE && confirmedStep == 3) ||
                mode == TvPinMode.VERIFY ||
                mode == TvPinMode.REMOVE
            ) {
                // The check uses confirmedStep because the block above may already have moved step
                // on. For example, at CREATE step 1 the block sets step to 2 and returns null.
                // Testing step would close the dialog here, but confirmedStep is 1, so the dialog
                // stays open for the confirmation entry.
                onSuccess?.invoke()
                onDismiss()
            }
        }
    }

    // Writes into the buffer that currentPin reads for the same mode and step. The when has no
    // else branch, so an unmatched combination is ignored.
    fun setPin(value: String) {
        when {
            mode == TvPinMode.CREATE && step == 1 -> newPin = value
            mode == TvPinMode.CREATE && step == 2 -> newPinConfirm = value
            mode == TvPinMode.CHANGE && step == 1 -> oldPin = value
            mode == TvPinMode.CHANGE && step == 2 -> newPin = value
            mode == TvPinMode.CHANGE && step == 3 -> newPinConfirm = value
            mode == TvPinMode.REMOVE || mode == TvPinMode.VERIFY -> oldPin = value
        }
    }

    // Appends the digit, drops any non-digit characters and keeps at most 6. At "12345", pressing
    // '6' gives "123456", and further presses are ignored. Typing also clears any shown error.
    fun pressDigit(d: Char) {
        if (currentPin.length < 6) {
            val newVal = (currentPin + d).filter { it.isDigit() }.take(6)
            setPin(newVal)
            error = null
        }
    }

    // Does nothing on an empty buffer, and otherwise removes the last digit and clears the error.
    fun backspace() {
        if (currentPin.isNotEmpty()) {
            setPin(currentPin.dropLast(1))
            error = null
        }
    }

    // Clear error after 2 seconds
    LaunchedEffect(error) {
        // Keyed on the message, so a new message restarts the timer. Setting the same text again
        // keeps the running timer, because the key is unchanged.
        if (error != null) {
            kotlinx.coroutines.delay(2000)
            error = null
        }
    }

    // Dialog content runs in its own window, so the caller's density is captured here and provided
    // again inside it, keeping dp and sp sizes consistent with the calling screen.
    val density = LocalDensity.current
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
        CompositionLocalProvider(LocalDensity provides density) {
            Box(
                modifier = Modifier
                    .width(420.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(modernTvColors.bgSurfaceElevated)
                    .border(1.dp, modernTvColors.borderSubtle, RoundedCornerShape(16.dp))
                    .padding(24.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(title, color = modernTvColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(16.dp))
                    Text(
                        description,
                        color = modernTvColors.textSecondary,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(prompt, color = modernTvColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(12.dp))
                    // Always draws 6 slots and fills one slot per digit in the active buffer.
                    PinDots(6, currentPin.length, Modifier.align(Alignment.CenterHorizontally))
                    Spacer(Modifier.height(24.dp))

                    // Numeric keypad
                    NumericPinKeypad(
                        onDigit = { pressDigit(it) },
                        onBackspace = { backspace() },
                        onSubmit = { confirm() }
                    )

                    // Error / processing
                    if (error != null) {
                        Spacer(Modifier.height(16.dp))
                        Text(error!!, color = Color(0xFFEF4444), fontSize = 13.sp)
                    } else if (isProcessing) {
                        // The spinner appears only when no error is shown, since the error branch
                        // takes priority.
                        Spacer(Modifier.height(16.dp))
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = modernTvColors.primary,
                            strokeWidth = 2.dp
                        )
                    }

                    Spacer(Modifier.height(24.dp))

                    // Bottom actions
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        // Cancel closes the dialog without calling onSuccess.
                        FocusableItem(
                            onClick = { onDismiss() },
                            modifier = Modifier.weight(1f)
                        ) { focused ->
                            Text(
                                "İptal",
                                color = if (focused) Color.White else modernTvColors.textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.padding(vertical = 10.dp)
                            )
                        }

                        // The switch buttons appear only when a PIN exists and the dialog was not
                        // opened for verification. isSet is read again on each recomposition.
                        if (parentalLock.isSet() && !verify) {
                            Spacer(Modifier.width(12.dp))

                            // The button for the current mode is hidden. Switching resets the
                            // step, the error and all three buffers, so no digits carry over
                            // between flows.
                            if (mode != TvPinMode.CHANGE) {
                                FocusableItem(
                                    onClick = {
                                        mode = TvPinMode.CHANGE
                                        step = 1
                                        error = null
                                        oldPin = ""
                                        newPin = ""
                                        newPinConfirm = ""
                                    },
                                    modifier = Modifier.weight(1f)
                                ) { focused ->
                                    Text(
                                        "PIN'i Değiştir",
                                        color = if (focused) Color(0xFFFFD54F) else modernTvColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier.padding(vertical = 10.dp)
                                    )
                                }
                            }

                            // Mirrors the change button: it is hidden while already in REMOVE, and
                            // switching clears all entry state.
                            if (mode != TvPinMode.REMOVE) {
                                Spacer(Modifier.width(12.dp))
                                FocusableItem(
                                    onClick = {
                                        mode = TvPinMode.REMOVE
                                        step = 1
                                        error = null
                                        oldPin = ""
                                        newPin = ""
                                        newPinConfirm = ""
                                    },
                                    modifier = Modifier.weight(1f)
                                ) { focused ->
                                    Text(
                                        "PIN'i Kaldır",
                                        color = if (focused) Color(0xFFFF8A80) else modernTvColors.textSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier.padding(vertical = 10.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

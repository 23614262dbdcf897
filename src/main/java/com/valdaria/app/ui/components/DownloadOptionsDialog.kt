/*
 * Renders a Compose alert dialog that lets the user pick one of the given download choices and
 * hands the pick to onConfirm, optionally behind a PIN step backed by ParentalLock. All state
 * lives in remembered locals inside one composable. pinStep selects the dialog's mode: null shows
 * the choice list, while CREATE or VERIFY swaps the title, body and confirm button for a PIN
 * keypad. The confirm button and the keypad's done key feed the same local handlers, so typed
 * input and button presses follow the same validation path. The dismiss button and outside taps
 * always call onDismiss directly.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.DownloadChoice
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.theme.glassBg1
import com.valdaria.app.ui.theme.glassBg2
import com.valdaria.app.ui.theme.glassBorder
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2

/**
 * İndirme Seçenekleri diyaloğu.
 *
 * Kullanıcı bir playlist için içerik filtresi seçer. Ebeveyn kilidi gerektiren bir seçim
 * için 4-6 haneli PIN istenir — [ParentalLock]. PIN henüz yoksa önce yeni PIN oluşturulur,
 * varsa doğrulanır; 3 yanlış denemede diyalog kapanır.
 */
@Composable
fun DownloadOptionsDialog(
    listing: Listing,
    choices: List<DownloadChoice>,
    parentalLock: ParentalLock,
    onDismiss: () -> Unit,
    onConfirm: (DownloadChoice) -> Unit,
    enabled: Boolean = true,
) {
    // Starts on the first choice, or null when choices is empty; in that case every handler that
    // reads selected returns early and nothing is confirmed. remember has no key, so a
    // recomposition with a different choices list keeps the earlier selection.
    var selected by remember { mutableStateOf(choices.firstOrNull()) }
    // null means the choice list is showing. No shown code sets it back to null, so once the PIN
    // flow starts the only ways out are success through onConfirm or onDismiss.
    var pinStep by remember { mutableStateOf<PinStep?>(null) }
    var pinInput by remember { mutableStateOf("") }
    var pinConfirmInput by remember { mutableStateOf("") }
    // Only used in CREATE mode, where it decides which of pinInput or pinConfirmInput the keypad
    // edits and which prompt is shown.
    var pinFocusField by remember { mutableStateOf(1) } // 1 = İlk PIN, 2 = Tekrar
    var pinError by remember { mutableStateOf<String?>(null) }
    // Counts failed verifications in the current VERIFY session. onDownloadClick resets it, so the
    // limit applies to each PIN prompt rather than to the lifetime of the dialog.
    var verifyAttempts by remember { mutableStateOf(0) }

    // Reads selected again instead of taking a parameter, so the confirmed choice is whatever the
    // list had selected before the PIN mode replaced it.
    fun proceedAfterPin() {
        val choice = selected ?: return
        onConfirm(choice)
    }

    fun onDownloadClick() {
        val choice = selected ?: return
        if (!choice.requiresParentalLock()) {
            // Kilit gerektirmeyen seçim doğrudan onaylanır
            onConfirm(choice)
            return
        }
        // Clears leftovers from any earlier PIN attempt so each PIN prompt starts empty, on the
        // first field, with no error and a full attempt budget.
        pinError = null
        verifyAttempts = 0
        pinInput = ""
        pinConfirmInput = ""
        pinFocusField = 1
        // The mode is chosen from parentalLock.isSet() at click time, so a lock that already has a
        // PIN is never asked to create one again here.
        pinStep = if (parentalLock.isSet()) PinStep.VERIFY else PinStep.CREATE
    }

    fun onCreateClick() {
        // Format is checked before matching. With "123" the user gets the length error even if the
        // confirmation is equal. With "1234" and "1243" the user gets the mismatch error.
        // pinFocusField stays on 2 and the confirmation is not cleared, so the user edits it in
        // place.
        if (pinInput.length !in 4..6 || !pinInput.all { it.isDigit() }) {
            pinError = "PIN 4-6 haneli sayı olmalıdır"
        } else if (pinInput != pinConfirmInput) {
            pinError = "PIN'ler eşleşmiyor"
        } else {
            // The PIN is stored before proceeding, so a newly created PIN also counts as
            // verification for this download.
            parentalLock.setPin(pinInput)
            proceedAfterPin()
        }
    }

    fun onVerifyClick() {
        // Each failure increments the counter before the limit check. After the first miss
        // verifyAttempts is 1 and the message shows 3 − 1 = 2 remaining. The third miss reaches 3
        // and dismisses without showing a message.
        if (parentalLock.verify(pinInput)) {
            proceedAfterPin()
        } else {
            verifyAttempts += 1
            if (verifyAttempts >= 3) {
                onDismiss()
            } else {
                pinError = "Yanlış PIN — kalan deneme: ${3 - verifyAttempts}"
                // Clearing the input empties the dots, so the next try starts from zero digits
                // rather than appending to the wrong PIN.
                pinInput = ""
            }
        }
    }

    // enabled only gates the three confirm buttons, while Vazgeç stays active. The keypad's done
    // callbacks are not passed enabled, so they can still reach the same handlers.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            when (pinStep) {
                // The button label follows pinStep: İndir starts the flow, Oluştur submits a new
                // PIN, and Onayla checks an existing one.
                null -> {
                    TextButton(
                        onClick = { onDownloadClick() },
                        enabled = enabled,
                    ) { Text("İndir", color = glassCoral) }
                }
                PinStep.CREATE -> {
                    TextButton(onClick = { onCreateClick() }, enabled = enabled) { Text("Oluştur", color = glassCoral) }
                }
                PinStep.VERIFY -> {
                    TextButton(onClick = { onVerifyClick() }, enabled = enabled) { Text("Onayla", color = glassCoral) }
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Vazgeç", color = glassText2) }
        },
        title = {
            Text(
                text = if (pinStep == null) "📥 İndirme Seçenekleri" else "🔒 Ebeveyn Kilidi",
                color = glassText0, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The same when on pinStep that picks the confirm button also picks the body, so
                // button and content always match one mode.
                when (pinStep) {
                    null -> {
                        choices.forEach { choice ->
                            val isSel = selected == choice
                            // Both the row's clickable and the RadioButton's onClick set selected,
                            // so tapping anywhere on the row selects it. Highlighting compares by
                            // equality with selected.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(
                                        if (isSel) glassCoral.copy(alpha = 0.12f) else glassBg2,
                                    )
                                    .border(
                                        1.dp,
                                        if (isSel) glassCoral.copy(alpha = 0.5f) else glassBorder,
                                        RoundedCornerShape(14.dp),
                                    )
                                    .clickable { selected = choice }
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(
                                    selected = isSel,
                                    onClick = { selected = choice },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = glassCoral,
                                        unselectedColor = glassText2,
                                    ),
                                )
                                Spacer(Modifier.width(6.dp))
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        text = when (choice) {
                                            is DownloadChoice.Full -> "Tam Playlist (tüm kategoriler)"
                                            is DownloadChoice.Filtered -> {
                                                // Filtered choices share one subtitle but change
                                                // their title according to the token's adultRemove
                                                // flag.
                                                if (choice.token.adultRemove)
                                                    "TR Kategori Filtreli (adult hariç)"
                                                else
                                                    "TR Kategori Filtreli"
                                            }
                                            is DownloadChoice.AdultFiltered -> "Tam Playlist (Adult Filtreli)"
                                            is DownloadChoice.TrWithAdult -> "TR + Yetişkin kategoriler dahil"
                                        },
                                        color = glassText0, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold,
                                    )
                                    Spacer(Modifier.height(2.dp))
                                    Text(
                                        text = when (choice) {
                                            is DownloadChoice.Full -> "Filtresiz tam dosya • yetişkin içerik içerebilir 🔒"
                                            is DownloadChoice.Filtered -> "Seçili TR kategorileri • adult içermez"
                                            is DownloadChoice.AdultFiltered -> "Tüm kategoriler • adult otomatik kaldırılır 🔒"
                                            is DownloadChoice.TrWithAdult -> "18+ içerik dahil 🔒"
                                        },
                                        color = glassText2, fontSize = 11.5.sp,
                                    )
                                }
                            }
                        }
                    }
                    PinStep.CREATE -> {
                        Text(
                            text = if (pinFocusField == 1) "Yeni PIN oluşturun (4-6 hane)"
                                   else "Yeni PIN'i tekrar girin",
                            color = glassText1, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.height(14.dp))
                        // The dots reflect only the field being edited. After switching to the
                        // confirmation field they drop back to zero even though pinInput is kept.
                        GlassPinDots(count = 6, filled = (if (pinFocusField == 1) pinInput else pinConfirmInput).length)
                        Spacer(Modifier.height(16.dp))
                        GlassNumericKeypad(
                            onDigit = { d ->
                                if (pinFocusField == 1) pinInput = (pinInput + d).filter { it.isDigit() }.take(6)
                                else pinConfirmInput = (pinConfirmInput + d).filter { it.isDigit() }.take(6)
                            },
                            onDelete = {
                                if (pinFocusField == 1) pinInput = pinInput.dropLast(1)
                                else pinConfirmInput = pinConfirmInput.dropLast(1)
                            },
                            onDone = {
                                if (pinFocusField == 1) {
                                    // Only the length is checked here, because the digit filter on
                                    // input already guarantees the content. Moving to field 2
                                    // clears any earlier error.
                                    if (pinInput.length in 4..6) { pinFocusField = 2; pinError = null }
                                    else pinError = "PIN 4-6 haneli sayı olmalıdır"
                                } else {
                                    // On the confirmation field, done runs the same full check as
                                    // the Oluştur button. Validation therefore lives only in
                                    // onCreateClick.
                                    onCreateClick()
                                }
                            },
                        )
                    }
                    PinStep.VERIFY -> {
                        Text(
                            text = "Bu indirme yetişkin içerik içerebilir. Ebeveyn kilidi doğrulayın.",
                            color = glassText1, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.height(14.dp))
                        GlassPinDots(count = 6, filled = pinInput.length)
                        Spacer(Modifier.height(16.dp))
                        // Verification uses a single field with the same six-digit cap, and both
                        // done and Onayla go through onVerifyClick.
                        GlassNumericKeypad(
                            onDigit = { d -> pinInput = (pinInput + d).filter { it.isDigit() }.take(6) },
                            onDelete = { pinInput = pinInput.dropLast(1) },
                            onDone = { onVerifyClick() },
                        )
                    }
                }

                // The error text sits under whichever mode is active. It is cleared only by the
                // paths that reset pinError, so it can remain visible while the user retypes.
                pinError?.let {
                    Spacer(Modifier.height(10.dp))
                    Text(it, color = glassDanger, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = glassBg1,
    )
}

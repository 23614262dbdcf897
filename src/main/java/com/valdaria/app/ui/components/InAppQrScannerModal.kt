/*
 * Shows a dialog that collects an eight-digit TV sign-in code and hands it to the caller. The
 * typed text lives in local remembered state, which EightDigitPinInput updates. The confirm button
 * sends the text to onResult only once it holds eight characters other than dashes. The dialog's
 * dismiss request, the header icon button and the bottom text button all call onDismiss instead.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * The phone side of TV sign-in: takes the code the TV shows and hands it to onResult. The app has
 * no camera library, so the code is typed rather than scanned.
 */
@Composable
fun InAppQrScannerModal(onDismiss: () -> Unit, onResult: (String) -> Unit) {
    // Kept with remember, so the typed code survives recomposition but starts empty each time the
    // dialog enters composition.
    var code by remember { mutableStateOf("") }
    // Dashes are dropped before counting, so both 12345678 and 1234-5678 count as complete, while
    // 1234-567 (seven characters left) does not.
    val complete = code.replace("-", "").length == 8
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp), color = ValdaRiaColors.surface) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "TV ile Giriş",
                        color = ValdaRiaColors.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(onClick = onDismiss, content = ComposableSingletonsInAppQrScannerModalKt.`lambda-1`)
                }
                Text("TV ekranında görünen 8 haneli kodu girin.", color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp)
                EightDigitPinInput(value = code, onValueChange = { code = it })
                // onResult receives code exactly as typed, dashes included. The dialog does not
                // close itself after confirming; it stays on screen until the caller stops showing
                // it.
                Button(
                    onClick = { onResult(code) },
                    enabled = complete,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                ) { Text("Onayla", color = ValdaRiaColors.onPrimary) }
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    content = ComposableSingletonsInAppQrScannerModalKt.`lambda-2`,
                )
            }
        }
    }
}

/*
 * A Compose alert dialog that collects a numeric activation code and hands it to the caller
 * through onSubmit. The typed code lives only in local remembered state and changes only through
 * the keypad's digit and delete callbacks. The caller owns two inputs: passwordChanged switches
 * the title, the message and the message colour, and errorMessage is shown under the keypad. The
 * dialog never clears the code or the error itself, so after a rejected submit the caller decides
 * what to show next.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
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
import com.valdaria.app.ui.theme.glassBg1
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText3

@Composable
fun ActivationCodeDialog(
    passwordChanged: Boolean = false,
    errorMessage: String? = null,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit
) {
    // Kept across recompositions but reset to empty when the dialog leaves composition; a rejected
    // code stays on screen until the user deletes it.
    var code by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            val title = if (passwordChanged) "🔒 Şifre Değişmiş" else "🔒 Uygulama Kilidi"
            Text(
                text = title,
                color = glassText0,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // passwordChanged picks both this text and, below, the danger colour, so the two
                // always change together.
                val message = if (passwordChanged) {
                    "Bu uygulamanın şifresi geliştirici tarafından değiştirilmiş. Lütfen güncel şifreyi giriniz."
                } else {
                    "Bu içeriği açmak veya indirmek için şifre / aktivasyon kodunu giriniz."
                }

                Text(
                    text = message,
                    color = if (passwordChanged) glassDanger else glassText1,
                    fontSize = 13.sp
                )
                // Keeps the message from touching the PIN dots.
                Spacer(modifier = Modifier.height(14.dp))
                
                // Six PIN dots, one filled per entered digit
                GlassPinDots(count = 6, filled = code.length)
                Spacer(modifier = Modifier.height(16.dp))

                GlassNumericKeypad(
                    onDigit = { digit ->
                        if (code.length < 8) {
                            code += digit
                        }
                    },
                    onDelete = {
                        if (code.isNotEmpty()) {
                            // The isNotEmpty guard makes delete on an empty code a no-op rather
                            // than a wasted state write.
                            code = code.dropLast(1)
                        }
                    },
                    onDone = {
                        if (code.isNotEmpty()) {
                            // The keypad's done key is a second submit path. Like the GÖNDER
                            // button, it ignores an empty code.
                            onSubmit(code)
                        }
                    }
                )

                // Only the caller sets this text, so it stays visible while the user edits the
                // code until the caller passes null.
                if (errorMessage != null) {
                    // The spacer sits inside the null check so the layout gains no gap when there
                    // is no error.
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = errorMessage,
                        color = glassDanger,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (code.isNotEmpty()) onSubmit(code)
                }
            ) {
                // Tapping this with an empty code does nothing, so onSubmit is never called with
                // an empty string.
                Text("GÖNDER", color = glassTeal, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel and a tap outside both reach onDismiss, and neither passes the typed code
                // on.
                Text("İPTAL", color = glassText3, fontWeight = FontWeight.SemiBold)
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = glassBg1
    )
}

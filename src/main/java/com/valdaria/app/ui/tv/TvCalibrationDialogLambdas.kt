/*
 * Holds three fixed composable button labels (Sıfırla, Kaydet, Kapat), each typed as a RowScope
 * lambda so it can be passed straight into a Material 3 button's content slot.
 */
package com.valdaria.app.ui.tv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Kalibrasyon diyaloğundaki butonların metin lambda’ları.
 */
object TvCalibrationDialogLambdas {
    internal val sifirlaLambda: @Composable RowScope.() -> Unit = { Text("Sıfırla") }
    internal val kaydetLambda: @Composable RowScope.() -> Unit = { Text("Kaydet") }
    internal val kapatLambda: @Composable RowScope.() -> Unit = { Text("Kapat") }
}

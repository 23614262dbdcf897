/*
 * Holds the fixed composable content for the support request wizard: a title, back and close
 * icons, button labels and text field labels. Each one is a val built once, so every caller shares
 * the same lambda instance. The lambdas with a RowScope receiver can only be passed to slots that
 * supply that scope, such as button content.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Composable lambdas used by SupportRequestWizardScreen.
 */
object SupportRequestWizardScreenLambdas {

    val newSupportRequestTitle: @Composable () -> Unit = {
        Text("Yeni Destek Talebi")
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri")
    }

    /**
     * Takes its color from the theme's onBackground, while returnToRequestsButton keeps the
     * default text color.
     */
    val backTextButton: @Composable RowScope.() -> Unit = {
        Text("Geri", color = ValdaRiaColors.onBackground)
    }

    val returnToRequestsButton: @Composable RowScope.() -> Unit = {
        Text("Taleplerime Dön")
    }

    val relatedAppSearchLabel: @Composable () -> Unit = {
        Text("İlgili Uygulama (Ara)")
    }

    val descriptionLabel: @Composable () -> Unit = {
        Text("Açıklama / Neden")
    }

    /**
     * The content description Sil is the text read out by accessibility services. The 2 dp padding
     * keeps the glyph inset from the icon's edges, and the tint comes from the theme's onPrimary.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "Sil", Modifier.padding(2.dp), tint = ValdaRiaColors.onPrimary)
    }
}

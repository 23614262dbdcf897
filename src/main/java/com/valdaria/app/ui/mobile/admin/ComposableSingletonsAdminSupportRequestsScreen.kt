/*
 * Holds fixed composable slot contents as stored values on one object, so each lambda is created
 * once and the same instance is reused wherever it is passed. Lambdas with no receiver fit plain
 * slots, while the RowScope ones fit slots that call their content inside a row; none captures any
 * state.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.valdaria.app.ui.theme.ValdaRiaColors

// Shared composable lambdas used by the admin support requests screen.
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsAdminSupportRequestsScreenKt {
    internal val `lambda$1533100021`: @Composable () -> Unit = {
        Text("Destek Talepleri Y\u00f6netimi")
    }
    /**
     * Bold weight and the OnPrimary colour set this label apart from the others, which keep the
     * default style or OnSurfaceVariant.
     */
    internal val `lambda$1400014177`: @Composable RowScope.() -> Unit = {
        Text(
            "Geli\u015ftirici Yap & \u00c7\u00f6z",
            color = ValdaRiaColors.OnPrimary,
            fontWeight = FontWeight.Bold
        )
    }
    internal val `lambda$1164512982`: @Composable RowScope.() -> Unit = {
        Text("Kapat", color = ValdaRiaColors.OnSurfaceVariant)
    }
    /**
     * Keeps the stock Material 3 drag handle and changes only its colour.
     */
    internal val `lambda$831550903`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = ValdaRiaColors.OnSurfaceVariant)
    }
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and the content description labels
     * it for screen readers.
     */
    internal val `lambda$1480506219`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
    }
    /**
     * With no colour given, this label and the two below take the surrounding content colour of
     * whatever container shows them.
     */
    internal val `lambda$492670433`: @Composable RowScope.() -> Unit = {
        Text("\u00c7\u00f6z\u00fcld\u00fc \u0130\u015faretle")
    }
    internal val `lambda$1693811776`: @Composable RowScope.() -> Unit = {
        Text("Okundu \u0130\u015faretle")
    }
    internal val `lambda$146888522`: @Composable RowScope.() -> Unit = {
        Text("Yeniden A\u00e7")
    }
}

/*
 * Row content for a button that draws one Text in the theme's error color, labelled from the
 * captured user's isBanned flag. It skips its body when the composer reports nothing to redo, and
 * emits trace events only while a trace is running.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.ui.theme.ValdaRiaColors

internal class BanUserLabel(private val user: UserProfile) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body runs unless the flags masked with 17 equal 16: changed = 16 gives 16 and skips,
        // while changed = 17 gives 17 and draws.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    344357810,
                    changed,
                    -1,
                    "com.valdaria.app.ui.admin.UsersTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminPanelScreen.kt:873)"
                )
            }

            // The label switches with user.isBanned, but the color stays the error color whichever
            // label is shown.
            TextKt.Text_Nvy7gAk(
                text = if (user.isBanned) "Kullanıcıyı Etkinleştir" else "Kullanıcıyı Banla",
                modifier = null,
                color = ValdaRiaColors.INSTANCE.getError_0d7_KjU(),
                autoSize = null,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer = composer,
                changed = 384,
                changed1 = 0,
                mask1 = 262138
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            return
        }
        // The skip path keeps the previously composed text for this group.
        composer.skipToGroupEnd()
    }
}

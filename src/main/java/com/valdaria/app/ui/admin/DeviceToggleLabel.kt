/*
 * Row content for a device button that draws one Text chosen by the captured session's isBlocked
 * flag. It follows the same skip and trace pattern as BanUserLabel but passes no theme color,
 * leaving the color at the 0L argument.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.valdaria.app.domain.repository.DeviceSession

internal class DeviceToggleLabel(private val device: DeviceSession) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The body runs unless the flags masked with 17 equal 16; for example changed = 16 skips
        // and changed = 1 draws.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1780614043,
                    changed,
                    -1,
                    "com.valdaria.app.ui.admin.UsersTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdminPanelScreen.kt:858)"
                )
            }

            // Each recomposition reads device.isBlocked again, so the label follows the session's
            // current blocked state.
            TextKt.Text_Nvy7gAk(
                text = if (device.isBlocked) "Cihaza İzin Ver" else "Cihazı At",
                modifier = null,
                color = 0L,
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
                changed = 0,
                changed1 = 0,
                mask1 = 262142
            )
            // This end call only runs when tracing is on, matching the guarded start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            return
        }
        // The skip path keeps the previously composed text for this group.
        composer.skipToGroupEnd()
    }
}

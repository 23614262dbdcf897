/*
 * Checks that the scale TvCalibrationDialog saves ends up in SettingsPreferences. The dialog is
 * wired to a live scale held in compose state. D-pad presses go to the dialog node, and the ✔
 * button saves. Each stored value is read back through a fresh SettingsPreferences, so the check
 * goes through storage rather than through the instance that wrote it.
 */
package com.valdaria.app.ui.tv

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.data.local.SettingsPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvCalibrationDialogTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun savedScaleIsKeptInSettings() {
        val settings = SettingsPreferences(ApplicationProvider.getApplicationContext())
        // The starting value is whatever is stored now, so the first check is relative to it
        // rather than a fixed number.
        val start = settings.tvUiScale.value
        // Wired as MainActivity wires it: the live scale follows the arrows, save persists it.
        rule.setContent {
            var live by remember { mutableIntStateOf(start) }
            TvCalibrationDialog(
                initialScale = live,
                onScaleChange = { live = it },
                onReset = { live = 100 },
                onSave = { settings.setTvUiScale(live); settings.setTvCalibrationDone(true) },
                onCancel = {}
            )
        }
        rule.waitForIdle()
        // Two right presses add 10 in total, so each press is a step of 5. From a stored start of
        // 100, for example, 110 is saved.
        repeat(2) { rule.onNode(isDialog()).performKeyInput { pressKey(Key.DirectionRight) } }
        rule.onNodeWithText("✔").performClick()
        assertEquals(start + 10, SettingsPreferences(ApplicationProvider.getApplicationContext()).tvUiScale.value)
        // Reset starts the arrows again from 100.
        rule.onNodeWithText("Sıfırla").performClick()
        rule.onNode(isDialog()).performKeyInput { pressKey(Key.DirectionRight) }
        rule.onNodeWithText("✔").performClick()
        // After the reset to 100, one right press gives 100 + 5 = 105. This confirms that the
        // arrows continue from the reset value and not from the earlier saved one.
        assertEquals(105, SettingsPreferences(ApplicationProvider.getApplicationContext()).tvUiScale.value)
    }
}

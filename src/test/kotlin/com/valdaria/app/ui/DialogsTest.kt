/*
 * Renders the mode picker and three dialogs in a Compose test activity and clicks them by their
 * Turkish labels. The first test checks that a picked mode reaches SettingsPreferences and is
 * still there for a new instance. The second puts all three dialogs in one composition and records
 * each callback in one list, so the final assert also fixes their order. Robolectric's shadow
 * activity captures the intent the security dialog starts.
 */
package com.valdaria.app.ui

import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.data.model.AppUpdate
import com.valdaria.app.domain.repository.DownloadState
import com.valdaria.app.ui.auth.ExitConfirmationDialog
import com.valdaria.app.ui.mobile.security.SecurityDialog
import com.valdaria.app.ui.mobile.update.UpdateDialog
import com.valdaria.app.ui.modeselection.ModeSelectionScreen
import com.valdaria.app.ui.theme.ValdaRiaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun modeChoiceIsStoredInSettings() {
        val prefs = SettingsPreferences(rule.activity.applicationContext)
        // As MainActivity's onUiModeChange hands the choice on.
        rule.setContent { ValdaRiaTheme { ModeSelectionScreen(onSelect = { prefs.setUiMode(it) }) } }
        rule.onNodeWithText("TV Modu").performClick()
        // The same instance is read right after the click, so the write must be visible there
        // without any wait.
        assertEquals("tv", prefs.savedUiMode.value)
        rule.onNodeWithText("Mobil Mod").performClick()
        // A new SettingsPreferences reading mobile shows the choice was stored, not just held in
        // the first instance.
        assertEquals("mobile", SettingsPreferences(rule.activity.applicationContext).savedUiMode.value)
    }

    @Test
    fun exitSecurityAndUpdateDialogsRenderAndCallBack() {
        val calls = mutableListOf<String>()
        rule.setContent {
            ValdaRiaTheme {
                ExitConfirmationDialog(onDismiss = { calls += "dismiss" }, onConfirm = { calls += "confirm" }, onKill = { calls += "kill" })
                SecurityDialog()
                UpdateDialog(
                    update = AppUpdate(2026090100, "2.0", "https://update-proxy.example/app.apk", "Hata düzeltmeleri"),
                    state = DownloadState.Error("Bağlantı kesildi"),
                    onRetry = { calls += "retry" },
                    onDismiss = {}
                )
            }
        }
        // Each click adds one entry, giving confirm, kill and dismiss as the first three items of
        // calls.
        rule.onNodeWithText("Çık").performClick()
        rule.onNodeWithText("Tamamen Kapat").performClick()
        rule.onNodeWithText("İptal").performClick()
        rule.onNodeWithText("Güvenlik Uyarısı").assertIsDisplayed()
        rule.onNodeWithText("Güvenlik Ayarları").performClick()
        // SecurityDialog is given no callback. Its button is checked through the next activity the
        // shadow recorded, whose action must be the security settings one.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)
        rule.onNodeWithText("Bağlantı kesildi").assertIsDisplayed()
        rule.onNodeWithText("Güncelle").performClick()
        assertEquals(listOf("confirm", "kill", "dismiss", "retry"), calls)
    }
}

/*
 * Checks how TvDownloadsScreen handles the D-pad for a finished download. The test first queues a
 * download directly on the shared InAppDownloadManager and waits for it to complete. It then
 * renders the screen in a ComponentActivity, so started activities can be read through
 * Robolectric's shadow. Key presses go to the root node. Right moves focus to the install button
 * and center must start an ACTION_VIEW intent with the APK MIME type. A second right and center
 * delete the download, removing both its row and its file.
 */
package com.valdaria.app.ui.tv.downloads

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitUntilGone
import com.valdaria.app.util.InAppDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvDownloadsScreenTest {
    /**
     * An activity-backed rule is needed because the test reads rule.activity's started intents
     * through shadowOf.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun finishedDownloadIsOpenedAndDeletedWithTheDpad() {
        val g = TestGraph()
        val url = "https://files.catbox.moe/${unique("dl")}.apk"
        StandIn.putFile(url, ByteArray(2048))
        val title = unique("Oyun ")
        val manager = InAppDownloadManager.instance
        manager.enqueueDownload(g.context, title, "", url, ListingType.APK, "listing", null, null)
        // The rule's own wait is enough here, since no screen exists yet and the wait only watches
        // the manager's state.
        rule.waitUntil(15_000) { manager.downloads.value.any { it.title == title && it.status == DownloadStatus.COMPLETED } }
        // The path is taken before deletion, so the test can later confirm the file left the disk.
        val file = File(manager.downloads.value.first { it.title == title }.localFilePath!!)
        rule.setContent { TvDownloadsScreen(onBack = {}) }
        rule.waitForText(title)

        fun press(key: Key) = rule.onRoot().performKeyInput { pressKey(key) }
        rule.onNodeWithText(title, substring = true).requestFocus()
        // The row's buttons stay while the D-pad moves onto them.
        press(Key.DirectionRight)
        rule.onNodeWithText("Yükle / Kur").assertIsFocused()
        press(Key.DirectionCenter)
        // nextStartedActivity is the intent the focused install button fired on the center press.
        val install = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // After installing, right moves on to the row's next button, which deletes the download.
        press(Key.DirectionRight)
        press(Key.DirectionCenter)
        rule.waitUntilGone(title)
        assertFalse(file.exists())
    }
}

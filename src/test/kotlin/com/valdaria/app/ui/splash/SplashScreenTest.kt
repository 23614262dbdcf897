/*
 * Renders SplashScreen inside ValdaRiaTheme with the compose clock paused. It checks that the
 * title shows and that onSplashFinished has not run. It then advances the clock by 5000 ms and
 * checks that the callback ran exactly once.
 */
package com.valdaria.app.ui.splash

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.valdaria.app.ui.theme.ValdaRiaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsTitleThenFinishesOnce() {
        var finished = 0
        // Pausing autoAdvance keeps the splash timer from running out during setContent and the
        // first two checks.
        rule.mainClock.autoAdvance = false
        rule.setContent { ValdaRiaTheme { SplashScreen(onSplashFinished = { finished++ }) } }
        rule.onNodeWithText("PRIME STORE").assertIsDisplayed()
        assertEquals(0, finished)
        rule.mainClock.advanceTimeBy(5000)
        rule.waitForIdle()
        assertEquals(1, finished)
    }
}

package com.valdaria.app

import android.app.Application
import android.app.UiModeManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's launcher (`bash start.sh phone|tv`, which runs only this class, -Dtest=StartApp, with
 * -Dstart.mode=phone|tv): starts the network stand-in, launches MainActivity under Robolectric as a phone or a TV,
 * prints the texts of each screen it waits for (the splash, then the sign-in) and writes target/start-<mode>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h960dp")
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val mode = System.getProperty("start.mode", "phone")
        if (mode == "tv") {
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television")
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        }
        StandIn.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            show("AKLINIZDAN GEÇENLERİN")
            show(if (mode == "tv") "E-posta ile Giriş" else "Hesabınız yok mu?")
            val png = File("target/start-$mode.png")
            png.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.absolutePath}")
        }
    }

    /** Waits until [text] is on screen, then prints every text the screen shows. */
    private fun show(text: String) {
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        val hasText = SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }
        println("== screen with \"$text\":")
        rule.onAllNodes(hasText, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }.forEach { println("  ${it.text}") }
    }
}

/*
 * Publishes a new version of a seeded listing through AddUpdateScreen. The test picks the
 * listing's variant, types a version, lets Picker supply the package file and presses Yayınla. It
 * then checks three stored effects in StandIn: the listing row's version, its single variant's
 * version and file URL, and one listing_versions history row that repeats the same version and
 * URL.
 */
package com.valdaria.app.ui.mobile.update

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.Picker
import com.valdaria.app.ui.mobile.ownListing
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.tempFile
import com.valdaria.app.ui.mobile.waitFor
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class AddUpdateScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun newVersionWithItsFileUpdatesListingAndHistory() {
        val g = TestGraph()
        val id = ownListing(g.signedInUser().id)
        // nanoTime makes the bytes differ per run, so the fetch comparison below can only match
        // this upload.
        val apk = "PK v2 ${System.nanoTime()}".toByteArray()
        val vm = AddUpdateViewModel(SavedStateHandle(mapOf("listingId" to id)), g.listingRepository, g.catboxService, g.virusTotalService,
            g.client, g.directUrlConverter, g.gitHubReleaseService)
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides Picker(tempFile("v2.apk", apk))) { AddUpdateScreen(onBack = {}, viewModel = vm) }
        }
        rule.waitFor({ vm.state.value }) { vm.state.value.listing != null }
        // The variant label is expected to read as shown for the listing that ownListing creates.
        rule.onNodeWithText("MOBILE UNIVERSAL (1.0)").performClick()
        rule.onNodeWithText("İleri").performClick()
        // Replacement clears whatever the field already holds before writing the new version;
        // input would append to it.
        rule.onNode(hasSetTextAction() and hasText("Versiyon")).performTextReplacement("2.0.0")
        rule.onNodeWithText("Dosya Seç").performClick()
        rule.onNodeWithText("Yayınla").performClick()
        // Polling on either outcome lets a failure stop the wait at once and show its message in
        // the next assertion.
        rule.waitFor({ vm.state.value }) { vm.state.value.isSuccess || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)

        val row = StandIn.select("listings", "id=eq.$id")[0].jsonObject
        assertEquals("2.0.0", row["version"]!!.jsonPrimitive.content)
        // single() fails unless the listing still has exactly one variant, so the update changed
        // it instead of adding another.
        val variant = row["variants"]!!.jsonArray.single().jsonObject
        assertEquals("2.0.0", variant["version"]!!.jsonPrimitive.content)
        assertArrayEquals(apk, StandIn.fetch(variant["fileUrl"]!!.jsonPrimitive.content))
        // single() also requires exactly one history row for this listing, so the publish wrote it
        // once.
        val history = StandIn.select("listing_versions", "listing_id=eq.$id").single().jsonObject
        assertEquals(listOf("2.0.0", variant["fileUrl"]!!.jsonPrimitive.content), listOf(history["version"]!!.jsonPrimitive.content, history["file_url"]!!.jsonPrimitive.content))
    }
}

package com.valdaria.app.ui.mobile

import android.content.Context
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.robolectric.Robolectric
import java.io.File

/** The system pickers: each launch answers with the next of [picks]. */
class Picker(vararg picks: Uri) : ActivityResultRegistryOwner {
    private val queue = ArrayDeque(picks.toList())
    override val activityResultRegistry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            dispatchResult(requestCode, queue.removeFirst())
        }
    }
}

/** A picked file as a picker hands it over: a content:// Uri (the app's FileProvider) with its name and size. */
fun tempFile(name: String, bytes: ByteArray): Uri {
    val context = ApplicationProvider.getApplicationContext<Context>()
    Robolectric.buildContentProvider(FileProvider::class.java)
        .create(ProviderInfo().apply { authority = "com.valdaria.app.fileprovider"; grantUriPermissions = true })
    val file = File(context.cacheDir, "${System.nanoTime()}/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    return FileProvider.getUriForFile(context, "com.valdaria.app.fileprovider", file)
}

/** A new account signed in through the app's AuthRepository of [g]. */
fun TestGraph.signedInUser(): StandIn.User =
    StandIn.signUp().also { runBlocking { authRepository.signIn(it.email, StandIn.PASSWORD).getOrThrow() } }

/** Waits (up to 20 s) for [what], letting the main looper run the ViewModel's network results meanwhile. */
fun ComposeContentTestRule.waitFor(state: (() -> Any?)? = null, what: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        waitForIdle()
        if (what()) return
        check(System.currentTimeMillis() < end) { "timed out" + (state?.invoke() ?: "") }
        Thread.sleep(20)
    }
}

/** A PENDING app listing of [ownerId] with one MOBILE/UNIVERSAL variant 1.0; [extra] overrides fields. Returns its id. */
fun ownListing(ownerId: String, extra: JsonObject = JsonObject(emptyMap())): String = StandIn.insert("listings", JsonObject(buildJsonObject {
    put("id", "l${System.nanoTime()}"); put("ownerId", ownerId); put("ownerName", "yayinci"); put("categoryId", "apk_cat_1")
    put("categoryName", "Araçlar"); put("type", "APK"); put("title", "Benim Uygulamam"); put("description", "Eski açıklama")
    put("logoUrl", "https://api.dicebear.com/9.x/shapes/png?seed=x"); put("fileHost", "CATBOX"); put("fileUrl", "https://files.catbox.moe/seed01.apk")
    put("status", "PENDING"); put("version", "1.0"); put("screenshots", JsonArray(emptyList())); put("createdAt", 1767225600000); put("updatedAt", 1767225600000)
    put("variants", kotlinx.serialization.json.Json.parseToJsonElement(
        """[{"platform":"MOBILE","architecture":"UNIVERSAL","fileUrl":"https://files.catbox.moe/seed01.apk","fileHost":"CATBOX","version":"1.0"}]"""))
} + extra))["id"]!!.jsonPrimitive.content

/*
 * Drives supabase-kt's Auth and Postgrest against StandIn without the app. Sign-up must create a
 * users row with the username from the sign-up data and the role USER. A wrong password must fail
 * with AuthRestException and leave no session, and the right password must restore the same user
 * id. The seeded playlist category must decode as Category.
 */
package com.valdaria.app.data

import android.app.Application
import com.valdaria.app.StandIn
import com.valdaria.app.data.model.Category
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.exception.AuthRestException
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces TestValdaRiaApp, so the app's own startup does not run;
 * StandIn.supabaseClient sets up androidx.startup itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupabaseRoundTripTest {
    @Test
    fun signUpSignInAndReadASeededCategory() = runBlocking {
        StandIn.start()
        val client = StandIn.supabaseClient()
        // A nanoTime address keeps each run's account new against StandIn's lasting data.
        val address = "rt${System.nanoTime()}@test.example"
        client.auth.signUpWith(Email) { email = address; password = "secret123"; data = buildJsonObject { put("username", "gezgin") } }
        val id = client.auth.currentUserOrNull()!!.id
        val row = client.postgrest["users"].select { filter { eq("id", id) } }.decodeSingle<JsonObject>()
        assertEquals("gezgin", row["username"]?.jsonPrimitive?.content)
        assertEquals("USER", row["role"]?.jsonPrimitive?.content)

        // Signing out first means a session seen after the failed sign-in could only come from
        // that sign-in.
        client.auth.signOut()
        try {
            client.auth.signInWith(Email) { email = address; password = "wrong-pass" }
            fail("a wrong password signed in")
        } catch (e: AuthRestException) {
            assertNull(client.auth.currentUserOrNull())
        }
        client.auth.signInWith(Email) { email = address; password = "secret123" }
        assertEquals(id, client.auth.currentUserOrNull()?.id)

        val playlists = client.postgrest["categories"].select { filter { eq("type", "playlist") } }.decodeList<Category>()
        assertTrue(playlists.any { it.id == "m3u_cat_1" && it.name == "Türkiye Tam Liste" })
    }
}

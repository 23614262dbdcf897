/*
 * Pairs TvRemoteViewModel with RemotePairingStandIn, a TV pairing service opened fresh before each
 * test and closed after it. pairWith starts pairing and waits for the PIN request callback. It
 * then sends a PIN computed from the one the TV displays and returns the final state. In the first
 * test, RemoteControlStandIn also accepts the remote session and records the key codes it
 * receives.
 */
package com.valdaria.app.ui.remote

import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.tv.RemoteControlStandIn
import stubs.tv.RemotePairingStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidTvPairingTest {
    /**
     * Recreated in start for each test, so pairedClients and pin never carry over between tests.
     */
    private lateinit var tv: RemotePairingStandIn

    @Before fun start() { tv = RemotePairingStandIn() }
    @After fun stop() = tv.close()

    private fun pairWith(vm: TvRemoteViewModel = remoteViewModel(), pin: (String) -> String): AndroidTvV2PairingState {
        var asked = false
        vm.startAndroidTvV2Pairing("127.0.0.1") { asked = true }
        await("PIN request") { asked }
        assertEquals(AndroidTvV2PairingState.PIN_REQUESTED, vm.androidTvV2PairingState.value)
        // The TV's pin is read only after the request, when it is expected to be set; the lambda
        // decides what the phone answers.
        vm.sendAndroidTvV2Pin(pin(tv.pin!!))
        await("pairing result") { vm.androidTvV2PairingState.value.let { it == AndroidTvV2PairingState.SUCCESS || it == AndroidTvV2PairingState.ERROR } }
        return vm.androidTvV2PairingState.value
    }

    @Test
    fun theCodeOnTheTvPairsAndThePadsKeysReachIt() = RemoteControlStandIn(tv).use { remote ->
        val vm = remoteViewModel().apply { setMode(TvRemoteMode.NETWORK) }
        assertEquals(AndroidTvV2PairingState.SUCCESS, pairWith(vm) { it })
        // The TV records the client name the phone announced once pairing succeeds.
        assertEquals(listOf("Android Phone"), tv.pairedClients)
        await("remote session") { remote.active }
        vm.onUpClick()
        vm.onVolumeUpClick()
        await("keys") { remote.keys.size == 2 }
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_VOLUME_UP), remote.keys)
    }

    @Test
    fun aTvThatRefusesTheRemoteSessionShowsTheError() {
        val vm = remoteViewModel().apply { setMode(TvRemoteMode.NETWORK) }
        pairWith(vm) { it } // no remote service listens on 6466
        await("refusal") { vm.androidTvV2PairingState.value == AndroidTvV2PairingState.ERROR }
        assertEquals("TV kumanda bağlantısını kabul etmedi", vm.androidTvV2PairingError.value)
    }

    @Test
    fun aWrongCodeFails() {
        // Whatever code the TV shows, the lambda answers a different six-digit code, so a mismatch
        // is certain.
        assertEquals(AndroidTvV2PairingState.ERROR, pairWith { code -> if (code == "000000") "111111" else "000000" })
        assertEquals(emptyList<String>(), tv.pairedClients)
    }
}

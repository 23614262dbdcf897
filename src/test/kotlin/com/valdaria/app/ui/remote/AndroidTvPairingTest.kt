package com.valdaria.app.ui.remote

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.tv.RemotePairingStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidTvPairingTest {
    private lateinit var tv: RemotePairingStandIn

    @Before fun start() { tv = RemotePairingStandIn() }
    @After fun stop() = tv.close()

    private fun pairWith(pin: (String) -> String): AndroidTvV2PairingState {
        val vm = remoteViewModel()
        var asked = false
        vm.startAndroidTvV2Pairing("127.0.0.1") { asked = true }
        await("PIN request") { asked }
        assertEquals(AndroidTvV2PairingState.PIN_REQUESTED, vm.androidTvV2PairingState.value)
        vm.sendAndroidTvV2Pin(pin(tv.pin!!))
        await("pairing result") { vm.androidTvV2PairingState.value.let { it == AndroidTvV2PairingState.SUCCESS || it == AndroidTvV2PairingState.ERROR } }
        return vm.androidTvV2PairingState.value
    }

    @Test
    fun theCodeOnTheTvPairs() {
        assertEquals(AndroidTvV2PairingState.SUCCESS, pairWith { it })
        assertEquals(listOf("Android Phone"), tv.pairedClients)
    }

    @Test
    fun aWrongCodeFails() {
        assertEquals(AndroidTvV2PairingState.ERROR, pairWith { code -> if (code == "000000") "111111" else "000000" })
        assertEquals(emptyList<String>(), tv.pairedClients)
    }
}

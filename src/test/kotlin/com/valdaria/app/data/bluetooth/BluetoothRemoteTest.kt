/*
 * Drives the remote's view model end to end under Robolectric. A bonded device is seeded into the
 * shadow adapter, then the HID profile is started, paired devices are loaded and the one device is
 * connected. An OK click is then checked against the reports ShadowHidDevice recorded. The steps
 * must run in this order because each assertion reads state left by the step before it.
 */
package com.valdaria.app.data.bluetooth

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import com.valdaria.app.ui.remote.appContext
import com.valdaria.app.ui.remote.await
import com.valdaria.app.ui.remote.remoteViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.android.ShadowHidDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BluetoothRemoteTest {
    @Test
    fun okKeyIsPressedAndReleasedOnThePairedTv() = runBlocking {
        val adapter = appContext.getSystemService(BluetoothManager::class.java)!!.adapter
        val tv = adapter.getRemoteDevice("00:11:22:33:44:55")
        // Without this bond the paired list would be empty, and the listOf(tv) assertion would
        // fail before any connection is tried.
        shadowOf(adapter).setBondedDevices(setOf(tv))
        val vm = remoteViewModel()
        vm.startHidProfile()
        vm.loadPairedDevices()
        assertEquals(true, vm.remoteRepository.isRegistered().first())
        val paired = vm.remoteRepository.getPairedDevices().first()
        assertEquals(listOf(tv), paired)
        vm.connectToDevice(paired.single())
        assertEquals(BluetoothProfile.STATE_CONNECTED, vm.remoteRepository.getConnectionState().first())

        ShadowHidDevice.reports.clear()
        vm.onOkClick()
        // Clearing first means only the click's reports are counted. The wait ends at three: an
        // eight-byte report on id 1, an all-zero one on id 1 and a two-byte one on id 3, in that
        // order.
        await("key release") { ShadowHidDevice.reports.size == 3 }
        val enter = listOf<Byte>(0, 0, 0x28, 0, 0, 0, 0, 0)
        assertEquals(listOf(1 to enter, 1 to List<Byte>(8) { 0 }, 3 to listOf<Byte>(0, 0)), ShadowHidDevice.reports)
    }
}

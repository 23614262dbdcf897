package com.valdaria.app.data.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.Executor

/** Robolectric has no HID-device shadow: this one plays the Bluetooth stack's part and keeps the reports. */
@Implements(BluetoothHidDevice::class)
class ShadowHidDevice {
    private var callback: BluetoothHidDevice.Callback? = null

    @Implementation
    fun registerApp(sdp: BluetoothHidDeviceAppSdpSettings, inQos: BluetoothHidDeviceAppQosSettings?,
                    outQos: BluetoothHidDeviceAppQosSettings?, executor: Executor, callback: BluetoothHidDevice.Callback): Boolean {
        this.callback = callback
        executor.execute { callback.onAppStatusChanged(null, true) }
        return true
    }

    @Implementation
    fun connect(device: BluetoothDevice): Boolean {
        callback?.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED)
        return true
    }

    @Implementation
    fun sendReport(device: BluetoothDevice, id: Int, data: ByteArray): Boolean {
        reports += id to data.toList()
        return true
    }

    companion object { val reports = mutableListOf<Pair<Int, List<Byte>>>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowHidDevice::class])
class BluetoothRemoteTest {
    @Test
    fun okKeyIsPressedAndReleasedOnThePairedTv() = runBlocking {
        val adapter = appContext.getSystemService(BluetoothManager::class.java)!!.adapter
        val tv = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(adapter).setBondedDevices(setOf(tv))
        val hid = ReflectionHelpers.callConstructor(BluetoothHidDevice::class.java,
            ClassParameter.from(Context::class.java, appContext), ClassParameter.from(BluetoothAdapter::class.java, adapter))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, hid)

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
        await("key release") { ShadowHidDevice.reports.size == 3 }
        val enter = listOf<Byte>(0, 0, 0x28, 0, 0, 0, 0, 0)
        assertEquals(listOf(1 to enter, 1 to List<Byte>(8) { 0 }, 3 to listOf<Byte>(0, 0)), ShadowHidDevice.reports)
    }
}

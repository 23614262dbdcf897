/*
 * Stand-in for the Bluetooth stack behind android.bluetooth.BluetoothHidDevice, which Robolectric does
 * not have: a shadow (named in robolectric.properties) that registers the app, connects to a paired
 * host and keeps the input reports sent to it, for whoever reads them.
 */
package stubs.android

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothProfile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(BluetoothHidDevice::class)
class ShadowHidDevice {
    private var callback: BluetoothHidDevice.Callback? = null
    private var executor: Executor? = null

    @Implementation
    fun registerApp(sdp: BluetoothHidDeviceAppSdpSettings, inQos: BluetoothHidDeviceAppQosSettings?,
                    outQos: BluetoothHidDeviceAppQosSettings?, executor: Executor, callback: BluetoothHidDevice.Callback): Boolean {
        this.callback = callback
        this.executor = executor
        executor.execute { callback.onAppStatusChanged(null, true) }
        return true
    }

    @Implementation
    fun unregisterApp(): Boolean {
        val callback = callback ?: return false
        this.callback = null
        executor?.execute { callback.onAppStatusChanged(null, false) }
        return true
    }

    @Implementation
    fun connect(device: BluetoothDevice): Boolean = state(device, BluetoothProfile.STATE_CONNECTED)

    @Implementation
    fun disconnect(device: BluetoothDevice): Boolean = state(device, BluetoothProfile.STATE_DISCONNECTED)

    private fun state(device: BluetoothDevice, state: Int): Boolean {
        val callback = callback ?: return false
        executor?.execute { callback.onConnectionStateChanged(device, state) }
        return true
    }

    @Implementation
    fun sendReport(device: BluetoothDevice, id: Int, data: ByteArray): Boolean {
        if (callback == null) return false
        reports += id to data.toList()
        return true
    }

    companion object {
        /** Every report sent, as (report id, bytes), in order. */
        val reports: MutableList<Pair<Int, List<Byte>>> = java.util.Collections.synchronizedList(mutableListOf())
    }
}

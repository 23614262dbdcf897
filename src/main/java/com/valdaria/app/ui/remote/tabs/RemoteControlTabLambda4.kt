/*
 * Keeps one Parcelable device and renders its row content in a ColumnScope. The device is treated
 * as a network service when classId is 0 and as a Bluetooth device otherwise.
 */
package com.valdaria.app.ui.remote.tabs

import android.bluetooth.BluetoothDevice
import android.net.nsd.NsdServiceInfo
import android.os.Parcelable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Device row content for either a network service or a Bluetooth device.
class RemoteControlTabLambda4(val device: Parcelable, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            // The cast follows classId, not the device's actual type, so a BluetoothDevice stored
            // with classId 0 throws ClassCastException when the row is rendered.
            0 -> nsdServiceContent(device as NsdServiceInfo, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> bluetoothDeviceContent(device as BluetoothDevice, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}

/*
 * Stand-in for the parts of a device that Robolectric's host lacks and the app's jobs need, set up once
 * per run of the app (TestValdaRiaApp, and TestGraph for screens hosted alone): the AndroidKeyStore
 * provider, a Bluetooth adapter that hands out the HID-device profile (see ShadowHidDevice), and the
 * storage layout of a device, where the public Download folder lies under the external storage root (and
 * FileProvider reads it afresh).
 */
package stubs.android

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

object AndroidHost {
    fun install(context: Context) {
        AndroidKeyStoreStandIn.install()
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        val hid = ReflectionHelpers.callConstructor(BluetoothHidDevice::class.java,
            ClassParameter.from(Context::class.java, context), ClassParameter.from(BluetoothAdapter::class.java, adapter))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, hid)
        ShadowHidDevice.reports.clear()
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // FileProvider keeps the roots it read in a static cache, which on a device dies with the process.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
}

package com.valdaria.app.data.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The TV remote over Bluetooth HID: remote buttons become keyboard and consumer-control presses,
 * the touchpad becomes mouse reports, all sent to the paired TV through BluetoothHidController.
 */
@RequiresApi(Build.VERSION_CODES.P)
@Singleton
class BluetoothRemoteRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val controller = BluetoothHidController(context)
    private val pairedDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    fun isRegistered(): Flow<Boolean> = controller.registered
    fun getConnectionState(): Flow<Int> = controller.connectionState
    fun getPairedDevices(): Flow<List<BluetoothDevice>> = pairedDevices

    fun loadPairedDevices() {
        pairedDevices.value = controller.pairedDevices()
    }

    fun connectToDevice(device: BluetoothDevice) = controller.connect(device)
    fun disconnectDevice() = controller.disconnect()
    fun startHidProfile() = controller.start()
    fun stopHidProfile() = controller.stop()

    // Keyboard page usages: arrows, Enter, keyboard Menu; consumer page: AC Home, AC Back,
    // volume and channel increment/decrement.
    fun sendUp() = controller.sendKey(0x52)
    fun sendDown() = controller.sendKey(0x51)
    fun sendLeft() = controller.sendKey(0x50)
    fun sendRight() = controller.sendKey(0x4F)
    fun sendOk() = controller.sendKey(0x28)
    fun sendMenu() = controller.sendKey(0x76)
    fun sendHome() = controller.sendConsumer(0x0223)
    fun sendBack() = controller.sendConsumer(0x0224)
    fun sendVolumeUp() = controller.sendConsumer(0x00E9)
    fun sendVolumeDown() = controller.sendConsumer(0x00EA)
    fun sendChannelUp() = controller.sendConsumer(0x009C)
    fun sendChannelDown() = controller.sendConsumer(0x009D)

    fun sendKeyRelease() = controller.releaseKeys()
    fun sendNone() = sendKeyRelease()

    fun sendMouseCommand(buttons: Int, dx: Byte, dy: Byte) = controller.sendMouse(buttons, dx, dy)
}

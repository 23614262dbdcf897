package com.valdaria.app.ui.remote

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.tv.AdbdStandIn
import stubs.tv.TvDevice
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvRemoteAdbTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var tv: AdbdStandIn
    private lateinit var vm: TvRemoteViewModel

    @Before
    fun connect() {
        tv = AdbdStandIn(TvDevice(folder.newFolder("tv")))
        vm = remoteViewModel()
        vm.setAdbIp("127.0.0.1")
        vm.testAdbConnection()
        // Without this wait, the tests would send commands before the connection is up. await
        // fails with "timed out waiting for adb connection" after its default 15 seconds.
        await("adb connection") { vm.adbConnected.value }
    }

    @After
    fun stop() = tv.close()

    @Test
    fun dpadKeyTextAndPadMovesReachTheTv() {
        vm.setMode(TvRemoteMode.ADB_WIFI)
        vm.onUpClick()
        vm.sendText("iyi aksamlar")
        vm.sendMouseMovement(5f, -3f)
        await("key, text and move") { tv.device.typedText.isNotEmpty() && tv.device.keyEvents.isNotEmpty() && tv.device.rolls.isNotEmpty() }
        // 19 is Android's KEYCODE_DPAD_UP, the one key onUpClick produced. The roll is recorded as
        // the string "5 -3", with the float deltas written as whole numbers.
        assertEquals(listOf(19), tv.device.keyEvents)
        assertEquals("iyi aksamlar", tv.device.typedText.toString())
        assertEquals(listOf("5 -3"), tv.device.rolls)
    }

    @Test
    fun appsFilesAndPush() {
        vm.loadInstalledApps()
        await("apps") { vm.installedApps.value.isNotEmpty() }
        assertEquals(listOf("com.google.android.youtube.tv", "com.netflix.ninja", "org.videolan.vlc"), vm.installedApps.value)

        vm.loadFiles("/sdcard/")
        await("file list") { vm.files.value.isNotEmpty() }
        val download = vm.files.value.single { it.name == "Download" }
        assertTrue(download.isDirectory)
        // FileInfo paths carry no trailing slash
        vm.loadFiles(download.path)
        // This waits on currentPath rather than files, because files is still non-empty from the
        // /sdcard/ listing and would pass at once.
        await("download folder") { vm.currentPath.value == download.path }
        // The file holds 5000 bytes of a repeating pattern (index times 7, cut to a byte). A
        // truncated or reordered push therefore shows up in the byte comparison below.
        val local = File(appContext.filesDir, "report.bin").apply { writeBytes(ByteArray(5000) { (it * 7).toByte() }) }
        vm.sendFileFromUri(Uri.fromFile(local))
        // files is checked as well so that the reloaded Download listing is present. single()
        // below expects the pushed file to be the folder's only entry.
        await("push") { vm.transferStatus.value == TransferStatus.SUCCESS && vm.files.value.isNotEmpty() }
        val pushed = vm.files.value.single()
        assertEquals("/sdcard/Download/${pushed.name}", pushed.path)
        assertTrue(local.readBytes().contentEquals(tv.device.file(pushed.path).readBytes()))
    }

    @Test
    fun processesAndScreenshot() {
        vm.loadProcesses()
        vm.captureScreenshot()
        await("processes and screenshot") { vm.processes.value.isNotEmpty() && vm.deviceScreenshot.value != null }
        val server = vm.processes.value.single { it.name == "system_server" }
        assertEquals("system", server.user)
        assertEquals(160, vm.deviceScreenshot.value!!.width)
    }

    @Test
    fun noAdbdMeansNotConnected() {
        val other = remoteViewModel()
        // This address gives an explicit port that the listener opened in connect() does not
        // serve. The wait is on isAdbLoading clearing rather than on adbConnected, because
        // adbConnected is expected to stay false here.
        other.setAdbIp("127.0.0.1:5557")
        other.testAdbConnection()
        await("failed connection") { !other.isAdbLoading.value }
        assertFalse(other.adbConnected.value)
    }
}

/*
 * Runs the app's LocalFileServer on the loopback address as the TV side, with a remote view model
 * as the phone that sends it a file. Each test starts the server and waits for its port. send then
 * selects a file on the phone, waits for the TV's incoming request, runs the given answer and
 * waits for the phone to reach SUCCESS or ERROR. The received file is looked up in the public
 * downloads folder under the name the TV was asked about.
 */
package com.valdaria.app.ui.remote

import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.ui.tv.downloads.TvFileTransferDialog
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel
import com.valdaria.app.util.LocalFileServer
import com.valdaria.app.util.LocalNetworkDiscoveryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.Socket

/** The phone sends a file to the app's own file server on the TV (here, on this machine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalFileTransferTest {
    @get:Rule val compose = createComposeRule()
    private val tvServer = LocalFileServer(LocalNetworkDiscoveryManager())
    private val tv = TvFileTransferViewModel(tvServer)
    /**
     * Accepted files are read from this folder, and the refused case checks that nothing lands
     * here.
     */
    private val received = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ValdaRia/Received Files")

    @Before
    fun startTvServer() {
        tv.startServer(appContext)
        // Polls until port 8080 accepts a connection, so no request is sent before the server
        // listens.
        await("file server") { runCatching { Socket("127.0.0.1", 8080).close() }.isSuccess }
    }

    @After
    fun stopTvServer() = tv.stopServer()

    /**
     * The 14 characters are repeated 5000 times, giving 70,000 ASCII characters, so the character
     * count checked below equals the byte size the TV reports.
     */
    private val content = "kanal listesi ".repeat(5000)

    /** Sends a file and answers on the TV; gives the phone's final status and the file the TV was asked about. */
    private fun send(answer: () -> Unit): Pair<TransferStatus, File> {
        val file = File(appContext.filesDir, "liste.m3u").apply { writeText(content) }
        val phone = remoteViewModel()
        phone.handleFileSelection(Uri.fromFile(file), appContext, "127.0.0.1")
        await("transfer request on the TV") { tv.incomingRequest.value != null }
        val asked = tv.incomingRequest.value!!
        assertEquals(content.length.toLong(), asked.fileSize)
        // The phone stays in REQUESTING until the TV answers.
        assertEquals(TransferStatus.REQUESTING, phone.transferStatus.value)
        answer()
        await("transfer end") { phone.transferStatus.value.let { it == TransferStatus.SUCCESS || it == TransferStatus.ERROR } }
        // The path is built even if no file arrived, so the refused case can assert that it does
        // not exist.
        return phone.transferStatus.value to File(received, asked.fileName)
    }

    @Test
    fun acceptedOnTheTvDialogLandsInReceivedFiles() {
        compose.setContent { TvFileTransferDialog(onClose = {}, viewModel = tv) }
        val (status, landed) = send { compose.onNodeWithText("Kabul Et").performClick() }
        assertEquals(TransferStatus.SUCCESS, status)
        assertEquals(content, landed.readText())
    }

    @Test
    fun refusedRequestSendsNothing() {
        // Rejects through the view model directly, with no dialog composed.
        val (status, landed) = send { tv.rejectTransfer() }
        assertEquals(TransferStatus.ERROR, status)
        assertFalse(landed.exists())
    }
}

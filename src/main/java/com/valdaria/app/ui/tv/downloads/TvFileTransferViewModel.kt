/*
 * Runs the local file server for the TV screen and turns each transfer request it reports into UI
 * state waiting for a yes or no answer. startServer installs a callback that publishes the request
 * in incomingRequest, and approveTransfer or rejectTransfer sends the answer back through that
 * request's onResult before clearing it. The isServerRunning flag makes repeated start or stop
 * calls do nothing, and onCleared stops the server.
 */
package com.valdaria.app.ui.tv.downloads

import android.content.Context
import androidx.lifecycle.ViewModel
import com.valdaria.app.util.LocalFileServer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TvFileTransferViewModel @Inject constructor(
    private val localFileServer: LocalFileServer
) : ViewModel() {

    private val _isServerRunning = MutableStateFlow(false)
    val isServerRunning: StateFlow<Boolean> = _isServerRunning.asStateFlow()

    private val _incomingRequest = MutableStateFlow<TvIncomingFileRequest?>(null)
    val incomingRequest: StateFlow<TvIncomingFileRequest?> = _incomingRequest.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        stopServer()
    }

    fun approveTransfer() {
        // The answer is sent before the null write, because after it the callback can no longer be
        // reached; with no pending request this does nothing.
        _incomingRequest.value?.onResult?.invoke(true)
        _incomingRequest.value = null
    }

    fun rejectTransfer() {
        _incomingRequest.value?.onResult?.invoke(false)
        _incomingRequest.value = null
    }

    fun startServer(context: Context) {
        if (_isServerRunning.value) return

        localFileServer.onRequestReceived = { name, size, onResult ->
            _incomingRequest.value = TvIncomingFileRequest(name, size, onResult)
        }
        
        localFileServer.startServer(context)
        _isServerRunning.value = true
    }

    fun stopServer() {
        if (!_isServerRunning.value) return
        localFileServer.stopServer()
        _isServerRunning.value = false
        _incomingRequest.value = null
    }
}

/*
 * Runs a network file transfer in two steps: it first requests the transfer, then uploads the
 * file. Each step records TransferStatus, and on failure it also records an error message.
 */
package com.valdaria.app.ui.remote

import java.io.File

internal suspend fun TvRemoteViewModel.sendFileViaNetwork(
  tvIp: String,
  port: Int,
  file: File,
) {
  _transferStatus.value = TransferStatus.REQUESTING
  // Clears any error left from an earlier transfer before the new attempt starts.
  _transferError.value = null
  val requestedRes = fileSender.requestTransfer(tvIp, port, file.name, file.length())
  // The request counts as accepted only if it succeeded and returned true, so a false or null
  // result is treated the same as a failure.
  if (requestedRes.isSuccess && requestedRes.getOrNull() == true) {
    _transferStatus.value = TransferStatus.SENDING
    // Each upload progress callback writes its value straight into the transfer progress.
    val sendRes =
      fileSender.sendFile(tvIp, port, file) { progress -> _transferProgress.value = progress }
    if (sendRes.isSuccess) {
      _transferStatus.value = TransferStatus.SUCCESS
    } else {
      _transferError.value = sendRes.exceptionOrNull()?.message ?: "Upload failed"
      _transferStatus.value = TransferStatus.ERROR
    }
  } else {
    _transferError.value = "Transfer Request Denied by Receiver or Error"
    _transferStatus.value = TransferStatus.ERROR
  }
}

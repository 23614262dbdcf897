/*
 * Publishes a status string to the shared ADB loading status.
 */
package com.valdaria.app.ui.remote

private fun TvRemoteViewModel.publishHandleApkStatus(s: String) {
  _adbLoadingStatus.value = s
}

package com.valdaria.app.ui.remote

import kotlinx.coroutines.delay

/** Sends the key press and, if it succeeded, the release after 25 ms. */
private suspend fun TvRemoteViewModel.sendKeyWithRelease(press: () -> Boolean) {
  val ok = press()
  if (ok) {
    // Suspends rather than blocking the thread between press and release.
    delay(25)
    remoteRepository.sendNone()
  }
}

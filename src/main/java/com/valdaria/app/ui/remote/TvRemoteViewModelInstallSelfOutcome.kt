/*
 * Maps the result of a self-install to the ADB loading status and a toast, in the same way as
 * handleApkSelectionOutcome.
 */
package com.valdaria.app.ui.remote

import android.content.Context
import android.widget.Toast

// ── installSelf outcome ────────────────────────────────────────────────────
private fun TvRemoteViewModel.installSelfOutcome(result: Result<Unit>, context: Context) {
  if (result.isFailure) {
    _adbLoadingStatus.value = "Kurulum başlatılamadı!"
    Toast.makeText(
        context,
        result.exceptionOrNull()?.message ?: "Kurulum başlatılamadı",
        Toast.LENGTH_LONG,
      )
      .show()
  } else {
    _adbLoadingStatus.value = "Kurulum başarıyla tamamlandı!"
    // Only the success toast differs from the APK selection outcome.
    Toast.makeText(context, "ValdaRia TV'ye kuruldu!", Toast.LENGTH_SHORT).show()
  }
}

/*
 * Maps the result of an APK selection install to the loading status text and a toast, long on
 * failure and short on success.
 */
package com.valdaria.app.ui.remote

import android.content.Context
import android.widget.Toast

private fun TvRemoteViewModel.handleApkSelectionOutcome(result: Result<Unit>, context: Context) {
  if (result.isFailure) {
    _adbLoadingStatus.value = "Kurulum başlatılamadı!"
    // Shows the exception's message when it has one, otherwise a fixed failure text.
    Toast.makeText(
        context,
        result.exceptionOrNull()?.message ?: "Kurulum başlatılamadı",
        Toast.LENGTH_LONG,
      )
      .show()
  } else {
    _adbLoadingStatus.value = "Kurulum başarıyla tamamlandı!"
    Toast.makeText(context, "Kurulum başarılı!", Toast.LENGTH_SHORT).show()
  }
}

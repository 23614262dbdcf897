package com.valdaria.app.ui.remote

import android.content.Context
import android.widget.Toast

// Shown when the app's own APK file cannot be found.
private fun TvRemoteViewModel.installSelfApkMissing(context: Context) {
  // Short toast only; the loading status text is left unchanged.
  Toast.makeText(context, "ValdaRia APK dosyası sistemde bulunamadı!", Toast.LENGTH_SHORT).show()
}

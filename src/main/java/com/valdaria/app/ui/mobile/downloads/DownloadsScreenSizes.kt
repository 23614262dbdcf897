/*
 * Totals the bytes of files in the app cache and in the public and app-private download folders,
 * formats each total as a readable size, and writes the two texts into the given Compose states.
 */
package com.valdaria.app.ui.mobile.downloads

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import java.io.File

internal suspend fun computeDownloadSizes(
    context: Context,
    cacheSizeText: MutableState<String>,
    downloadSizeText: MutableState<String>,
) {
    val cacheDir = context.cacheDir
    // Walks every subdirectory but sums only regular files.
    val cacheBytes = cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    cacheSizeText.value = when {
        // Units are 1024-based: 1,572,864 bytes exceeds 1 MiB and shows as 1.5 MB, while exactly
        // 1024 bytes stays in the last branch as 1024 B.
        cacheBytes > 1024L * 1024 * 1024 -> "%.1f GB".format(cacheBytes / (1024f * 1024 * 1024))
        cacheBytes > 1024L * 1024 -> "%.1f MB".format(cacheBytes / (1024f * 1024))
        cacheBytes > 1024L -> "%.1f KB".format(cacheBytes / 1024f)
        else -> "$cacheBytes B"
    }
    // An exception while resolving or walking the public folder makes the whole download total
    // zero.
    val downloadBytes = try {
        val publicDir = java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ValdaRia")
        val pub = if (publicDir.exists()) publicDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } else 0L
        // A failure in the app-private folder keeps the public total
        val priv = try {
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { dir ->
                if (dir.exists()) dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } else 0L
            } ?: 0L
        } catch (_: Exception) { 0L }
        pub + priv
    } catch (_: Exception) { 0L }
    downloadSizeText.value = when {
        downloadBytes > 1024L * 1024 * 1024 -> "%.1f GB".format(downloadBytes / (1024f * 1024 * 1024))
        downloadBytes > 1024L * 1024 -> "%.1f MB".format(downloadBytes / (1024f * 1024))
        downloadBytes > 1024L -> "%.1f KB".format(downloadBytes / 1024f)
        else -> "$downloadBytes B"
    }
}

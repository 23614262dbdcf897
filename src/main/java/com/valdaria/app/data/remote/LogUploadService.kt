/*
 * Dumps recent logcat output, uploads it as a text file through the injected Catbox service, and
 * returns the resulting URL, or null on failure. The whole operation runs on the IO dispatcher
 * because reading the log process blocks.
 */
package com.valdaria.app.data.remote

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class LogUploadService @Inject constructor(
    private val catboxService: CatboxServiceImpl
) {
    private val TAG = "LogUploadService"

    /**
     * Returns null when the log is blank, when the upload result is a failure, or when any
     * exception is thrown while reading or uploading.
     */
    suspend fun collectAndUploadLogs(): String? = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Collecting logcat...")
            // Get the last 1000 lines of logcat
            val process = Runtime.getRuntime().exec("logcat -d -t 1000")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val log = StringBuilder()
            try {
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    log.append(line).append("\n")
                }
            } finally {
                // Closing the reader and destroying the process in finally releases the logcat
                // process even if reading throws.
                bufferedReader.close()
                process.destroy()
            }
            val logContent = log.toString()
            
            if (logContent.isBlank()) {
                Log.e(TAG, "Logs are empty")
                return@withContext null
            }

            Log.d(TAG, "Uploading logs to Catbox...")
            // The text is encoded as UTF-8 bytes and uploaded under the name device_logs.txt.
            val result = catboxService.uploadFile(logContent.toByteArray(), "device_logs.txt")
            
            if (result.isSuccess) {
                val url = result.getOrNull()
                Log.d(TAG, "Logs uploaded successfully: $url")
                return@withContext url
            } else {
                Log.e(TAG, "Failed to upload logs: ${result.exceptionOrNull()?.message}")
                return@withContext null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error collecting/uploading logs", e)
            null
        }
    }
}

/*
 * Fetches app update records from a Supabase table and downloads an update APK through Android's
 * DownloadManager. getLatestUpdate reads the app_updates rows and returns the one with the highest
 * versionCode, or null if anything throws. downloadApk returns a cold flow that runs on the IO
 * dispatcher. It first clears old update_*.apk files from the app's external downloads folder and
 * queues the download into a new timestamped file. It then polls that download every 500 ms,
 * emitting Downloading, repeated Progress values and finally Success with the file or Error.
 */
package com.valdaria.app.domain.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.valdaria.app.data.model.AppUpdate
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class AppUpdateRepository @Inject constructor(
    private val supabase: SupabaseClient,
    @ApplicationContext private val context: Context
) {
    suspend fun getLatestUpdate(): AppUpdate? {
        return try {
            val response = supabase.postgrest["app_updates"]
                .select {
                    
                }
            val updates = response.decodeList<AppUpdate>()
            // maxByOrNull gives null for an empty list, so an empty table looks the same as a
            // failed query; for versionCodes 3, 7 and 5 the row with 7 is returned.
            updates.maxByOrNull { it.versionCode }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun downloadApk(downloadUrl: String): Flow<DownloadState> = flow {
        emit(DownloadState.Downloading)
        
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // This can be null when external storage is unavailable; the null-safe calls below then
        // skip directory creation and cleanup.
        val downloadDirectory = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
        
        if (downloadDirectory != null && !downloadDirectory.exists()) {
            downloadDirectory.mkdirs()
        }
        
        // Temizlik
        downloadDirectory?.listFiles()?.forEach { file ->
            if (file.name.startsWith("update_") && file.name.endsWith(".apk")) {
                // Only names matching the pattern used for new files are removed, so earlier
                // update downloads do not pile up; cleanup runs before the new name exists.
                file.delete()
            }
        }
        
        // The millisecond timestamp gives each call its own name that still matches the cleanup
        // pattern.
        val uniqueFileName = "update_${System.currentTimeMillis()}.apk"
        val targetFile = File(downloadDirectory, uniqueFileName)
        
        if (targetFile.exists()) {
            targetFile.delete()
        }
        
        var finalDownloadUrl = downloadUrl
        
        // Eğer GitHub asset linki ise, proxy üzerinden al
        if (finalDownloadUrl.contains("github.com")) {
            // The original link is URL-encoded into the url parameter so its own ? and & stay
            // inside that value; any URL containing github.com anywhere is rerouted.
            val proxyUrl = "https://update-proxy.example/functions/v1/valdaria_update?url=${URLEncoder.encode(finalDownloadUrl, "UTF-8")}"
            finalDownloadUrl = proxyUrl
        }

        val request = DownloadManager.Request(Uri.parse(finalDownloadUrl))
            .setTitle("ValdaRia Güncellemesi")
            .setDescription("Yeni sürüm indiriliyor...")
            .setDestinationUri(Uri.fromFile(targetFile))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // The returned ID filters every status query in the loop below.
        val downloadId = downloadManager.enqueue(request)
        
        var isDownloading = true
        while (isDownloading) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            try {
            
            if (cursor != null && cursor.moveToFirst()) {
                val bytesDownloadedIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalBytesIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val reasonIdx = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                
                if (bytesDownloadedIdx != -1 && totalBytesIdx != -1 && statusIdx != -1) {
                    val bytesDownloaded = cursor.getLong(bytesDownloadedIdx)
                    val totalBytes = cursor.getLong(totalBytesIdx)
                    val status = cursor.getInt(statusIdx)
                    
                    // Multiplying before dividing keeps integer precision: 2,500,000 of 10,000,000
                    // bytes gives 25; an unknown or zero total gives 0.
                    val progress = if (totalBytes > 0) {
                        ((bytesDownloaded * 100) / totalBytes).toInt()
                    } else {
                        0
                    }
                    
                    // This is emitted on every poll, including pending or paused states, so equal
                    // values can repeat.
                    emit(DownloadState.Progress(progress))
                    
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            isDownloading = false
                            emit(DownloadState.Success(targetFile))
                        }
                        DownloadManager.STATUS_FAILED -> {
                            isDownloading = false
                            // -1 stands for a missing reason column.
                            val reason = if (reasonIdx != -1) cursor.getInt(reasonIdx) else -1
                            emit(DownloadState.Error("İndirme başarısız oldu. Hata Kodu: $reason"))
                        }
                    }
                }
            } else {
                // No row means the download entry cannot be read, so polling stops with an error.
                isDownloading = false
                emit(DownloadState.Error("İndirme yöneticisine erişilemedi."))
            }
            } finally {
                // Closing in finally frees the cursor on every iteration, even when emit throws on
                // cancellation.
                cursor?.close()
            }
            if (isDownloading) {
                // delay suspends, so cancelling the collector ends polling here.
                kotlinx.coroutines.delay(500)
            }
        }
    }.flowOn(kotlinx.coroutines.Dispatchers.IO)
}

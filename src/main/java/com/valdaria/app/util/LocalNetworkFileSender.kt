package com.valdaria.app.util

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a file to another device's LocalFileServer: first asks the receiver (POST
 * /request-transfer, answered once its user accepts or refuses), then uploads the file as one
 * multipart part (POST /upload).
 */
@Singleton
class LocalNetworkFileSender @Inject constructor() {

    /** Success(true) when the receiver accepted, Success(false) when it refused. */
    suspend fun requestTransfer(ip: String, port: Int, fileName: String, size: Long): Result<Boolean> =
        withContext(Dispatchers.IO) {
            runCatching {
                val name = URLEncoder.encode(fileName, "UTF-8")
                val conn = URL("http://$ip:$port/request-transfer?fileName=$name&size=$size")
                    .openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "POST"
                    conn.connectTimeout = 5_000
                    // The receiver answers only when its user taps accept or reject.
                    conn.readTimeout = 120_000
                    conn.doOutput = true
                    conn.setFixedLengthStreamingMode(0)
                    conn.outputStream.close()
                    when (val code = conn.responseCode) {
                        HttpURLConnection.HTTP_OK -> true
                        HttpURLConnection.HTTP_FORBIDDEN -> false
                        else -> throw IOException("HTTP $code")
                    }
                } finally {
                    conn.disconnect()
                }
            }
        }

    /** Uploads the file; onProgress gets the fraction sent, from 0 to 1. */
    suspend fun sendFile(ip: String, port: Int, file: File, onProgress: (Float) -> Unit): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val boundary = "ValdaRia-${System.nanoTime()}"
                val head = ("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; " +
                    "filename=\"${file.name.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")}\"\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n").toByteArray()
                val tail = "\r\n--$boundary--\r\n".toByteArray()
                val conn = URL("http://$ip:$port/upload").openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "POST"
                    conn.connectTimeout = 5_000
                    conn.readTimeout = 60_000
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    conn.setFixedLengthStreamingMode(head.size + file.length() + tail.size)
                    val total = file.length().coerceAtLeast(1)
                    conn.outputStream.use { out ->
                        out.write(head)
                        file.inputStream().use { input ->
                            val buffer = ByteArray(64 * 1024)
                            var sent = 0L
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                sent += n
                                onProgress(sent.toFloat() / total)
                            }
                        }
                        out.write(tail)
                    }
                    val code = conn.responseCode
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP $code: ${conn.errorStream?.bufferedReader()?.use { it.readText() }}")
                    }
                    onProgress(1f)
                } finally {
                    conn.disconnect()
                }
            }
        }
}

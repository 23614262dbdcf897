/*
 * Uploads a file to a remote host as a multipart form POST and returns the link the server answers
 * with. Both methods build the same form, a fixed text field plus a file part with a given
 * filename, and differ only in the source: an in-memory byte array or a content URI streamed
 * through the content resolver. Both report upload progress as a fraction through an optional
 * callback. A trimmed reply starting with "http" counts as success, cancellation is rethrown and
 * other errors come back as Result.failure.
 */
package com.valdaria.app.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CatboxServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) {
    /**
     * Endpoint that every upload from this class posts to.
     */
    private val baseUrl = "https://catbox.moe/user/api.php"

    suspend fun uploadFile(
        fileBytes: ByteArray,
        filename: String,
        onProgress: ((Float) -> Unit)? = null
    ): Result<String> {
        return try {

            val formData = formData {
                append("reqtype", "fileupload")
                append(
                    "fileToUpload",
                    fileBytes,
                    Headers.build {
                        append(HttpHeaders.ContentType, "application/octet-stream")
                        append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                    }
                )
            }

            val response = httpClient.post(baseUrl) {
                setBody(MultiPartFormDataContent(formData))

                // For example, 512 of 2048 bytes sent reports 0.25; nothing is reported when the
                // length is unknown or zero, which avoids dividing by zero.
                onUpload { bytesSentTotal, contentLength ->
                    if (contentLength != null && contentLength > 0) {
                        onProgress?.invoke(bytesSentTotal.toFloat() / contentLength.toFloat())
                    }
                }
            }

            val link = response.body<String>().trim()

            // The server answers in plain text, so any other reply is returned as a failure that
            // carries the body.
            if (link.startsWith("http")) {
                Result.success(link)
            } else {
                Result.failure(Exception("Upload failed, response: $link"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun uploadFileStream(
        context: android.content.Context,
        uri: android.net.Uri,
        filename: String,
        onProgress: ((Float) -> Unit)? = null
    ): Result<String> {
        return try {

            val resolver = context.contentResolver
            // Size is used as a fallback total for progress when the request has no content length
            var fileSize = 0L
            // fileSize stays 0 when the query returns null, the size column is missing or the
            // cursor has no rows.
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
                if (sizeIndex != -1 && cursor.moveToFirst()) {
                    fileSize = cursor.getLong(sizeIndex)
                }
            }

            val formData = formData {
                append("reqtype", "fileupload")

                append(
                    key = "fileToUpload",
                    value = ChannelProvider(size = fileSize.takeIf { it > 0 }) {
                        resolver.openInputStream(uri)!!.toByteReadChannel()
                    },
                    headers = Headers.build {
                        append(HttpHeaders.ContentType, "application/octet-stream")
                        append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                    }
                )
            }

            val response = httpClient.post(baseUrl) {
                setBody(MultiPartFormDataContent(formData))

                onUpload { bytesSentTotal, contentLength ->
                    val totalSize = contentLength ?: fileSize
                    if (totalSize > 0) {
                        onProgress?.invoke(bytesSentTotal.toFloat() / totalSize.toFloat())
                    }
                }
            }

            val link = response.body<String>().trim()

            if (link.startsWith("http")) {
                Result.success(link)
            } else {
                Result.failure(Exception("Upload failed: $link"))
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

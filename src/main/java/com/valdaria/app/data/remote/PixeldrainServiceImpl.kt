/*
 * Uploads a file's raw bytes to a Supabase edge function and returns the outcome as a Result. The
 * current session's access token goes in a bearer header and the filename in a header, so the
 * caller must be signed in first. A successful reply is parsed into PixeldrainUploadResponse and
 * adjusted so that direct_url is always set when the result is a success. Any Exception thrown
 * along the way, including a missing session, becomes a failure instead of propagating.
 */
package com.valdaria.app.data.remote

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PixeldrainServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val supabaseClient: SupabaseClient
) {

    suspend fun uploadFile(fileBytes: ByteArray, filename: String, onProgress: ((Float) -> Unit)? = null): Result<PixeldrainUploadResponse> {
        return try {
            // Throwing here is caught below, so a missing session gives Result.failure without any
            // network call.
            val accessToken = supabaseClient.auth.currentAccessTokenOrNull() ?: throw Exception("Oturum bulunamadı")
            
            val supabaseUrl = "https://project-ref.example"
            val edgeFunctionUrl = "$supabaseUrl/functions/v1/pixeldrain-upload"

            val response = httpClient.post(edgeFunctionUrl) {
                header("Authorization", "Bearer $accessToken")
                header("x-file-name", filename)
                contentType(ContentType.Application.OctetStream)
                setBody(fileBytes)
                
                // onProgress is currently not invoked.
            }

            if (response.status.isSuccess()) {
                val result = response.body<PixeldrainUploadResponse>()
                
                // Fall back to the Pixeldrain page URL built from the returned id
                val pdId = result.id ?: result.pixeldrain_id
                // The id field takes precedence over pixeldrain_id, for example direct_url null,
                // id null, pixeldrain_id "abc" gives the page URL ending in "abc".
                val finalUrl = result.direct_url ?: if (pdId != null) "https://pixeldrain.com/u/$pdId" else null
                
                if (finalUrl != null) {
                    Result.success(result.copy(direct_url = finalUrl))
                } else {
                    // Reached only for a 2xx reply with neither direct_url nor any id; error takes
                    // precedence over message.
                    val errorMsg = result.error ?: result.message ?: "Unknown Error"
                    Result.failure(Exception("Pixeldrain upload failed: $errorMsg"))
                }
            } else {
                // A non-2xx body is read as plain text, not parsed, and goes into the failure
                // message with the status.
                val errorBody = response.bodyAsText()
                Result.failure(Exception("Upload failed with status ${response.status}: $errorBody"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

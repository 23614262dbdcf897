/*
 * Uploads raw image bytes through a server-side function and returns the hosted image URL. The
 * bytes are Base64-encoded, sent as JSON along with a file name, and authorized with the current
 * Supabase session's access token. The JSON reply is then read for data.url. Every outcome,
 * including thrown exceptions, comes back as a Result instead of being thrown to the caller.
 */
package com.valdaria.app.data.remote

import android.util.Base64
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@Singleton
class ImgbbServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val supabase: SupabaseClient
) {

    suspend fun uploadImage(imageBytes: ByteArray, filename: String = "image.png"): Result<String> {
        return try {
            // NO_WRAP keeps the Base64 text on a single line, so the JSON string value contains no
            // line breaks.
            val base64Image = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
            // Without a session token, the method fails at this point and no request is sent.
            val token = supabase.auth.currentAccessTokenOrNull() ?: return Result.failure(Exception("Oturum bulunamadı"))
            
            val response = httpClient.post("https://project-ref.example/functions/v1/imgbb-upload") {
                header("Authorization", "Bearer $token")
                contentType(ContentType.Application.Json)
                val payload = buildJsonObject {
                    put("image", base64Image)
                    put("name", filename)
                }
                setBody(payload.toString())
            }
            
            val responseBody = response.bodyAsText()
            val jsonElement = kotlinx.serialization.json.Json.parseToJsonElement(responseBody)
            val jsonObject = jsonElement.jsonObject
            
            // Missing data or url keys give null here and lead to a failure result. A body that is
            // not a JSON object, or a data value that is not an object, throws instead and is
            // caught below.
            val dataObj = jsonObject["data"]?.jsonObject
            val url = dataObj?.get("url")?.jsonPrimitive?.content
            
            if (url != null) {
                Result.success(url)
            } else {
                Result.failure(Exception("Upload failed, no url in response"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

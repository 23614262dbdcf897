/*
 * Calls a VirusTotal proxy function through a JSON POST and reports every outcome as a Kotlin
 * Result rather than as a thrown exception. Each of the three methods takes the current Supabase
 * access token and sends it as a bearer header. The "action" field in the body picks the
 * operation. uploadFile submits a file URL and returns an analysis id, getAnalysis looks up the
 * status for that id, and getFileReport gets the counts and per-engine verdicts for a SHA-256
 * hash. The calls share only the injected HTTP client and Supabase client, and keep no state
 * between them.
 */
package com.valdaria.app.data.remote

import android.util.Log
import com.valdaria.app.data.model.VirusTotalResult
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Held as one instance per injection graph; it keeps no state of its own, so concurrent calls do
 * not interfere.
 */
@Singleton
class VirusTotalServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val supabase: SupabaseClient
) {

    /**
     * Returns the status found at data.attributes.status. A 2xx reply that lacks that field, or
     * any object above it, reads as "queued", so a caller polling this method sees a sparse reply
     * as still pending rather than as an error.
     */
    suspend fun getAnalysis(analysisId: String): Result<String> {
        return try {
            // With no signed-in session, the early return yields a failure before any request is
            // sent.
            val token = supabase.auth.currentAccessTokenOrNull() ?: return Result.failure(Exception("Oturum bulunamadı"))

            val response = httpClient.post("https://api-proxy.example/functions/v1/virustotal-proxy") {
                header("Authorization", "Bearer $token")
                // Non-2xx responses are handled below instead of throwing
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(
                    buildJsonObject {
                        put("action", "getAnalysis")
                        put("analysisId", analysisId)
                    }.toString()
                )
            }

            val jsonString = response.bodyAsText()
            // Any status code from 200 to 299 counts as success. Every other code becomes a
            // failure that carries the status, and the raw body is logged.
            if (response.status.value in 200..299) {
                // A body that is not JSON, or a "data" value that is not an object, throws here,
                // and the catch below turns that into a failure.
                val json = Json.parseToJsonElement(jsonString).jsonObject
                val attributes = json["data"]?.jsonObject?.get("attributes")?.jsonObject
                val status = attributes?.get("status")?.jsonPrimitive?.contentOrNull ?: "queued"
                
                Result.success(status)
            } else {
                Log.e("VirusTotal", "API Error (analysis): ${response.status} - $jsonString")
                Result.failure(Exception("Get Analysis Failed: ${response.status}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }



    /**
     * Builds a VirusTotalResult from data.attributes: the four counters from last_analysis_stats
     * and one EngineResult for each entry in last_analysis_results.
     */
    suspend fun getFileReport(sha256: String): Result<VirusTotalResult> {
        return try {
            val token = supabase.auth.currentAccessTokenOrNull() ?: return Result.failure(Exception("Oturum bulunamadı"))

            val response = httpClient.post("https://api-proxy.example/functions/v1/virustotal-proxy") {
                header("Authorization", "Bearer $token")
                // Non-2xx responses are handled below instead of throwing
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(
                    buildJsonObject {
                        put("action", "getFileReport")
                        put("sha256", sha256)
                    }.toString()
                )
            }

            val jsonString = response.bodyAsText()
            if (response.status.value in 200..299) {
                val rootJson = Json.parseToJsonElement(jsonString).jsonObject
                val data = rootJson["data"]?.jsonObject
                val attributes = data?.get("attributes")?.jsonObject
                val stats = attributes?.get("last_analysis_stats")?.jsonObject
                val results = attributes?.get("last_analysis_results")?.jsonObject

                // A missing counter counts as 0, so a report without last_analysis_stats gives
                // total 0 and a ratio of "0/0". A value that is not an integer makes int throw,
                // and the catch below handles it.
                val malicious = stats?.get("malicious")?.jsonPrimitive?.int ?: 0
                val suspicious = stats?.get("suspicious")?.jsonPrimitive?.int ?: 0
                val undetected = stats?.get("undetected")?.jsonPrimitive?.int ?: 0
                val harmless = stats?.get("harmless")?.jsonPrimitive?.int ?: 0
                // The total adds only these four counters. For example, 3 malicious, 1 suspicious,
                // 50 undetected and 6 harmless give a total of 60 and a detectionRatio of "3/60".
                val total = malicious + suspicious + undetected + harmless

                val engineResults = mutableListOf<VirusTotalResult.EngineResult>()
                if (results != null) {
                    // Each key is an engine name. An engine with no category is recorded as
                    // "undetected", and its result name may be null.
                    for ((engineName, engineData) in results) {
                        val engineObj = engineData.jsonObject
                        val category = engineObj["category"]?.jsonPrimitive?.contentOrNull ?: "undetected"
                        val resultName = engineObj["result"]?.jsonPrimitive?.contentOrNull
                        engineResults.add(
                            VirusTotalResult.EngineResult(engineName, category, resultName)
                        )
                    }
                }

                // Malicious outranks suspicious. Counts of 0 malicious and 2 suspicious give
                // "suspicious". Both at zero give "clean", even when total is 0 because no stats
                // came back.
                val status = when {
                    malicious > 0 -> "malicious"
                    suspicious > 0 -> "suspicious"
                    else -> "clean"
                }

                Result.success(
                    VirusTotalResult(
                        fileHash = sha256,
                        status = status,
                        malicious = malicious,
                        suspicious = suspicious,
                        harmless = harmless,
                        undetected = undetected,
                        total = total,
                        results = engineResults,
                        detectionRatio = "$malicious/$total"
                    )
                )
            } else {
                Log.e("VirusTotal", "API Error: ${response.status} - $jsonString")
                // Rate-limit (429) and not-found (404) replies get their own user-facing messages.
                // Every other non-2xx code reports only the HTTP status.
                when (response.status.value) {
                    429 -> Result.failure(Exception("Limit aşıldı. Lütfen 1 dakika bekleyip tekrar deneyin."))
                    404 -> Result.failure(Exception("Dosya VirusTotal'de bulunamadı."))
                    else -> Result.failure(Exception("API Error: ${response.status}"))
                }
            }
        } catch (e: Exception) {
            Log.e("VirusTotal", "Exception parsing VT result: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * Asks the proxy to submit the file at fileUrl under fileName, and returns the id at data.id,
     * which getAnalysis takes as its analysisId.
     */
    suspend fun uploadFile(fileUrl: String, fileName: String): Result<String> {
        return try {
            val token = supabase.auth.currentAccessTokenOrNull() ?: return Result.failure(Exception("Oturum bulunamadı"))

            val response = httpClient.post("https://api-proxy.example/functions/v1/virustotal-proxy") {
                header("Authorization", "Bearer $token")
                // Non-2xx responses are handled below instead of throwing
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(
                    buildJsonObject {
                        put("action", "uploadFile")
                        put("fileUrl", fileUrl)
                        put("fileName", fileName)
                    }.toString()
                )
            }

            val jsonString = response.bodyAsText()
            if (response.status.value in 200..299) {
                val json = Json.parseToJsonElement(jsonString).jsonObject
                // When data or id is absent, this gives null, and a 2xx reply becomes a failure in
                // the branch below.
                val analysisId = json["data"]?.jsonObject?.get("id")?.jsonPrimitive?.content
                if (analysisId != null) {
                    Result.success(analysisId)
                } else {
                    Result.failure(Exception("Failed to get analysis ID from response"))
                }
            } else {
                Log.e("VirusTotal", "API Error (upload): ${response.status} - $jsonString")
                Result.failure(Exception("Upload Failed: ${response.status}"))
            }
        } catch (e: Exception) {
            // This catch prints the stack trace instead of logging under the VirusTotal tag as the
            // other methods do. The exception is still returned to the caller as a failure.
            e.printStackTrace()
            Result.failure(e)
        }
    }


}

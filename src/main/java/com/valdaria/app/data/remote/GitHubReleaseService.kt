/*
 * Fetches release data from the GitHub REST API for a repository given either as a GitHub URL or
 * as a bare owner/repo string. Both fetch methods first turn the input into an owner and repo with
 * parseOwnerAndRepo, and return a failure without any network call when it gives null. They then
 * send a GET with a User-Agent header and decode a 200 body as JSON. Any other status, and any
 * exception thrown while requesting or decoding, is returned as a failed Result.
 */
package com.valdaria.app.data.remote

import io.github.jan.supabase.SupabaseClient
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GitHubReleaseService @Inject constructor(
    private val httpClient: HttpClient,
    private val supabaseClient: SupabaseClient
) {
    /**
     * Gets at most 30 releases, the page size set in the query string; later pages are never
     * requested.
     */
    suspend fun getAllReleases(url: String): Result<List<GitHubRelease>> {
        return try {
            val (owner, repo) = parseOwnerAndRepo(url) ?: return Result.failure(Exception("Geçersiz GitHub URL'si"))
            
            val apiUrl = "https://api.github.com/repos/$owner/$repo/releases?per_page=30"
            
            val response: HttpResponse = httpClient.get(apiUrl) {
                header(HttpHeaders.UserAgent, "ValdaRia-Android-App")
            }
            
            if (response.status == HttpStatusCode.OK) {
                // Keys in the response that GitHubRelease does not declare are skipped, so they do
                // not make decoding fail.
                val json = Json { ignoreUnknownKeys = true }
                val text = response.bodyAsText()
                val releases = json.decodeFromString<List<GitHubRelease>>(text)
                Result.success(releases)
            } else {
                Result.failure(Exception("GitHub API hatası: ${response.status}"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Returns a failure for any non-200 status, so a repository with no matching latest release
     * does not yield a value.
     */
    suspend fun getLatestRelease(url: String): Result<GitHubRelease> {
        return try {
            val (owner, repo) = parseOwnerAndRepo(url) ?: return Result.failure(Exception("Geçersiz GitHub URL'si"))
            
            val apiUrl = "https://api.github.com/repos/$owner/$repo/releases/latest"
            
            val response: HttpResponse = httpClient.get(apiUrl) {
                header(HttpHeaders.UserAgent, "ValdaRia-Android-App")
            }
            
            if (response.status == HttpStatusCode.OK) {
                val json = Json { ignoreUnknownKeys = true }
                val text = response.bodyAsText()
                val release = json.decodeFromString<GitHubRelease>(text)
                Result.success(release)
            } else {
                Result.failure(Exception("GitHub API hatası: ${response.status}"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    fun parseOwnerAndRepo(url: String): Pair<String, String>? {
        // Normal URL: https://github.com/owner/repo
        val regex = Regex("github\\.com/([^/]+)/([^/]+)")
        val match = regex.find(url)
        if (match != null) {
            val owner = match.groupValues[1]
            var repo = match.groupValues[2]
            if (repo.contains("/")) {
                repo = repo.substringBefore("/")
            }
            return owner to repo
        }
        
        // owner/repo formatında direkt string
        val parts = url.split("/")
        // "acme/tool" splits into exactly two parts and gives ("acme", "tool"); "a/b/c" gives
        // three parts, so it returns null.
        if (parts.size == 2 && !url.contains("://")) {
            return parts[0] to parts[1]
        }
        
        return null
    }
}

/*
 * Implements TV pairing on the tv_auth_codes table through Postgrest. A TV creates a short-lived
 * pending code. A signed-in device then approves it by writing its user and session tokens onto
 * that row, and the TV reads the row back to pick them up. The approve path accepts the code only
 * while the row is still pending and unexpired. Every method returns a Result, rethrowing
 * coroutine cancellation and wrapping any other exception as a failure.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.domain.repository.TvPairingCode
import com.valdaria.app.domain.repository.TvPairingRepository
import io.github.jan.supabase.postgrest.Postgrest
import java.security.SecureRandom
import java.time.format.DateTimeParseException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * TV pairing repository — uses Postgrest directly on the tv_auth_codes table.
 */
@Singleton
class SupabaseTvPairingRepository @Inject constructor(
    private val postgrest: Postgrest
) : TvPairingRepository {

    /**
     * Builds two groups of four characters joined by a dash, for example "K7QM-2XPA", from a
     * 32-character alphabet that leaves out I, O, 0 and 1.
     */
    private fun generateRandomCode(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = SecureRandom()
        val first4 = (1..4).map { chars[random.nextInt(chars.length)] }.joinToString("")
        val last4  = (1..4).map { chars[random.nextInt(chars.length)] }.joinToString("")
        return "$first4-$last4"
    }

    // Accepts ISO instants as well as "YYYY-MM-DD HH:MM:SS+HH" style timestamps.
    private fun parseExpiryLenient(value: String?): java.time.Instant? {
        if (value.isNullOrBlank()) return null
        // The variants swap the space separator for 'T' and expand a bare hour offset such as
        // "+03" into "+03:00". A "YYYY-MM-DD HH:MM:SS+03" value only parses once both rewrites
        // apply, which is the fourth variant.
        val variants = listOf(
            value.trim(),
            value.trim().replace(' ', 'T'),
            value.trim().replace(Regex("([+-]\\d{2})$"), "$1:00"),
            value.trim().replace(' ', 'T').replace(Regex("([+-]\\d{2})$"), "$1:00")
        )
        // Variants are tried in order, first with Instant.parse and then with
        // OffsetDateTime.parse. The first success wins, and null means no variant parsed.
        for (s in variants) {
            try { return java.time.Instant.parse(s) } catch (e: DateTimeParseException) {}
            try { return java.time.OffsetDateTime.parse(s).toInstant() } catch (e: DateTimeParseException) {}
        }
        return null
    }

    override suspend fun createPairingCode(): Result<TvPairingCode> {
        return try {
            val code = generateRandomCode()
            val now = System.currentTimeMillis()
            // Expiry is 60,000 ms after now and is stored as an ISO-8601 UTC instant. The returned
            // object carries the same epoch-millisecond values.
            val expiresAt = now + 60_000L
            val expiresAtIso = java.time.Instant.ofEpochMilli(expiresAt).toString()

            postgrest["tv_auth_codes"].insert(
                buildJsonObject {
                    put("code", code)
                    put("status", "pending")
                    put("expires_at", expiresAtIso)
                }
            )

            Result.success(TvPairingCode(
                code = code,
                status = "pending",
                createdAt = now,
                expiresAt = expiresAt
            ))
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming a
            // failed Result.
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun checkPairingStatus(code: String): Result<TvPairingCode?> {
        return try {
            val row = postgrest["tv_auth_codes"]
                .select {
                    // The lookup trims and upper-cases the code but keeps any dash, so "k7qm-2xpa
                    // " finds "K7QM-2XPA". A missing row yields success(null), not a failure.
                    filter { eq("code", code.trim().uppercase()) }
                }
                .decodeList<JsonObject>()
                .firstOrNull()
                ?: return Result.success(null)

            // A missing status falls back to "pending". The user and token fields stay null until
            // approvePairingCode has written them.
            val status = row["status"]?.jsonPrimitive?.content ?: "pending"
            val userId = row["user_id"]?.jsonPrimitive?.contentOrNull
            val userEmail = row["user_email"]?.jsonPrimitive?.contentOrNull
            val accessToken = row["access_token"]?.jsonPrimitive?.contentOrNull
            val refreshToken = row["refresh_token"]?.jsonPrimitive?.contentOrNull

            // The returned code is the caller's argument as given, not the trimmed form, and the
            // row's timestamps are not read.
            Result.success(TvPairingCode(
                code = code,
                userId = userId,
                userEmail = userEmail,
                status = status,
                accessToken = accessToken,
                refreshToken = refreshToken
            ))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun approvePairingCode(
        code: String,
        userId: String,
        userEmail: String,
        accessToken: String,
        refreshToken: String
    ): Result<Unit> {
        return try {
            // Stripping dashes gives the undashed form, so "k7qm2xpa" becomes "K7QM2XPA" and is
            // formatted as "K7QM-2XPA". Input of any other length keeps only its trimmed
            // upper-case text.
            val normalizedCode = code.replace("-", "").trim().uppercase()
            val formattedCode = if (normalizedCode.length == 8) "${normalizedCode.take(4)}-${normalizedCode.drop(4)}" else code.trim().uppercase()

            val row = postgrest["tv_auth_codes"]
                .select {
                    filter {
                        // Matching either form lets dashed and undashed input reach the same row.
                        // The pending filter rejects an already approved code with the "invalid or
                        // used" failure.
                        or {
                            eq("code", formattedCode)
                            eq("code", normalizedCode)
                        }
                        eq("status", "pending")
                    }
                }
                .decodeList<JsonObject>()
                .firstOrNull()
                ?: return Result.failure(Exception("Geçersiz veya kullanılmış kod."))

            val expiresAtStr = row["expires_at"]?.jsonPrimitive?.content
            val expiresAt = parseExpiryLenient(expiresAtStr)
            // A missing or unparseable expires_at is treated as expired, so the code is rejected.
            if (expiresAt == null || java.time.Instant.now().isAfter(expiresAt)) {
                return Result.failure(Exception("QR kodun süresi dolmuş. Lütfen TV/Tablet üzerinden yeni kod oluşturun."))
            }

            postgrest["tv_auth_codes"]
                .update(
                    buildJsonObject {
                        put("status", "approved")
                        put("user_id", userId)
                        put("user_email", userEmail)
                        put("access_token", accessToken)
                        put("refresh_token", refreshToken)
                    }
                ) {
                    // The update repeats the select's filters, so it writes only a row that is
                    // still pending under either code form.
                    filter {
                        or {
                            eq("code", formattedCode)
                            eq("code", normalizedCode)
                        }
                        eq("status", "pending")
                    }
                }

            Result.success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

/*
 * Declares the TV pairing steps: create a code, check its status by code, then approve it with a
 * user's identity and tokens.
 */
package com.valdaria.app.domain.repository

interface TvPairingRepository {
    suspend fun createPairingCode(): Result<TvPairingCode>
    /**
     * Unlike the other two calls, a successful Result here may hold null.
     */
    suspend fun checkPairingStatus(code: String): Result<TvPairingCode?>
    suspend fun approvePairingCode(
        code: String,
        userId: String,
        userEmail: String,
        accessToken: String,
        refreshToken: String
    ): Result<Unit>
}

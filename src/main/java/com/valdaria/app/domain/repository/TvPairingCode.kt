/*
 * Holds one TV pairing code with optional user and token data. By default it starts pending and
 * expires 60 000 ms after construction.
 */
package com.valdaria.app.domain.repository

data class TvPairingCode(
    val code: String,
    val userId: String? = null,
    val userEmail: String? = null,
    val status: String = "pending",
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val expiresAt: Long = System.currentTimeMillis() + 60 * 1000 // 60 seconds
)

/*
 * Serializable holder for total, active and blocked counts, each defaulting to zero.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class WhitelistStatus(
    val total: Int = 0,
    val active: Int = 0,
    val blocked: Int = 0,
)

/*
 * Holds the total and masteradmins counts; absent JSON fields decode as zero.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class UserStats(
    val total: Int = 0,
    val masteradmins: Int = 0
)

/*
 * Holds one serializable history row with app, package, an optional icon URL, a Long install time
 * and device details.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class SupabaseInstallationHistory(
    val id: String,
    val user_id: String,
    val app_name: String,
    val package_name: String,
    val icon_url: String?,
    val installed_at: Long,
    val device_name: String,
    val device_ip: String
)

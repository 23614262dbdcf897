/*
 * Serializable audit log entry that maps snake_case JSON keys to properties; target id and reason
 * default to null when absent.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminAuditEntry(
    val id: String,
    @SerialName("actor_id") val actorId: String,
    val action: String,
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: String? = null,
    val reason: String? = null,
    @SerialName("created_at") val createdAt: String,
)

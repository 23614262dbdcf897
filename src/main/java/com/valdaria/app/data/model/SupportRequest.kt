/*
 * Holds one support request as a serializable record, mapping snake_case JSON keys to Kotlin
 * properties through SerialName.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, userId, requestType and description lack defaults, so decoding needs them; a missing
 * status becomes new and missing screenshot URLs become an empty list.
 */
@Serializable
data class SupportRequest(
    val id: String,
    @SerialName("submission_batch_id") val submissionBatchId: String? = null,
    @SerialName("user_id") val userId: String,
    @SerialName("request_type") val requestType: String,
    @SerialName("listing_id") val listingId: String? = null,
    @SerialName("related_email") val relatedEmail: String? = null,
    val description: String,
    @SerialName("screenshot_urls") val screenshotUrls: List<String> = emptyList(),
    val status: String = "new",
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("read_at") val readAt: String? = null,
    @SerialName("resolved_at") val resolvedAt: String? = null,
    @SerialName("handled_by") val handledBy: String? = null
)

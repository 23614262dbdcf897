/*
 * Immutable record of one report filed against a listing, with reporter details, reason, optional
 * message and status.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val id: String,
    val listingId: String,
    val listingTitle: String,
    val reportedBy: String,
    val reporterName: String,
    val reason: ReportReason,
    val message: String?,
    val status: ReportStatus,
    val createdAt: Long
)

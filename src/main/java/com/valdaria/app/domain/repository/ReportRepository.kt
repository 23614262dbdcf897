package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.Report
import com.valdaria.app.data.model.ReportReason
import com.valdaria.app.data.model.ReportStatus
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing listing reports
 */
interface ReportRepository {

    /**
     * Create a new report for a listing
     */
    suspend fun createReport(
        listingId: String,
        reason: ReportReason,
        message: String?
    ): Result<String>

    /**
     * Get all reports
     */
    fun getAllReports(): Flow<List<Report>>

    /**
     * Get reports for a specific listing
     */
    fun getReportsForListing(listingId: String): Flow<List<Report>>

    /**
     * Get reports for listings owned by a specific user
     */
    fun getReportsForOwner(ownerId: String): Flow<List<Report>>

    /**
     * Update report status
     */
    suspend fun updateReportStatus(
        id: String,
        status: ReportStatus
    ): Result<Unit>

}

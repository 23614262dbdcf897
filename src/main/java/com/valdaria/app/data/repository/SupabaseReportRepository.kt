/*
 * Stores and reads listing reports in the Supabase "reports" table through Postgrest, taking the
 * reporter from the current Auth session. Writes return a Result, while reads are cold flows that
 * emit one list each time they are collected, sorted newest first. Each method that queries
 * rethrows coroutine cancellation and turns other exceptions into a failed Result or an empty list
 * after printing the stack trace.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Report
import com.valdaria.app.data.model.ReportReason
import com.valdaria.app.data.model.ReportStatus
import com.valdaria.app.domain.repository.ReportRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SupabaseReportRepository @Inject constructor(
    private val auth: Auth,
    private val postgrest: Postgrest
) : ReportRepository {

    /**
     * One table handle shared by every query and write below.
     */
    private val table = postgrest["reports"]

    override suspend fun createReport(
        listingId: String,
        reason: ReportReason,
        message: String?
    ): Result<String> {
        return try {
            // Without a session this returns a failure before anything is inserted.
            val currentUserId = auth.currentSessionOrNull()?.user?.id
                ?: return Result.failure(Exception("User not authenticated"))

            // The id is generated on the client, so the caller gets it back without reading the
            // row again.
            val report = Report(
                id = UUID.randomUUID().toString(),
                listingId = listingId,
                listingTitle = "Unknown",
                reportedBy = currentUserId,
                reporterName = "Unknown",
                reason = reason,
                message = message,
                status = ReportStatus.OPEN,
                createdAt = System.currentTimeMillis()
            )

            table.insert(listOf(report))
            Result.success(report.id)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override fun getAllReports(): Flow<List<Report>> = flow {
        try {
            // Sorting happens in memory after the whole table has been decoded.
            val reports = table.select().decodeList<Report>().sortedByDescending { it.createdAt }
            emit(reports)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // On failure collectors get an empty list, the same result as having no reports.
            emit(emptyList())
        }
    }

    override fun getReportsForListing(listingId: String): Flow<List<Report>> = flow {
        try {
            val reports = table.select {
                filter {
                    eq("listingId", listingId)
                }
            }.decodeList<Report>().sortedByDescending { it.createdAt }
            emit(reports)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override fun getReportsForOwner(ownerId: String): Flow<List<Report>> = flow {
        // Owner filtering is not implemented; always emits an empty list
        emit(emptyList())
    }

    override suspend fun updateReportStatus(id: String, status: ReportStatus): Result<Unit> {
        return try {
            // The status is written as the enum's name string, and only the row whose id matches
            // is changed.
            table.update(
                mapOf("status" to status.name)
            ) {
                filter {
                    eq("id", id)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

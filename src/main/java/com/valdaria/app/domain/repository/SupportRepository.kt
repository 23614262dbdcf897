/*
 * Declares support-request operations: batch creation, status changes by request id, a one-shot
 * fetch of all requests, granting a developer role from a request, and a per-user Flow.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.SupportRequest
import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    suspend fun createSupportRequests(requests: List<SupportRequest>): Result<Unit>
    suspend fun updateRequestStatus(requestId: String, status: String): Result<Unit>
    suspend fun getAllSupportRequests(): Result<List<SupportRequest>>
    suspend fun grantDeveloperRole(requestId: String): Result<Unit>
    fun getUserSupportRequests(userId: String): Flow<List<SupportRequest>>
}

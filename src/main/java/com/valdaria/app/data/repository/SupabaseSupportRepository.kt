/*
 * Reads and writes support request rows in the Supabase "support_requests" table through the
 * injected Postgrest client, and calls two server-side functions for admin actions. Each suspend
 * method wraps its network call in try/catch and returns a Result, so failures reach the caller as
 * Result.failure instead of being thrown. The per-user query is instead a cold Flow that emits one
 * list each time it is collected. Both selects order rows newest first by created_at.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.domain.repository.SupportRepository
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseSupportRepository @Inject constructor(
    private val postgrest: Postgrest
) : SupportRepository {

    /**
     * The table handle is resolved once at construction, and the singleton scope shares it across
     * all callers.
     */
    private val table = postgrest["support_requests"]

    override suspend fun getAllSupportRequests(): Result<List<SupportRequest>> {
        return try {
            val requests = table.select {
                order("created_at", Order.DESCENDING)
            }.decodeList<SupportRequest>()
            Result.success(requests)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The query runs anew on every collection, and an error is only logged and emitted as an empty
     * list, so a failure looks the same as a user with no requests.
     */
    override fun getUserSupportRequests(userId: String): Flow<List<SupportRequest>> = flow {
        try {
            val requests = table.select {
                filter { eq("user_id", userId) }
                order("created_at", Order.DESCENDING)
            }.decodeList<SupportRequest>()
            emit(requests)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(emptyList())
        }
    }

    override suspend fun createSupportRequests(requests: List<SupportRequest>): Result<Unit> {
        return try {
            // The whole list goes out in a single insert call.
            table.insert(requests)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateRequestStatus(requestId: String, status: String): Result<Unit> {
        return try {
            // We use the existing RPC function stored in Supabase: admin_update_support_request
            postgrest.rpc(
                "admin_update_support_request",
                buildJsonObject {
                    // The JSON keys must match the server function's parameter names, because
                    // PostgREST binds function arguments by name.
                    put("p_request_id", requestId)
                    put("p_status", status)
                }
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun grantDeveloperRole(requestId: String): Result<Unit> {
        return try {
            postgrest.rpc(
                "admin_grant_developer",
                buildJsonObject {
                    put("p_request_id", requestId)
                }
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

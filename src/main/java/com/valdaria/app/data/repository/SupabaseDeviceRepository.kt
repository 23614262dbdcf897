/*
 * Tracks the user's devices through Supabase. Registration goes through the "register-device" edge
 * function, which returns a blocked flag. Admin blocking goes through an RPC. Own-device block,
 * unblock, delete and listing work directly on the "devices" table. Live block status comes from a
 * realtime channel of update events on that table, filtered on the client by fingerprint. Each
 * suspend method wraps its outcome in a Result and logs errors, but rethrows cancellation.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.domain.repository.DeviceSession
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseDeviceRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val functions: Functions,
    private val postgrest: Postgrest,
    private val realtime: Realtime
) : DeviceRepository {

    override suspend fun registerDevice(
        fingerprint: String,
        deviceName: String,
        deviceType: String,
        clientLocation: String?
    ): Result<Boolean> {
        return try {
            // The JSON object is turned into a string and sent with an explicit JSON content type.
            // When clientLocation is null the key is left out entirely rather than sent as null.
            val response = functions.invoke("register-device") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("fingerprint", fingerprint)
                    put("deviceName", deviceName)
                    put("deviceType", deviceType)
                    clientLocation?.let { put("clientLocation", it) }
                }.toString())
            }
            // Only the decoded blocked flag is passed to the caller; a body that does not decode
            // as RegisterDeviceResponse ends up as a failure.
            val res = response.body<RegisterDeviceResponse>()
            Result.success(res.blocked)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun adminSetDeviceBlock(deviceId: String, isBlocked: Boolean): Result<Unit> {
        return try {
            val json = buildJsonObject {
                put("p_device_id", deviceId)
                put("p_blocked", isBlocked)
            }
            // The p_ prefixed keys are sent as the named arguments of the admin_set_device_block
            // function.
            postgrest.rpc("admin_set_device_block", json)
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    @Serializable
    data class BlockRequest(val p_device_id: String, val p_blocked: Boolean)

    /**
     * The filter matches on id alone, and the update's row count is not checked, so an id that
     * matches nothing still returns success.
     */
    override suspend fun blockOwnDevice(deviceId: String): Result<Unit> {
        return try {
            postgrest["devices"].update(
                buildJsonObject { put("is_blocked", true) }
            ) {
                filter {
                    eq("id", deviceId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Same request as blockOwnDevice, with is_blocked set to false.
     */
    override suspend fun unblockOwnDevice(deviceId: String): Result<Unit> {
        return try {
            postgrest["devices"].update(
                buildJsonObject { put("is_blocked", false) }
            ) {
                filter {
                    eq("id", deviceId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Without a current user id this fails before any query. Otherwise it runs the same user_id
     * query as getUserDevices with the caller's own id.
     */
    override suspend fun getMyDevices(): Result<List<DeviceSession>> {
        return try {
            val userId = authRepository.getCurrentUserId()
                ?: return Result.failure(Exception("Not authenticated"))

            val devices = postgrest["devices"].select {
                filter {
                    eq("user_id", userId)
                }
            }.decodeList<DeviceDto>()

            Result.success(devices.map { it.toDomain() })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Queries whatever userId is passed, with no check against the signed-in user in this code.
     */
    override suspend fun getUserDevices(userId: String): Result<List<DeviceSession>> {
        return try {
            val devices = postgrest["devices"].select {
                filter {
                    eq("user_id", userId)
                }
            }.decodeList<DeviceDto>()
            Result.success(devices.map { it.toDomain() })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override fun observeCurrentDeviceStatus(fingerprint: String): Flow<Boolean> {
        val channel = realtime.channel("device-status")
        
        val changeFlow = channel.postgresChangeFlow<PostgresAction.Update>(schema = "public") {
            table = "devices"
        }

        // Every update on public.devices arrives here and is filtered on the client. Record values
        // are JSON elements, and a string's toString keeps its quotes, so "\"abc\"" becomes "abc"
        // before it is compared.
        return changeFlow
            .filter { action ->
                // Match device_fingerprint in the record map, ignoring JSON quotes
                action.record["device_fingerprint"]?.toString()?.replace("\"", "") == fingerprint
            }
            .map { action ->
                val record = action.record
                // A JSON boolean prints as "true" or "false". A missing key, JSON null or any
                // other text gives null from toBooleanStrictOrNull, so it falls back to not
                // blocked.
                record["is_blocked"]?.toString()?.toBooleanStrictOrNull() ?: false
            }
            .onStart {
                try {
                    // The socket is connected only when not already connected. A connect error is
                    // only logged, and subscribe still runs. The change flow is created on the
                    // channel before subscribe, which the realtime client needs.
                    if (realtime.status.value != Realtime.Status.CONNECTED) {
                        realtime.connect()
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                }
                channel.subscribe()
            }
            .onCompletion {
                // NonCancellable lets removeChannel suspend even when the flow ends because its
                // collector was cancelled; otherwise that call would fail at once and leave the
                // channel registered.
                withContext(NonCancellable) {
                    try {
                        realtime.removeChannel(channel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    /**
     * Like the block calls, this deletes by id alone and succeeds even when no row matches.
     */
    override suspend fun deleteDevice(deviceId: String): Result<Unit> {
        return try {
            postgrest["devices"].delete {
                filter {
                    eq("id", deviceId)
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

// Extension to map DTO to Domain

fun DeviceDto.toDomain(): DeviceSession = DeviceSession(
    id, user_id, device_fingerprint, device_name, device_type, 
    first_seen_at, last_seen_at, last_ip, last_location, is_blocked
)

/*
 * Reads and writes rows of the Postgrest "users" table and calls two database procedures for an
 * admin one-time code. Read methods return cold flows that emit one value each. Write methods are
 * suspend functions that return a Result. Every call catches exceptions but rethrows
 * CancellationException, so coroutine cancellation still propagates. Other failures are printed
 * and turned into null, an empty list, Result.failure, or, in verifyAdminOtp, a false success.
 * getCurrentUser combines the auth session with the table and builds a profile from session
 * metadata when no row is found.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.UserRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Singleton
class SupabaseUserRepository @Inject constructor(
    private val auth: Auth,
    private val postgrest: Postgrest,
    private val authRepository: AuthRepository
) : UserRepository {

    /**
     * The table handle is created once at construction, and every query and update below reuses
     * it.
     */
    private val table = postgrest["users"]

    /**
     * Emits one value: null when there is no user id, the stored row if one exists, or otherwise a
     * profile built from the session. Any unexpected failure also emits null.
     */
    override fun getCurrentUser(): Flow<UserProfile?> = flow {
        try {
            val userId = authRepository.getCurrentUserId()
            if (userId == null) {
                emit(null)
                // Ends the flow right after emitting null, so no query runs without a user id.
                return@flow
            }

            // Attempt to fetch from 'users' table, but don't crash if missing
            val profileFromDb = try {
                table.select {
                    filter { eq("id", userId) }
                    limit(1)
                }.decodeList<UserProfile>().firstOrNull()
            } catch (e: Exception) {
                // A lookup failure is treated like a missing row, so the fallback profile below is
                // used instead of null.
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }

            if (profileFromDb != null) {
                emit(profileFromDb)
            } else {
                // If there is no session, every metadata lookup yields null. The email then comes
                // from authRepository.
                val session = auth.currentSessionOrNull()
                val user = session?.user
                val email = user?.email ?: authRepository.getCurrentUserEmail()
                
                val fallback = UserProfile(
                    id = userId,
                    username = user?.userMetadata?.get("username")?.toString()?.removeSurrounding("\"") 
                        ?: email?.substringBefore("@") 
                        ?: "User",
                    email = email,
                    role = UserRole.USER,
                    avatarUrl = user?.userMetadata?.get("avatar_url")?.toString()?.removeSurrounding("\"") ?: "",
                    createdAt = user?.createdAt?.toString() ?: java.time.Instant.now().toString()
                )
                emit(fallback)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(null)
        }
    }

    override fun getUserById(id: String): Flow<UserProfile?> = flow {
        val profile = try {
            table.select {
                filter { eq("id", id) }
                limit(1)
            }.decodeList<UserProfile>().firstOrNull()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            null
        }
        // Emits null both when no row matches and when the query fails, and callers cannot tell
        // these cases apart.
        emit(profile)
    }

    override fun getAllUsers(): Flow<List<UserProfile>> = flow {
        val users = try {
            // With no filter, this returns every row the query is allowed to read.
            table.select().decodeList<UserProfile>()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emptyList<UserProfile>()
        }
        emit(users)
    }

    override fun searchUsers(query: String): Flow<List<UserProfile>> = flow {
        val users = try {
            table.select {
                filter {
                    or {
                        // The query is placed between % wildcards and matched without regard to
                        // case, so "ali" matches "Alice". An empty query matches every non-null
                        // username or email. Any % or _ typed by the user also acts as a wildcard.
                        ilike("username", "%$query%")
                        ilike("email", "%$query%")
                    }
                }
            }.decodeList<UserProfile>()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            emptyList<UserProfile>()
        }
        emit(users)
    }

    override suspend fun updateProfile(profile: UserProfile): Result<Unit> {
        return try {
            // Username is always sent. avatarUrl and displayName are sent only when non-null, so a
            // null leaves the stored column unchanged.
            val updateData = buildJsonObject {
                put("username", profile.username)
                if (profile.avatarUrl != null) put("avatarUrl", profile.avatarUrl)
                if (profile.displayName != null) put("displayName", profile.displayName)
            }
            table.update(updateData) {
                filter {
                    eq("id", profile.id)
                }
            }
            // Success only means the request did not throw. It does not confirm that a row with
            // this id existed.
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun updateAnonymousId(userId: String, anonymousId: String): Result<Unit> {
        return try {
            table.update(mapOf("anonymous_id" to anonymousId)) {
                filter {
                    eq("id", userId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun updateRole(userId: String, role: UserRole): Result<Unit> {
        return try {
            // The role is stored as its enum constant name, so UserRole.USER is written as "USER".
            table.update(mapOf("role" to role.name)) {
                filter {
                    eq("id", userId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun banUser(userId: String, banned: Boolean): Result<Unit> {
        return try {
            table.update(mapOf("is_banned" to banned)) {
                filter {
                    eq("id", userId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteUser(userId: String): Result<Unit> {
        return try {
            table.delete {
                filter {
                    eq("id", userId)
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun requestAdminOtp(deviceInfo: String, ipInfo: String): Result<Boolean> {
        return try {
            val params = buildJsonObject {
                put("p_device_info", kotlinx.serialization.json.JsonPrimitive(deviceInfo))
                put("p_ip_info", kotlinx.serialization.json.JsonPrimitive(ipInfo))
            }
            val res = postgrest.rpc("generate_admin_otp", params)
            // The outcome is decided by whether the raw response text contains the substring
            // "true". The response is not parsed as JSON.
            Result.success(res.data.contains("true"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun verifyAdminOtp(code: String): Result<Boolean> {
        return try {
            // With no signed-in session, this returns success(false) without calling the
            // procedure. The session is otherwise unused.
            val session = auth.currentSessionOrNull() ?: return Result.success(false)
            
            val params = buildJsonObject {
                // Surrounding whitespace is removed, so " 1234 " is sent as "1234".
                put("p_code", code.trim())
            }
            val res = postgrest.rpc("verify_admin_otp", params)
            val isSuccess = res.data.contains("true")
            Result.success(isSuccess)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Unlike the other write methods, a failure here becomes success(false). Callers
            // therefore see a failed verification rather than an error.
            Result.success(false)
        }
    }
}

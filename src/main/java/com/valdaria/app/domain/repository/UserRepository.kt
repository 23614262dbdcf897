package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import kotlinx.coroutines.flow.Flow

/**
 * Repository for user profile management and admin operations
 */
interface UserRepository {

    /**
     * Get current user's profile
     */
    fun getCurrentUser(): Flow<UserProfile?>

    /**
     * Get user by ID
     */
    fun getUserById(id: String): Flow<UserProfile?>

    /**
     * Get all users
     */
    fun getAllUsers(): Flow<List<UserProfile>>

    /**
     * Search users
     */
    fun searchUsers(query: String): Flow<List<UserProfile>>

    /**
     * Update user profile
     */
    suspend fun updateProfile(profile: UserProfile): Result<Unit>

    /**
     * Update user role
     */
    suspend fun updateRole(userId: String, role: UserRole): Result<Unit>

    /**
     * Ban or unban user
     */
    suspend fun banUser(userId: String, banned: Boolean): Result<Unit>

    /**
     * Delete user
     */
    suspend fun deleteUser(userId: String): Result<Unit>

    /**
     * Request admin OTP
     */
    suspend fun requestAdminOtp(deviceInfo: String, ipInfo: String): Result<Boolean>

    /**
     * Verify admin OTP code
     */
    suspend fun verifyAdminOtp(code: String): Result<Boolean>

    /**
     * Reports only success or failure, with no updated profile returned.
     */
    suspend fun updateAnonymousId(userId: String, anonymousId: String): Result<Unit>

}

/*
 * Reads categories as Flows of lists, with all, app and playlist variants, while writes are
 * suspend calls that report their outcome through Result.
 */
package com.valdaria.app.domain.repository

import com.valdaria.app.data.model.Category
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getAllCategories(): Flow<List<Category>>
    fun getAppCategories(): Flow<List<Category>>
    fun getPlaylistCategories(): Flow<List<Category>>
    /**
     * type is a plain string; the admin panel passes "app" or "playlist", the values its category
     * filters compare against.
     */
    suspend fun createCategory(name: String, type: String, iconName: String?): Result<String>
    suspend fun updateCategory(category: Category): Result<Unit>
    suspend fun deleteCategory(id: String): Result<Unit>
}

/*
 * Keeps an in-memory copy of the categories table in a state flow backed by Postgrest, and mirrors
 * each write into that copy once the remote call returns. Construction launches a load on the IO
 * scope. A non-empty table replaces the state sorted by sortOrder, an empty table is seeded with
 * built-in app and playlist defaults, and a failed read loads those defaults only in memory. The
 * write methods return Result, rethrow cancellation, and leave the state untouched when the remote
 * call throws. Readers get the whole list or one type's view, each ordered by sortOrder.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Category
import com.valdaria.app.domain.repository.CategoryRepository
import io.github.jan.supabase.postgrest.Postgrest
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Singleton
class SupabaseCategoryRepository @Inject constructor(
    private val postgrest: Postgrest
) : CategoryRepository {

    private val table = postgrest["categories"]

    // Bellekte kategorileri senkronize tutmak için reaktif bir state flow
    private val _categoriesState = MutableStateFlow<List<Category>>(emptyList())
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds only the most recent refresh launch. Calling refreshCategories again replaces it, so a
     * later join waits for the newest load only.
     */
    @Volatile
    private var refreshJob: Job? = null

    init {
        // Başlatıldığında kategorileri yüklemeyi dene
        refreshCategories()
    }

    /**
     * Builds 18 app and 7 playlist categories. Each type is numbered from 1 for both its id suffix
     * and its sortOrder, so the two "Diğer" entries stay distinct as apk_cat_18 and m3u_cat_7. All
     * entries share one creation timestamp.
     */
    private fun getDefaultCategoriesList(): List<Category> {
        val now = System.currentTimeMillis()
        val defaults = mutableListOf<Category>()
        
        val appCategories = listOf(
            "Son Güncellenenler", "Yeni Eklenenler", "Öne Çıkanlar", 
            "Spor", "Canlı Yayın", "Film-Dizi Sinema", "IPTV Players", 
            "Araçlar", "Medya Oynatıcılar", "Launcherlar", "Sosyal Medya", 
            "Güvenlik", "Modlanmış Uygulamalar", "Official Uygulamalar", 
            "Tarayıcı Browser", "VPN-DNS Değiştiriciler", "Youtube Clients", "Diğer"
        )
        appCategories.forEachIndexed { index, name ->
            defaults.add(
                Category(
                    id = "apk_cat_${index + 1}",
                    name = name,
                    type = "app",
                    sortOrder = index + 1,
                    createdAt = now,
                    createdBy = "system"
                )
            )
        }
        
        val playlistCategories = listOf(
            "Global Tam Liste", "Türkiye Tam Liste", "Spor Yayınları", 
            "Ulusal-Karasal Yayınlar", "Film-Dizi & Sinema", 
            "Çocuklara Özel Playlist", "Diğer"
        )
        playlistCategories.forEachIndexed { index, name ->
            defaults.add(
                Category(
                    id = "m3u_cat_${index + 1}",
                    name = name,
                    type = "playlist",
                    sortOrder = index + 1,
                    createdAt = now,
                    createdBy = "system"
                )
            )
        }
        return defaults
    }

    private suspend fun seedDefaultCategories() {
        try {
            val defaults = getDefaultCategoriesList()
            // Rows are inserted one at a time. If a later insert throws, the rows already written
            // stay in the table, and the catch puts the full default list into memory.
            defaults.forEach { table.insert(it) }
            // sortedBy is stable, so equal orders across types keep app before playlist, giving
            // apk_cat_1, m3u_cat_1, apk_cat_2, m3u_cat_2 and so on.
            _categoriesState.value = defaults.sortedBy { it.sortOrder }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled load stops instead of falling back to the
            // local defaults.
            if (e is CancellationException) throw e
            e.printStackTrace()
            seedDefaultCategoriesLocally()
        }
    }

    private fun seedDefaultCategoriesLocally() {
        val defaults = getDefaultCategoriesList()
        _categoriesState.value = defaults.sortedBy { it.sortOrder }
    }

    override suspend fun createCategory(name: String, type: String, iconName: String?): Result<String> {
        return try {
            // The next order is taken across both types from the in-memory list. With 18 apps and
            // 7 playlists the maximum is 18, so the new category gets 19. On an empty list it gets
            // 1. A running refresh is awaited first.
            refreshJob?.join()
            val newOrder = (_categoriesState.value.maxOfOrNull { it.sortOrder } ?: 0) + 1
            val cat = Category(
                id = UUID.randomUUID().toString(),
                name = name,
                type = type,
                iconName = iconName,
                sortOrder = newOrder,
                createdAt = System.currentTimeMillis(),
                createdBy = "admin"
            )
            // The insert runs before the state update, so a failed insert leaves the in-memory
            // list without the new entry.
            table.insert(cat)
            
            // Lokal bellekteki listeyi güncelle
            _categoriesState.update { (it + cat).sortedBy { c -> c.sortOrder } }
            Result.success(cat.id)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun deleteCategory(id: String): Result<Unit> {
        return try {
            table.delete {
                filter {
                    eq("id", id)
                }
            }
            
            // Lokal bellekten sil
            _categoriesState.value = _categoriesState.value.filter { it.id != id }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override fun getAllCategories(): Flow<List<Category>> {
        return _categoriesState.asStateFlow()
    }

    override fun getAppCategories(): Flow<List<Category>> {
        // Recomputed on every state emission. Because the state is already sorted, the filter
        // alone keeps the order, and the extra sort only reapplies it.
        return _categoriesState.map { list ->
            list.filter { it.type == "app" }.sortedBy { it.sortOrder }
        }
    }

    override fun getPlaylistCategories(): Flow<List<Category>> {
        return _categoriesState.map { list ->
            list.filter { it.type == "playlist" }.sortedBy { it.sortOrder }
        }
    }

    fun refreshCategories() {
        // Runs asynchronously and returns at once, so callers that need the loaded list must join
        // refreshJob, as createCategory does.
        refreshJob = scope.launch {
            try {
                val results = table.select().decodeList<Category>()
                // Only an empty result triggers seeding. Any non-empty table, even one missing
                // defaults, is taken as it is.
                if (results.isEmpty()) {
                    seedDefaultCategories()
                } else {
                    // Replaces the whole state, discarding local entries that are absent from the
                    // table.
                    _categoriesState.value = results.sortedBy { it.sortOrder }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Hata alınırsa (örn. tablo yok) varsayılan listeyi yalnızca bellekte yükle
                seedDefaultCategoriesLocally()
            }
        }
    }

    suspend fun reorderCategories(reorderedList: List<Category>): Result<Unit> {
        return try {
            // Each category is updated by its own call, matched on id. A failure midway leaves the
            // earlier updates applied remotely while the local state is not changed.
            reorderedList.forEach { category ->
                table.update(category) {
                    filter {
                        eq("id", category.id)
                    }
                }
            }
            // Reaktif state güncellemesi
            val updatesMap = reorderedList.associateBy { it.id }
            _categoriesState.value = _categoriesState.value.map { updatesMap[it.id] ?: it }.sortedBy { it.sortOrder }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }

    override suspend fun updateCategory(category: Category): Result<Unit> {
        return try {
            table.update(category) {
                filter {
                    eq("id", category.id)
                }
            }
            // The replaced entry is re-sorted, so a changed sortOrder moves it. For example,
            // raising an order from 2 to 20 places it after an entry at 19. An id that is not in
            // the state is not added.
            _categoriesState.value = _categoriesState.value.map { if (it.id == category.id) category else it }.sortedBy { it.sortOrder }
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

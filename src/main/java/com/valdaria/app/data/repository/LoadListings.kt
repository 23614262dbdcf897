package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Carga de listings.
 *
 * Hace un SELECT de todas las columnas (`Columns.ALL`) sobre la tabla del
 * repositorio y deserializa el resultado con kotlinx.serialization, ignorando
 * claves desconocidas.
 *
 * Los errores se imprimen y dejan la lista sin cambios; la cancelacion se
 * propaga.
 */
suspend fun SupabaseListingRepository.loadListings() {
    try {
        val rawJson = table
            .select(Columns.ALL)
            .data
        // ignoreUnknownKeys lets extra columns returned by Columns.ALL decode without errors.
        val json = Json { ignoreUnknownKeys = true }
        val parsed = json.decodeFromString<List<Listing>>(rawJson)
        _allListingsState.value = parsed
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of being swallowed here.
        if (e is CancellationException) throw e
        e.printStackTrace()
    } finally {
        // Runs on success, error and cancellation, so _isLoaded always ends true.
        _isLoaded.value = true  // marcar como cargado aun si falla
    }
}

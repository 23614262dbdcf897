/*
 * Holds storage totals as strings, with usage also given as an integer percentage.
 */
package com.valdaria.app.ui.remote

data class StorageInfo(
    val total: String,
    val used: String,
    val free: String,
    val percentage: Int
)

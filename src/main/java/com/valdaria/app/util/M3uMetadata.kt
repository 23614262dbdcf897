package com.valdaria.app.util

/**
 * What M3uParser reads from a playlist: entry counts, category names per kind, the expiry and
 * the description text built from them. The field order is the constructor order parseLines
 * uses.
 */
data class M3uMetadata(
    val totalLiveCount: Int = 0,
    val totalMovieCount: Int = 0,
    val totalSeriesCount: Int = 0,
    val trCategoryCount: Int = 0,
    val adultCategoryCount: Int = 0,
    val expirationDays: Int? = null,
    val expirationDateFormatted: String? = null,
    val liveCategories: List<String> = emptyList(),
    val movieCategories: List<String> = emptyList(),
    val seriesCategories: List<String> = emptyList(),
    val formattedDescription: String = "",
)

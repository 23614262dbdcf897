/*
 * Serializable states a listing can be in, encoded by constant name.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class ListingStatus {
    PENDING,
    PUBLISHED,
    REMOVED,
    REJECTED
}

/*
 * Serializable credentials for one listing and protocol, with snake_case JSON keys mapped to the
 * camelCase properties through SerialName.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only listing_id and protocol; every other field falls back to null when
 * absent.
 */
@Serializable
data class ListingCredentials(
    @SerialName("listing_id") val listingId: String,
    val protocol: String,
    @SerialName("portal_url") val portalUrl: String? = null,
    val username: String? = null,
    val password: String? = null,
    @SerialName("mac_address") val macAddress: String? = null,
    @SerialName("serial_number") val serialNumber: String? = null,
    @SerialName("device_id") val deviceId: String? = null
)

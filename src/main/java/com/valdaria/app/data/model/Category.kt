/*
 * Holds one category as a kotlinx-serializable record whose iconName is stored under the serial
 * name "icon".
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input may omit icon and sortOrder; decoding then fills in null and 999.
 */
@Serializable
data class Category(
    val id: String,
    val name: String,
    val type: String,
    @SerialName("icon") val iconName: String? = null,
    val sortOrder: Int = 999,
    val createdBy: String,
    val createdAt: Long
)

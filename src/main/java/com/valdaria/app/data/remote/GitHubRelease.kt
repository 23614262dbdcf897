/*
 * Release decoded from JSON; tag_name and published_at map to fields, and absent assets decode as
 * an empty list.
 */
package com.valdaria.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitHubRelease(
    @SerialName("tag_name") val tagName: String,
    val name: String?,
    val body: String?,
    @SerialName("published_at") val publishedAt: String?,
    val assets: List<GitHubAsset> = emptyList()
)

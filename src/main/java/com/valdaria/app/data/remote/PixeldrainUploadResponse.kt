/*
 * Models an upload reply for kotlinx.serialization; every field defaults to null, so a reply
 * missing any key still decodes.
 */
package com.valdaria.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PixeldrainUploadResponse(
    val success: Boolean? = null,
    val id: String? = null,
    val pixeldrain_id: String? = null,
    val direct_url: String? = null,
    val error: String? = null,
    val message: String? = null
)

/*
 * Holds one platform and architecture variant's update input: a version plus a custom URL or a
 * picked file Uri.
 */
package com.valdaria.app.ui.mobile.update

import android.net.Uri
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType
import java.util.UUID

data class VariantUpdateData(
    val id: String = UUID.randomUUID().toString(),
    val platform: PlatformType,
    val architecture: ArchitectureType,
    val isNew: Boolean = false,
    val version: String = "",
    val useCustomUrl: Boolean = false,
    val customUrl: String = "",
    val fileUri: Uri? = null
)

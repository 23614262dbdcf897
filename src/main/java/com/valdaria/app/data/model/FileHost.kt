/*
 * Names the supported file hosts; it is serializable, so values travel as their constant names.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class FileHost {
    DROPBOX,
    CATBOX,
    LITTERBOX,
    GOOGLE_DRIVE,
    MEDIAFIRE,
    CUSTOM_URL,
    PIXELDRAIN,
    GITHUB
}

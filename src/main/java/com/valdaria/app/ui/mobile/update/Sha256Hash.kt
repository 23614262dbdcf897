/*
 * Streams a picked file through SHA-256 in 8192-byte chunks, so the whole file is never held in
 * memory.
 */
package com.valdaria.app.ui.mobile.update

import android.content.Context
import android.net.Uri
import java.security.MessageDigest

// Returns the file's SHA-256 digest as lowercase hex
internal fun sha256Hash(context: Context, fileUri: Uri, variantUpdate: VariantUpdateData): String {
    val digest = MessageDigest.getInstance("SHA-256")
    // A null stream becomes an exception naming the variant's platform and architecture.
    val inputStream = context.contentResolver.openInputStream(fileUri)
        ?: throw Exception("Dosya okunamadı: ${variantUpdate.platform.name} ${variantUpdate.architecture.name}")
    inputStream.use { stream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (stream.read(buffer).also { bytesRead = it } != -1) {
            digest.update(buffer, 0, bytesRead)
        }
    }
    // %02x pads each byte to two digits, so the result is 64 characters.
    return digest.digest().joinToString("") { String.format("%02x", it) }
}

/*
 * Describes an offered file by name and size; onResult is called with the Boolean answer to the
 * request.
 */
package com.valdaria.app.ui.remote

data class IncomingFileRequest(
    val fileName: String,
    val size: Long,
    val onResult: (Boolean) -> Unit
)

/*
 * Holds one entry of a file listing; size, permissions and date are kept as strings.
 */
package com.valdaria.app.ui.remote

data class FileInfo(
    val name: String,
    val isDirectory: Boolean,
    val size: String,
    val permissions: String,
    val date: String,
    val path: String
)

/*
 * Holds one row of a process list, where every field, including pid, is a string.
 */
package com.valdaria.app.ui.remote

data class ProcessInfo(
    val pid: String,
    val user: String,
    val name: String,
    val cpu: String,
    val mem: String
)

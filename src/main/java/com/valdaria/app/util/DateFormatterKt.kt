/*
 * Turns an ISO-8601 style timestamp into a "dd.MM.yyyy HH:mm" string in the device's default time
 * zone; null or blank input gives an empty string, and unparseable input is returned unchanged.
 */
@file:JvmName("DateFormatterKt")

package com.valdaria.app.util

fun formatIsoDate(iso: String?): String {
    if (iso.isNullOrBlank()) return ""
    return try {
        val sanitized = iso.substringBefore('.').substringBefore('+').substringBefore('Z')
        // The offset is read separately and applied after parsing.
        val offset = Regex("([+-])(\\d{2}):?(\\d{2})?$").find(iso.substringAfter('T', ""))
        // Offset in milliseconds, later subtracted from the time parsed as UTC to get the true
        // instant; "+03:30" gives (3*60+30)*60000 = 12,600,000.
        val offsetMillis = offset?.let { m ->
            (if (m.groupValues[1] == "-") -1 else 1) *
                (m.groupValues[2].toInt() * 60 + (m.groupValues[3].toIntOrNull() ?: 0)) * 60_000L
        } ?: 0L
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        val date = format.parse(sanitized)?.let { java.util.Date(it.time - offsetMillis) }
        
        if (date != null) {
            val outputFormat = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale("tr"))
            outputFormat.format(date)
        } else {
            iso
        }
    } catch (e: Exception) {
        iso
    }
}

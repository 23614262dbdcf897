/*
 * Streams a URL's response body through SHA-256 on the IO dispatcher, 8 KB at a time, and returns
 * the lowercase hex digest; the connection is disconnected in finally whether reading succeeds or
 * throws.
 */
package com.valdaria.app.ui.mobile.detail

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

internal suspend fun computeListingSha256(urlStr: String): String = withContext(Dispatchers.IO){
    val safe = Uri.parse(urlStr).toString()
    val conn = URL(safe).openConnection() as HttpURLConnection
    try {
    conn.requestMethod = "GET"; conn.connectTimeout = 15_000; conn.readTimeout = 60_000; conn.connect()
    val md = MessageDigest.getInstance("SHA-256")
    conn.inputStream.use { ins -> val buf = ByteArray(8192); var r = ins.read(buf); while (r != -1) { md.update(buf, 0, r); r = ins.read(buf) } }
    // Each of the 32 digest bytes becomes two hex digits, so the result is always 64 characters.
    md.digest().joinToString("") { "%02x".format(it) }
    } finally { conn.disconnect() }
}

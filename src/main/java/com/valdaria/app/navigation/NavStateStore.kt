/*
 * Keeps the last route in a private SharedPreferences file under a single key and decides whether
 * a stored route may be brought back. A route is refused when it is null, blank, or contains any
 * denylisted fragment. fillRoute builds a concrete route by writing URI-encoded Bundle strings
 * into the {name} slots of a pattern.
 */
package com.valdaria.app.navigation

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

object NavStateStore {

    private const val PREFS_NAME = "valdaria_nav_state"
    private const val KEY_LAST_ROUTE = "last_route"

    // Bu parçaları içeren rotalar geri yüklenmez.
    private val RESTORE_DENYLIST = setOf(
        "chat",
        "vt_scan"
    )

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveRoute(context: Context, route: String) {
        // apply writes to disk in the background: getRoute in the same process sees the new value
        // at once, but a process death right after the call can lose it.
        prefs(context).edit().putString(KEY_LAST_ROUTE, route).apply()
    }

    fun getRoute(context: Context): String? =
        prefs(context).getString(KEY_LAST_ROUTE, null)

    fun clear(context: Context) {
        // Clears every key in this preferences file, not only the last route.
        prefs(context).edit().clear().apply()
    }

    fun isRestorable(route: String?): Boolean {
        if (route.isNullOrBlank()) return false
        // Matching is by substring anywhere in the route, so "chat/42" and "vt_scan/x" are
        // refused, and so is any route that merely contains "chat", such as "groupchat".
        return RESTORE_DENYLIST.none { denied -> route.contains(denied) }
    }

    /**
     * Replaces each {name} with the URI-encoded string argument, so "item/{id}" with id "a b"
     * becomes "item/a%20b". A missing or empty argument leaves the value empty.
     */
    fun fillRoute(pattern: String, args: Bundle?): String {
        // With no Bundle the pattern is returned with its braces intact, while a Bundle that lacks
        // a name drops that slot; "item/{id}" gives "item/{id}" in the first case and "item/" in
        // the second.
        if (args == null) return pattern
        val sb = StringBuilder(pattern.length)
        var index = 0
        while (index < pattern.length) {
            val ch = pattern[index]
            if (ch != '{') {
                sb.append(ch)
                index++
                continue
            }
            // The name runs to the first closing brace after the opening one; for "item/{id}" with
            // id "7", '{' is at 5 and '}' at 8, the name is "id", and the result is "item/7".
            val end = pattern.indexOf('}', index)
            if (end == -1) {
                // Bozuk rota paternini olduğu gibi ekle.
                sb.append(pattern, index, pattern.length)
                break
            }
            val name = pattern.substring(index + 1, end)
            // Read with getString, so a value is substituted only if it was stored as a String.
            val raw = args.getString(name)
            if (!raw.isNullOrEmpty()) sb.append(Uri.encode(raw))
            // Resumes after the closing brace, so the name and its braces are never copied into
            // the result.
            index = end + 1
        }
        return sb.toString()
    }
}

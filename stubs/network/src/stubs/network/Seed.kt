// Network stand-in: loads stubs/network/seed.json at start: accounts (with their `users` rows and
// roles), table rows, files served by the outside hosts (text, or a generated PNG) and GitHub releases.
package stubs.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.io.File

object Seed {
    fun load(file: File) {
        if (!file.exists()) return
        val seed = Json.parseToJsonElement(file.readText()).jsonObject
        seed.list("users").forEach { u ->
            val acc = Auth.createAccount(u.str("email")!!, u.str("password"), u["data"] as? JsonObject ?: JsonObject(emptyMap()), u.str("id")!!)
            val role = u.str("role")
            if (acc != null && role != null) Db.update("users", { it.str("id") == acc.id }) { it.with("role" to role) }
        }
        (seed["tables"] as? JsonObject)?.forEach { (table, rows) -> (rows as JsonArray).forEach { Db.insert(table, it as JsonObject) } }
        seed.list("files").forEach { f ->
            val url = f.str("url")!!
            Files.put(url, f.str("png")?.let { Hosts.png(it) } ?: f.str("text").orEmpty().toByteArray(), f.str("png")?.let { "image/png" })
        }
        seed.list("github").forEach { Github.addRelease(it.str("repo")!!, it) }
    }

    private fun JsonObject.list(key: String) = (this[key] as? JsonArray).orEmpty().map { it as JsonObject }
}

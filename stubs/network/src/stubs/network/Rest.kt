// Network stand-in: the Supabase project's PostgREST API (/rest/v1/<table>), the subset the app's
// supabase-kt calls use: select with column lists and embedded relations (`users(*)`, `listings(*)`,
// `review_replies(*)`), the filters eq/neq/gt/gte/lt/lte/like/ilike/in/is/cs plus not/or/and,
// order, limit/offset/Range, Prefer count=exact (Content-Range), insert, upsert (on_conflict,
// resolution=merge-duplicates / ignore-duplicates), update and delete with Prefer return=representation.
package stubs.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull

/**
 * Serves PostgREST-style table requests from the in-memory Db, with Policy checks in place of
 * row-level security and Hooks.afterWrite after each write.
 */
object Rest {
    private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns")

    fun handle(table: String, req: Req): Res {
        val c = caller(req)
        val prefer = req.header("prefer").orEmpty()
        val select = parseSelect(req.param("select") ?: "*")
        val filter = parseFilters(req.params)
        val representation = "return=representation" in prefer
        return when (req.method) {
            "GET", "HEAD" -> read(table, req, c, select, filter, prefer)
            "POST" -> {
                val body = req.json
                val rows = (body as? JsonArray)?.map { it as JsonObject } ?: listOf(body as? JsonObject ?: throw RestError(400, "PGRST102", "Empty or invalid json"))
                val out = insert(table, rows, req, c, prefer)
                if (representation) json(JsonArray(out.map { project(table, it, select, c) }), 201) else Res(201)
            }
            "PATCH" -> {
                val patch = req.obj
                val out = Db.update(table, { filter(it) && Policy.canRead(c, table, it) && Policy.canModify(c, table, it) }) { JsonObject(it + patch) }
                Hooks.afterWrite(table, out)
                if (representation) json(JsonArray(out.map { project(table, it, select, c) })) else Res(204)
            }
            "DELETE" -> {
                val out = Db.delete(table) { filter(it) && Policy.canRead(c, table, it) && Policy.canModify(c, table, it) }
                Hooks.afterWrite(table, out)
                if (representation) json(JsonArray(out.map { project(table, it, select, c) })) else Res(204)
            }
            else -> error(405, "method not allowed")
        }
    }

    private fun read(table: String, req: Req, c: Caller, select: List<Sel>, filter: (JsonObject) -> Boolean, prefer: String): Res {
        val all = Db.rows(table).filter { Policy.canRead(c, table, it) && filter(it) }.sortedWith(order(req.param("order")))
        val range = req.header("range")?.split('-')
        val offset = req.param("offset")?.toInt() ?: range?.getOrNull(0)?.toIntOrNull() ?: 0
        val limit = req.param("limit")?.toInt() ?: range?.getOrNull(1)?.toIntOrNull()?.let { it - offset + 1 } ?: Int.MAX_VALUE
        val page = all.drop(offset).take(limit)
        // Any count= preference gives the exact count here, while PostgREST's count=planned and
        // count=estimated give estimates.
        val total = if ("count=" in prefer) all.size.toString() else "*"
        val headers = mapOf("Content-Range" to (if (page.isEmpty()) "*/$total" else "$offset-${offset + page.size - 1}/$total"))
        val body = page.map { project(table, it, select, c) }
        if (req.header("accept")?.contains("vnd.pgrst.object") == true) {
            if (body.size != 1) throw RestError(406, "PGRST116", "JSON object requested, multiple (or no) rows returned")
            return json(body[0], headers = headers)
        }
        return json(JsonArray(body), headers = headers)
    }

    private fun insert(table: String, rows: List<JsonObject>, req: Req, c: Caller, prefer: String): List<JsonObject> {
        val upsert = "resolution=merge-duplicates" in prefer
        val ignore = "resolution=ignore-duplicates" in prefer
        val conflict = req.param("on_conflict")?.split(',') ?: Db.pk(table)
        // Keys of a row that are not in columns are still inserted here, while PostgREST ignores
        // them; with missing=default no nulls are filled in.
        val columns = req.param("columns")?.split(',')?.takeUnless { "missing=default" in prefer }.orEmpty()
        val out = mutableListOf<JsonObject>()
        for (given in rows) {
            val row = JsonObject(columns.filter { it !in given }.associateWith { JsonNull } + given)
            val existing = Db.rows(table).firstOrNull { old -> conflict.all { old.str(it) != null && old.str(it) == row.str(it) } }
            when {
                // A failure here leaves rows inserted earlier in the same request in place,
                // whereas PostgREST runs the request in one transaction and keeps none of them.
                existing == null && !Policy.canInsert(c, table, row) ->
                    throw RestError(if (c.userId == null) 401 else 403, "42501", "new row violates row-level security policy for table \"$table\"")
                existing == null -> out += Db.insert(table, row)
                ignore -> Unit
                upsert && Policy.canModify(c, table, existing) ->
                    out += Db.update(table, { it === existing }) { JsonObject(it + row) }
                upsert -> throw RestError(403, "42501", "new row violates row-level security policy (USING expression) for table \"$table\"")
                else -> throw RestError(409, "23505", "duplicate key value violates unique constraint \"${table}_${conflict.joinToString("_")}_key\"")
            }
        }
        Hooks.afterWrite(table, out)
        return out
    }

    // ---- select: `*`, `col`, `alias:col`, `col::type`, `rel(...)`, `alias:rel!hint(...)` ----

    sealed class Sel {
        object Star : Sel()
        class Col(val key: String, val name: String) : Sel()
        class Embed(val key: String, val table: String, val items: List<Sel>) : Sel()
    }

    fun parseSelect(s: String): List<Sel> = splitTop(s.filterNot { it.isWhitespace() }).map { item ->
        if (item == "*") return@map Sel.Star
        if ('(' in item) {
            val head = item.substringBefore('(')
            // The !hint is dropped and embed finds the relation by name instead of by foreign key,
            // so !inner does not remove parent rows without a match as it does in PostgREST.
            val name = head.substringAfter(':').substringBefore('!')
            Sel.Embed(if (':' in head) head.substringBefore(':') else name, name, parseSelect(item.substringAfter('(').substringBeforeLast(')')))
        } else {
            val plain = item.substringBefore("::")
            Sel.Col(plain.substringBefore(':'), plain.substringAfter(':'))
        }
    }

    fun project(table: String, row: JsonObject, select: List<Sel>, c: Caller): JsonObject = buildJsonObject {
        for (s in select) when (s) {
            Sel.Star -> row.forEach { (k, v) -> put(k, v) }
            is Sel.Col -> put(s.key, row[s.name] ?: JsonNull)
            is Sel.Embed -> put(s.key, embed(table, row, s, c))
        }
    }

    /** A to-one relation when this row holds `<relation>_id`, else the rows of the relation that point back here. */
    private fun embed(table: String, row: JsonObject, e: Sel.Embed, c: Caller): JsonElement {
        val one = e.table.removeSuffix("s")
        val fk = listOf("${one}_id", "${one}Id").firstOrNull { row.str(it) != null }
        if (fk != null) {
            val target = Db.rows(e.table).firstOrNull { it.str("id") == row.str(fk) && Policy.canRead(c, e.table, it) }
            return target?.let { project(e.table, it, e.items, c) } ?: JsonNull
        }
        val back = table.removeSuffix("s").let { listOf("${it}_id", "${it}Id") }
        val id = row.str("id")
        return JsonArray(Db.rows(e.table).filter { r -> id != null && back.any { r.str(it) == id } && Policy.canRead(c, e.table, r) }
            .map { project(e.table, it, e.items, c) })
    }

    // ---- filters ----

    fun parseFilters(params: List<Pair<String, String>>): (JsonObject) -> Boolean {
        // Keys with a dot, such as filters on an embedded resource (rel.col=eq.x), are skipped
        // here instead of being applied to the embedded rows.
        val tests = params.filter { it.first !in reserved && '.' !in it.first.removePrefix("not.") }.map { (k, v) ->
            when (k) {
                "or", "and", "not.or", "not.and" -> group(k, v)
                else -> condition(k, v)
            }
        }
        return { row -> tests.all { it(row) } }
    }

    private fun group(kind: String, body: String): (JsonObject) -> Boolean {
        val negate = kind.startsWith("not.")
        val tests = splitTop(body.removePrefix("(").removeSuffix(")")).map { term ->
            val head = term.substringBefore('(')
            if (head in setOf("and", "or", "not.and", "not.or") && term.endsWith(")")) group(head, term.substring(head.length))
            else condition(term.substringBefore('.'), term.substringAfter('.'))
        }
        val isOr = kind.removePrefix("not.") == "or"
        return { row -> (if (isOr) tests.any { it(row) } else tests.all { it(row) }) != negate }
    }

    private fun condition(column: String, expr: String): (JsonObject) -> Boolean {
        val negate = expr.startsWith("not.")
        val rest = expr.removePrefix("not.")
        val op = rest.substringBefore('.')
        val value = unquote(rest.substringAfter('.'))
        val list by lazy { splitTop(value.removePrefix("(").removePrefix("{").removeSuffix(")").removeSuffix("}")).map { unquote(it) } }
        return { row ->
            val cell = row[column]
            val s = (cell as? JsonPrimitive)?.takeUnless { it is JsonNull }?.contentOrNull ?: (cell as? JsonArray)?.toString()
            // Operators PostgREST also has, such as ov, cd or fts, raise PGRST100 here, and only
            // once a row is tested.
            val hit = when (op) {
                "eq" -> s != null && compare(s, value) == 0
                "neq" -> s != null && compare(s, value) != 0
                "gt" -> s != null && compare(s, value) > 0
                "gte" -> s != null && compare(s, value) >= 0
                "lt" -> s != null && compare(s, value) < 0
                "lte" -> s != null && compare(s, value) <= 0
                "like" -> s != null && like(value, false).matches(s)
                "ilike" -> s != null && like(value, true).matches(s)
                "in" -> s != null && list.any { compare(s, it) == 0 }
                "is" -> when (value.lowercase()) {
                    "null" -> cell == null || cell is JsonNull
                    "true" -> s == "true"
                    "false" -> s == "false"
                    else -> throw RestError(400, "PGRST100", "failed to parse filter (is.$value)")
                }
                "cs" -> (cell as? JsonArray)?.map { (it as? JsonPrimitive)?.contentOrNull }?.containsAll(list) == true
                else -> throw RestError(400, "PGRST100", "unsupported operator \"$op\"")
            }
            hit != negate
        }
    }

    private fun like(pattern: String, ignoreCase: Boolean): Regex {
        val re = pattern.map { ch ->
            when (ch) {
                '%', '*' -> ".*"
                '_' -> "."
                else -> Regex.escape(ch.toString())
            }
        }.joinToString("")
        return if (ignoreCase) Regex(re, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)) else Regex(re, RegexOption.DOT_MATCHES_ALL)
    }

    /**
     * Two values that both parse as numbers compare numerically even in a text column, unlike
     * Postgres: "10" against "9" gives 10 > 9 here, while text order puts "10" first.
     */
    private fun compare(a: String, b: String): Int {
        val x = a.toBigDecimalOrNull()
        val y = b.toBigDecimalOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    private fun unquote(v: String) =
        if (v.length >= 2 && v.startsWith('"') && v.endsWith('"')) v.substring(1, v.length - 1).replace("\\\"", "\"").replace("\\\\", "\\") else v

    /** Splits on commas outside parentheses, braces and double quotes. */
    fun splitTop(s: String): List<String> {
        val out = mutableListOf<String>()
        var depth = 0
        var quoted = false
        val cur = StringBuilder()
        var i = 0
        while (i < s.length) {
            val ch = s[i]
            when {
                quoted && ch == '\\' && i + 1 < s.length -> { cur.append(ch).append(s[i + 1]); i++ }
                ch == '"' -> { quoted = !quoted; cur.append(ch) }
                !quoted && (ch == '(' || ch == '{') -> { depth++; cur.append(ch) }
                !quoted && (ch == ')' || ch == '}') -> { depth--; cur.append(ch) }
                !quoted && depth == 0 && ch == ',' -> { out += cur.toString(); cur.clear() }
                else -> cur.append(ch)
            }
            i++
        }
        if (cur.isNotEmpty()) out += cur.toString()
        return out
    }

    // ---- order: `col.desc.nullslast,col2` ----

    private fun order(spec: String?): Comparator<JsonObject> {
        var cmp = Comparator<JsonObject> { _, _ -> 0 }
        spec?.split(',')?.filter { it.isNotBlank() }?.forEach { term ->
            val parts = term.split('.')
            val desc = "desc" in parts
            val nullsFirst = if ("nullsfirst" in parts) true else if ("nullslast" in parts) false else desc
            val one = Comparator<JsonObject> { a, b ->
                val x = a[parts[0]].let { if (it is JsonNull) null else it }
                val y = b[parts[0]].let { if (it is JsonNull) null else it }
                when {
                    x == null && y == null -> 0
                    x == null -> if (nullsFirst) -1 else 1
                    y == null -> if (nullsFirst) 1 else -1
                    else -> compare((x as? JsonPrimitive)?.contentOrNull ?: x.toString(), (y as? JsonPrimitive)?.contentOrNull ?: y.toString())
                        .let { if (desc) -it else it }
                }
            }
            cmp = cmp.then(one)
        }
        return cmp
    }
}

// TV stand-in: the device behind the adbd stand-in (AdbdStandIn). A small Android TV state (third-party
// apps, running processes, a storage folder on this machine, clipboard, focused text field, key
// presses, started activities, properties) and the shell commands the app's ADB client sends
// (input, pm, am, monkey, ls, mkdir, rm, cp, top, cat /proc/stat, getprop, stat -f, df, screencap,
// cmd clipboard), answered from that state the way toybox and Android's tools print them.
package stubs.tv

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipFile

class TvDevice(val root: File) {
    val packages: MutableSet<String> =
        java.util.Collections.synchronizedSet(linkedSetOf("com.google.android.youtube.tv", "com.netflix.ninja", "org.videolan.vlc"))
    val keyEvents = CopyOnWriteArrayList<Int>()
    val typedText = StringBuffer()
    val rolls = CopyOnWriteArrayList<String>()
    val startedIntents = CopyOnWriteArrayList<String>()
    @Volatile var clipboard = ""
    private val running = java.util.Collections.synchronizedSet(linkedSetOf("com.google.android.tvlauncher"))
    private val props = linkedMapOf(
        "ro.product.model" to "Stand-in TV", "ro.product.manufacturer" to "ValdaRia",
        "ro.product.name" to "standin", "ro.build.version.release" to "14",
        "ro.build.version.sdk" to "34", "ro.product.cpu.abi" to "arm64-v8a"
    )
    private val bootNanos = System.nanoTime()
    private var focusX = 0
    private var focusY = 0

    init {
        listOf("sdcard/Download", "sdcard/Movies", "sdcard/Pictures", "data/local/tmp").forEach { File(root, it).mkdirs() }
    }

    /** The file on this machine that stands for a path on the TV. */
    fun file(path: String): File {
        val parts = ArrayDeque<String>()
        path.split('/').filter { it.isNotEmpty() && it != "." }.forEach { if (it == "..") parts.removeLastOrNull() else parts.addLast(it) }
        return File(root, parts.joinToString("/"))
    }

    /** Runs one shell command line; the output is stdout and stderr together, as adb's shell: gives it. */
    fun exec(commandLine: String): ByteArray {
        val args = split(commandLine)
        if (args.isEmpty()) return ByteArray(0)
        return when (args[0]) {
            "screencap" -> screenshot()
            else -> text(args).toByteArray()
        }
    }

    private fun text(a: List<String>): String = when (a[0]) {
        "input" -> input(a)
        "pm" -> pm(a)
        "am" -> am(a)
        "monkey" -> {
            val pkg = a.getOrNull(a.indexOf("-p") + 1)
            if (pkg != null && pkg in packages) { running += pkg; startedIntents += "launch:$pkg"; "Events injected: 1\n" }
            else "** No activities found to run, monkey aborted.\n"
        }
        "ls" -> ls(a.drop(1).lastOrNull { !it.startsWith("-") } ?: "/")
        "mkdir" -> a.drop(1).filter { !it.startsWith("-") }.joinToString("") { p ->
            val f = file(p)
            if (f.exists() && "-p" !in a) "mkdir: '$p': File exists\n" else { f.mkdirs(); "" }
        }
        "rm" -> a.drop(1).filter { !it.startsWith("-") }.joinToString("") { p ->
            val f = file(p)
            when {
                !f.exists() -> if (a.any { it.startsWith("-") && 'f' in it }) "" else "rm: $p: No such file or directory\n"
                f.isDirectory && a.none { it.startsWith("-") && 'r' in it } -> "rm: $p: Is a directory\n"
                else -> { f.deleteRecursively(); "" }
            }
        }
        "cp" -> if (file(a[1]).isFile) { file(a[1]).copyTo(file(a[2]), overwrite = true); "" } else "cp: ${a[1]}: No such file or directory\n"
        "chmod" -> ""
        "echo" -> a.drop(1).joinToString(" ") + "\n"
        "top" -> top()
        "cat" -> a.drop(1).joinToString("") { p ->
            if (p == "/proc/stat") procStat() else file(p).takeIf { it.isFile }?.readText() ?: "cat: $p: No such file or directory\n"
        }
        "getprop" -> a.getOrNull(1)?.let { (props[it] ?: "") + "\n" } ?: props.entries.joinToString("") { "[${it.key}]: [${it.value}]\n" }
        "stat" -> if ("-f" in a) {
            val f = file(a.last())
            "4096 ${f.totalSpace / 4096} ${f.usableSpace / 4096}\n"
        } else "stat: unsupported\n"
        "df" -> {
            val f = file(a.last())
            val total = f.totalSpace; val free = f.usableSpace
            "Filesystem      Size  Used Avail Use% Mounted on\n/dev/block/dm-5 ${gb(total)} ${gb(total - free)} ${gb(free)} ${if (total > 0) (total - free) * 100 / total else 0}% /data\n"
        }
        "cmd" -> if (a.getOrNull(1) == "clipboard") when (a.getOrNull(2)) {
            "get" -> clipboard
            "set" -> { clipboard = a.drop(3).joinToString(" "); "" }
            else -> "Unknown command: ${a.getOrNull(2)}\n"
        } else "cmd: Can't find service: ${a.getOrNull(1)}\n"
        else -> "/system/bin/sh: ${a[0]}: inaccessible or not found\n"
    }

    private fun input(a: List<String>): String = when (a.getOrNull(1)) {
        "keyevent" -> {
            a.drop(2).mapNotNull { it.toIntOrNull() }.forEach { key ->
                keyEvents += key
                when (key) { 19 -> focusY-- ; 20 -> focusY++ ; 21 -> focusX-- ; 22 -> focusX++ }
            }
            ""
        }
        // `input text` turns %s into a space
        "text" -> { typedText.append(a.drop(2).joinToString(" ").replace("%s", " ")); "" }
        "roll" -> { rolls += a.drop(2).joinToString(" "); "" }
        "tap", "swipe" -> ""
        else -> "Error: Unknown command: ${a.getOrNull(2) ?: a.getOrNull(1)}\n"
    }

    private fun pm(a: List<String>): String = when (a.getOrNull(1)) {
        "list" -> synchronized(packages) { packages.sorted().joinToString("") { "package:$it\n" } }
        "uninstall" -> if (packages.remove(a.last())) { running -= a.last(); "Success\n" } else "Failure [DELETE_FAILED_INTERNAL_ERROR]\n"
        "clear" -> if (a.last() in packages) "Success\n" else "Failed\n"
        "disable-user" -> "Package ${a.last()} new state: disabled-user\n"
        "install" -> {
            val apk = file(a.last())
            val isApk = apk.isFile && runCatching { ZipFile(apk).use { it.getEntry("AndroidManifest.xml") != null } }.getOrDefault(false)
            if (isApk) "Performing Streamed Install\nSuccess\n" else "Failure [INSTALL_PARSE_FAILED_NOT_APK: Failed to parse ${a.last()}]\n"
        }
        else -> "Unknown command: ${a.getOrNull(1)}\n"
    }

    private fun am(a: List<String>): String = when (a.getOrNull(1)) {
        "start" -> {
            val action = a.getOrNull(a.indexOf("-a") + 1).takeIf { "-a" in a }
            val data = a.getOrNull(a.indexOf("-d") + 1).takeIf { "-d" in a }
            val type = a.getOrNull(a.indexOf("-t") + 1).takeIf { "-t" in a }
            val path = data?.removePrefix("file://")?.takeIf { data.startsWith("file://") }
            if (path != null && !file(path).exists()) "Error: file $path not found\n"
            else {
                startedIntents += listOfNotNull(action, data, type).joinToString(" ")
                "Starting: Intent { act=$action dat=$data${type?.let { " typ=$it" } ?: ""} }\n"
            }
        }
        "force-stop" -> { running -= a.last(); "" }
        else -> "Unknown command: ${a.getOrNull(1)}\n"
    }

    private fun ls(path: String): String {
        val f = file(path)
        if (!f.exists()) return "ls: $path: No such file or directory\n"
        if (f.isFile) return line(f, path.trimEnd('/'))
        val children = f.listFiles().orEmpty().sortedBy { it.name }
        val out = StringBuilder("total ${children.sumOf { (it.length() + 1023) / 1024 }}\n")
        out.append(line(f, ".")).append(line(f.parentFile ?: f, ".."))
        children.forEach { out.append(line(it, it.name)) }
        return out.toString()
    }

    private fun line(f: File, name: String): String {
        val perms = if (f.isDirectory) "drwxrwx--x" else "-rw-rw----"
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(f.lastModified()))
        val size = if (f.isDirectory) 3452 else f.length()
        return "%s %2d %-8s %-9s %8d %s %s\n".format(perms, if (f.isDirectory) 2 else 1, "root", "sdcard_rw", size, date, name)
    }

    private fun top(): String {
        val procs = listOf("init" to "root", "zygote64" to "root", "system_server" to "system") +
            synchronized(running) { running.map { it to "u0_a${40 + (it.hashCode() and 63)}" } }
        val out = StringBuilder("Tasks: ${procs.size} total,   1 running, ${procs.size - 1} sleeping,   0 stopped,   0 zombie\n")
        out.append("  PID USER         PR  NI VIRT  RES  SHR S[%CPU] %MEM     TIME+ ARGS\n")
        procs.forEachIndexed { i, (name, user) ->
            val pid = if (name == "init") 1 else 300 + (name.hashCode() and 4095)
            out.append("%5d %-10s  20   0 1.2G  %3dM  40M S %4.1f %5.1f   0:%02d.%02d %s\n"
                .format(Locale.ROOT, pid, user, 60 + i * 7, (i * 1.5) % 9, 1.0 + i, i, i * 3, name))
        }
        return out.toString()
    }

    private fun procStat(): String {
        val ticks = (System.nanoTime() - bootNanos) / 10_000_000
        return "cpu  ${ticks / 4} 0 ${ticks / 8} ${ticks * 3} 12 0 3 0 0 0\n" +
            (0 until 4).joinToString("") { "cpu$it ${ticks / 16} 0 ${ticks / 32} ${ticks * 3 / 4} 3 0 1 0 0 0\n" } +
            "ctxt ${ticks * 40}\nbtime 1700000000\nprocesses ${200 + ticks / 100}\nprocs_running 1\nprocs_blocked 0\n"
    }

    private fun gb(bytes: Long) = "%.1fG".format(Locale.ROOT, bytes / 1e9)

    /** The TV screen as a PNG: a dark background and the focused tile, moved by the D-pad keys. */
    private fun screenshot(): ByteArray {
        val w = 160; val h = 90
        val fx = Math.floorMod(focusX, 4); val fy = Math.floorMod(focusY, 2)
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) {
                val tileX = (x - 8) / 37; val tileY = (y - 10) / 38
                val inTile = x >= 8 && y >= 10 && (x - 8) % 37 < 33 && (y - 10) % 38 < 34 && tileX < 4 && tileY < 2
                val rgb = when { inTile && tileX == fx && tileY == fy -> 0xF5C542; inTile -> 0x3A4A6B; else -> 0x101522 }
                raw.write(rgb shr 16); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF)
            }
        }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size); data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        /** Splits a command line as sh does for the quoting the app uses: '…', "…" with \ escapes, \x. */
        fun split(line: String): List<String> {
            val out = mutableListOf<String>()
            val cur = StringBuilder()
            var word = false
            var i = 0
            while (i < line.length) {
                val c = line[i]
                when {
                    c == '\'' -> {
                        val end = line.indexOf('\'', i + 1).let { if (it < 0) line.length else it }
                        cur.append(line, i + 1, end); i = end; word = true
                    }
                    c == '"' -> {
                        i++
                        while (i < line.length && line[i] != '"') {
                            if (line[i] == '\\' && i + 1 < line.length && line[i + 1] in "\"\\$`") i++
                            cur.append(line[i]); i++
                        }
                        word = true
                    }
                    c == '\\' && i + 1 < line.length -> { cur.append(line[i + 1]); i++; word = true }
                    c.isWhitespace() -> if (word) { out += cur.toString(); cur.clear(); word = false }
                    else -> { cur.append(c); word = true }
                }
                i++
            }
            if (word) out += cur.toString()
            return out
        }
    }
}

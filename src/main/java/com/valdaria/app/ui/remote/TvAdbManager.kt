/*
 * Drives an Android TV over the ADB network protocol using adblib, keeping one authenticated
 * AdbConnection per target string and running shell commands on it. Device operations go through
 * getConnection, which creates and caches the connection on first use. executeCommand and
 * executeBinaryCommand open a one-shot "shell:" stream and read it until it closes, while input
 * events are written to a long-lived interactive shell kept per target. Errors come back as Result
 * values, and an exception while opening a command stream evicts the cached connection so the next
 * call reconnects. The RSA key pair used for ADB authentication is kept in the app's files
 * directory and reused across runs.
 */
package com.valdaria.app.ui.remote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.tananaev.adblib.AdbBase64
import com.tananaev.adblib.AdbConnection
import com.tananaev.adblib.AdbCrypto
import com.tananaev.adblib.AdbStream
import java.io.File
import java.io.IOException
import java.net.Socket
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single injected instance owns the connection and shell caches, so all injection points share
 * the same sockets per target.
 */
@Singleton
class TvAdbManager @Inject constructor() {
    /**
     * Keyed by the exact target string, so "host" and "host:5555" are separate entries even though
     * both reach port 5555. It is a concurrent map because several coroutines on Dispatchers.IO
     * read and write it.
     */
    private val connections: MutableMap<String, AdbConnection> = java.util.concurrent.ConcurrentHashMap()
    /**
     * Holds one shell stream per target. An entry is replaced once its stream reports closed, and
     * removed on a write failure or on disconnect.
     */
    private val interactiveShells = mutableMapOf<String, AdbStream>()
    /**
     * adblib needs a Base64 encoder to serialize the public key. NO_WRAP keeps that output on one
     * line with no inserted newlines.
     */
    private val adbBase64 = object : AdbBase64 {
        override fun encodeToString(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * Builds the "ip:port" target and delegates to connect, so the connection is cached under that
     * same key.
     */
    suspend fun pair(context: Context, ipAddress: String, port: String, pairingCode: String): Result<Unit> {
        return connect(context, "$ipAddress:$port")
    }

    suspend fun connect(context: Context, target: String): Result<Unit> {
        // map { } discards the connection, so callers only see success or the connect exception.
        return getConnection(context, target).map { }
    }

    suspend fun sendKeyEvent(context: Context, target: String, keyCode: Int): Result<Unit> {
        // Key events go through the persistent shell rather than opening a new stream for each
        // press.
        return sendInteractiveCommand(context, target, "input keyevent $keyCode")
    }

    suspend fun sendMouseMoveEvent(context: Context, target: String, dx: Int, dy: Int): Result<Unit> {
        return sendInteractiveCommand(context, target, "input roll $dx $dy")
    }

    suspend fun sendMouseTapEvent(context: Context, target: String, x: Int, y: Int): Result<Unit> {
        return sendInteractiveCommand(context, target, "input mouse tap $x $y")
    }

    /**
     * Float deltas use Kotlin's default formatting, e.g. dx = 1.5f and dy = -2.0f give "input roll
     * 1.5 -2.0".
     */
    suspend fun sendTrackpadEvent(context: Context, target: String, dx: Float, dy: Float): Result<Unit> {
        return sendInteractiveCommand(context, target, "input roll $dx $dy")
    }

    /**
     * Returns the cached shell while it is still open. Otherwise it opens a new "shell:" stream on
     * the cached connection and stores it, or returns null when no connection or stream can be
     * had.
     */
    private suspend fun getInteractiveShell(context: Context, target: String): AdbStream? = withContext(Dispatchers.IO) {
        if (interactiveShells.containsKey(target) && interactiveShells[target]?.isClosed == false) {
            return@withContext interactiveShells[target]
        }
        // A connection failure ends the lookup with null, which the caller turns into a failure
        // Result.
        val connection = getConnection(context, target).getOrElse { return@withContext null }
        try {
            val shell = connection.openStream("shell:")
            interactiveShells[target] = shell
            // Read the shell output in the background
            GlobalScope.launch(Dispatchers.IO) {
                // Each chunk read is discarded. The loop ends when the stream closes or read
                // throws, and that exception is swallowed.
                try {
                    while (!shell.isClosed) {
                        shell.read()
                    }
                } catch (e: Exception) {
                }
            }
            shell
        } catch (e: Exception) {
            // A failure to open a stream is treated as a dead connection: the connection is
            // evicted and closed, so the next call reconnects.
            connections.remove(target)
            try { connection.close() } catch (ignored: Exception) {}
            null
        }
    }

    /**
     * The trailing newline makes the shell run the line. Success only means the bytes were
     * written, not that the command worked on the TV.
     */
    suspend fun sendInteractiveCommand(context: Context, target: String, command: String): Result<Unit> = withContext(Dispatchers.IO) {
        val shell = getInteractiveShell(context, target)
        if (shell != null) {
            try {
                shell.write("$command\n".toByteArray())
                Result.success(Unit)
            } catch (e: Exception) {
                // Dropping the cached shell makes the next call open a fresh one, while the
                // connection itself stays cached.
                interactiveShells.remove(target)
                Result.failure(e)
            }
        } else {
            Result.failure(Exception("Could not open interactive shell"))
        }
    }

    suspend fun shell(context: Context, target: String, command: String): Result<String> {
        return executeCommand(context, target, command)
    }

    suspend fun takeScreenshot(context: Context, target: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        // screencap -p writes PNG bytes to stdout, so the output goes through the binary path
        // instead of being decoded as UTF-8 text.
        val result = executeBinaryCommand(context, target, "screencap -p")
        if (result.isSuccess) {
            try {
                val byteArray = result.getOrNull() ?: ByteArray(0)
                // An empty read means the stream closed with no output. It is reported as a
                // failure instead of passing zero bytes to BitmapFactory.
                if (byteArray.isEmpty()) return@withContext Result.failure(Exception("Screenshot byte array is empty"))
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                // decodeByteArray returns null rather than throwing when the bytes are not a
                // decodable image.
                if (bitmap != null) Result.success(bitmap) else Result.failure(Exception("Failed to decode screenshot bitmap"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun listFiles(context: Context, target: String, path: String): Result<List<FileInfo>> {
        // The path is double-quoted so spaces in it survive the shell. Lines that are blank or
        // start with "total" are skipped.
        return executeCommand(context, target, "ls -la \"$path\"").map { output ->
            val files = mutableListOf<FileInfo>()
            output.lines().forEach { line ->
                if (line.isNotBlank() && !line.startsWith("total")) {
                    // The split is capped at 8 fields, so a name containing spaces stays whole in
                    // the last field. With permissions, links, owner, group, size, date and time
                    // in front, parts[4] is the size and parts[7] the name.
                    val parts = line.trim().split(Regex("\\s+"), 8)
                    if (parts.size >= 8) {
                        val isDirectory = parts[0].startsWith("d")
                        val size = parts[4]
                        val name = parts[7]
                        if (name != "." && name != "..") {
                            // The full path joins the listed directory and the name, and
                            // collapsing "//" covers a directory that already ends in a slash,
                            // e.g. "/sdcard/" and "a.txt" give "/sdcard/a.txt".
                            files.add(FileInfo(name, isDirectory, size, parts[0], "", "$path/$name".replace("//", "/")))
                        }
                    } else if (parts.size >= 7) {
                        // Fallback for ls output with fewer columns
                        val isDirectory = parts[0].startsWith("d")
                        // With seven fields the size is taken from index 3 and the name from index
                        // 6.
                        val size = parts[3]
                        val name = parts[6]
                        if (name != "." && name != "..") {
                            files.add(FileInfo(name, isDirectory, size, parts[0], "", "$path/$name".replace("//", "/")))
                        }
                    }
                }
            }
            files
        }
    }

    /**
     * Sends localFile by base64-encoding it here and having the TV decode it in a shell pipeline
     * into remotePath. The remote file is removed first, and the result of that removal is
     * ignored.
     */
    suspend fun pushFile(context: Context, target: String, localFile: File, remotePath: String, onProgress: (suspend (String) -> Unit)? = null): Result<Unit> = withContext(Dispatchers.IO) {
        // Eski dosyayı cihazdan sil
        executeCommand(context, target, "rm -f \"$remotePath\"")
        val connection = getConnection(context, target).getOrElse { return@withContext Result.failure(it) }
        var openedStream: AdbStream? = null
        try {
            val fileSize = localFile.length()
            // head ends the decoder after the last base64 character, so the TV closes the stream
            // once the file is complete
            val stream = connection.openStream("shell:head -c ${(fileSize + 2) / 3 * 4} | base64 -d > \"$remotePath\"")
            openedStream = stream
            var bytesSent = 0L
            var lastProgress = -1
            localFile.inputStream().use { input ->
                val buffer = ByteArray(1536)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    // The shorter last read is copied so that leftover bytes from the previous
                    // chunk at the end of the buffer are not encoded.
                    val chunk = if (bytesRead == buffer.size) buffer else buffer.copyOf(bytesRead)
                    val b64Line = android.util.Base64.encodeToString(chunk, android.util.Base64.NO_WRAP)
                    stream.write(b64Line.toByteArray())
                    bytesSent += bytesRead
                    // Guards against dividing by zero, so an empty file reports no progress.
                    if (fileSize > 0) {
                        val progress = (100 * (bytesSent.toDouble() / fileSize)).toInt()
                        // Progress is reported only on a new multiple of 5, e.g. 3072 of 10000
                        // bytes gives 30, which is sent once, while 31 is skipped.
                        if (onProgress != null && progress != lastProgress && progress % 5 == 0) {
                            lastProgress = progress
                            onProgress("Dosya TV'ye gönderiliyor: %$progress (${formatSize(bytesSent)} / ${formatSize(fileSize)})")
                        }
                    }
                }
            }
            drainInteractiveShell(stream)
            stream.close()
            Result.success(Unit)
        } catch (e: Exception) {
            // Only the stream is closed on failure; the connection stays cached.
            try { openedStream?.close() } catch (ignored: Exception) {}
            Result.failure(e)
        }
    }

    // adblib's open takes the next stream id unguarded: two opens at the same moment on one connection can
    // take the same id, and one of them then never opens, so the screens' concurrent loads open in turn
    private fun AdbConnection.openStream(destination: String): AdbStream = synchronized(this@TvAdbManager) { open(destination) }

    /**
     * The port after ':' defaults to 5555 when it is missing or not a number, so "host" and
     * "host:abc" both connect to 5555.
     */
    private suspend fun getConnection(context: Context, target: String): Result<AdbConnection> = withContext(Dispatchers.IO) {
        if (connections.containsKey(target)) {
            return@withContext Result.success(connections[target]!!)
        }
        var openedSocket: Socket? = null
        try {
            val host = target.substringBefore(":")
            val port = if (target.contains(":")) target.substringAfter(":").toIntOrNull() ?: 5555 else 5555
            val socket = Socket(host, port)
            openedSocket = socket
            val crypto = getCrypto(context)
            val connection = AdbConnection.create(socket, crypto)
            // connect runs the ADB handshake and key authentication before any stream can be
            // opened.
            connection.connect()
            // Two callers can both miss the cache and connect at once. This synchronized
            // check-and-put keeps whichever connection was stored first, and the other caller
            // closes its own.
            val cached = synchronized(connections) { connections[target] ?: connection.also { connections[target] = it } }
            if (cached !== connection) connection.close()
            Result.success(cached)
        } catch (e: Exception) {
            e.printStackTrace()
            // Closing the socket on any failure keeps a half-opened connection from lingering.
            try { openedSocket?.close() } catch (ignored: Exception) {}
            Result.failure(e)
        }
    }

    /**
     * Loads adbkey and adbkey.pub from filesDir. If either file is missing or fails to load, a new
     * pair is generated and saved over them, which is a new identity to the TV.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun getCrypto(context: Context): AdbCrypto {
        val privateKeyFile = File(context.filesDir, "adbkey")
        val publicKeyFile = File(context.filesDir, "adbkey.pub")

        if (privateKeyFile.exists() && publicKeyFile.exists()) {
            try {
                return AdbCrypto.loadAdbKeyPair(adbBase64, privateKeyFile, publicKeyFile)
            } catch (e: Exception) {
                e.printStackTrace()
                // Fallthrough to generate new keys
            }
        }

        val crypto = AdbCrypto.generateAdbKeyPair(adbBase64)
        crypto.saveAdbKeyPair(privateKeyFile, publicKeyFile)
        return crypto
    }

    /**
     * Runs the command in a fresh "shell:" stream and gathers its output as UTF-8 text until the
     * stream closes or a read returns nothing. A read error only ends the loop and keeps what was
     * gathered, while an exception opening the stream evicts and closes the whole connection.
     */
    internal suspend fun executeCommand(context: Context, target: String, command: String): Result<String> = withContext(Dispatchers.IO) {
        val connection = getConnection(context, target).getOrElse { return@withContext Result.failure(it) }
        var stream: AdbStream? = null
        try {
            stream = connection.openStream("shell:$command")
            val output = StringBuilder()
            while (!stream!!.isClosed) {
                val bytes = try { stream!!.read() } catch (e: Exception) { null }
                if (bytes == null || bytes.isEmpty()) break
                output.append(String(bytes, Charsets.UTF_8))
            }
            Result.success(output.toString())
        } catch (e: Exception) {
            connections.remove(target) // Remove stale connection on exception
            try { connection.close() } catch (ignored: Exception) {}
            Result.failure(e)
        } finally {
            // The stream is closed on every path, success included.
            stream?.close()
        }
    }

    /**
     * Uses the same loop as executeCommand but keeps the raw bytes, for output that is not text.
     */
    private suspend fun executeBinaryCommand(context: Context, target: String, command: String): Result<ByteArray> = withContext(Dispatchers.IO) {
        val connection = getConnection(context, target).getOrElse { return@withContext Result.failure(it) }
        var stream: AdbStream? = null
        try {
            stream = connection.openStream("shell:$command")
            val output = java.io.ByteArrayOutputStream()
            while (!stream!!.isClosed) {
                val bytes = try { stream!!.read() } catch (e: Exception) { null }
                if (bytes == null || bytes.isEmpty()) break
                output.write(bytes)
            }
            Result.success(output.toByteArray())
        } catch (e: Exception) {
            connections.remove(target)
            try { connection.close() } catch (ignored: Exception) {}
            Result.failure(e)
        } finally {
            stream?.close()
        }
    }

    suspend fun listInstalledApps(context: Context, target: String): Result<List<String>> {
        // -3 limits the list to third-party packages. Each "package:name" line becomes name, and
        // other lines are dropped.
        return executeCommand(context, target, "pm list packages -3").map { output ->
            output.split("\n").map { it.trim() }.filter { it.startsWith("package:") }.map { it.removePrefix("package:") }
        }
    }

    /**
     * Pushes the APK to /data/local/tmp, runs pm install on it, then deletes it. The timestamp and
     * size in the file name keep repeated installs from sharing a temporary path.
     */
    suspend fun installApk(context: Context, target: String, apkFile: File, onProgress: (suspend (String) -> Unit)? = null): Result<Unit> = withContext(Dispatchers.IO) {
        val apkSize = apkFile.length()
        val remoteFileName = "tmp_install_s_${System.currentTimeMillis()}_$apkSize.apk"
        val remotePath = "/data/local/tmp/$remoteFileName"

        // 1. Push
        val optimizedOnProgress: (suspend (String) -> Unit)? = if (onProgress != null) {
            { msg -> onProgress("TV'ye Aktarılıyor: $msg") }
        } else null

        // Push progress is wrapped with a stage prefix before it reaches onProgress.
        val pushResult = pushFile(context, target, apkFile, remotePath, optimizedOnProgress)
        if (pushResult.isFailure) return@withContext Result.failure(pushResult.exceptionOrNull()!!)

        if (onProgress != null) onProgress("Yükleme tamamlanıyor...")

        // 2. Install
        val installCommand = "pm install -r -d \"$remotePath\""
        // -r replaces an installed app and -d allows a lower version code.
        val installOk = executeCommand(context, target, installCommand)
        
        // Cleanup
        executeCommand(context, target, "rm -f \"$remotePath\"")

        // The temporary file has already been removed whatever the outcome. Success is judged by
        // "Success" in pm's output, and any other output becomes the failure message.
        if (installOk.isSuccess && installOk.getOrNull()?.contains("Success") == true) {
            Result.success(Unit)
        } else {
            Result.failure(Exception(installOk.getOrNull() ?: "Install failed"))
        }
    }

    suspend fun openFile(context: Context, target: String, path: String): Result<Unit> {
        val extension = path.substringAfterLast('.')
        val mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val cmd = "am start -a android.intent.action.VIEW -d \"file://$path\" -t \"$mimeType\""
        return executeCommand(context, target, cmd).map { }
    }

    suspend fun uninstallApp(context: Context, target: String, packageName: String): Result<Unit> {
        // Like installApk, success is read from the output text. Any other output becomes a
        // generic failure.
        val result = executeCommand(context, target, "pm uninstall $packageName")
        return if (result.isSuccess && result.getOrNull()?.contains("Success") == true) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("Uninstall failed"))
        }
    }

    suspend fun forceStopApp(context: Context, target: String, packageName: String): Result<Unit> {
        return executeCommand(context, target, "am force-stop $packageName").map { }
    }

    suspend fun getProcesses(context: Context, target: String): Result<List<ProcessInfo>> {
        // Takes one batch snapshot from top and keeps only lines whose first field is a numeric
        // PID, which skips the header and summary lines.
        return executeCommand(context, target, "top -n 1 -b").map { output ->
            val list = mutableListOf<ProcessInfo>()
            output.lines().forEach { line ->
                if (line.isBlank()) return@forEach
                val parts = line.trim().split(Regex("\\s+"))
                if (parts.isNotEmpty() && parts[0].toIntOrNull() != null && parts.size >= 9) {
                    val pid = parts[0]
                    val user = parts[1]
                    // CPU is the first field containing '%', else field 8. Memory is field 9 and
                    // the name is the last field, e.g. "1234 u0_a12 10 -10 1.2G 80M 40M S 3.0 1.5
                    // 0:01.00 app" gives cpu "3.0", mem "1.5", name "app".
                    val cpu = parts.firstOrNull { it.contains("%") } ?: parts.getOrNull(8) ?: "0"
                    val mem = parts.getOrNull(9) ?: "0"
                    val name = parts.last()
                    list.add(ProcessInfo(pid, user, name, cpu, mem))
                } else if (parts.isNotEmpty() && parts[0].toIntOrNull() != null && parts.size >= 5) {
                    val pid = parts[0]
                    val user = parts[1]
                    val name = parts.last()
                    list.add(ProcessInfo(pid, user, name, "0", "0"))
                }
            }
            list
        }
    }

    suspend fun getDeviceProps(context: Context, target: String): Result<Map<String, String>> {
        return executeCommand(context, target, "getprop").map { output ->
            val map = mutableMapOf<String, String>()
            // Matches lines of the form [key]: [value]. The lazy groups stop at the first closing
            // bracket, and a repeated key keeps its last value.
            val regex = Regex("\\[(.*?)\\]: \\[(.*?)\\]")
            output.lines().forEach { line ->
                val match = regex.find(line)
                if (match != null) {
                    val key = match.groupValues[1]
                    val value = match.groupValues[2]
                    map[key] = value
                }
            }
            map
        }
    }

    suspend fun getCpuStats(context: Context, target: String): Result<String> {
        // Returns the raw /proc/stat text, leaving parsing to the caller.
        return executeCommand(context, target, "cat /proc/stat")
    }

    suspend fun getStorageInfo(context: Context, target: String): Result<StorageInfo> {
        // Prints block size, total blocks and blocks available to users for /data. For example,
        // "4096 1000000 250000" gives 4096000000 total bytes, 3072000000 used and 75 percent.
        val statRes = executeCommand(context, target, "stat -f -c \"%S %b %a\" /data")
        if (statRes.isSuccess) {
            val parts = (statRes.getOrNull()?.trim() ?: "").split(Regex("\\s+"))
            if (parts.size >= 3) {
                try {
                    val blockSize = parts[0].toLong()
                    val totalBlocks = parts[1].toLong()
                    val freeBlocks = parts[2].toLong()
                    
                    val totalBytes = totalBlocks * blockSize
                    val freeBytes = freeBlocks * blockSize
                    val usedBytes = totalBytes - freeBytes
                    val percent = if (totalBytes > 0) ((usedBytes.toFloat() / totalBytes) * 100).toInt() else 0
                    
                    return Result.success(StorageInfo(
                        formatSize(totalBytes),
                        formatSize(usedBytes),
                        formatSize(freeBytes),
                        percent
                    ))
                } catch (e: Exception) {}
            }
        }
        // This fallback runs when stat fails or its output does not parse. df -h sizes are kept as
        // the human-readable strings it prints.
        val res = executeCommand(context, target, "df -h /data")
        if (res.isSuccess) {
            val lines = res.getOrNull()?.split("\n")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
            val dataLine = lines.firstOrNull { it.contains("/data") || it.startsWith("/") }
            if (dataLine != null) {
                val parts = dataLine.split(Regex("\\s+"))
                if (parts.size >= 5) {
                    // Columns are counted from the end (size, used, available, use%, mount), so
                    // they are found whatever the leading fields hold.
                    val total = parts[parts.size - 5]
                    val used = parts[parts.size - 4]
                    val free = parts[parts.size - 3]
                    val usedPercentStr = parts[parts.size - 2].replace("%", "")
                    val usedPercent = usedPercentStr.toIntOrNull() ?: 0
                    return Result.success(StorageInfo(total, used, free, usedPercent))
                }
            }
        }
        return Result.failure(Exception("Could not parse storage info"))
    }

    /**
     * Closes and forgets the interactive shell first, then the connection. Close errors are
     * ignored, so both entries are always removed.
     */
    suspend fun disconnect(target: String) = withContext(Dispatchers.IO) {
        try {
            interactiveShells[target]?.close()
        } catch (e: Exception) {}
        interactiveShells.remove(target)
        try {
            connections[target]?.close()
        } catch (e: Exception) {}
        connections.remove(target)
    }

    suspend fun getClipboard(context: Context, target: String): Result<String> {
        return executeCommand(context, target, "cmd clipboard get")
    }

    suspend fun setClipboard(context: Context, target: String, text: String): Result<Unit> {
        // Escape characters the shell treats specially inside double quotes
        val escapedText = text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\$", "\\\$").replace("`", "\\`")
        // The escaped text sits inside double quotes, e.g. say "hi" $HOME is sent as say \"hi\"
        // \$HOME.
        return executeCommand(context, target, "cmd clipboard set \"$escapedText\"").map { }
    }

    suspend fun deleteFile(context: Context, target: String, path: String): Result<Unit> {
        // -rf removes directories recursively and does not fail when the path is missing.
        return executeCommand(context, target, "rm -rf \"$path\"").map { }
    }

    /**
     * Picks the 1024-power unit from the base-1024 logarithm of the size, e.g. 1536 gives
     * digitGroups 1 and "1.5 KB". The pattern keeps at most one decimal, and the separators follow
     * the default locale.
     */
    fun formatSize(sizeInBytes: Long): String {
        if (sizeInBytes <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(sizeInBytes.toDouble()) / Math.log10(1024.0)).toInt()
        val df = java.text.DecimalFormat("#,##0.#")
        return "${df.format(sizeInBytes / Math.pow(1024.0, digitGroups.toDouble()))} ${units[digitGroups]}"
    }
}

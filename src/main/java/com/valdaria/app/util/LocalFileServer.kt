/*
 * Runs an embedded HTTP server on port 8080 that lets another device on the local network list
 * this device's user-installed apps and push files to it. startServer builds the routes and starts
 * the server on an IO coroutine. It then stores the server and starts broadcasting through
 * nsdManager; stopServer undoes those steps. A sender must first POST /request-transfer, which
 * asks onRequestReceived (when set) for approval and records the caller's host in approvedHosts. A
 * following POST /upload consumes that approval, saves the file under the public Downloads folder
 * and, for APK files, opens the installer.
 */
package com.valdaria.app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import io.ktor.http.content.MultiPartData
import io.ktor.http.content.forEachPart
import io.ktor.http.content.streamProvider
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One shared instance holds the server, the job and the approval set; startServer, stopServer and
 * the post-start block in the coroutine all lock on this instance.
 */
@Singleton
class LocalFileServer @Inject constructor(
    private val nsdManager: LocalNetworkDiscoveryManager
) {
    private val TAG = "LocalFileServer"
    private val PORT = 8080
    /**
     * Set only after the server has started and its launching job is still active, so null means
     * stopped or still starting.
     */
    private var server: EmbeddedServer<*, *>? = null
    /**
     * Checked by startServer, so a second call while a start is still running is ignored.
     */
    private var serverJob: Job? = null
    /**
     * Hosts holding one pending upload each; synchronized because the engine runs request handlers
     * concurrently. Being a set, two approvals from one host before an upload still allow only one
     * upload.
     */
    private val approvedHosts = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Receives the file name, the declared size and a reply callback; the request coroutine stays
     * suspended until the handler calls that callback with true or false.
     */
    var onRequestReceived: ((String, Long, (Boolean) -> Unit) -> Unit)? = null

    @Synchronized
    fun startServer(context: Context) {
        if (server != null || serverJob?.isActive == true) return

        serverJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // start(wait = false) returns once the engine is running instead of blocking this
                // coroutine for the server's lifetime.
                val started = embeddedServer(CIO, port = PORT) {
                    routing {
                        get("/api/apps") {
                            val pm = context.packageManager
                            val packages = pm.getInstalledPackages(PackageManager.GET_META_DATA)
                            val jsonArray = org.json.JSONArray()
                            
                            for (packageInfo in packages) {
                                val appInfo = packageInfo.applicationInfo
                                if (appInfo == null || appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue // Skip system apps
                                
                                val name = appInfo.loadLabel(pm).toString()
                                val iconDrawable = appInfo.loadIcon(pm)
                                
                                // Drawables that are not bitmaps are rendered onto a new ARGB
                                // bitmap at their intrinsic size; coerceAtLeast(1) turns a
                                // reported -1 or 0 into 1, since createBitmap rejects non-positive
                                // sizes.
                                val bitmap = when (iconDrawable) {
                                    is BitmapDrawable -> iconDrawable.bitmap
                                    else -> {
                                        val bmp = Bitmap.createBitmap(
                                            iconDrawable.intrinsicWidth.coerceAtLeast(1),
                                            iconDrawable.intrinsicHeight.coerceAtLeast(1),
                                            Bitmap.Config.ARGB_8888
                                        )
                                        val canvas = android.graphics.Canvas(bmp)
                                        iconDrawable.setBounds(0, 0, canvas.width, canvas.height)
                                        iconDrawable.draw(canvas)
                                        bmp
                                    }
                                }
                                
                                val byteArrayOutputStream = java.io.ByteArrayOutputStream()
                                // PNG is lossless, so the quality value 100 has no effect here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                                // NO_WRAP keeps the Base64 text on one line, with no line breaks
                                // inside the JSON string value.
                                val encodedIcon = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                                
                                val obj = JSONObject().apply {
                                    put("package", packageInfo.packageName)
                                    put("name", name)
                                    put("icon", encodedIcon)
                                }
                                jsonArray.put(obj)
                            }
                            
                            call.respondText(jsonArray.toString(), io.ktor.http.ContentType.Application.Json)
                        }
                        post("/request-transfer") {
                            // A missing or non-numeric size becomes 0, e.g. size=abc gives 0L.
                            val fileName = call.request.queryParameters["fileName"] ?: "unknown"
                            val size = call.request.queryParameters["size"]?.toLongOrNull() ?: 0L
                            
                            // Request approval from UI
                            val cb = onRequestReceived
                            if (cb != null) {
                                // Bridges the callback-style UI reply to this suspending handler;
                                // a second call to the reply callback cannot change the result,
                                // since complete on a finished deferred has no effect.
                                val deferred = kotlinx.coroutines.CompletableDeferred<Boolean>()
                                cb(fileName, size) { approved ->
                                    deferred.complete(approved)
                                }
                                
                                if (deferred.await()) {
                                    // Approval is stored by the caller's host address, not by file
                                    // or connection; the next /upload from that address uses it.
                                    approvedHosts.add(call.request.local.remoteHost)
                                    call.respondText("Approved", status = io.ktor.http.HttpStatusCode.OK)
                                } else {
                                    call.respondText("Denied", status = io.ktor.http.HttpStatusCode.Forbidden)
                                }
                            } else {
                                // Auto approve if no UI handler
                                approvedHosts.add(call.request.local.remoteHost)
                                call.respondText("Approved (Auto)", status = io.ktor.http.HttpStatusCode.OK)
                            }
                        }

                        post("/upload") {
                            // remove both checks and consumes the approval, so each approval
                            // admits exactly one upload and another needs a new /request-transfer.
                            if (!approvedHosts.remove(call.request.local.remoteHost)) {
                                call.respondText("Transfer not approved", status = io.ktor.http.HttpStatusCode.Forbidden)
                                return@post
                            }
                            var fileName = "uploaded_file"
                            var downloadedFile: File? = null
                            try {
                                val multipart = call.receive<MultiPartData>()
                                // Every file part is written to disk, but downloadedFile ends up
                                // pointing at the last one, so only that file is logged and handed
                                // to handleReceivedFile. An existing file with the same name is
                                // overwritten.
                                multipart.forEachPart { part ->
                                    if (part is io.ktor.http.content.PartData.FileItem) {
                                        // A part without an original name keeps the previous name,
                                        // starting from "uploaded_file".
                                        fileName = part.originalFileName ?: fileName
                                        val downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
                                        val targetDir = java.io.File(downloads, "ValdaRia/Received Files").apply {
                                            if (!exists()) mkdirs()
                                        }
                                        // Keep only the last path segment so the sender cannot write outside targetDir
                                        downloadedFile = File(targetDir, File(fileName).name)
                                        
                                        part.streamProvider().use { input ->
                                            downloadedFile?.let { target ->
                                                java.io.FileOutputStream(target).use { output ->
                                                    input.copyTo(output)
                                                }
                                            }
                                        }
                                    }
                                    // Every part is disposed, including non-file parts that are
                                    // otherwise ignored.
                                    part.dispose()
                                }
                                
                                // Still null when the request held no file part.
                                if (downloadedFile != null) {
                                    Log.d(TAG, "File received: ${downloadedFile?.absolutePath}")
                                    handleReceivedFile(context, downloadedFile!!)
                                    call.respondText("File uploaded successfully", status = io.ktor.http.HttpStatusCode.OK)
                                } else {
                                    call.respondText("No file found in request", status = io.ktor.http.HttpStatusCode.BadRequest)
                                }
                            } catch (e: Exception) {
                                // By this point the approval has already been consumed, so a retry
                                // needs a new /request-transfer.
                                Log.e(TAG, "Error handling upload", e)
                                call.respondText("Error: ${e.message}", status = io.ktor.http.HttpStatusCode.InternalServerError)
                            }
                        }
                    }
                }.start(wait = false)
                // Locks the same monitor as stopServer. If stopServer cancelled this job during
                // start-up, isActive is false and the just-started engine is stopped here rather
                // than left running with no reference.
                synchronized(this@LocalFileServer) {
                    if (!isActive) {
                        // Grace period and hard timeout, both in milliseconds.
                        started.stop(1000, 2000)
                        return@launch
                    }
                    server = started
                    Log.d(TAG, "Local file server started on port $PORT")
                    // Broadcasting begins only after the server is stored, so stopServer can
                    // always stop what was advertised.
                    nsdManager.startBroadcasting(context, PORT)
                }
            } catch (e: Exception) {
                // Failures such as a busy port are only logged; the job then ends, so a later
                // startServer call can try again.
                Log.e(TAG, "Failed to start server", e)
            }
        }
    }

    @Synchronized
    fun stopServer() {
        // Cancelling first makes a start still in progress see an inactive job in its locked block
        // and stop its own engine.
        serverJob?.cancel()
        serverJob = null
        nsdManager.stopBroadcasting()
        server?.stop(1000, 2000)
        server = null
    }

    private fun handleReceivedFile(context: Context, file: File) {
        // Only APK files trigger an action; other files just remain in the Downloads folder.
        if (file.extension.equals("apk", ignoreCase = true)) {
            // getUriForFile throws if no provider path covers the file. That exception reaches the
            // upload handler's catch, which answers 500 even though the file was saved.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK is required when starting an activity from a non-Activity context; the
                // read grant lets the installer open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            try {
                // A launch failure is only logged, and the upload is still reported as successful.
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to launch install intent", e)
            }
        }
    }
}

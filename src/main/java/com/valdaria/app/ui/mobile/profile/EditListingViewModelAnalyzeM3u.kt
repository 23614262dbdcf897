/*
 * Resolves a playlist source for the listing editor, reads its channel metadata and passes the
 * result to analyzeM3uFinish. A custom URL is converted and normalised. If it points at get.php,
 * it is also probed for account details. It is then fetched over HTTP with one retry, or, for a
 * Stalker portal, pulled through stalkerPortalService and uploaded. A picked file is read through
 * the content resolver, parsed and uploaded through pixeldrainService. Intermediate results live
 * in local variables, each call into the view model's helpers switches to Dispatchers.Main, and
 * any exception ends the run in analyzeM3uShowError.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import android.net.Uri
import com.valdaria.app.ui.mobile.upload.ArchitectureFileData
import com.valdaria.app.util.PlaylistProtocolDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * The HTTP and file reads run on the caller's dispatcher; only the helper calls move to Main,
 * while progress text is written straight through _state.update.
 */
internal suspend fun EditListingViewModel.analyzeM3uSource(archData: ArchitectureFileData, context: Context) {
        try {
            // 1. M3U URL'i Belirle
            var currentUrl = ""
            // Without a custom URL, currentUrl stays empty, so conversion and the account probe
            // are skipped, and the file branch runs unless detection of the empty string yields
            // STALKER_PORTAL.
            if (archData.useCustomUrl) {
                if (archData.customUrl.isBlank()) throw Exception("M3U URL adresi boş!")
                currentUrl = archData.customUrl
            }

            // 1.5 DirectUrlConverter ile özel URL dönüştürme (indirme için kullanılan adres)
            var resolvedUrl = currentUrl
            if (resolvedUrl.isNotBlank()) {
                val (convertedUrl, _) = directUrlConverter.convert(resolvedUrl)
                resolvedUrl = convertedUrl
                
                // Auto-type append for plus
                if (resolvedUrl.contains("get.php") && resolvedUrl.contains("username=") && resolvedUrl.contains("password=")) {
                    // The second check is needed because type=m3u_plus itself contains type=m3u;
                    // for example ...&type=m3u becomes ...&type=m3u_plus, while a URL already
                    // holding m3u_plus is left unchanged.
                    if (resolvedUrl.contains("type=m3u") && !resolvedUrl.contains("type=m3u_plus")) {
                        resolvedUrl = resolvedUrl.replace("type=m3u", "type=m3u_plus")
                    } else if (!resolvedUrl.contains("type=")) {
                        // For get.php?username=a&password=b the result is
                        // get.php?username=a&password=b&type=m3u_plus; the ampersand relies on the
                        // query string that the username and password checks already imply.
                        val separator = "&"
                        resolvedUrl = "$resolvedUrl${separator}type=m3u_plus"
                    }
                }
                // The converted URL is shown before any network work; the probe and the parser
                // still use currentUrl, while the download below uses resolvedUrl.
                withContext(Dispatchers.Main) {
                    analyzeM3uApplyFinalUrl(this@analyzeM3uSource, resolvedUrl)
                }
            }

            // 2. Eğer link bir get.php linki ise, Hesap Bilgilerini Çekmeyi Dene (Best effort)
            var accInfoExpireDate: Long? = null
            // These stay null unless the probe or the Stalker branch fills them, and they are
            // passed as they are to analyzeM3uFinish.
            var accInfoEndpoint: String? = null
            var accInfoUser: String? = null
            var accInfoPass: String? = null
            
            if (currentUrl.contains("get.php")) {
                // Any failure here, such as an unexpected response or a network error, is
                // swallowed; fields set before the failure are kept, so the endpoint and user can
                // be filled while the expiry stays null.
                try {
                    val uri = java.net.URL(currentUrl)
                    accInfoEndpoint = uri.protocol + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "")
                    val query = uri.query
                    if (query != null) {
                        // Only pairs that split into exactly two parts count, so a value
                        // containing '=' is skipped; values are not URL-decoded, and a repeated
                        // key keeps its last value.
                        query.split("&").forEach { param ->
                            val parts = param.split("=")
                            if (parts.size == 2) {
                                if (parts[0] == "username") accInfoUser = parts[1]
                                if (parts[0] == "password") accInfoPass = parts[1]
                            }
                        }
                    }
                    
                    // The same query string is sent to player_api.php, so the credentials carry
                    // over.
                    val playerApiUrl = currentUrl.replace("get.php", "player_api.php")
                    val apiReq = java.net.URL(playerApiUrl).openConnection() as java.net.HttpURLConnection
                    apiReq.setRequestProperty("User-Agent", "IPTVSmartersPro")
                    val apiResponse = apiReq.inputStream.bufferedReader().use { reader -> reader.readText() }
                    
                    val expRegex = "\"exp_date\"\\s*:\\s*\"(\\d+)\"".toRegex()
                    // Matches exp_date written as a quoted string first, then as a bare number.
                    val expMatch = expRegex.find(apiResponse) ?: "\"exp_date\"\\s*:\\s*(\\d+)".toRegex().find(apiResponse)
                    if (expMatch != null) {
                        val exp = expMatch.groupValues[1].toLongOrNull()
                        if (exp != null && exp > 0) {
                            // Seconds become milliseconds, e.g. 1700 gives 1700000; zero, negative
                            // or unparsable values leave the expiry null.
                            accInfoExpireDate = exp * 1000L
                        }
                    }
                } catch (e: Exception) {
                    // ignore errors for non-Xtream
                }
            }

            val detectedProtocol = PlaylistProtocolDetector.detect(currentUrl)
            withContext(Dispatchers.Main) {
                analyzeM3uUpdateProtocol(this@analyzeM3uSource, detectedProtocol)
            }

            var parsed: com.valdaria.app.util.M3uMetadata? = null
            var remoteUrl: String? = null
            val stalkerPlaylistText =
                if (detectedProtocol == com.valdaria.app.data.model.PlaylistProtocol.STALKER_PORTAL) {
                    // A MAC address is required; a blank serial number or device id is sent as
                    // null.
                    val macAddress = _state.value.stalkerMacAddress.trim()
                    if (macAddress.isBlank()) throw Exception("Stalker portal için MAC adresi girin")
                    val stalker = stalkerPortalService.fetchPlaylist(
                        portalUrl = currentUrl,
                        macAddress = macAddress,
                        serialNumber = _state.value.stalkerSerialNumber.trim().ifBlank { null },
                        deviceId = _state.value.stalkerDeviceId.trim().ifBlank { null },
                    ).getOrThrow()
                    // The Stalker text is parsed at once with any expiry from the probe, and the
                    // portal's endpoint then replaces the probed one.
                    parsed = com.valdaria.app.util.M3uParser.parseLines(
                        lines = stalker.m3u.lineSequence(),
                        sourceUrl = currentUrl,
                        extExpEpoch = accInfoExpireDate,
                    )
                    accInfoEndpoint = stalker.endpoint
                    // The returned text both selects the upload branch below and supplies the
                    // bytes to upload.
                    stalker.m3u
                } else {
                    null
                }

                // For a custom non-Stalker URL the remote URL is resolvedUrl itself, so nothing is
                // uploaded.
                if (archData.useCustomUrl && stalkerPlaylistText == null) {
                    remoteUrl = resolvedUrl
                    
                    var isParsed = false
                    try {
                        val conn = java.net.URL(resolvedUrl).openConnection() as java.net.HttpURLConnection
                        conn.setRequestProperty("User-Agent", "IPTVSmartersPro")
                        conn.setRequestProperty("Accept-Encoding", "identity") // GZIP'i devre dışı bırak
                        // Connect may take up to 30 s; each read may wait up to 60 s.
                        conn.connectTimeout = 30000
                        conn.readTimeout = 60000
                        val stream = conn.inputStream
                        val reader = stream.bufferedReader()
                        var lineCount = 0
                        // onEach is lazy, so lines are counted as the parser consumes them, and
                        // progress text is set at every 50000th line, e.g. 50000 and 100000.
                        reader.use { bufferedReader ->
                            bufferedReader.lineSequence().onEach {
                                lineCount++
                                if (lineCount % 50000 == 0) {
                                    _state.update { current -> current.copy(uploadProgress = "$lineCount satır işlendi...") }
                                }
                            }.let { sequence ->
                                parsed = com.valdaria.app.util.M3uParser.parseLines(
                                    lines = sequence,
                                    sourceUrl = currentUrl,
                                    extExpEpoch = accInfoExpireDate
                                )
                            }
                        }
                        // Only set once parsing finishes; on the retry, parsed is overwritten by
                        // the second attempt.
                        isParsed = true
                    } catch (e: Exception) {
                        // Başarısız olursa Accept-Encoding başlığı olmadan tekrar denenir.
                    }

                    // The second attempt sits outside any inner try, so its failure reaches the
                    // outer catch and is shown as an error.
                    if (!isParsed) {
                        val conn = java.net.URL(resolvedUrl).openConnection() as java.net.HttpURLConnection
                        conn.setRequestProperty("User-Agent", "IPTVSmartersPro")
                        conn.connectTimeout = 30000
                        conn.readTimeout = 60000
                        val stream = conn.inputStream
                        val reader = stream.bufferedReader()
                        var lineCount = 0
                        reader.use { bufferedReader ->
                            bufferedReader.lineSequence().onEach {
                                lineCount++
                                if (lineCount % 50000 == 0) {
                                    _state.update { current -> current.copy(uploadProgress = "$lineCount satır işlendi...") }
                                }
                            }.let { sequence ->
                                parsed = com.valdaria.app.util.M3uParser.parseLines(
                                    lines = sequence,
                                    sourceUrl = currentUrl,
                                    extExpEpoch = accInfoExpireDate
                                )
                            }
                        }
                    }
                } else {
                    // 3. DOSYA SEÇİLMİŞSE PIXELDRAIN'E YÜKLE VE ANALİZ ET
                    val playlistBytes: ByteArray
                    if (stalkerPlaylistText != null) {
                        playlistBytes = stalkerPlaylistText.toByteArray(Charsets.UTF_8)
                        // Shows the redirect helper on Main, then uploads the Stalker text under a
                        // timestamped name; its direct_url becomes the playlist URL.
                        remoteUrl = withContext(Dispatchers.Main) {
                            analyzeM3uShowStalkerRedirect(this@analyzeM3uSource)
                        }.let {
                            pixeldrainService.uploadFile(
                                fileBytes = playlistBytes,
                                filename = "stalker_playlist_${System.currentTimeMillis()}.m3u",
                                onProgress = { },
                            ).getOrThrow().direct_url
                        } ?: throw Exception("Stalker playlist URL'si alınamadı")
                    } else {
                        // Both a null Uri and Uri.EMPTY are rejected before the resolver is asked
                        // to open anything.
                        if (archData.fileUri == null || archData.fileUri == Uri.EMPTY) throw Exception("Lütfen bir M3U dosyası seçin!")

                        val inputStream = context.contentResolver.openInputStream(archData.fileUri) ?: throw Exception("Dosya açılamadı")
                        // The whole file is read into memory once; the same bytes are parsed here
                        // and uploaded below.
                        playlistBytes = inputStream.use { it.readBytes() }

                        // Dosya içeriğini ayrıştır
                        val tempContent = String(playlistBytes, Charsets.UTF_8)
                        parsed = com.valdaria.app.util.M3uParser.parseLines(
                            lines = tempContent.lineSequence(),
                            sourceUrl = currentUrl,
                            extExpEpoch = accInfoExpireDate
                        )

                        // The loading state appears after parsing and before the upload starts.
                        withContext(Dispatchers.Main) {
                            analyzeM3uShowPixeldrainLoading(this@analyzeM3uSource)
                        }

                        remoteUrl = pixeldrainService.uploadFile(
                            fileBytes = playlistBytes,
                            filename = "playlist_${System.currentTimeMillis()}.m3u",
                            onProgress = { },
                        ).getOrThrow().direct_url ?: throw Exception("Pixeldrain URL alınamadı")
                    }
                }

                // Copies the results into vals before they are handed to the main-thread block.
                val finalRemoteUrl = remoteUrl
                val finalParsed = parsed
                withContext(Dispatchers.Main) {
                    analyzeM3uFinish(
                        this@analyzeM3uSource,
                        playlistUrl = finalRemoteUrl.orEmpty(),
                        metadata = finalParsed,
                        pUser = accInfoUser,
                        extExpEpoch = accInfoExpireDate,
                        pHost = accInfoEndpoint,
                        pPass = accInfoPass
                    )
                }


        } catch (e: Exception) {
            // Any exception from any step, such as a blank URL, a missing MAC, a failed upload or
            // a failed second download, ends here, and analyzeM3uFinish is not called.
            withContext(Dispatchers.Main) {
                analyzeM3uShowError(this@analyzeM3uSource, e)
            }
        }
}

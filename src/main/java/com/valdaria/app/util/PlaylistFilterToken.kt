package com.valdaria.app.util

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64

/**
 * Seçili grup filtresini, bir açıklama metnine gömülebilen tek satırlık bir belirteç olarak
 * kodlar ve geri çözer.
 *
 * Base64URL + basit XOR: kullanıcı bunu elle okumamalı/değiştirmemeli. Güvenlik değil.
 */
object PlaylistFilterToken {

    /** Açıklamada belirteçten hemen önce duran işaret satırı. */
    const val MARKER = "---# ValdaRiaFiltre (bu kısmı silmeyiniz) #---"

    private const val PREFIX = "M3U_GRPFILTER|v1|"

    // Sadece okunmaz kılmak için sabit anahtar — güvenlik değil.
    private val XOR_KEY = "ValdaRia_FilterCat_2026_XYZ9876".toByteArray(Charsets.UTF_8)

    /**
     * Filtre durumu: [tr] ve [adultRemove] bayrakları ile canlı, film ve dizi için seçili
     * kategori adları.
     */
    data class Token(
        val tr: Boolean = false,
        val adultRemove: Boolean = false,
        val live: List<String> = emptyList(),
        val vod: List<String> = emptyList(),
        val series: List<String> = emptyList()
    ) {
        fun isEmptyFilter() = live.isEmpty() && vod.isEmpty() && series.isEmpty()
    }

    /**
     * Kategori seçimi; [toggle] ile bir adı ilgili kümeye ekler ya da çıkarır.
     */
    data class Selection(
        val live: Set<String> = emptySet(),
        val vod: Set<String> = emptySet(),
        val series: Set<String> = emptySet()
    ) {
        val isEmpty get() = live.isEmpty() && vod.isEmpty() && series.isEmpty()

        companion object {
            /** Every category of [metadata] selected; empty without metadata. */
            fun all(metadata: M3uMetadata?) = Selection(
                live = metadata?.liveCategories?.toSet() ?: emptySet(),
                vod = metadata?.movieCategories?.toSet() ?: emptySet(),
                series = metadata?.seriesCategories?.toSet() ?: emptySet()
            )
        }

        fun toggle(container: String, name: String): Selection = when (container) {
            "live" -> copy(live = if (name in live) live - name else live + name)
            "movie" -> copy(vod = if (name in vod) vod - name else vod + name)
            "series" -> copy(series = if (name in series) series - name else series + name)
            else -> this
        }
    }

    private fun encodeComponent(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun decodeNames(parts: List<String>, idx: String): List<String> =
        parts.firstOrNull { it.startsWith("$idx=") }
            ?.removePrefix("$idx=")
            ?.split(';')
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.map { URLDecoder.decode(it, "UTF-8") }
            ?: emptyList()

    fun encode(token: Token): String {
        val raw = buildString {
            append(PREFIX)
            append(if (token.tr) '1' else '0')
            append('&')
            append(if (token.adultRemove) '1' else '0')
            append("&live=").append(token.live.joinToString(";") { encodeComponent(it) })
            append("&vod=").append(token.vod.joinToString(";") { encodeComponent(it) })
            append("|series=").append(token.series.joinToString(";") { encodeComponent(it) })
        }.toByteArray(Charsets.UTF_8)

        for (i in raw.indices) {
            raw[i] = (raw[i].toInt() xor XOR_KEY[i % XOR_KEY.size].toInt()).toByte()
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw)
    }

    fun decode(encoded: String): Token? = try {
        val raw = Base64.getUrlDecoder().decode(encoded)
        for (i in raw.indices) {
            raw[i] = (raw[i].toInt() xor XOR_KEY[i % XOR_KEY.size].toInt()).toByte()
        }
        val decoded = String(raw, Charsets.UTF_8)
        if (!decoded.startsWith(PREFIX)) {
            null
        } else {
            val parts = decoded.removePrefix(PREFIX).split('&')
            if (parts.size < 3) {
                null
            } else {
                // Dizi alanı '|' ile ayrıldığı için kalan parçalar yeniden birleştirilip bölünür.
                val fields = parts.drop(2).joinToString("&").split('&', '|')
                Token(
                    tr = parts[0] == "1",
                    adultRemove = parts[1] == "1",
                    live = decodeNames(fields, "live"),
                    vod = decodeNames(fields, "vod"),
                    series = decodeNames(fields, "series")
                )
            }
        }
    } catch (_: Exception) {
        null
    }

    /**
     * Açıklamada [MARKER]'ı arar ve ondan sonraki ilk satırı belirteç olarak çözer.
     * İşaret yoksa ya da belirteç çözülemezse null döner.
     */
    fun decodeFromDescription(description: String): Token? {
        val markerIdx = description.indexOf(MARKER)
        if (markerIdx < 0) return null
        val afterMarker = description.substring(markerIdx + MARKER.length).trim()
        val token = afterMarker.lineSequence().firstOrNull()?.trim()
        return token?.let(::decode)
    }

    /**
     * Açıklamadaki eski belirteci kaldırır ve sonuna [MARKER] ile yeni belirteci ekler.
     */
    fun appendToDescription(description: String, token: Token): String {
        val stripped = stripFromDescription(description)
        return stripped.trimEnd() + "\n\n$MARKER\n${encode(token)}"
    }

    /** True for the [MARKER] line or an encoded token, e.g. one stored among screenshot URLs. */
    fun isToken(value: String): Boolean = value.trim().let { it == MARKER || decode(it) != null }

    fun stripFromDescription(description: String): String {
        val markerIdx = description.indexOf(MARKER)
        if (markerIdx < 0) return description
        return description.substring(0, markerIdx).trimEnd()
    }
}

/*
 * Reads M3U playlists line by line to count live, movie and series entries, group them by category
 * name, and render a Turkish summary text. It can also rebuild that summary into metadata and
 * filter a playlist down to chosen categories. parseLines does the core work: both parse overloads
 * feed it lines from a file or an HTTP stream, and it classifies each #EXTINF entry by
 * group-title, #EXTGRP or URL shape before buildFormattedDescription renders the text.
 * buildMetadata reads that text back by its fixed labels, so the two must change together. The
 * object keeps no mutable state between calls.
 */
package com.valdaria.app.util

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object M3uParser {

    private val EXTINF_REGEX = Regex("""#EXTINF:[-+]?\d+.*?(?:group-title=["']?([^"']+)["']?)?.*?,(.*)""")

    /**
     * Keywords are matched as substrings after both sides pass through normalizeTurkish, so a
     * spelling with Turkish letters and its ASCII form fold to the same string, and short entries
     * such as "TR " match anywhere in a name, e.g. "TR SPORTS".
     */
    private val TR_CATEGORY_KEYWORDS = listOf(
        "TR \u26A1\uFE0F", "TR \u26A1", "TR:", "TR |", "| TR", "TR ✦", "TR -", "TR_", "TR ", "TR.", "TR+", "TR=", "TÜRK", "TURK", "TURKEY",
        "TÜRKİYE", "TURKIYE", "YERLİ SİNEMA", "YERLI SINEMA", "YERLİ", "YESİLÇAM", "YESILCAM", "DUBLAJ", "ALTYAZI",
        "ÇOCUK FİLM", "COCUK FILM", "EFSANE FİLM", "EFSANE FILM", "TV SHOW", "DİZİ", "DIZI", "GÜNCEL DİZİ", "GUNCEL DIZI",
        "NETFLIX TÜRK", "BLUTV", "EXXEN", "TABII", "GAIN", "TOD", "TIVIBU", "AMAZON PRIME", "AMAZON TR", "PRIME TR",
        "PRIME VIDEO TR", "MUBI", "GAIN TR", "DISNEY TR", "DISNEY+ TR", "HBO TR", "APPLE TV TR", "PARAMOUNT TR",
        "YOUTUBE TR", "TRT", "BEIN SPORTS", "S SPORT", "SSPORT", "ATV", "SHOW TV", "KANAL D", "STAR TV", "TV8",
        "NOW TV", "HABER", "ULUSAL", "YEREL", "SCREENSAVER"
    )

    /**
     * Matched the same way as the TR list; isTrCategoryName checks this list first, so a name that
     * hits both lists counts only as adult.
     */
    private val ADULT_KEYWORDS = listOf(
        "XXX", "ADULT", "18+", "+18", "PORN", "EROTIC", "MATURE", "X-RATED", "XRATED", "YETİŞKİN", "YETISKIN", "ERİŞKİN", "ERISKIN", "\uD83D\uDD1E",
        "PLAYBOY", "PENTHOUSE", "HUSTLER", "BRAZZERS", "DORCEL", "REDLIGHT", "RED LIGHT", "BLUE HUSTLER", "EROX", "EROXXX",
        "PRIVATE TV", "SEXTREME", "DUSK", "LEO TV", "ADULTE", "ERWACHSENE", "ADULTOS", "VOLWASSEN"
    )

    /**
     * Example: "Türk Filmleri" normalizes to "TURK FILMLERI", which contains "TURK", so the result
     * is true unless an adult keyword also matches. Each keyword is normalized again on every
     * call.
     */
    fun isTrCategoryName(categoryName: String): Boolean {
        val normalized = categoryName.normalizeTurkish()
        // Hem yetişkin listesine hem de TR’ye aynı anda düşmesin.
        if (isAdultCategoryName(categoryName)) return false
        return TR_CATEGORY_KEYWORDS.any { keyword ->
            normalized.contains(keyword.normalizeTurkish())
        }
    }

    /**
     * Example: "Adult 18+" normalizes to "ADULT 18+" and contains "ADULT", so it is adult; an
     * empty name never matches.
     */
    fun isAdultCategoryName(categoryName: String): Boolean {
        val normalized = categoryName.normalizeTurkish()
        return ADULT_KEYWORDS.any { keyword ->
            normalized.contains(keyword.normalizeTurkish())
        }
    }

    /**
     * A group-title on the #EXTINF line wins; otherwise the first #EXTGRP line anywhere in the
     * block is used; a block without an #EXTINF line, or with neither source, gives an empty
     * string.
     */
    fun extractCategoryName(block: List<String>): String {
        val extinf = block.firstOrNull { it.startsWith("#EXTINF") } ?: return ""
        groupTitleOf(extinf)?.let { return it }
        block.forEach { line ->
            if (line.startsWith("#EXTGRP:")) {
                return line.substringAfter("#EXTGRP:").trim()
            }
        }
        return ""
    }

    /**
     * Entry totals and expiry are copied from the metadata unchanged, not recounted; the adult
     * count covers every category in the metadata, while the TR count covers only the kept lists.
     */
    fun buildFilteredDescription(
        metadata: M3uMetadata,
        keptLive: List<String>,
        keptMovie: List<String>,
        keptSeries: List<String>,
    ): String {
        val allCategories = metadata.liveCategories + metadata.movieCategories + metadata.seriesCategories
        val adultCount = allCategories.count { isAdultCategoryName(it) }
        val keptCategories = keptLive + keptMovie + keptSeries
        val trCount = keptCategories.count { isTrCategoryName(it) }
        return buildFormattedDescription(
            totalLiveCount          = metadata.totalLiveCount,
            totalMovieCount         = metadata.totalMovieCount,
            totalSeriesCount        = metadata.totalSeriesCount,
            trCategoryCount         = trCount,
            adultCategoryCount      = adultCount,
            expirationDays          = metadata.expirationDays,
            expirationDateFormatted = metadata.expirationDateFormatted,
            liveCategories          = keptLive,
            movieCategories         = keptMovie,
            seriesCategories        = keptSeries,
        )
    }

    /**
     * Streaming filter for #EXTM3U playlists.
     * When [applyAllowed] is set, keeps a block only when its category name (case-insensitive exact match)
     * is in [allowedNames]; with [removeAdults], adult categories are dropped as well.
     */
    fun filterM3uByGroupTitles(
        lines: Sequence<String>,
        allowedNames: Set<String>,
        removeAdults: Boolean = false,
        applyAllowed: Boolean = true,
    ): Sequence<String> = sequence {
        // Names are trimmed and uppercased with the English locale so lookups ignore case without
        // Turkish dotted-i rules; blank names are dropped, so an empty title can never be allowed.
        val allowedUpper = allowedNames.mapTo(HashSet()) { it.trim().uppercase(Locale.ENGLISH) }.filterTo(HashSet()) { it.isNotEmpty() }
        // Holds one entry: an #EXTINF line and every line after it up to the next #EXTINF or
        // #EXTM3U. Lines before the first #EXTINF form a block with no #EXTINF.
        var block = ArrayList<String>()

        suspend fun SequenceScope<String>.flushBlock() {
            if (block.isEmpty()) return
            // A block without #EXTINF gets an empty title from both helpers, so with applyAllowed
            // it is dropped and without it it is kept, because an empty name is never adult.
            val title = extractCategoryName(block).ifEmpty { genericCategoryOf(block) }
            val allowed = if (applyAllowed) title.uppercase(Locale.ENGLISH) in allowedUpper else true
            if (allowed && (!removeAdults || !isAdultCategoryName(title))) {
                block.forEach { yield(it) }
            }
            block = ArrayList()
        }

        for (raw in lines) {
            // The byte-order mark is removed from every line, including the ones written out.
            val line = raw.replace("\uFEFF", "")
            when {
                // The header closes any pending block and is always passed through, never
                // filtered.
                line.startsWith("#EXTM3U") -> {
                    flushBlock()
                    yield(line)
                }
                line.startsWith("#EXTINF") -> {
                    flushBlock()
                    block.add(line)
                }
                else -> block.add(line)
            }
        }
        // Emits the last entry, which no later #EXTINF closes.
        flushBlock()
    }

    /**
     * Uses the line after #EXTINF as the URL, or the line after that when an #EXTGRP line comes
     * first, the same rule parseLines applies. Example: ".../movie/42.mkv" gives "Filmler
     * (Genel)", ".../series/7/1.ts" gives "Diziler (Genel)", anything else gives the live
     * fallback.
     */
    private fun genericCategoryOf(block: List<String>): String {
        if (block.firstOrNull()?.startsWith("#EXTINF") != true) return ""
        var urlHint = block.getOrNull(1)?.trim() ?: ""
        if (urlHint.startsWith("#EXTGRP:")) urlHint = block.getOrNull(2)?.trim() ?: ""
        val u = urlHint.lowercase()
        return when {
            u.endsWith(".mp4") || u.endsWith(".mkv") || u.endsWith(".avi") || u.contains("/movie/") -> "Filmler (Genel)"
            u.contains("/series/") -> "Diziler (Genel)"
            else -> "Kanallar (Genel)"
        }
    }

    /**
     * Returns null only when no group-title attribute is found. The unquoted form stops at the
     * first space or comma, so "group-title=Sports,Name" gives "Sports".
     */
    private fun groupTitleOf(extinfLine: String): String? {
        // group-title="TR SPORTS" or group-title='TR SPORTS'
        val quotedRegex = Regex("""group-title\s*=\s*["']([^"']+)["']""")
        quotedRegex.find(extinfLine)?.let { return it.groupValues.getOrNull(1)?.trim() }
        
        // Unquoted fallback, up to space or comma
        val unquotedRegex = Regex("""group-title\s*=\s*([^ ,]+)""")
        unquotedRegex.find(extinfLine)?.let { return it.groupValues.getOrNull(1)?.trim() }
        
        return null
    }

    /**
     * Maps each char to exactly one char, so length is kept: Turkish letters become their ASCII
     * capitals, and dotted and dotless i both become I, so "Dizi", "DİZİ" and "DIZI" all compare
     * equal; every other char is only uppercased.
     */
    private fun String.normalizeTurkish(): String {
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            when (val char = this[i]) {
                'ç', 'Ç' -> sb.append('C')
                'ğ', 'Ğ' -> sb.append('G')
                'ş', 'Ş' -> sb.append('S')
                'ö', 'Ö' -> sb.append('O')
                'ü', 'Ü' -> sb.append('U')
                'ı', 'İ', 'i', 'I' -> sb.append('I')
                else     -> sb.append(char.uppercaseChar())
            }
        }
        return sb.toString()
    }

    /**
     * Writes the fixed layout that buildMetadata parses back, so labels and order here must match
     * its lookups. Each category list shows at most 15 names; with 20 it shows 15 and then " ...
     * ve 5 daha". The trailing newline is trimmed.
     */
    private fun buildFormattedDescription(
        totalLiveCount: Int,
        totalMovieCount: Int,
        totalSeriesCount: Int,
        trCategoryCount: Int,
        adultCategoryCount: Int,
        expirationDays: Int?,
        expirationDateFormatted: String?,
        liveCategories: List<String>,
        movieCategories: List<String>,
        seriesCategories: List<String>,
    ): String {
        val sb = StringBuilder()

        // Both values must be present; parseLines gives no day count for a past expiry but still
        // gives a date, so an expired playlist prints the unlimited line.
        if (expirationDays != null && expirationDateFormatted != null) {
            sb.appendLine("⏳ Kalan Gün: ${expirationDays} Gün (Bitiş: $expirationDateFormatted)")
        } else {
            sb.appendLine("⏳ Kalan Gün: Sınırsız / Belirsiz")
        }
        sb.appendLine("🇹🇷 TR Kategori Sayısı: ( $trCategoryCount adet )")
        // Omitted when zero; buildMetadata then finds no number and stores 0.
        if (adultCategoryCount > 0) {
            sb.appendLine("🔞 Yetişkin Kategorisi: $adultCategoryCount adet (İçerik sorumluluğu size aittir)")
        }
        // buildMetadata reads a list line that starts with this separator as an empty list.
        sb.appendLine("━".repeat(54))
        sb.appendLine("📦 İÇERİK İSTATİSTİKLERİ")
        sb.appendLine("━".repeat(54))
        sb.appendLine("📡 Canlı Kanal Sayısı: $totalLiveCount")
        sb.appendLine("🎬 Film (VOD) Sayısı: $totalMovieCount")
        sb.appendLine("🍿 Dizi Sayısı: $totalSeriesCount")
        sb.appendLine("━".repeat(54))
        sb.appendLine("📺 KANAL KATEGORİLERİ:")
        sb.appendLine(if (liveCategories.isNotEmpty()) {
            liveCategories.take(15).joinToString(", ") +
            if (liveCategories.size > 15) " ... ve ${liveCategories.size - 15} daha" else ""
        } else "Kategori bulunamadı")
        sb.appendLine("━".repeat(54))
        sb.appendLine("🎬 FİLM KATEGORİLERİ:")
        sb.appendLine(if (movieCategories.isNotEmpty()) {
            movieCategories.take(15).joinToString(", ") +
            if (movieCategories.size > 15) " ... ve ${movieCategories.size - 15} daha" else ""
        } else "Kategori bulunamadı")
        sb.appendLine("━".repeat(54))
        sb.appendLine("🍿 DİZİ KATEGORİLERİ:")
        sb.appendLine(if (seriesCategories.isNotEmpty()) {
            seriesCategories.take(15).joinToString(", ") +
            if (seriesCategories.size > 15) " ... ve ${seriesCategories.size - 15} daha" else ""
        } else "Kategori bulunamadı")

        return sb.toString().trimEnd()
    }

    /**
     * Parses a playlist file. [logoFile] belongs to the caller, which deletes it; the parser does
     * not read it. Null when the playlist holds no entry.
     */
    fun parse(file: File, logoFile: File?): M3uMetadata? =
        file.useLines { parseLines(it) }.takeIf { it.hasEntries() }

    /** Downloads and parses a playlist URL (an exp_date in the URL gives the expiry). */
    fun parse(url: String, logoFile: File?): M3uMetadata? {
        // The URL constructor runs before the try, so a malformed URL throws without any
        // connection to close; I/O errors inside the try propagate after disconnect runs.
        val conn = URL(url.trim()).openConnection() as HttpURLConnection
        conn.connectTimeout = 30_000
        conn.readTimeout = 120_000
        try {
            // Any non-2xx status gives null without reading the body.
            if (conn.responseCode !in 200..299) return null
            // The trimmed URL doubles as sourceUrl, so an exp_date query parameter sets the
            // expiry.
            return conn.inputStream.bufferedReader().useLines { parseLines(it, url.trim()) }
                .takeIf { it.hasEntries() }
        } finally {
            conn.disconnect()
        }
    }

    /**
     * True when the playlist yielded at least one #EXTINF entry of any kind.
     */
    private fun M3uMetadata.hasEntries() = totalLiveCount + totalMovieCount + totalSeriesCount > 0

    /**
     * Rebuilds the metadata from a description that buildFormattedDescription wrote (the filter
     * token already stripped). Categories beyond the 15 listed names are not in the text and
     * stay out. Gives [fallback] when the description holds no such block.
     */
    fun buildMetadata(description: String, fallback: M3uMetadata?): M3uMetadata? {
        // Parsing starts at the expiry label, so any text placed before the block is ignored.
        val start = description.indexOf("⏳ Kalan Gün:")
        if (start < 0) return fallback
        val text = description.substring(start).trimEnd()
        val lines = text.lines()
        // Takes the first run of digits after the label on the same line, because the gap cannot
        // cross a newline. Example: "TR Kategori Sayısı: ( 7 adet )" gives 7, and "Kalan Gün:
        // Sınırsız / Belirsiz" gives null.
        fun number(label: String) =
            Regex(Regex.escape(label) + "[^\\d\\n]*(\\d+)").find(text)?.groupValues?.get(1)?.toIntOrNull()
        fun categories(header: String): List<String> {
            // Reads the single line after the header, strips the trailing " ... ve N daha" suffix
            // and splits on ", ".
            val line = lines.getOrNull(lines.indexOfFirst { it.contains(header) } + 1)?.trim()
            if (line.isNullOrEmpty() || line.startsWith("━") || line == "Kategori bulunamadı") return emptyList()
            return line.replace(Regex(" \\.\\.\\. ve \\d+ daha$"), "").split(", ").filter { it.isNotBlank() }
        }
        // Arguments follow the same order parseLines uses, with the trimmed text in the slot where
        // parseLines puts the formatted description.
        return M3uMetadata(
            number("Canlı Kanal Sayısı:") ?: 0,
            number("Film (VOD) Sayısı:") ?: 0,
            number("Dizi Sayısı:") ?: 0,
            number("TR Kategori Sayısı:") ?: 0,
            number("Yetişkin Kategorisi:") ?: 0,
            number("Kalan Gün:"),
            Regex("Bitiş: ([^)\\n]+)\\)").find(text)?.groupValues?.get(1),
            categories("KANAL KATEGORİLERİ:"),
            categories("FİLM KATEGORİLERİ:"),
            categories("DİZİ KATEGORİLERİ:"),
            text,
        )
    }

    /**
     * Expiry comes first from extExpEpoch, then from exp_date in sourceUrl, and only if both are
     * missing from an exp_date (optionally quoted) on the #EXTM3U line. Each #EXTINF consumes the
     * following URL line, or two lines when #EXTGRP comes first, straight from the iterator, so
     * those lines are never examined as entries themselves.
     */
    fun parseLines(lines: Sequence<String>, sourceUrl: String = "", extExpEpoch: Long? = null): M3uMetadata {
        var liveCount   = 0
        var movieCount  = 0
        var seriesCount = 0

        val liveSet   = LinkedHashSet<String>()
        val movieSet  = LinkedHashSet<String>()
        val seriesSet = LinkedHashSet<String>()

        var expEpoch: Long? = extExpEpoch
            ?: Regex("exp_date=(\\d+)").find(sourceUrl)?.groupValues?.getOrNull(1)?.toLongOrNull()

        val linesIter = lines.iterator()
        while (linesIter.hasNext()) {
            val line = linesIter.next().trim().replace("\uFEFF", "")
            if (line.startsWith("#EXTM3U")) {
                if (expEpoch == null) {
                    expEpoch = Regex("exp_date=\"?(\\d+)").find(line)?.groupValues?.getOrNull(1)?.toLongOrNull()
                }
            }
            if (line.startsWith("#EXTINF")) {
                // The category comes from group-title, then from an #EXTGRP line right after, then
                // from the URL shape.
                var catName = groupTitleOf(line) ?: ""
                
                var urlHint = ""
                
                // The line after #EXTINF is the URL, unless an #EXTGRP line comes first
                if (linesIter.hasNext()) {
                    urlHint = linesIter.next().trim().replace("\uFEFF", "")
                    if (urlHint.startsWith("#EXTGRP:")) {
                        if (catName.isEmpty()) catName = urlHint.substringAfter("#EXTGRP:").trim()
                        if (linesIter.hasNext()) {
                            urlHint = linesIter.next().trim().replace("\uFEFF", "")
                        }
                    }
                }
                
                if (catName.isEmpty()) {
                    catName = when {
                        urlHint.lowercase().endsWith(".mp4") ||
                        urlHint.lowercase().endsWith(".mkv") ||
                        urlHint.lowercase().endsWith(".avi") ||
                        urlHint.lowercase().contains("/movie/") -> "Filmler (Genel)"
                        urlHint.lowercase().contains("/series/") -> "Diziler (Genel)"
                        else -> "Kanallar (Genel)"
                    }
                }

                // normalizeTurkish folds Turkish letters, so "DİZİ" with dotted İ contains "DIZI".
                val catUpper = catName.normalizeTurkish()
                val urlLower = urlHint.lowercase(Locale.ENGLISH)
                
                // Series is tested before movie, so "Dizi Film" or any entry whose URL contains
                // "/series/" counts as series even under a film category.
                val isSeries = catUpper.contains("DIZI") || catUpper.contains("SERIES") ||
                               catUpper.contains("SEZON") || catUpper.contains("SEASON") ||
                               urlLower.contains("/series/")
                               
                val isMovie  = catUpper.contains("FILM") || catUpper.contains("VOD") ||
                               catUpper.contains("PELICULAS") ||
                               urlLower.endsWith(".mp4") || urlLower.endsWith(".mkv") ||
                               urlLower.endsWith(".avi") || urlLower.contains("/movie/")
                               
                // Counts rise once per entry, while each set keeps a distinct name in first-seen
                // order; one name can land in more than one set when its entries' URLs differ.
                when {
                    isSeries -> { seriesSet.add(catName); seriesCount++ }
                    isMovie  -> { movieSet.add(catName); movieCount++ }
                    else     -> { liveSet.add(catName); liveCount++ }
                }
            }
        }

        // Epochs above 10^12 are already in milliseconds, smaller ones are seconds
        val expDays  = expEpoch?.let { 
            // Example: 1700000000 is below 10^12, so it is taken as seconds and multiplied by
            // 1000. Division truncates toward zero, so 36 hours left gives 1 day, 12 hours past
            // gives 0 (kept), and a full day past gives a negative count, which becomes null.
            val ms = if (it > 1000000000000L) it else it * 1000L
            ((ms - System.currentTimeMillis()) / 86400000L).toInt().takeIf { d -> d >= 0 } 
        }
        val expFmt   = expEpoch?.let {
            val ms = if (it > 1000000000000L) it else it * 1000L
            // Formatted with the device's default locale and time zone.
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(ms))
        }

        val liveCatList   = liveSet.toList()
        val movieCatList  = movieSet.toList()
        val seriesCatList = seriesSet.toList()

        // distinct keeps a name that sits in two sets from counting twice toward the TR and adult
        // totals.
        val allCategories = (liveSet + movieSet + seriesSet).distinct()
        val trCatCount = allCategories.count { isTrCategoryName(it) }
        val adultCatCount = allCategories.count { isAdultCategoryName(it) }

        val formattedDesc = buildFormattedDescription(
            totalLiveCount          = liveCount,
            totalMovieCount         = movieCount,
            totalSeriesCount        = seriesCount,
            trCategoryCount         = trCatCount,
            adultCategoryCount      = adultCatCount,
            expirationDays          = expDays,
            expirationDateFormatted = expFmt,
            liveCategories          = liveCatList,
            movieCategories         = movieCatList,
            seriesCategories        = seriesCatList,
        )

        return M3uMetadata(
            liveCount,
            movieCount,
            seriesCount,
            trCatCount,
            adultCatCount,
            expDays,
            expFmt,
            liveCatList,
            movieCatList,
            seriesCatList,
            formattedDesc,
        )
    }
}

/*
 * Tests M3uParser on fixed playlists. It checks the counts and category lists from parseLines, the
 * expiry read from the exp_date header, and that metadata rebuilt from formattedDescription equals
 * the original. It also checks group-title filtering: case-insensitive, with adult removal and a
 * generic category for entries without a group.
 */
package com.valdaria.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class M3uParserTest {
    /**
     * The expiry is now plus 10 days and 12 hours in seconds. The half-day margin keeps the day
     * count at 10 even if some seconds pass, provided the parser drops the fraction as the
     * assertion expects.
     */
    private val exp = System.currentTimeMillis() / 1000 + 10 * 86400 + 43200
    private val playlist = """
        #EXTM3U exp_date="$exp"
        #EXTINF:-1 group-title="TR ULUSAL",TRT 1
        http://h/live/1.ts
        #EXTINF:-1 group-title="TR ULUSAL",ATV
        http://h/live/2.ts
        #EXTINF:-1 group-title="SPORTS",Sport 1
        http://h/live/3.ts
        #EXTINF:-1 group-title="TR FILM",Film A
        http://h/movie/a.mp4
        #EXTINF:-1 group-title="SERIES EN",Show S01E01
        http://h/series/1.mkv
        #EXTINF:-1 group-title="XXX",Adult
        http://h/live/4.ts
    """.trimIndent()

    @Test
    fun countsCategoriesExpiryAndRebuildsFromDescription() {
        val meta = M3uParser.parseLines(playlist.lineSequence())
        // There are four live entries (TRT 1, ATV, Sport 1, Adult), one movie and one series. Two
        // categories count as TR (TR ULUSAL, TR FILM) and one as adult (XXX).
        assertEquals(listOf(4, 1, 1, 2, 1), listOf(meta.totalLiveCount, meta.totalMovieCount,
            meta.totalSeriesCount, meta.trCategoryCount, meta.adultCategoryCount))
        // Categories are listed in the order they first appear.
        assertEquals(listOf("TR ULUSAL", "SPORTS", "XXX"), meta.liveCategories)
        assertEquals(listOf("TR FILM"), meta.movieCategories)
        assertEquals(listOf("SERIES EN"), meta.seriesCategories)
        assertEquals(10, meta.expirationDays)

        // Free text and a blank line before the generated description do not stop the rebuild, and
        // every field comes back equal.
        assertEquals(meta, M3uParser.buildMetadata("Elle yazılmış giriş\n\n" + meta.formattedDescription, null))
        // A description with no generated block gives null.
        assertNull(M3uParser.buildMetadata("Sadece bir açıklama", null))
    }

    @Test
    fun filterKeepsChosenCategoriesAndDropsAdults() {
        // "tr ulusal" matches TR ULUSAL, so matching ignores case; XXX is chosen but still removed
        // because removeAdults is set.
        val kept = M3uParser.filterM3uByGroupTitles(
            playlist.lineSequence(), setOf("tr ulusal", "TR FILM", "XXX"), removeAdults = true
        ).toList()
        // Seven lines remain: the header plus two lines each for TRT 1, ATV and Film A.
        assertEquals(7, kept.size)
        val meta = M3uParser.parseLines(kept.asSequence())
        // The kept lines give 2 live, 1 movie and 0 series entries.
        assertEquals(listOf(2, 1, 0), listOf(meta.totalLiveCount, meta.totalMovieCount, meta.totalSeriesCount))
        assertEquals(listOf("TR ULUSAL"), meta.liveCategories)
    }

    @Test
    fun entriesWithoutAGroupTitleKeepTheirGenericCategoryAndDottedİNamesAreFilmsAndSeries() {
        val lines = """
            #EXTM3U
            #EXTINF:-1,Kanal
            http://h/live/9.ts
            #EXTINF:-1 group-title="YERLİ FİLMLER",Film B
            http://h/live/10.ts
            #EXTINF:-1 group-title="YERLİ DİZİLER",Dizi C
            http://h/live/11.ts
        """.trimIndent()
        val meta = M3uParser.parseLines(lines.lineSequence())
        // An entry without group-title is filed under "Kanallar (Genel)".
        assertEquals(listOf("Kanallar (Genel)"), meta.liveCategories)
        // Group names written with the dotted İ are still classed as movie and series, even though
        // their URLs contain /live/.
        assertEquals(listOf("YERLİ FİLMLER"), meta.movieCategories)
        assertEquals(listOf("YERLİ DİZİLER"), meta.seriesCategories)
        // Filtering by the generic category name keeps the header and the untitled entry only.
        assertEquals(listOf("#EXTM3U", "#EXTINF:-1,Kanal", "http://h/live/9.ts"),
            M3uParser.filterM3uByGroupTitles(lines.lineSequence(), setOf("Kanallar (Genel)")).toList())
    }
}

package com.valdaria.app.ui.mobile.detail

import com.valdaria.app.data.model.VersionHistory

/** Sorts version-history entries newest-first (descending). */
internal class DescendingVersionComparator : Comparator<VersionHistory> {
    /**
     * Swapping b and a reverses the order. Versions compare part by part, numerically where both
     * parts are numbers, so "1.10" is newer than "1.9"; a leading "v" is ignored.
     */
    override fun compare(a: VersionHistory, b: VersionHistory): Int =
        compareVersions(b.version, a.version)

    private fun compareVersions(x: String, y: String): Int {
        val xs = x.trim().removePrefix("v").split('.', '-', '_')
        val ys = y.trim().removePrefix("v").split('.', '-', '_')
        for (i in 0 until maxOf(xs.size, ys.size)) {
            val p = xs.getOrElse(i) { "0" }
            val q = ys.getOrElse(i) { "0" }
            val pn = p.toLongOrNull()
            val qn = q.toLongOrNull()
            val c = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }
}

package com.valdaria.app.ui.mobile.detail

import com.valdaria.app.data.model.VersionHistory

/** Sorts version-history entries newest-first (descending). */
internal class DescendingVersionComparator : Comparator<VersionHistory> {
    /**
     * Swapping b and a reverses the natural order of version.
     */
    override fun compare(a: VersionHistory, b: VersionHistory): Int =
        compareValues(b.version, a.version)
}

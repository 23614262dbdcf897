/*
 * Sorts version histories newest first, because o2 is passed to compareValues before o1.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.VersionHistory

class ListingVersionsByCreatedAtDescending : Comparator<VersionHistory> {
    override fun compare(
        o1: VersionHistory,
        o2: VersionHistory
    ): Int = compareValues(o2.createdAt, o1.createdAt)
}

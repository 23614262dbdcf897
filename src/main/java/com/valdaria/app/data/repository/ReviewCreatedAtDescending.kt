/*
 * Orders reviews by creation time, newest first.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.ReviewWithUser

internal class ReviewCreatedAtDescending : Comparator<ReviewWithUser> {
    /**
     * Passing b before a reverses the natural ascending order.
     */
    override fun compare(a: ReviewWithUser, b: ReviewWithUser): Int = compareValues(b.createdAt, a.createdAt)
}

/*
 * Draws one review of a lazy list by index as a rounded, focusable card, and works out the flags
 * that the card content needs. Ownership, management rights, the author label and the shared
 * tvReviewToEdit and tvReviewToDelete holders all go into ReviewCardContent.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.valdaria.app.data.model.ReviewWithUser
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.tv.components.FocusableItem

internal class TvPlaylistDetailReviewItem(private val items: List<ReviewWithUser>, private val currentUserId: State<String?>, private val isMasterAdmin: State<Boolean>, private val tvReviewToEdit: MutableState<ReviewWithUser?>, private val tvReviewToDelete: MutableState<ReviewWithUser?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val review = items[index]
        // With no current user id, isOwner is false rather than null.
        val isOwner = currentUserId.value?.let { review.userId == it } ?: false
        // The review counts as deleted if either flag is set.
        val isDeletedByUser = review.isDeleted || review.deletedByUser
        // The owner or a master admin may manage the review.
        val canManage = isOwner || isMasterAdmin.value
        // A null user, a null name or an empty name all fall back to the fixed label.
        val author = review.users?.displayName?.takeIf { it.isNotEmpty() } ?: "Kullanıcı"
        val m = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
        FocusableItem(
            modifier = m,
            onClick = TvPlaylistDetailReviewClick
        ) {
            ReviewCardContent(isDeletedByUser, review, canManage, author, isOwner, tvReviewToEdit, tvReviewToDelete)(this, it)
        }
    }
}

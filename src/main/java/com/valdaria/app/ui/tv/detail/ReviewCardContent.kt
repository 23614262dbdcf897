/*
 * Draws one review card for a TV detail screen, sized and coloured by whether it has focus. The
 * class is itself a composable function type taking a BoxScope and a focus flag, so an instance
 * can be handed to anything that expects such a content lambda, with the review and all display
 * decisions fixed at construction. The card has three parts. A header shows the avatar, the name
 * and a five-star rating. A body shows either a fixed notice or the comment with its reaction
 * counts. An optional footer holds action buttons. Those buttons report a chosen review by writing
 * it into one of two shared MutableState holders.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * All display decisions (blurring, management rights, ownership, the shown name) arrive already
 * computed. The card only reads them. The two MutableState holders are the card's only outputs,
 * and each is written with this card's review when its button is clicked.
 */
class ReviewCardContent(
    private val isBlurred: Boolean,
    private val review: ReviewWithUser,
    private val canManage: Boolean,
    private val displayName: String,
    private val isOwner: Boolean,
    private val tvReviewToEdit: MutableState<ReviewWithUser?>,
    private val tvReviewToDelete: MutableState<ReviewWithUser?>
) : @Composable (BoxScope, Boolean) -> Unit {
    /**
     * The focus flag picks between the hover and elevated background colours and between the focus
     * and subtle border colours. No other state is kept between recompositions.
     */
    @Composable
    override fun invoke(
        scope: BoxScope,
        focused: Boolean
    ) {
        // Modifier order matters here. The background and the rounded 1dp border are drawn first.
        // The 12dp padding is then applied inside them, so the content sits within the border
        // rather than over it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (focused) modernTvColors.bgCardHover else modernTvColors.bgSurfaceElevated
                )
                .border(
                    width = 1.dp,
                    color = if (focused) modernTvColors.borderFocus else modernTvColors.borderSubtle,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // SpaceBetween keeps the avatar and name group on the left and pushes the star row to
            // the right edge, whatever the name's length.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar URL is read with a safe call, so a review with no attached user
                    // passes a null URL.
                    UniversalAvatar(
                        url = review.users?.avatarUrl,
                        modifier = Modifier.size(28.dp)
                    )
                    Text(
                        text = displayName,
                        color = modernTvColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each of the five stars is gold when its index is at most the rating and
                    // greyed otherwise. For rating 3, stars 1 to 3 are gold and 4 to 5 are grey. A
                    // rating of 0 or below greys all five, and a rating above 5 still lights only
                    // five.
                    for (i in 1..5) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (i <= review.rating) modernTvColors.accentGold else modernTvColors.textHint
                        )
                    }
                }
            }

            // When blurred, the fixed italic notice replaces both the comment text and the
            // reaction counts. The management footer below is still shown if canManage is set.
            if (isBlurred) {
                Text(
                    text = "⚠️ Bu yorum yönetici tarafından kaldırılmıştır.",
                    color = modernTvColors.accentRed,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic
                )
            } else {
                Text(
                    text = review.comment,
                    color = modernTvColors.textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )

                Spacer(Modifier.height(4.dp))
                // Reaction counts are shown only for reviews that are flagged neither isDeleted
                // nor deletedByUser, even when the review is not blurred.
                if (!review.isDeleted && !review.deletedByUser) {
                    // Reactions are counted by exact string match, and any other reaction value is
                    // ignored. For example, reactions like, like, dislike and love give likeCount
                    // 2 and dislikeCount 1.
                    val likeCount = review.reactions.count { it.reaction == "like" }
                    val dislikeCount = review.reactions.count { it.reaction == "dislike" }

                    // When both counts are zero, no row is emitted at all. Each emoji group below
                    // appears only when its own count is positive.
                    if (likeCount > 0 || dislikeCount > 0) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (likeCount > 0) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text("👍", fontSize = 12.sp)
                                    Text(
                                        text = "($likeCount)",
                                        color = modernTvColors.textSecondary,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                            if (dislikeCount > 0) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text("👎", fontSize = 12.sp)
                                    Text(
                                        text = "($dislikeCount)",
                                        color = modernTvColors.textSecondary,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The footer appears only for managers. Delete is offered to every manager, while edit
            // also requires isOwner.
            if (canManage) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top=4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    if (isOwner) {
                        FocusableItem(
                            onClick = { tvReviewToEdit.value = review },
                            content = { itemFocused ->
                                Icon(
                                    imageVector = Icons.Default.Edit,
                                    contentDescription = null,
                                    tint = if (itemFocused) modernTvColors.textPrimary else modernTvColors.textSecondary
                                )
                            }
                        )
                        // The spacer sits inside the owner branch, so a lone delete button gets no
                        // stray gap.
                        Spacer(Modifier.width(6.dp))
                    }
                    // Clicking delete stores this card's review in the delete holder. While
                    // focused, the icon turns red instead of the primary colour used by edit.
                    FocusableItem(
                        onClick = { tvReviewToDelete.value = review },
                        content = { itemFocused ->
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = null,
                                tint = if (itemFocused) modernTvColors.accentRed else modernTvColors.textSecondary
                            )
                        }
                    )
                }
            }
        }
    }
}

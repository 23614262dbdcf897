/*
 * Draws one review card in a lazy list on a TV detail screen, taking the review by index from the
 * list given at construction. The caller passes the item's LazyItemScope and index to invoke. A
 * review counts as removed when either of its two deletion flags is set. A removed card is dimmed,
 * has a gray name and no stars, and shows a notice in place of the comment and reaction counts.
 * Otherwise the card shows the avatar, name, a five-star rating, the comment text and any like and
 * dislike tallies.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * Holds the whole review list and reads one entry per call, so the list must stay in step with the
 * item count the lazy list was given.
 */
class ReviewItemContent(private val items: List<ReviewWithUser>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // Indexing the list directly throws if index falls outside items, so the caller must
            // pass only valid positions.
            val review = items[index]
            // Either flag alone marks the card as removed, and every later branch on this card
            // depends on this one value.
            val isDeleted = review.isDeleted || review.deletedByUser

            // A removed review keeps the same surface colour at 40% alpha, so it stays in place
            // but reads as faded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isDeleted) modernTvColors.bgSurfaceElevated.copy(alpha = 0.4f) else modernTvColors.bgSurfaceElevated)
                    .padding(12.dp)
            ) {
                Column {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // With no user attached, an empty URL is passed, and UniversalAvatar
                            // decides what it shows for that.
                            UniversalAvatar(
                                url = review.users?.avatarUrl ?: "",
                                contentDescription = "Avatar",
                                modifier = Modifier.size(24.dp).clip(CircleShape).border(1.dp, modernTvColors.borderCard, CircleShape)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Falls back to the fixed label "Anonim" when the review has no user
                            // or no username.
                            Text(text = review.users?.username ?: "Anonim", color = if (isDeleted) Color.Gray else modernTvColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        }
                        
                        // Stars are left out entirely for removed reviews, so those cards have
                        // only the name on the right side of the header.
                        if (!isDeleted) {
                            Row { 
                                repeat(5) { 
                                    // The index it runs 0 to 4, and a star is gold while it is
                                    // below the rating: a rating of 3 lights stars 0, 1 and 2 and
                                    // leaves 3 and 4 in the hint colour. Any rating of 5 or more
                                    // fills all five, and 0 or less fills none.
                                    Icon(Icons.Default.Star, null, modifier = Modifier.size(12.dp), tint = if (it < review.rating) modernTvColors.accentGold else modernTvColors.textHint)
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    if (isDeleted) {
                        // A fixed notice in red italics replaces the comment whenever isDeleted is
                        // true, whichever flag caused it.
                        Text("\u26a0\ufe0f Bu yorum yönetici tarafından kaldırılmıştır.", color = modernTvColors.accentRed, fontSize = 11.sp, fontStyle = FontStyle.Italic)
                    } else {
                        Text(text = review.comment, color = modernTvColors.textSecondary, fontSize = 12.sp)
                        
                        // Beğeni ve Beğenmeme Sayılarını Göster
                        Spacer(modifier = Modifier.height(6.dp))
                        
                        if (!review.isDeleted && !review.deletedByUser) {
                            // Counts only reactions whose text is exactly "like" or "dislike"
                            // (case-sensitive). Any other value adds to neither tally.
                            val likeCount = review.reactions.count { it.reaction == "like" }
                            val dislikeCount = review.reactions.count { it.reaction == "dislike" }

                            // The row is left out when both tallies are zero, and each half
                            // appears only when its own count is above zero: 4 likes and 0
                            // dislikes show just the thumbs-up with (4).
                            if (likeCount > 0 || dislikeCount > 0) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    // Beğeni Sayısı
                                    if (likeCount > 0) {
                                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                            Text("👍", fontSize = 12.sp)
                                            Text("($likeCount)", color = modernTvColors.textSecondary, fontSize = 11.sp)
                                        }
                                    }
                                    
                                    // Beğenmeme Sayısı
                                    if (dislikeCount > 0) {
                                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                            Text("👎", fontSize = 12.sp)
                                            Text("($dislikeCount)", color = modernTvColors.textSecondary, fontSize = 11.sp)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

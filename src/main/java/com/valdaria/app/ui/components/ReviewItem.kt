/*
 * Renders one ReviewWithUser as a card: a header with avatar, name, date and action buttons, then
 * a rating bar, then a body whose text depends on the review's deletion flags. The caller decides
 * who may act by passing isOwner and canManage. The item itself changes nothing and only calls
 * onEdit or onDelete.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.R
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.formatIsoDate

/**
 * One review of a listing: author, stars, date and text. Its author gets edit and delete; a
 * moderator who is not the author gets delete alone.
 */
@Composable
fun ReviewItem(
    review: ReviewWithUser,
    isOwner: Boolean,
    canManage: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().glassCard(RoundedCornerShape(16.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // users may be null, in which case a null url goes to UniversalAvatar.
            UniversalAvatar(url = review.users?.avatarUrl, modifier = Modifier.size(32.dp))
            Spacer(Modifier.size(8.dp))
            Column(Modifier.weight(1f)) {
                // The name falls back from displayName to username to the anonymous_user string; a
                // null users goes straight to that string.
                Text(
                    review.users?.displayName ?: review.users?.username ?: stringResource(R.string.anonymous_user),
                    color = ValdaRiaColors.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
                Text(formatIsoDate(review.createdAt), color = ValdaRiaColors.onSurfaceVariant, fontSize = 11.sp)
            }
            // isOwner is checked first, so an owner who can also manage gets edit and delete once,
            // not a second delete. canManage alone never offers edit.
            if (isOwner) {
                IconButton(onClick = onEdit, content = ComposableSingletonsReviewItemKt.`lambda-1`)
                IconButton(onClick = onDelete, content = ComposableSingletonsReviewItemKt.`lambda-2`)
            } else if (canManage) {
                IconButton(onClick = onDelete, content = ComposableSingletonsReviewItemKt.`lambda-3`)
            }
        }
        // The rating is converted to Float before it goes to RatingBar.
        RatingBar(rating = review.rating.toFloat())
        when {
            // deletedByUser is tested before isDeleted, so a review carrying both flags shows the
            // deleted-by-user note. The comment text appears only when neither flag is set.
            review.deletedByUser -> Text(stringResource(R.string.review_deleted_by_user), color = ValdaRiaColors.onSurfaceVariant, fontStyle = FontStyle.Italic, fontSize = 13.sp)
            review.isDeleted -> Text(stringResource(R.string.review_removed), color = ValdaRiaColors.error, fontStyle = FontStyle.Italic, fontSize = 13.sp)
            else -> Text(review.comment, color = ValdaRiaColors.onSurface, fontSize = 14.sp)
        }
    }
}

/*
 * Renders a list of comments with a header showing their count and an input row for writing a new
 * one. CommentSection owns the draft text, hands non-blank drafts to its caller through
 * onAddComment, and draws each comment through CommentItem. Each comment's timestamp is turned
 * into a label by formatRelativeTime, using templates read from string resources. Timestamps in
 * the future or a week or more old fall back to formatDate.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.valdaria.app.R
import com.valdaria.app.data.model.Comment
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Draws one comment card: the avatar, then the username over the already formatted time label,
 * then the body text. The time label is passed in, so this composable does no time arithmetic.
 */
@Composable
fun CommentItem(comment: Comment, time: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)
    ) {
        Column(modifier = Modifier.padding(Dimens.paddingMedium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = comment.userAvatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ValdaRiaColors.surfaceVariant)
                )
                Spacer(modifier = Modifier.width(Dimens.paddingSmall))
                Column {
                    Text(comment.username, fontWeight = FontWeight.Bold, color = ValdaRiaColors.onBackground)
                    Text(time, fontSize = 10.sp, color = ValdaRiaColors.onSurfaceVariant)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(comment.content, color = ValdaRiaColors.onBackground, fontSize = 14.sp)
        }
    }
}

@Composable
fun CommentSection(comments: List<Comment>, onAddComment: (String) -> Unit) {
    // The draft lives only in this composable, so the caller sees the text only when Send is
    // pressed.
    var text by remember { mutableStateOf("") }
    
    Column(modifier = Modifier.fillMaxWidth().padding(Dimens.paddingMedium)) {
        // The comment count is passed as the format argument of the header resource.
        Text(
            text = stringResource(R.string.comments_header, comments.size),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = ValdaRiaColors.onBackground
        )
        Spacer(modifier = Modifier.height(Dimens.paddingMedium))
        
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.write_a_comment)) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ValdaRiaColors.onBackground,
                    unfocusedTextColor = ValdaRiaColors.onBackground,
                    focusedBorderColor = ValdaRiaColors.primary
                )
            )
            Spacer(modifier = Modifier.width(Dimens.paddingSmall))
            Button(
                onClick = { 
                    if (text.isNotBlank()) {
                        // Only blank input is rejected. The text goes to the caller untrimmed and
                        // is cleared only after the callback returns.
                        onAddComment(text)
                        text = ""
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
            ) {
                Text(stringResource(R.string.send))
            }
        }
        
        Spacer(modifier = Modifier.height(Dimens.paddingLarge))
        
        // All four templates are read once, before the loop, and unpacked in the order
        // rememberRelativeTimeStrings reads them. Labels use the current time as of this
        // composition, and nothing here recomposes as time passes.
        val (justNow, minutesAgo, hoursAgo, daysAgo) = rememberRelativeTimeStrings()
        comments.forEach { comment ->
            val commentTime = formatRelativeTime(
                epochMillis = comment.createdAt,
                justNow = justNow,
                minutesTemplate = minutesAgo,
                hoursTemplate = hoursAgo,
                daysTemplate = daysAgo
            )
            CommentItem(comment = comment, time = commentTime)
            Spacer(modifier = Modifier.height(Dimens.paddingMedium))
        }
    }
}

/**
 * Dates are always shown in the Europe/Istanbul zone, whatever the device zone is, with the
 * device's default locale. A new formatter is built on each call.
 */
private fun formatDate(epochMillis: Long): String {
    val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("Europe/Istanbul")
    }
    return formatter.format(Date(epochMillis))
}

/**
 * Every step uses integer division, so values are truncated. For example, a diff of 3,725,000 ms
 * gives 3725 s, then 62 min, then 1 h, so the hours template gets 1. Each template must accept one
 * integer argument, because a Long is passed to String.format.
 */
fun formatRelativeTime(
    epochMillis: Long,
    nowMillis: Long = System.currentTimeMillis(),
    justNow: String = "Az önce",
    minutesTemplate: String = "%d dakika önce",
    hoursTemplate: String = "%d saat önce",
    daysTemplate: String = "%d gün önce"
): String {
    val diffMillis = nowMillis - epochMillis
    // A timestamp later than nowMillis is shown as a plain date instead of a negative age.
    if (diffMillis < 0) return formatDate(epochMillis)

    val seconds = diffMillis / 1000
    if (seconds < 60) return justNow

    val minutes = seconds / 60
    if (minutes < 60) return String.format(minutesTemplate, minutes)

    val hours = minutes / 60
    if (hours < 24) return String.format(hoursTemplate, hours)

    val days = hours / 24
    // Six days and 23 hours still reads as 6 days. From 7 days on, the plain date is shown.
    if (days < 7) return String.format(daysTemplate, days)

    return formatDate(epochMillis)
}

/**
 * Reads the four relative-time templates from resources in just-now, minutes, hours, days order,
 * which the destructuring in CommentSection depends on.
 */
@Composable
private fun rememberRelativeTimeStrings(): Quadruple<String, String, String, String> {
    return Quadruple(
        stringResource(R.string.time_just_now),
        stringResource(R.string.time_minutes_ago),
        stringResource(R.string.time_hours_ago),
        stringResource(R.string.time_days_ago)
    )
}

/*
 * Renders the TV list of the user's support requests, drawing the request list and loading flag
 * from MyRequestsViewModel. TvSupportRequestsScreen chooses among a spinner, an empty-state
 * message and a grid of TvSupportRequestCard items, and reads only those two streams. Each card
 * maps the request's raw type and status codes to display labels and colors. It also uses the
 * focus flag from FocusableItem to restyle itself and show more of the description.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors
import com.valdaria.app.util.formatIsoDate

/**
 * TV card showing a single support request with its type, status and timestamps.
 */
@Composable
fun TvSupportRequestCard(
    request: SupportRequest
) {
    // A known code maps to an emoji-prefixed label, and any other code is shown as it is. For
    // example, "bug_fix" gets its fixed label, while a type such as "other" appears on the card as
    // "other".
    val requestType = when (request.requestType) {
        "add_co_publisher" -> "🤝 Ortak Ekleme"
        "ownership_transfer" -> "🔄 Sahiplik Devri"
        "content_edit" -> "✏️ İçerik Düzenlemesi"
        "bug_fix" -> "🐞 Hata Düzeltmesi"
        "developer_application" -> "👨‍💻 Geliştirici Başvurusu"
        else -> request.requestType
    }

    // Any status outside read, resolved and reopened, including a null-free but unlisted value,
    // uses the teal accent, which is the same color as resolved.
    val statusColor = when (request.status) {
        "read" -> modernTvColors.accentOrange
        "resolved" -> modernTvColors.accentTeal
        "reopened" -> modernTvColors.primary
        else -> modernTvColors.accentTeal
    }

    // This mapping pairs with the color mapping above, so an unlisted status shows the "Yeni"
    // label in teal.
    val statusText = when (request.status) {
        "read" -> "Okundu"
        "resolved" -> "Çözüldü"
        "reopened" -> "Yeniden Açıldı"
        else -> "Yeni"
    }

    // FocusableItem supplies isFocused to the content lambda, and every focus-dependent style
    // below reads that one flag. This makes the card reachable by D-pad, while its click action
    // does nothing.
    FocusableItem(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        onClick = { }
    ) { isFocused ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isFocused) modernTvColors.bgSurfaceElevated.copy(alpha = 0.8f) 
else modernTvColors.bgSurfaceElevated
                )
                .border(
                    width = if (isFocused) 2.dp else 1.dp,
                    color = if (isFocused) modernTvColors.borderFocus else modernTvColors.borderSubtle,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Row: Request Type & Status badge
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label has no maxLines or overflow setting, so a long raw type code can take
                // width from the status badge beside it.
                Text(
                    text = requestType,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // The badge background uses the status color at 15% alpha, and the label inside
                // uses the same color at full strength, so the two always match.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(statusColor.copy(alpha = 0.15f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = statusText,
                        color = statusColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // This spacer and the 16dp one below set the fixed vertical rhythm of header,
            // description and footer.
            Spacer(modifier = Modifier.height(12.dp))

            // Description text
            val descColor = modernTvColors.textSecondary
            // When the card gains focus it shows up to 10 lines instead of 3. The card grows
            // taller, and grid rows can change height as focus moves.
            Text(
                text = request.description,
                color = descColor,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isFocused) 10 else 3
            )

            // Fixed gap between the description and the timestamp footer.
            Spacer(modifier = Modifier.height(16.dp))

            // Footer Row: Timestamps
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // Timestamp lines stack in this column. Only createdAt is always present, and each
                // of the other lines depends on its own field.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A local copy of the muted theme color for the creation line.
                    val mutedColor = modernTvColors.textMuted
                    // createdAt is passed to formatIsoDate with no null check, unlike readAt and
                    // resolvedAt below.
                    Text(
                        text = "Oluşturulma: ${formatIsoDate(request.createdAt)}",
                        color = mutedColor,
                        fontSize = 12.sp
                    )

                    // A line appears only when readAt is non-null. It takes the same orange as the
                    // "read" status color.
                    request.readAt?.let {
                        Text(
                            text = "Okundu: ${formatIsoDate(it)}",
                            color = modernTvColors.accentOrange,
                            fontSize = 12.sp
                        )
                    }

                    // Shown only when resolvedAt is set, using the teal accent that matches the
                    // "resolved" badge.
                    request.resolvedAt?.let {
                        Text(
                            text = "Çözüldü: ${formatIsoDate(it)}",
                            color = modernTvColors.accentTeal,
                            fontSize = 12.sp
                        )
                    }

                    // This line appears only when handledBy is non-null.
                    if (request.handledBy != null) {
                        // Uses the same muted color as the creation line, so the handler name is
                        // styled like metadata.
                        val hdlColor = modernTvColors.textMuted
                        // handledBy is interpolated directly into the text, without any date
                        // formatting.
                        Text(
                            text = "İşleyen yönetici: ${request.handledBy}",
                            color = hdlColor,
                            fontSize = 12.sp
                        )
                    }
                }

                // The info icon serves only as a visual focus cue. Its content description is
                // null, so accessibility services skip it.
                if (isFocused) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = modernTvColors.primary
                    )
                }
            }
        }
    }
}

/**
 * Full-screen list of the user's requests with a header button that calls onNewRequest. The screen
 * gets its state only from the view model's requests and isLoading streams.
 */
@Composable
fun TvSupportRequestsScreen(
    model: MyRequestsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNewRequest: () -> Unit
) {
    // With collectAsStateWithLifecycle, the flow is collected only while the screen's lifecycle is
    // at least STARTED, and the screen recomposes on each new list.
    val requests by model.requests.collectAsStateWithLifecycle()
    // The loading flag is checked before the list below, so it takes priority over it.
    val isLoading by model.isLoading.collectAsStateWithLifecycle()

    // Root column holding the header row and, beneath it, whichever one of the three content
    // states applies.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
            .padding(Dimens.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row
        Row(
            modifier = Modifier.padding(bottom = Dimens.paddingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A local copy of the primary text color for the title.
            val titleColor = modernTvColors.textPrimary
            // weight(1f) makes the title take the leftover row width, which pushes the new-request
            // button to the far right.
            Text(
                text = "Destek Taleplerim",
                modifier = Modifier.weight(1f),
                color = titleColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            // New request button
            FocusableItem(
                onClick = onNewRequest
            ) { isFocused ->
                Text(
                    text = "+ Yeni Talep",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (isFocused) modernTvColors.primary else modernTvColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Loading spinner or content
        if (isLoading) {
            // While loading, the spinner replaces the whole content area, even if requests from an
            // earlier load are present.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Spinner tinted with the theme's primary color.
                CircularProgressIndicator(color = modernTvColors.primary)
            }
        } else if (requests.isEmpty()) {
            // The empty message appears only after loading finishes with an empty list, never
            // during a load.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Secondary text color for the empty-state hint.
                val textColor = modernTvColors.textSecondary
                // The embedded newline splits the hint into two centered lines. The second line
                // points the user to the header button.
                Text(
                    text = "Şu anda geçmişe dönük bir talebiniz yok.\nYeni bir destek talebi oluşturmak için yukarıdaki butonu kullanabilirsiniz.",
                    color = textColor,
                    fontSize = 14.sp,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            }
        } else {
            // D-pad LazyVerticalGrid
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 400.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Keying by id keeps each card's state tied to its request when the list changes.
                // Lazy grids require unique keys, so two requests with the same id would fail at
                // runtime.
                items(items = requests, key = { it -> it.id }) { request ->
                    TvSupportRequestCard(request = request)
                }
            }
        }
    }
}

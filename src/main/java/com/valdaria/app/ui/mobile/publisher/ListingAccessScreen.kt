/*
 * Shows the access-management screen for one listing, reading every piece of state from
 * ListingAccessViewModel flows and sending each user action back through that model. A countdown
 * effect turns the generated code's expiry string into a per-second remaining-time value that only
 * this screen holds. One header item of a LazyColumn stacks the intro text, any error, the
 * dynamic-code card and the search and sort row, and the list of access profiles follows it.
 * formatDate turns UTC timestamps into display text for each row, and the helpers at the end
 * connect profile rows and ban buttons to a remembered confirmation flag.
 */
package com.valdaria.app.ui.mobile.publisher

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.data.model.ListingAccessProfile
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingAccessScreen(
    model: ListingAccessViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so a new value recomposes the screen and
    // collection pauses while the lifecycle is below STARTED.
    val accessList by model.accessList.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val searchQuery by model.searchQuery.collectAsStateWithLifecycle()
    val sortOrder by model.sortOrder.collectAsStateWithLifecycle()
    val listing by model.listing.collectAsStateWithLifecycle()
    val generatedCode by model.generatedCode.collectAsStateWithLifecycle()
    val generatedCodeExpiresAt by model.generatedCodeExpiresAt.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()

    // The clipboard manager and context are captured during composition because the copy button's
    // click handler runs outside composition and cannot read composition locals there.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    
    // Starts at 0 so the countdown text stays hidden until the effect below computes a real
    // remaining time; remember keeps the value across recompositions.
    var timeLeft = remember { mutableStateOf(0L) }

    // Keyed on the expiry string, so a newly generated code cancels the running countdown loop and
    // starts a fresh one, and leaving the screen cancels it too.
    LaunchedEffect(generatedCodeExpiresAt) {
        // With no expiry the effect ends at once and timeLeft keeps whatever value it last had.
        val expireStr = generatedCodeExpiresAt ?: return@LaunchedEffect
        try {
            // The pattern has no zone field, so the timeZone setting makes the parsed text count
            // as UTC rather than the device zone.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("en")).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // Everything from the first dot on is cut off, such as fractional seconds, so that
            // only the part the pattern covers is parsed.
            val date = df.parse(expireStr.substringBefore("."))
            // A null parse result becomes 0, which makes the first tick clamp timeLeft to 0 and
            // end the loop.
            val expireTime = date?.time ?: 0L
            
            while (true) {
                val now = System.currentTimeMillis()
                // Clamped so that an expiry already in the past shows 0 instead of a negative
                // duration.
                timeLeft.value = kotlin.math.max(0L, expireTime - now)
                // Stops ticking once expired, and that also hides the countdown text, which needs
                // a value above 0.
                if (timeLeft.value == 0L) break
                // One-second ticks match the seconds resolution of the mm:ss display; delay
                // suspends and can be cancelled, so a key change stops the loop here.
                delay(1000L)
            }
        } catch(e: Exception) { e.printStackTrace() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Erişim Yönetimi", color = ValdaRiaColors.onBackground) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Geri")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    navigationIconContentColor = ValdaRiaColors.onBackground,
                    titleContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        if (isLoading) {
            // While loading, a centered spinner takes the place of all content, including the
            // search field.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ValdaRiaColors.primary)
            }
            // Returns from the Scaffold content lambda early, so the list below is not composed at
            // all during loading.
            return@Scaffold
        }

        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentPadding = PaddingValues(Dimens.paddingMedium),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The whole header sits in one lazy item, so it scrolls away with the list rather than
            // staying pinned.
            item {
                Text(
                    text = "Bu uygulamaya şifre ile erişen kullanıcıların listesi aşağıdadır. İsterseniz belirli bir kullanıcının erişimini engelleyebilirsiniz (Ban).",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ValdaRiaColors.onSurfaceVariant,
                    fontSize = 14.sp
                )
                // Shown only when the model reports an error; otherwise nothing takes up space
                // here.
                error?.let { Text(it, color = ValdaRiaColors.error, fontSize = 13.sp) }

                // Copied into a local because a delegated property cannot be smart-cast, and the
                // null check below needs the cast for activationType.
                val currentListing = listing
                // The code generator appears only for listings whose activationType is exactly
                // "dynamic"; a null listing or any other type hides the whole card.
                if (currentListing != null && currentListing.activationType == "dynamic") {
                    Spacer(modifier = Modifier.height(8.dp))
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surfaceVariant)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text("Dinamik Kod Üret", color = ValdaRiaColors.onBackground, fontWeight = FontWeight.Bold)
                            Text("Kullanıcılara verebileceğiniz tek kullanımlık bir aktivasyon kodu oluşturun.", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                            Spacer(modifier = Modifier.height(12.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The click only asks the model; the new code and its expiry come
                                // back through generatedCode and generatedCodeExpiresAt, and the
                                // expiry change restarts the countdown effect.
                                Button(
                                    onClick = { model.generateNewCode() },
                                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
                                ) {
                                    Icon(Icons.Default.Refresh, null)
                                    Spacer(Modifier.width(8.dp))
                                    Text("Kod Üret")
                                }
                                
                                // The code chip, its copy button and its countdown are shown only
                                // after a code exists.
                                if (generatedCode != null) {
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Row(
                                        modifier = Modifier
                                            .background(ValdaRiaColors.surface, RoundedCornerShape(8.dp))
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The non-null assertion depends on the check just above,
                                        // made with the same composed value.
                                        Text(
                                            text = generatedCode!!,
                                            color = ValdaRiaColors.primary,
                                            fontWeight = FontWeight.Bold,
                                            fontSize = 18.sp
                                        )
                                        Spacer(Modifier.width(8.dp))
                                        // The handler reads generatedCode when it is clicked,
                                        // copies it as plain text and confirms with a short toast.
                                        IconButton(
                                            onClick = {
                                                clipboardManager.setText(AnnotatedString(generatedCode!!))
                                                Toast.makeText(context, "Kod kopyalandı", Toast.LENGTH_SHORT).show()
                                            },
                                            modifier = Modifier.size(24.dp)
                                        ) {
                                            Icon(Icons.Default.ContentCopy, contentDescription = "Kopyala", tint = ValdaRiaColors.onBackground)
                                        }
                                        
                                        // Hidden both before the first countdown tick and after
                                        // expiry.
                                        if (timeLeft.value > 0L) {
                                            Spacer(Modifier.width(12.dp))
                                            // Worked example: 125000 ms left gives mins = 2 and
                                            // secs = (125000 % 60000) / 1000 = 5, shown as "02:05"
                                            // in the normal color; at 119000 ms it is "01:59" and
                                            // turns to the error color because mins < 2.
                                            val mins = timeLeft.value / 60000L
                                            val secs = (timeLeft.value % 60000L) / 1000L
                                            // String.format with no locale argument uses the
                                            // device default locale for the digits.
                                            val timeText = String.format("%02d:%02d", mins, secs)
                                            Text(
                                                text = timeText,
                                                color = if (mins < 2L) ValdaRiaColors.error else ValdaRiaColors.onSurfaceVariant,
                                                fontWeight = FontWeight.Bold,
                                                fontSize = 14.sp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Search & sort row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The field always shows the model's searchQuery, so each keystroke goes
                    // through updateSearchQuery and is shown only after the model emits it back.
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = { model.updateSearchQuery(it) },
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp),
                        placeholder = { Text("Ara...") },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = ValdaRiaColors.primary,
                            unfocusedBorderColor = ValdaRiaColors.surfaceVariant
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The menu-open flag is remembered inside the header item, so it resets if
                    // that item leaves composition, for example when it is scrolled far off
                    // screen.
                    var showMenu = remember { mutableStateOf(false) }
                    
                    Box(contentAlignment = Alignment.TopStart) {
                        IconButton(onClick = { showMenu.value = true }) {
                            Icon(Icons.Default.FilterList, contentDescription = "Sırala", tint = ValdaRiaColors.onBackground)
                        }
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false }
                        ) {
                            // Each option sends its SortOrder to the model and closes the menu;
                            // the check icon marks whichever order the model reports now, not the
                            // last tap.
                            DropdownMenuItem(
                                text = { Text("İsim (A-Z)") },
                                onClick = { model.updateSortOrder(SortOrder.A_Z); showMenu.value = false },
                                trailingIcon = if (sortOrder == SortOrder.A_Z) { { Icon(Icons.Default.Check, null) } } else null
                            )
                            DropdownMenuItem(
                                text = { Text("İsim (Z-A)") },
                                onClick = { model.updateSortOrder(SortOrder.Z_A); showMenu.value = false },
                                trailingIcon = if (sortOrder == SortOrder.Z_A) { { Icon(Icons.Default.Check, null) } } else null
                            )
                            DropdownMenuItem(
                                text = { Text("Tarih (Yeni - Eski)") },
                                onClick = { model.updateSortOrder(SortOrder.DATE_DESC); showMenu.value = false },
                                trailingIcon = if (sortOrder == SortOrder.DATE_DESC) { { Icon(Icons.Default.Check, null) } } else null
                            )
                            DropdownMenuItem(
                                text = { Text("Tarih (Eski - Yeni)") },
                                onClick = { model.updateSortOrder(SortOrder.DATE_ASC); showMenu.value = false },
                                trailingIcon = if (sortOrder == SortOrder.DATE_ASC) { { Icon(Icons.Default.Check, null) } } else null
                            )
                        }
                    }
                }
            }

            // With an empty list, one placeholder item is shown in place of rows; the header item
            // above still shows.
            if (accessList.isEmpty()) {
                item {
                    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                        Text("Erişim kaydı bulunamadı.", color = ValdaRiaColors.onSurfaceVariant)
                    }
                }
            } else {
                // Rows are keyed by profile id, so a re-sort or filter moves existing rows instead
                // of recomposing them by position; ids must be unique or LazyColumn throws.
                items(accessList, key = { it.id }) { profile ->
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface),
                        shape = RoundedCornerShape(Dimens.radiusLarge)
                    ) {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                // A null username falls back to a placeholder label.
                                Text(profile.username ?: "Bilinmeyen Kullanıcı", color = ValdaRiaColors.onBackground, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                                Text("Kod: ${profile.codeUsed}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                                // The grant timestamp goes through formatDate, which returns the
                                // raw string when it cannot be parsed.
                                Text(formatDate(profile.grantedAt), color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                                
                                Spacer(modifier = Modifier.height(4.dp))
                                // The badge follows the isBanned flag: a solid error-colored
                                // banned label, or a light success-tinted active label.
                                if (profile.isBanned) {
                                    Surface(color = ValdaRiaColors.error, shape = RoundedCornerShape(4.dp)) {
                                        Text("ENGELLENDİ", color = Color.White, fontSize = 10.sp, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontWeight = FontWeight.Bold)
                                    }
                                } else {
                                    Surface(color = ValdaRiaColors.success.copy(alpha = 0.15f), shape = RoundedCornerShape(4.dp)) {
                                        Text("AKTİF", color = ValdaRiaColors.success, fontSize = 10.sp, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontWeight = FontWeight.Bold)
                                    }
                                }
                            }
                            
                            // The model gets the user id along with the current banned flag; the
                            // button's color and label flip on the same flag, so a banned row
                            // offers unbanning.
                            Button(
                                onClick = { model.toggleBan(profile.userId, profile.isBanned) },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (profile.isBanned) ValdaRiaColors.success else ValdaRiaColors.error
                                ),
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                                modifier = Modifier.height(32.dp)
                            ) {
                                Text(if (profile.isBanned) "Engeli Kaldır" else "Engelle", fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Parses the timestamp as UTC with the same pattern as the countdown, then formats it as
 * day.month.year hour:minute. df2 has no zone set, so the output is in the device's default time
 * zone. A null parse result or any exception returns the input unchanged. DateFormat.parse(String)
 * ignores text after the matched seconds field, so fractional seconds do not cause a failure.
 */
internal fun formatDate(timestampStr: String): String {
    return try {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("tr")).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = df.parse(timestampStr)
        val df2 = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr"))
        if (date != null) df2.format(date) else timestampStr
    } catch (e: Exception) {
        timestampStr
    }
}

// Parts of the access row with a ban confirmation (ListingAccessItemContent, ProfileRow, BanToggleButton).
internal fun setConfirmDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    // Writing to the MutableState recomposes every composable that reads it, which is how a caller
    // shows or hides a dialog that reads this flag.
    state.value = visible
}

/** The card body: ProfileRow, whose ban icon asks for the confirmation through onBanToggle. */
@Composable
internal fun ColumnScope.ListingAccessCardContent(item: ListingAccessProfile, onBanToggle: () -> Unit) {
    // A one-shot request flag: whatever ProfileRow does sets it to true, and the effect below
    // turns each true into one onBanToggle call.
    val asked = remember { mutableStateOf(false) }
    // ProfileRow is called with the item and the shared flag, and its result is invoked with this
    // ColumnScope as the argument.
    ProfileRow(item, asked)(this)
    // Keyed on the flag value. On true it first resets the flag and then calls onBanToggle; the
    // reset changes the key, and the restarted effect sees false and does nothing, so each request
    // triggers the callback exactly once.
    LaunchedEffect(asked.value) { if (asked.value) { asked.value = false; onBanToggle() } }
}

@Composable
internal fun ConfirmAccessBanButton(item: ListingAccessProfile, viewModel: ListingAccessViewModel, showDialog: MutableState<Boolean>) {
    // The result of BanToggleButton, built from the model, the item and the caller's dialog flag,
    // is invoked right away with no arguments.
    BanToggleButton(viewModel, item, showDialog)()
}

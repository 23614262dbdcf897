/*
 * Renders a settings page where the user picks and saves an avatar, toggles animations, asks for a
 * password reset and manages a parental PIN. SettingsScreen reads the view model's state flow and
 * keeps purely local choices in remembered variables: the selected avatar, which dialog is open
 * and the success banner. LaunchedEffect blocks keyed on single state fields reconcile the two. An
 * avatar can come from the built tile list or a typed URL, both saved only by the save button, or
 * from the gallery picker, whose bytes are read on the IO dispatcher and uploaded at once. PIN
 * edits go through ParentalPinDialog, which validates input and calls back into the screen; the
 * screen dispatches to setupPin, changePin or removePin by mode and closes the dialog only on a
 * true result. The forgot-PIN dialog starts a Google re-authentication through an activity-result
 * launcher whose result goes back to the view model, and it closes when pinResetSuccess turns
 * true.
 */
package com.valdaria.app.ui.mobile.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.AvatarGroup
import com.valdaria.app.util.DefaultAssets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Selects the fields, the validation and the callback arguments ParentalPinDialog uses; the screen
 * keeps the chosen value in pinDialogMode and reads it again inside onSubmit.
 */
enum class PinDialogMode { CREATE, CHANGE, REMOVE }

/**
 * Collects PIN input for one mode and reports it through onSubmit, which returns whether the
 * change was accepted. A false result keeps the dialog open with an inline error; closing on
 * success is left to the caller. Field state is remembered inside this composable, so each time
 * the caller removes and re-adds the dialog, the fields start empty.
 */
@Composable
private fun ParentalPinDialog(
    mode: PinDialogMode,
    onDismiss: () -> Unit,
    onSubmit: (currentPin: String?, newPin: String) -> Boolean, // true = success
) {
    // Holds the PIN being verified; CREATE never shows its field, so it stays empty there and
    // onSubmit receives null instead.
    var currentPin by remember { mutableStateOf("") }
    var newPin     by remember { mutableStateOf("") }
    // Second entry of the new PIN, compared with newPin as whole strings before anything is
    // submitted.
    var confirm    by remember { mutableStateOf("") }
    // Inline message under the fields; null hides it, and every confirm press clears it first, so
    // a stale message never stays after a retry.
    var error      by remember { mutableStateOf<String?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                error = null
                val valid = newPin.length in 4..6 && newPin.all { it.isDigit() }
                when (mode) {
                    // CREATE and CHANGE run the same checks in the same order: format, then match,
                    // then the callback. For example "123" fails the format check, and "1234" with
                    // confirm "1243" fails the match, so onSubmit is not called for either.
                    PinDialogMode.CREATE -> {
                        if (!valid) { error = "PIN 4-6 haneli sayı olmalıdır"; return@TextButton }
                        if (newPin != confirm) { error = "PIN'ler eşleşmiyor"; return@TextButton }
                        // Runs only after both checks pass; CREATE sends null as the current PIN
                        // because there is no existing PIN to verify.
                        if (!onSubmit(null, newPin)) error = "PIN oluşturulamadı"
                    }
                    PinDialogMode.CHANGE -> {
                        if (!valid) { error = "PIN 4-6 haneli sayı olmalıdır"; return@TextButton }
                        if (newPin != confirm) { error = "PIN'ler eşleşmiyor"; return@TextButton }
                        // A false result here is reported as a wrong current PIN, since the new
                        // PIN has already passed local validation.
                        if (!onSubmit(currentPin, newPin)) error = "Yanlış PIN"
                    }
                    // REMOVE skips the format and match checks and passes an empty new PIN, so
                    // only the callback decides whether currentPin is accepted.
                    PinDialogMode.REMOVE -> {
                        if (!onSubmit(currentPin, "")) error = "Yanlış PIN"
                    }
                }
            }) {
                // Label and colour follow the mode: REMOVE uses the theme's error colour, CREATE
                // and CHANGE the success colour.
                Text(
                    when (mode) {
                        PinDialogMode.CREATE -> "Oluştur"
                        PinDialogMode.CHANGE -> "Değiştir"
                        PinDialogMode.REMOVE -> "Kaldır"
                    },
                    color = if (mode == PinDialogMode.REMOVE) MaterialTheme.colorScheme.error else ValdaRiaColors.success,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("İptal") }
        },
        title = {
            Text(
                when (mode) {
                    PinDialogMode.CREATE -> "🔒 Ebeveyn Kilidi Oluştur"
                    PinDialogMode.CHANGE -> "🔒 Ebeveyn Kilidini Değiştir"
                    PinDialogMode.REMOVE -> "🔒 Ebeveyn Kilidini Kaldır"
                },
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Explanatory line under the title, chosen per mode like the title and the button
                // label.
                Text(
                    when (mode) {
                        PinDialogMode.CREATE -> "Yetişkin içerikli indirmeler için yeni PIN belirleyin. PIN yalnızca bu cihazda saklanır."
                        PinDialogMode.CHANGE -> "Önce mevcut PIN'i doğrulayın, ardından yeni PIN belirleyin."
                        PinDialogMode.REMOVE -> "Kilidi kaldırmak için mevcut PIN'inizi girin."
                    },
                    fontSize = 13.sp,
                    color = ValdaRiaColors.onSurfaceVariant,
                )
                Spacer(Modifier.height(10.dp))
                // The current-PIN field appears for CHANGE and REMOVE, the two modes that must
                // prove knowledge of the existing PIN.
                if (mode != PinDialogMode.CREATE) {
                    // Each edit keeps only digits and cuts the text to six characters, so pasting
                    // "12a345678" leaves "123456"; the numeric password keyboard and masking hide
                    // what is typed.
                    OutlinedTextField(
                        value = currentPin,
                        onValueChange = { currentPin = it.filter { c -> c.isDigit() }.take(6) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(if (mode == PinDialogMode.REMOVE) "Mevcut PIN" else "Mevcut PIN (4-6 hane)") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // New and confirm fields appear only for CREATE and CHANGE; REMOVE sets no new
                // PIN.
                if (mode != PinDialogMode.REMOVE) {
                    OutlinedTextField(
                        value = newPin,
                        onValueChange = { newPin = it.filter { c -> c.isDigit() }.take(6) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Yeni PIN (4-6 hane)") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Uses the same digit filter and six-character cut as the new-PIN field, so
                    // the same over-long paste gives the same result in both fields and can still
                    // match.
                    OutlinedTextField(
                        value = confirm,
                        onValueChange = { confirm = it.filter { c -> c.isDigit() }.take(6) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Yeni PIN (tekrar)") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        singleLine = true,
                    )
                }
                // The spacer sits inside let, so no gap is left when there is no error.
                error?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
            }
        },
    )
}

/**
 * State from the view model is only read here; every change goes through a view-model call and
 * comes back as a new state value, which recomposes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // collectAsState recomposes on every emission, so each state field used below reflects the
    // latest value.
    val state by viewModel.state.collectAsState()

    // Generate avatar options
    val avatarGroups = remember(state.userProfile) {
        // Indexed by position in the map below, so the five styles repeat in turn across the
        // generated entries.
        val categories = listOf("micah", "lorelei", "bottts", "adventurer", "personas")
        // Nineteen entries, i = 1..19, with style categories[i % 5]: i = 1 picks index 1, i = 5
        // wraps to index 0 and i = 19 picks index 4. The seed changes with i, so no two generated
        // URIs are equal.
        val generatedUris = (1..19).map { i ->
            val category = categories[i % categories.size]
            "https://api.dicebear.com/9.x/$category/png?seed=CuteAvatar$i&backgroundColor=b6e3f4,c0aede,d1d4f9,ffdfbf"
        }
        
        // Rebuilt whenever state.userProfile changes, because remember is keyed on it, so a role
        // change in a refreshed profile changes the list.
        val list = mutableListOf<AvatarGroup>()
        
        // Özel avatarlar yalnızca MASTERADMIN rolüne açık
        val role = state.userProfile?.role?.name
        // Compares the role's enum name as a string; a null profile or role gives false, which
        // leaves only the generated entries.
        val isPremiumUser = role == "MASTERADMIN"
        
        val recommendedUris = if (isPremiumUser) {
            // Two entries are put in front, so for this role the default pick made further down is
            // the first of these rather than a generated avatar.
            listOf("fox_simurg_exclusive", "https://i.ibb.co/6JTNGpzF/sec-logo.jpg") + generatedUris
        } else {
            generatedUris
        }

        // The recommended group is always first, and it holds at least the nineteen generated
        // URIs; the default pick below depends on both facts.
        list.add(AvatarGroup("Önerilen", recommendedUris))
        // Device-local groups from DefaultAssets follow, in the order that call returns them.
        list.addAll(DefaultAssets.localAvatarGroups())
        
        list
    }

    // The avatar the save button submits; it can come from a tapped tile, the URL field, the
    // profile or the default pick.
    var selectedUri by remember { mutableStateOf<String?>(null) }
    // Records the automatically filled value, so the effect below can tell an untouched default
    // from a deliberate choice; it is set back to null once the profile's avatar takes over.
    var autoPickedUri by remember { mutableStateOf<String?>(null) }
    // Open flag for ParentalPinDialog; turning it false removes the dialog from composition and so
    // discards its typed fields.
    var showParentalPinDialog by remember { mutableStateOf(false) }
    // Read both when opening the dialog and inside its onSubmit, so the callback dispatches to the
    // same mode the dialog shows.
    var pinDialogMode by remember { mutableStateOf(PinDialogMode.CREATE) }
    var showForgotPinDialog by remember { mutableStateOf(false) }
    // Local banner flag, set when isSuccess or pinResetSuccess turns true; in the shown code it is
    // cleared only when an error arrives.
    var showSuccessMessage by remember { mutableStateOf(false) }
    // Used for the gallery read through contentResolver and passed to the Google re-authentication
    // call.
    val context = LocalContext.current

    // Tied to this composition, so a pending avatar read is cancelled if the screen leaves
    // composition.
    val scope = rememberCoroutineScope()

    // SAF / Gallery Launcher
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            // The read can take time, so it runs in a coroutine rather than directly inside the
            // result callback.
            scope.launch {
                val bytes = withContext(Dispatchers.IO) {
                    // Any exception while opening or reading becomes null, as does a provider that
                    // returns no stream; use closes the stream in either case. The whole file is
                    // loaded into memory at once.
                    runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
                }
                // A null read skips the upload, and nothing is written to the error state here.
                bytes?.let { viewModel.uploadAvatar(it) }
            }
        }
    }

    // Receives the activity result of the Google re-authentication started from the forgot-PIN
    // dialog and hands it to the view model; a successful outcome is expected to come back as
    // state.pinResetSuccess.
    val googleLegacyLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.resolveLegacyGoogleResult(result)
    }

    // Ebeveyn kilidinin durumunu ekran açılışında bir kere senkronla.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition, not on every
        // recomposition.
        viewModel.refreshParentalLockStatus()
    }
    // Google ile PIN sıfırlama tamamlanınca dialog'u kapat, mesaj göster
    LaunchedEffect(state.pinResetSuccess) {
        // The effect also runs when the flag goes back to false; only the change to true acts.
        if (state.pinResetSuccess) {
            showForgotPinDialog = false
            // Shows the general success banner rather than a separate message for the PIN reset.
            showSuccessMessage = true
        }
    }

    LaunchedEffect(state.userProfile) {
        // A value is filled in only while nothing or only the default pick is selected. A later
        // profile refresh therefore never overrides a choice the user has already made on this screen.
        if ((selectedUri == null || selectedUri == autoPickedUri) && state.userProfile?.avatarUrl != null) {
            // Example: the first state has no profile, so the else branch fills in the first
            // recommended URI and records it in autoPickedUri. When the profile then arrives with
            // an avatarUrl, selectedUri still equals autoPickedUri, so it is replaced here.
            selectedUri = state.userProfile?.avatarUrl
            // With this cleared, the condition above is false for every later profile, so a
            // changed avatarUrl from a later refresh is not applied again.
            autoPickedUri = null
        } else if (selectedUri == null) {
            // Neither first() call can fail: the first group holds at least the nineteen generated
            // URIs.
            selectedUri = avatarGroups.first().uris.first()
            autoPickedUri = selectedUri
        }
    }
    
    // Show success message
    LaunchedEffect(state.isSuccess) {
        // As with the PIN-reset effect, a change back to false leaves the banner as it is.
        if (state.isSuccess) {
            showSuccessMessage = true
        }
    }
    LaunchedEffect(state.error) {
        // Clearing here stops the success banner and an error line from showing together after a
        // failure.
        if (state.error != null) showSuccessMessage = false
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Ayarlar") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // A text arrow serves as the back icon; tapping it calls onBack.
                        Text("←")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(Dimens.paddingMedium),
            verticalArrangement = Arrangement.Top
        ) {
            // While loading, the whole form is replaced by a spinner, which also drops state
            // remembered inside the else branch, such as urlInput.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ValdaRiaColors.primary)
                }
            } else {
                Text(
                    "Avatar Değiştir",
                    color = ValdaRiaColors.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(Dimens.paddingSmall))

                // Avatar Selection Grid
                avatarGroups.forEach { group ->
                    Text(
                        group.title,
                        color = ValdaRiaColors.onBackground,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(Dimens.paddingSmall))

                    // One horizontally scrolling row per group; LazyRow composes only the tiles in
                    // view.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The URI string itself is the item; a tile counts as selected when it
                        // equals selectedUri, so a typed or profile URI that matches a tile
                        // highlights that tile too.
                        items(group.uris) { uri ->
                            val isSelected = uri == selectedUri

                            // A selected tile gets a primary ring and tint and loses its
                            // elevation; a tap changes only the local selection, and nothing is
                            // saved until the save button is pressed.
                            Surface(
                                shape = RoundedCornerShape(50),
                                tonalElevation = if (isSelected) 0.dp else 6.dp,
                                border = if (isSelected) BorderStroke(2.dp, ValdaRiaColors.primary) else null,
                                color = if (isSelected) ValdaRiaColors.primary.copy(alpha = 0.2f) else ValdaRiaColors.surface,
                                modifier = Modifier
                                    .size(70.dp)
                                    .clickable { selectedUri = uri }
                            ) {
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier.clip(RoundedCornerShape(50))
                                ) {
                                    // Coil loads whatever string the tile holds and crops the
                                    // image to fill the circular clip.
                                    AsyncImage(
                                        model = uri,
                                        contentDescription = "Avatar",
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier.fillMaxSize() // Fill the box
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                }

                // The gallery button below uploads straight from the picker result; it does not
                // change selectedUri and does not need the save button.
                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                // Upload from Device
                OutlinedButton(
                    onClick = { galleryLauncher.launch("image/*") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Text("Galeriden Seç")
                }

                Spacer(modifier = Modifier.height(Dimens.paddingSmall))

                // Remembered inside the non-loading branch, so the field starts empty again
                // whenever the spinner has replaced the form; each edit also overwrites
                // selectedUri with the typed text.
                var urlInput by remember { mutableStateOf("") }
                OutlinedTextField(
                    value = urlInput,
                    onValueChange = {
                        urlInput = it
                        selectedUri = it
                    },
                    label = { Text("Seçili Görsel URL") },
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = ValdaRiaColors.onBackground,
                        unfocusedTextColor = ValdaRiaColors.onBackground,
                        focusedBorderColor = ValdaRiaColors.primary,
                        focusedLabelColor = ValdaRiaColors.primary
                    )
                )

                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                // Save Button
                Button(
                    onClick = { selectedUri?.let { viewModel.updateAvatar(it) } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
                ) {
                    // The save button sends whatever selectedUri holds, from any of its sources,
                    // to updateAvatar; it does nothing while selectedUri is null.
                    Text("Kaydet")
                }

                Spacer(modifier = Modifier.height(Dimens.paddingLarge))
                androidx.compose.material3.HorizontalDivider(color = ValdaRiaColors.surface)
                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                Text(
                    "Performans Ayarları",
                    color = ValdaRiaColors.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(Dimens.paddingSmall))
    
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(ValdaRiaColors.surface)
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column the remaining width, which pushes the
                    // switch to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Animasyonları Kapat", color = ValdaRiaColors.onSurface)
                        Text(
                            "TV ve düşük donanımlı cihazlarda performansı artırır",
                            color = ValdaRiaColors.onSurface.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // A controlled switch: it shows state.disableAnimations and moves only after
                    // the view model publishes the new value.
                    Switch(
                        checked = state.disableAnimations,
                        onCheckedChange = { viewModel.setDisableAnimations(it) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ValdaRiaColors.primary,
                            checkedTrackColor = ValdaRiaColors.primary.copy(alpha = 0.5f)
                        )
                    )
                }

                Spacer(modifier = Modifier.height(Dimens.paddingLarge))
                androidx.compose.material3.HorizontalDivider(color = ValdaRiaColors.surface)
                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                // Güvenlik Bölümü
                Text(
                    "Güvenlik",
                    color = ValdaRiaColors.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(Dimens.paddingSmall))

                // Basit Şifre Sıfırlama Butonu
                OutlinedButton(
                    onClick = { viewModel.resetPassword() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ValdaRiaColors.primary),
                    border = BorderStroke(1.dp, ValdaRiaColors.primary)
                ) {
                    // The button calls resetPassword with no arguments and no confirmation step;
                    // its result is not read here.
                    Text("Şifre Sıfırla")
                }

                Spacer(modifier = Modifier.height(Dimens.paddingLarge))

                // Ebeveyn Kilidi (Yeti PIN) — yetişkin indirmeleri için.
                // PIN yalnızca cihazda saklanır; sunucuya gitmez.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface),
                ) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "Ebeveyn Kilidi",
                                modifier = Modifier.weight(1f),
                                color = ValdaRiaColors.onSurface,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The badge and the choice of buttons below both follow
                            // parentalLockIsSet from state.
                            if (state.parentalLockIsSet) {
                                Text(
                                    "Aktif 🔒",
                                    color = ValdaRiaColors.success,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "Yetişkin içerik içerebilecek indirmeler PIN doğrulaması ister. PIN yalnızca bu cihazda saklanır, sunucuya gönderilmez.",
                            color = ValdaRiaColors.onSurface.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(modifier = Modifier.height(12.dp))

                        // Each button sets pinDialogMode before raising the open flag, so the
                        // dialog renders in the matching mode on its first composition.
                        if (state.parentalLockIsSet) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedButton(
                                    onClick = { pinDialogMode = PinDialogMode.CHANGE; showParentalPinDialog = true },
                                    modifier = Modifier.weight(1f).height(44.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ValdaRiaColors.primary),
                                    border = BorderStroke(1.dp, ValdaRiaColors.primary),
                                ) { Text("Değiştir") }
                                OutlinedButton(
                                    onClick = { pinDialogMode = PinDialogMode.REMOVE; showParentalPinDialog = true },
                                    modifier = Modifier.weight(1f).height(44.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                                ) { Text("Kaldır", color = MaterialTheme.colorScheme.error) }
                            }
                        } else {
                            Button(
                                onClick = { pinDialogMode = PinDialogMode.CREATE; showParentalPinDialog = true },
                                modifier = Modifier.fillMaxWidth().height(44.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                            ) { Text("PIN Oluştur") }
                        }

                        // Shown whether or not a lock is set, so the reset flow can be started in
                        // both states.
                        TextButton(
                            onClick = { showForgotPinDialog = true },
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text("PIN'i Unuttum") }
                    }
                }

                // Error or Success Messages
                if (state.error != null) {
                    Spacer(modifier = Modifier.height(Dimens.paddingSmall))
                    // The elvis is needed because state is a delegated property, which Kotlin
                    // cannot smart-cast after the null check.
                    Text(
                        text = state.error ?: "",
                        color = MaterialTheme.colorScheme.error
                    )
                }

                if (showSuccessMessage) {
                    Spacer(modifier = Modifier.height(Dimens.paddingSmall))
                    // A fixed green rather than a theme colour.
                    Text(
                        text = "İşlem başarılı!",
                        color = Color.Green
                    )
                }

                // --- Ebeveyn Kilidi dialog'ları ---
                if (showParentalPinDialog) {
                    // Composed only while the flag is true; closing the dialog discards its field
                    // values.
                    ParentalPinDialog(
                        mode = pinDialogMode,
                        onDismiss = { showParentalPinDialog = false },
                        onSubmit = { currentPin, newPin ->
                            val success = when (pinDialogMode) {
                                // CREATE ignores currentPin, which the dialog passes as null in
                                // that mode anyway.
                                PinDialogMode.CREATE -> viewModel.setupPin(newPin)
                                // The dialog always passes a non-null current PIN for CHANGE and
                                // REMOVE; the elvis only satisfies the nullable parameter type.
                                PinDialogMode.CHANGE -> viewModel.changePin(currentPin ?: "", newPin)
                                // The result goes back to the dialog, which shows its own error
                                // when it is false.
                                PinDialogMode.REMOVE -> viewModel.removePin(currentPin ?: "")
                            }
                            if (success) showParentalPinDialog = false
                            success
                        }
                    )
                }

                if (showForgotPinDialog) {
                    // Stays open during the Google flow until the pinResetSuccess effect closes
                    // it; both buttons are disabled while pinResetLoading is true, so a second
                    // attempt cannot start from here mid-flow.
                    AlertDialog(
                        onDismissRequest = { showForgotPinDialog = false },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    viewModel.resetPinViaGoogleAuth(context, googleLegacyLauncher)
                                },
                                enabled = !state.pinResetLoading,
                            ) {
                                // During loading a small spinner replaces the label inside the
                                // button, so the dialog layout does not jump.
                                if (state.pinResetLoading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(18.dp),
                                        color = ValdaRiaColors.primary,
                                        strokeWidth = 2.dp,
                                    )
                                } else {
                                    Text("Google ile Doğrula", color = MaterialTheme.colorScheme.error)
                                }
                            }
                        },
                        dismissButton = {
                            TextButton(
                                onClick = { showForgotPinDialog = false },
                                enabled = !state.pinResetLoading,
                            ) { Text("İptal") }
                        },
                        title = { Text("PIN Sıfırlama") },
                        text = {
                            Column {
                                Text(
                                    "PIN'inizi unuttuysanız kilidi sıfırlamak için Google hesabınızla yeniden kimlik doğrulamanız gerekir. Bu, kilidi kaldırır (ardından yeni PIN belirleyebilirsiniz).",
                                    fontSize = 13.sp,
                                    color = ValdaRiaColors.onSurfaceVariant,
                                )
                                // The error from the reset attempt appears inside this dialog
                                // rather than in the screen-level error line.
                                state.pinResetError?.let {
                                    Spacer(Modifier.height(8.dp))
                                    Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

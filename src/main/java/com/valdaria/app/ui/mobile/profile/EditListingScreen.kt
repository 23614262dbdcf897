/*
 * Drives the listing editor from EditListingViewModel's state: it draws only the step in
 * state.currentStep and forwards every edit, step change and save to the view model. A listing
 * counts as a playlist when its type is one of the three M3U types. That changes step 1 (no
 * version field, filter switches added) and step 2 (a single source URL with credentials and
 * analysis, in place of platform and architecture files). Three content pickers hand the chosen
 * URIs back to the view model. The screen leaves through onBack once state.isSuccess becomes true.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Edits an own listing in the ViewModel's steps: 1 information (and the playlist filters), 6 the
 * playlist categories (when a filter is on and categories are known; "Uygula" saves them and goes
 * to 3), 2 files or playlist source, 3 access, 4 images, 5 summary and save.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun EditListingScreen(
    onBack: () -> Unit,
    viewModel: EditListingViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Any other ListingType is treated as an app listing with platform and architecture files.
    val isPlaylist = state.listingType == ListingType.M3U || state.listingType == ListingType.M3U8 || state.listingType == ListingType.M3U_PLUS
    // GetContent returns null when the user backs out of the picker; uri?.let then sets nothing.
    val logoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::setLogoUri) }
    val secondaryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::setSecondaryLogoUri) }
    // One file launcher serves every architecture row, so the row to fill is kept in fileTarget
    // until the result callback runs. A null target makes the callback return without doing
    // anything.
    var fileTarget by remember { mutableStateOf<Pair<PlatformType, ArchitectureType>?>(null) }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val (platform, arch) = fileTarget ?: return@rememberLauncherForActivityResult
        if (uri != null) viewModel.setArchitectureFileUri(platform, arch, uri)
    }
    // Keyed on isSuccess, the effect reruns whenever the value changes but calls onBack only for
    // true. A false-to-true change after saving leaves the screen once.
    LaunchedEffect(state.isSuccess) { if (state.isSuccess) onBack() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("İçeriği Düzenle") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri") } }
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        if (state.isLoading) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = ValdaRiaColors.primary) }
            return@Scaffold
        }
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Values other than 1, 2, 3, 4 and 6 fall to the else branch, so step 5 and any
            // out-of-range step render the summary.
            when (state.currentStep) {
                1 -> {
                    OutlinedTextField(state.title, viewModel::updateTitle, Modifier.fillMaxWidth(), label = { Text("Başlık") })
                    OutlinedTextField(state.developer, viewModel::updateDeveloper, Modifier.fillMaxWidth(), label = { Text("Geliştirici") })
                    OutlinedTextField(state.description, viewModel::updateDescription, Modifier.fillMaxWidth(), label = { Text("Açıklama") }, minLines = 3)
                    if (!isPlaylist) OutlinedTextField(state.version, viewModel::updateVersion, Modifier.fillMaxWidth(), label = { Text("Sürüm") })
                    // This field edits existingLogoUrl through setLogoUrl. A picked image is shown
                    // separately by its last path segment, or as empty text when none is picked or
                    // the segment is null.
                    OutlinedTextField(state.existingLogoUrl, viewModel::setLogoUrl, Modifier.fillMaxWidth(), label = { Text("Logo Bağlantısı") })
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedButton(onClick = { logoLauncher.launch("image/*") }) { Text("Logo Seç") }
                        Spacer(Modifier.padding(4.dp))
                        Text(state.newLogoUri?.lastPathSegment.orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
                    }
                    if (isPlaylist) {
                        EditSwitchRow("TR Filtresi", state.trFilterEnabled, viewModel::setTrFilterEnabled)
                        EditSwitchRow("Yetişkin İçeriği Kaldır", state.adultRemoveEnabled, viewModel::setAdultRemoveEnabled)
                    }
                }
                6 -> {
                    // m3uMetadata is null until an analysis sets it. The orEmpty calls below then
                    // give empty lists, so the page shows tabs but no category chips.
                    val meta = state.m3uMetadata
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The tab index is both the page number and the label position: 0 Canlı, 1
                        // Film, 2 Dizi.
                        listOf("Canlı", "Film", "Dizi").forEachIndexed { i, label -> GlassChip(label, state.categoryPage == i) { viewModel.moveCategoryPage(i) } }
                    }
                    // Each page pairs the container key passed to toggleCategory with the metadata
                    // names and the current selection. Page 1 uses the key "movie" but reads
                    // selection.vod. Any page other than 0 or 1 falls to "series".
                    val (container, names, selected) = when (state.categoryPage) {
                        0 -> Triple("live", meta?.liveCategories.orEmpty(), state.categorySelection.live)
                        1 -> Triple("movie", meta?.movieCategories.orEmpty(), state.categorySelection.vod)
                        else -> Triple("series", meta?.seriesCategories.orEmpty(), state.categorySelection.series)
                    }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // A chip is selected when its name is in the page's selection; tapping it
                        // toggles that name under the page's container key.
                        names.forEach { name -> GlassChip(name, name in selected) { viewModel.toggleCategory(container, name) } }
                    }
                    // This is the only forward action on step 6, because the bottom row hides
                    // İleri there.
                    Button(onClick = viewModel::saveCategorySelection) { Text("Uygula") }
                }
                2 -> if (isPlaylist) {
                    // The playlist source is stored in the same platformVariants map as app files,
                    // under MOBILE and UNIVERSAL. If that entry is missing, the field shows empty
                    // text and edits still go to that pair.
                    val source = state.platformVariants[PlatformType.MOBILE]?.architectureFiles?.get(ArchitectureType.UNIVERSAL)
                    OutlinedTextField(source?.customUrl.orEmpty(), { viewModel.setArchitectureCustomUrl(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, it) },
                        Modifier.fillMaxWidth(), label = { Text("M3U / Portal Bağlantısı") })
                    OutlinedTextField(state.playlistUsername, viewModel::updatePlaylistUsername, Modifier.fillMaxWidth(), label = { Text("Kullanıcı Adı") })
                    OutlinedTextField(state.playlistPassword, viewModel::updatePlaylistPassword, Modifier.fillMaxWidth(), label = { Text("Şifre") })
                    OutlinedTextField(state.stalkerMacAddress, viewModel::updateStalkerMacAddress, Modifier.fillMaxWidth(), label = { Text("MAC Adresi") })
                    // Analysis is disabled while isM3uParsing is true, so a second tap cannot
                    // start another run. The counts below appear once m3uMetadata is set.
                    Button(onClick = { viewModel.analyzeM3u(context) }, enabled = !state.isM3uParsing) { Text("Analiz Et") }
                    if (state.isM3uParsing) CircularProgressIndicator()
                    state.m3uMetadata?.let { Text("Canlı: ${it.totalLiveCount} • Film: ${it.totalMovieCount} • Dizi: ${it.totalSeriesCount}") }
                } else {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Every PlatformType is offered; a chip is on when the map already holds
                        // that platform.
                        PlatformType.entries.forEach { p -> GlassChip(p.name, p in state.platformVariants) { viewModel.togglePlatform(p) } }
                    }
                    state.platformVariants.forEach { (platform, data) ->
                        Text(platform.name, fontWeight = FontWeight.Bold, color = ValdaRiaColors.onBackground)
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            ArchitectureType.entries.forEach { arch ->
                                GlassChip(arch.name, arch in data.architectureFiles) {
                                    // The same chip adds or removes an architecture, depending on
                                    // whether it is already a key of this platform's
                                    // architectureFiles.
                                    if (arch in data.architectureFiles) viewModel.removeArchitecture(platform, arch) else viewModel.addArchitecture(platform, arch)
                                }
                            }
                        }
                        data.architectureFiles.forEach { (arch, file) ->
                            OutlinedTextField(file.customUrl, { viewModel.setArchitectureCustomUrl(platform, arch, it) }, Modifier.fillMaxWidth(), label = { Text("${arch.name} • Bağlantı") })
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                OutlinedButton(onClick = { fileTarget = platform to arch; fileLauncher.launch("*/*") }) { Text("Dosya Seç") }
                                Spacer(Modifier.padding(4.dp))
                                Text(file.fileUri?.lastPathSegment.orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
                            }
                        }
                    }
                }
                3 -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Activation types are the literal strings "none", "static" and "dynamic".
                        // The chip whose string equals activationType is shown selected.
                        listOf("none" to "Serbest", "static" to "Sabit Şifre", "dynamic" to "Dinamik Kod").forEach { (type, label) ->
                            GlassChip(label, state.activationType == type) { viewModel.updateActivationType(type) }
                        }
                    }
                    if (state.activationType == "static") OutlinedTextField(state.activationCode, viewModel::updateActivationCode, Modifier.fillMaxWidth(), label = { Text("Şifre") })
                    // "dynamic" gets the blur switch but no code field, "static" gets both, and
                    // "none" gets neither.
                    if (state.activationType != "none") EditSwitchRow("Ekran görüntülerini bulanıklaştır", state.screenshotsBlurred, viewModel::updateScreenshotsBlurred)
                }
                4 -> {
                    Text("İkincil Görsel", fontWeight = FontWeight.Bold, color = ValdaRiaColors.onBackground)
                    // A newly picked image's file name takes priority over the stored URL; with
                    // neither, the text is empty.
                    Text((state.newSecondaryLogoUri?.lastPathSegment ?: state.existingSecondaryLogoUrl).orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
                    OutlinedButton(onClick = { secondaryLauncher.launch("image/*") }) { Text("Görsel Seç") }
                }
                else -> {
                    Text(state.title, fontWeight = FontWeight.Bold, color = ValdaRiaColors.onBackground)
                    Text(state.description, color = ValdaRiaColors.onSurfaceVariant)
                    if (state.isSaving) CircularProgressIndicator()
                    // Saving is disabled while isSaving is true. On success, the isSuccess effect
                    // above navigates back.
                    Button(onClick = { viewModel.saveChanges(context) }, enabled = !state.isSaving, modifier = Modifier.fillMaxWidth()) { Text("Kaydet") }
                }
            }
            // The error shows under whichever step is open until dismissError clears it.
            state.error?.let {
                Text(it, color = ValdaRiaColors.error)
                TextButton(onClick = viewModel::dismissError) { Text("Tamam") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Geri shows on every step above 1, including 6.
                if (state.currentStep > 1) OutlinedButton(onClick = viewModel::prevStep) { Text("Geri") }
                // İleri is hidden on 5, the summary, and on 6, which moves on through Uygula. On
                // step 4 both buttons show.
                if (state.currentStep != 5 && state.currentStep != 6) Button(onClick = viewModel::nextStep) { Text("İleri") }
            }
        }
    }
}

/**
 * The label takes the remaining width, so the switch sits at the row's end. The switch is
 * controlled: checked comes from state, and a toggle only calls onChange.
 */
@Composable
private fun EditSwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = ValdaRiaColors.onBackground)
        Switch(checked, onChange)
    }
}

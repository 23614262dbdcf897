/*
 * Draws the upload wizard from UploadViewModel's state and forwards every edit to it. Step 1
 * covers the type, text fields, category and logo. Step 2 shows either the playlist source with
 * its analysis or the app's package, platform, architecture and file slots. Step 3 covers access
 * and screenshots, and the last step shows a summary and the publish button. Moving between steps
 * goes through nextStep and prevStep, so the view model decides whether the wizard may advance.
 * All file slots share one GetContent launcher; fileTarget records which slot asked. The screen
 * leaves once publishedId is set.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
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
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.theme.ValdaRiaColors

// The field callbacks of ArchitectureFieldCallback / PlatformArchitectureFieldCallback: null is the
// single package shared by every platform.
internal fun onArchitectureTextChange(viewModel: UploadViewModel, arch: ArchitectureType, text: String) =
    viewModel.setArchitectureCustomUrl(null, arch, text)

/**
 * Same routing as the text callback above, but for a picked file. It goes through
 * setArchitectureFileUri, which clears any link already in that slot.
 */
internal fun onArchitectureFilePicked(viewModel: UploadViewModel, arch: ArchitectureType, uri: Uri) =
    viewModel.setArchitectureFileUri(null, arch, uri)

/**
 * Passes an explicit platform, so the edit lands in that platform's entry in platformVariants
 * rather than in the single package.
 */
internal fun onPlatformArchitectureTextChange(viewModel: UploadViewModel, platform: PlatformType, arch: ArchitectureType, text: String) =
    viewModel.setArchitectureCustomUrl(platform, arch, text)

internal fun onPlatformArchitectureFilePicked(viewModel: UploadViewModel, platform: PlatformType, arch: ArchitectureType, uri: Uri) =
    viewModel.setArchitectureFileUri(platform, arch, uri)

/**
 * A close icon with a content description for accessibility. It has no click handling of its own.
 */
@Composable
internal fun RemoveUploadIcon() {
    Icon(Icons.Default.Close, contentDescription = "Kaldır")
}

/** The upload wizard: 1 information, 2 files (or playlist analysis), 3 access, 4 summary and publish. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun UploadScreen(
    onBack: () -> Unit,
    viewModel: UploadViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Type "m3u" switches step 2 to the playlist layout and hides the package name and screenshot
    // controls; any other type gets the app layout.
    val isPlaylist = state.type == "m3u"

    // A cancelled pick returns null, and the logo is then left unchanged.
    val logoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::setLogoUri) }
    // Screenshots go to the single package when that structure is chosen and otherwise to the
    // MOBILE package only. The list from a cancelled pick is still passed on.
    val shotsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.addScreenshots(if (state.packageStructure == "single") null else PlatformType.MOBILE, uris)
    }
    // The file slot a picked file goes to (null platform = the single package).
    var fileTarget by remember { mutableStateOf<Pair<PlatformType?, ArchitectureType>?>(null) }
    // The slot is read when the result arrives. With no slot recorded, the callback returns
    // without touching the view model.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val (platform, arch) = fileTarget ?: return@rememberLauncherForActivityResult
        // A null uri means the pick was cancelled; nothing is stored.
        if (uri != null) {
            // A null platform means the single-package slot; any other value means that platform's
            // own slot.
            if (platform == null) ArchitectureFieldCallback(viewModel, arch, 1)(uri)
            else PlatformArchitectureFieldCallback(viewModel, platform, arch, 0)(uri)
        }
    }

    // Keyed on publishedId. Once publish stores an id, the screen navigates back.
    LaunchedEffect(state.publishedId) { if (state.publishedId != null) onBack() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("İçerik Yükle (${state.currentStep}/${UploadViewModel.LAST_STEP})") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri") } }
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Any step number other than 1 to 3 falls through to the summary branch.
            when (state.currentStep) {
                1 -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The two chips are exclusive because each compares the same type string.
                        // setType also clears the selected category.
                        GlassChip("Uygulama", state.type == "apk") { viewModel.setType("apk") }
                        GlassChip("Playlist", isPlaylist) { viewModel.setType("m3u") }
                    }
                    OutlinedTextField(state.title, viewModel::updateTitle, Modifier.fillMaxWidth(), label = { Text("Başlık") })
                    OutlinedTextField(state.description, viewModel::updateDescription, Modifier.fillMaxWidth(), label = { Text("Açıklama") }, minLines = 3)
                    OutlinedTextField(state.developer, viewModel::updateDeveloper, Modifier.fillMaxWidth(), label = { Text("Geliştirici") })
                    // The package name is asked for apps only.
                    if (!isPlaylist) OutlinedTextField(state.packageName, viewModel::updatePackageName, Modifier.fillMaxWidth(), label = { Text("Paket Adı") })
                    Text("Kategori", fontWeight = FontWeight.Bold)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The chips come from availableCategories. The view model reloads that
                        // list when the type changes, so switching the type changes these chips.
                        state.availableCategories.forEach { c -> GlassChip(c.name, c.id == state.selectedCategoryId) { viewModel.selectCategory(c.id) } }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedButton(onClick = { logoLauncher.launch("image/*") }) { Text("Logo Seç") }
                        Spacer(Modifier.padding(4.dp))
                        // A picked logo's file name wins; otherwise the logo URL is shown, and if
                        // neither exists, nothing.
                        Text(state.logoUri?.lastPathSegment ?: state.logoUrl.orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
                    }
                }
                2 -> if (isPlaylist) {
                    // The playlist source is the MOBILE/UNIVERSAL slot. Before anything is entered
                    // that entry may not exist, so an empty ArchitectureFileData is shown in its
                    // place.
                    val source = state.platformVariants[PlatformType.MOBILE]?.architectureFiles?.get(ArchitectureType.UNIVERSAL) ?: ArchitectureFileData()
                    // Typing goes to MOBILE/UNIVERSAL. Picking sets fileTarget to the same pair
                    // before launching, so a picked file lands in that slot too.
                    ArchitectureRow(source, "M3U / Portal Bağlantısı", { PlatformArchitectureFieldCallback(viewModel, PlatformType.MOBILE, ArchitectureType.UNIVERSAL, 1)(it) }) {
                        fileTarget = PlatformType.MOBILE to ArchitectureType.UNIVERSAL; fileLauncher.launch("*/*")
                    }
                    // The three Stalker fields are read only when analysis detects a Stalker
                    // portal. In that case the view model requires the MAC address, while the
                    // other two may be left blank.
                    OutlinedTextField(state.stalkerMacAddress, StalkerMacAddressSetter(viewModel), Modifier.fillMaxWidth(), label = { Text("MAC Adresi") })
                    OutlinedTextField(state.stalkerSerialNumber, StalkerSerialNumberSetter(viewModel), Modifier.fillMaxWidth(), label = { Text("Seri Numarası") })
                    OutlinedTextField(state.stalkerDeviceId, StalkerDeviceIdSetter(viewModel), Modifier.fillMaxWidth(), label = { Text("Cihaz ID") })
                    // Disabled while parsing, so two analyses cannot overlap.
                    Button(onClick = { viewModel.analyzeM3u(context) }, enabled = !state.isM3uParsing) { Text("Analiz Et") }
                    if (state.isM3uParsing) CircularProgressIndicator()
                    // The counts, categories and filter switches appear only after a successful
                    // analysis has stored m3uMetadata.
                    state.m3uMetadata?.let { m ->
                        Text("Canlı: ${m.totalLiveCount} • Film: ${m.totalMovieCount} • Dizi: ${m.totalSeriesCount}", fontWeight = FontWeight.Bold)
                        // Live, movie and series category names are joined in that order into one
                        // comma-separated line.
                        Text("Kategoriler: " + (m.liveCategories + m.movieCategories + m.seriesCategories).joinToString(", "))
                        SwitchRow("TR Filtresi", state.trFilterEnabled, viewModel::setTrFilterEnabled)
                        SwitchRow("Yetişkin İçeriği Kaldır", state.adultRemoveEnabled, viewModel::setAdultRemoveEnabled)
                    }
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The structure chosen here decides whether the slots below come from
                        // singleUploadData or from one package per selected platform.
                        GlassChip("Tek Paket", state.packageStructure == "single") { viewModel.setPackageStructure("single") }
                        GlassChip("Platform Başına", state.packageStructure == "separate") { viewModel.setPackageStructure("separate") }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Every platform gets a chip. The view model refuses to deselect the last
                        // selected platform.
                        PlatformType.entries.forEach { p -> GlassChip(p.name, p in state.selectedPlatforms) { viewModel.togglePlatform(p) } }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        GlassChip("Evrensel", state.architectureStructure == "universal") { viewModel.setArchitectureStructure("universal") }
                        GlassChip("ARM64 + ARMv7", state.architectureStructure == "split") { viewModel.setArchitectureStructure("split") }
                        // This chip reads as selected when the single package's first file uses
                        // PIXELDRAIN. Tapping it sets that host on every existing file entry in
                        // all packages.
                        GlassChip("Pixeldrain", state.singleUploadData.architectureFiles.values.firstOrNull()?.fileHost == FileHost.PIXELDRAIN) {
                            viewModel.setUploadHost(FileHost.PIXELDRAIN)
                        }
                    }
                    // In single mode there is one version field and one slot for each architecture
                    // in singleUploadData. In separate mode both are repeated for each selected
                    // platform.
                    if (state.packageStructure == "single") {
                        OutlinedTextField(state.singleUploadData.version, { viewModel.setVersion(null, it) }, Modifier.fillMaxWidth(), label = { Text("Sürüm") })
                        state.singleUploadData.architectureFiles.forEach { (arch, file) ->
                            ArchitectureRow(file, arch.name, { ArchitectureFieldCallback(viewModel, arch, 0)(it) }) { fileTarget = null to arch; fileLauncher.launch("*/*") }
                        }
                    } else state.selectedPlatforms.forEach { platform ->
                        val data = state.platformVariants[platform] ?: PlatformUploadData()
                        // A platform without an entry in platformVariants shows defaults until its
                        // first edit creates the entry.
                        Text(platform.name, fontWeight = FontWeight.Bold)
                        OutlinedTextField(data.version, { viewModel.setVersion(platform, it) }, Modifier.fillMaxWidth(), label = { Text("Sürüm") })
                        // Each slot writes to this platform's own data, and fileTarget records the
                        // platform so a picked file returns here.
                        data.architectureFiles.forEach { (arch, file) ->
                            ArchitectureRow(file, arch.name, { PlatformArchitectureFieldCallback(viewModel, platform, arch, 1)(it) }) {
                                fileTarget = platform to arch; fileLauncher.launch("*/*")
                            }
                        }
                    }
                    // The GitHub fetch fills the single package or, in separate mode, the MOBILE
                    // package. It replaces that package's files with the release's APK links.
                    OutlinedTextField(state.githubFetchUrl, viewModel::setGithubFetchUrl, Modifier.fillMaxWidth(), label = { Text("GitHub Bağlantısı") })
                    OutlinedButton(onClick = viewModel::fetchGithubReleaseAssets, enabled = !state.isFetchingGithub) { Text("GitHub'dan Al") }
                    state.githubFetchError?.let { Text(it, color = ValdaRiaColors.error) }
                }
                3 -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each pair holds a stored value and its label. The stored strings none,
                        // static and dynamic are what setActivationType and publish compare
                        // against.
                        listOf("none" to "Serbest", "static" to "Sabit Şifre", "dynamic" to "Dinamik Kod").forEach { (type, label) ->
                            GlassChip(label, state.activationType == type) { viewModel.setActivationType(type) }
                        }
                    }
                    // The password field appears only for static access; setActivationType clears
                    // the code for the other types.
                    if (state.activationType == "static") OutlinedTextField(state.staticCode, viewModel::setStaticCode, Modifier.fillMaxWidth(), label = { Text("Şifre") })
                    // Hidden for free access, matching setActivationType, which turns blur off
                    // when the type becomes none.
                    if (state.activationType != "none") SwitchRow("Ekran görüntülerini bulanıklaştır", state.screenshotsBlurred, viewModel::setScreenshotsBlurred)
                    if (!isPlaylist) {
                        OutlinedButton(onClick = { shotsLauncher.launch("image/*") }) { Text("Ekran Görüntüsü Ekle") }
                        // Thumbnails come from the single package or, in separate mode, from
                        // MOBILE only, which is the same package shotsLauncher adds to.
                        if (state.packageStructure == "single") {
                            val shots = state.singleUploadData.screenshots
                            val item = SingleUploadItemContent(shots, viewModel)
                            // Builds one lazy row item per screenshot index through item.
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(shots.size) { item(this, it) } }
                        } else {
                            val shots = state.platformVariants[PlatformType.MOBILE]?.screenshots.orEmpty()
                            val item = SeparatePlatformUploadItem(shots, viewModel, PlatformType.MOBILE)
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(shots.size) { item(this, it, currentComposer, 0) } }
                        }
                    }
                }
                else -> {
                    Text(state.title, fontWeight = FontWeight.Bold)
                    // The category name is looked up by id and is empty when nothing matches.
                    Text(state.availableCategories.firstOrNull { it.id == state.selectedCategoryId }?.name.orEmpty())
                    Text(state.description)
                    // While uploading, the row shows a spinner and the view model's current
                    // progress text, such as a per-file percentage.
                    if (state.isUploading) Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(); Spacer(Modifier.padding(4.dp)); Text(state.uploadProgress)
                    }
                    // publish repeats the checks of steps 1 and 2 and ignores a second call while
                    // an upload runs.
                    Button(onClick = { viewModel.publish(context) }, enabled = !state.isUploading, modifier = Modifier.fillMaxWidth()) { Text("Yayınla") }
                }
            }
            // Shows errors from step checks, analysis and publishing below whichever step is open.
            state.error?.let { Text(it, color = ValdaRiaColors.error) }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Back is hidden on step 1, and Next is hidden on the last step, where publish is
                // the only way on.
                if (state.currentStep > 1) OutlinedButton(onClick = viewModel::prevStep) { Text("Geri") }
                if (state.currentStep < UploadViewModel.LAST_STEP) Button(onClick = viewModel::nextStep) { Text("İleri") }
            }
        }
    }
}

/** One file slot: a link field and a file button (the picked file's name beside it). */
@Composable
private fun ArchitectureRow(file: ArchitectureFileData, label: String, onUrl: (String) -> Unit, onPick: () -> Unit) {
    // Holds no state: the typed text and the pick request both go to the caller's callbacks.
    Column {
        OutlinedTextField(file.customUrl, onUrl, Modifier.fillMaxWidth(), label = { Text("$label • Bağlantı") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = onPick) { Text("Dosya Seç") }
            Spacer(Modifier.padding(4.dp))
            // Shows only the picked file's last path segment, or nothing when the slot has no
            // file.
            Text(file.fileUri?.lastPathSegment.orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
        }
    }
}

/**
 * The label takes all remaining width through weight(1f), which pushes the switch to the row's
 * end.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChange)
    }
}

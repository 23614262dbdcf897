/*
 * Runs a two-step form over AddUpdateViewModel's state. Step 1 picks which existing variants get
 * an update, adds new platform and architecture pairs through a dialog, or fills entries from a
 * GitHub release. Step 2 edits each chosen entry's version, link and file. The step number, the
 * dialog flag and the id of the entry waiting for a file live only in this composable; everything
 * else is read from state and changed through view-model calls. Once state.isSuccess becomes true,
 * the screen calls onBack.
 */
package com.valdaria.app.ui.mobile.update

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.ui.mobile.update.ComposableSingletonsAddUpdateScreenKt as Labels

/**
 * Publishes a new version of an own listing: step 1 picks the variants to update (or adds a new
 * platform/architecture, or takes a GitHub release), step 2 gives each its version and file or link.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun AddUpdateScreen(
    onBack: () -> Unit,
    viewModel: AddUpdateViewModel = hiltViewModel()
) {
    // Recomposes on each state emission while the screen's lifecycle is at least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Held with remember, not in the view model, so the step returns to 1 after a configuration
    // change or when the screen leaves composition.
    var step by remember { mutableIntStateOf(1) }
    var showAdd by remember { mutableStateOf(false) }
    // Id of the update entry that opened the file picker. It is set just before launch because the
    // launcher's result callback receives only the uri.
    var pickFor by remember { mutableStateOf<String?>(null) }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val id = pickFor
        // A cancelled pick returns a null uri and changes nothing. pickFor stays as it is until
        // the next pick overwrites it.
        if (uri != null && id != null) viewModel.setVariantFileUri(id, uri)
    }
    // Keyed on isSuccess, so the effect reruns only when that flag changes, and it navigates back
    // only once the flag is true.
    LaunchedEffect(state.isSuccess) { if (state.isSuccess) onBack() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = Labels.`lambda--512914951`,
                navigationIcon = { IconButton(onClick = onBack, content = Labels.`lambda--690903719`) }
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        val listing = state.listing
        // Loading and a missing listing both replace the whole form. When nothing is loading and
        // there is still no listing, the only content is the error text, which is empty if no
        // error is set.
        if (state.isLoading || listing == null) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                if (state.isLoading) CircularProgressIndicator(color = ValdaRiaColors.primary) else Text(state.error.orEmpty(), color = ValdaRiaColors.error)
            }
            // Ends the content lambda early so the form below is never composed with a null
            // listing.
            return@Scaffold
        }
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(listing.title, color = ValdaRiaColors.onBackground, fontWeight = FontWeight.Bold)
            // A listing without a version shows a dash.
            Text("Mevcut sürüm: ${listing.version ?: "-"}", color = ValdaRiaColors.onSurfaceVariant)
            if (step == 1) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listing.variants.forEach { v ->
                        val selected = state.variantUpdates.any { it.platform == v.platform && it.architecture == v.architecture && !it.isNew }
                        GlassChip("${v.platform.name} ${v.architecture.name} (${v.version})", selected) { viewModel.toggleVariantSelection(v) }
                    }
                    // New entries always show as selected. Tapping one removes that entry by id
                    // instead of toggling it.
                    state.variantUpdates.filter { it.isNew }.forEach { v ->
                        GlassChip("${v.platform.name} ${v.architecture.name} • YENİ", true) { viewModel.removeNewVariant(v.id) }
                    }
                }
                // Only raises showAdd; the dialog at the bottom of this function does the adding.
                OutlinedButton(onClick = { showAdd = true }, content = Labels.`lambda-253515498`)
                OutlinedTextField(state.githubFetchUrl, viewModel::setGithubFetchUrl, Modifier.fillMaxWidth(), label = Labels.`lambda--212305034`)
                // Disabled while a fetch is running, so this button cannot start a second request.
                OutlinedButton(onClick = viewModel::fetchGithubReleaseAssets, enabled = !state.isFetchingGithub) { Text("GitHub'dan Al") }
                state.githubFetchError?.let { Text(it, color = ValdaRiaColors.error) }
            } else {
                // One card per update entry, existing and new alike, in the order of
                // state.variantUpdates.
                state.variantUpdates.forEach { v ->
                    Card(colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text("${v.platform.name} • ${v.architecture.name}", fontWeight = FontWeight.Bold, color = ValdaRiaColors.onSurface)
                            // Edits are routed by entry id, so each card changes only its own
                            // entry even when two cards share a platform name.
                            OutlinedTextField(v.version, { viewModel.updateVariantVersion(v.id, it) }, Modifier.fillMaxWidth(),
                                label = Labels.`lambda-2030257475`, placeholder = Labels.`lambda-288108069`)
                            OutlinedTextField(v.customUrl, { viewModel.updateVariantCustomUrl(v.id, it) }, Modifier.fillMaxWidth(), label = Labels.`lambda-385565754`)
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                OutlinedButton(onClick = { pickFor = v.id; fileLauncher.launch("*/*") }) { Text("Dosya Seç") }
                                Spacer(Modifier.padding(4.dp))
                                // Shows only the uri's last path segment, or nothing when no file
                                // has been picked.
                                Text(v.fileUri?.lastPathSegment.orEmpty(), color = ValdaRiaColors.onSurfaceVariant)
                            }
                        }
                    }
                }
                // Progress text appears only while an update is running, and only on step 2.
                if (state.isUpdating) Text(state.updateProgress, color = ValdaRiaColors.onSurfaceVariant)
            }
            state.error?.let { Text(it, color = ValdaRiaColors.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // On step 2 an extra button leads back to step 1. The entries are kept in
                // view-model state, so nothing entered is lost.
                if (step == 2) OutlinedButton(onClick = { step = 1 }, content = Labels.`lambda-903710557`)
                // Next stays disabled until at least one entry exists. On step 2 the primary
                // button submits instead, and it is disabled while an update runs so it cannot be
                // sent twice.
                if (step == 1) Button(onClick = { step = 2 }, enabled = state.variantUpdates.isNotEmpty(), content = Labels.`lambda--1744728013`)
                else Button(onClick = { viewModel.submitUpdate(context) }, enabled = !state.isUpdating, content = Labels.`lambda--1040400566`)
            }
        }
    }

    // These choices are remembered only while the dialog is in composition, so they start again at
    // MOBILE and UNIVERSAL each time it opens.
    if (showAdd) {
        var platform by remember { mutableStateOf(PlatformType.MOBILE) }
        var arch by remember { mutableStateOf(ArchitectureType.UNIVERSAL) }
        // Confirm passes the chosen pair to addNewVariant and closes the dialog. Whether a pair
        // that already exists is accepted is decided by the view model.
        AlertDialog(
            onDismissRequest = { showAdd = false },
            title = Labels.`lambda-1663886161`,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Labels.`lambda-123873610`()
                    // Every PlatformType entry gets a chip. Only one can be selected, because the
                    // choice is held in a single variable.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { PlatformType.entries.forEach { GlassChip(it.name, it == platform) { platform = it } } }
                    Labels.`lambda--471235597`()
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { ArchitectureType.entries.forEach { GlassChip(it.name, it == arch) { arch = it } } }
                }
            },
            confirmButton = { Button(onClick = { viewModel.addNewVariant(platform, arch); showAdd = false }, content = Labels.`lambda--683047451`) },
            dismissButton = { TextButton(onClick = { showAdd = false }, content = Labels.`lambda-1716542326`) },
            containerColor = ValdaRiaColors.surface
        )
    }
}

/*
 * Renders a multi-step support request wizard: a first step where the user ticks one or more
 * request kinds, then one form step per ticked kind, then a success view.
 * SupportRequestWizardScreen reads wizard state, per-kind form data and the user's listings from
 * SupportWizardViewModel, and sends every edit, toggle and navigation click back to it. The
 * composables here hold only short-lived picker state. The request kind strings are shared keys:
 * they choose the titles, decide which fields FormStep shows and index the forms map. Step index 0
 * is kind selection, and index N shows the Nth selected kind, counting from one.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.R
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.components.PrimeLottie
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Draws the first wizard step as a checklist of the six request kinds. It keeps no state of its
 * own, so what is ticked comes only from selectedTypes, and every change goes through onToggle.
 */
@Composable
fun TypeSelectionStep(
    selectedTypes: Set<String>,
    onToggle: (String) -> Unit,
) {
    // Pairs of kind key and displayed title. The keys must match the strings that FormStep and the
    // view model compare against; the titles are the longer labels used only on this step.
    val types = listOf(
        "bug_report_general" to "Prime Store Hata Bildirimi",
        "bug_fix" to "Uygulama Hata Düzeltmesi",
        "content_edit" to "İçerik Düzenlemesi",
        "developer_application" to "Geliştirici Statüsü Başvurusu",
        "add_co_publisher" to "İçeriğe Ortak Paylaşımcı Ekleme",
        "ownership_transfer" to "Uygulama Sahipliği Devretme",
    )
    Text("Talebiniz ne hakkında?", color = ValdaRiaColors.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Text("(Birden fazla seçebilirsiniz)", color = ValdaRiaColors.onSurfaceVariant, fontSize = 14.sp)
    Spacer(Modifier.height(24.dp))
    // The whole row and the checkbox both call onToggle with the same key, so a tap anywhere on
    // the line flips the choice. The checked state comes from set membership and is not stored
    // here.
    types.forEach { (type, title) ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onToggle(type) }.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = type in selectedTypes,
                onCheckedChange = { onToggle(type) },
                colors = CheckboxDefaults.colors(checkedColor = ValdaRiaColors.primary),
            )
            Spacer(Modifier.width(8.dp))
            Text(title, color = ValdaRiaColors.onBackground)
        }
    }
}

/**
 * Draws the form for one request kind, and the blocks shown depend only on type. For example,
 * ownership_transfer gets the listing picker, the target email and the transfer confirmation but
 * no description or screenshots. developer_application gets the read-only email, the description
 * and screenshots but no listing picker. Every edit goes through onUpdate as a function from the
 * old form to the new one, and each copies only the field it changes, so this composable never
 * builds a whole form from its data argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormStep(
    type: String,
    data: RequestFormData,
    myListings: List<Listing>,
    currentUserEmail: String?,
    onUpdate: ((RequestFormData) -> RequestFormData) -> Unit,
) {
    // Short heading per kind. A key not listed here gets an empty heading, and since none of the
    // field blocks below match it either, only the log checkbox is shown.
    val title = when (type) {
        "bug_report_general" -> "Prime Store Hata Bildirimi"
        "bug_fix" -> "Hata Düzeltmesi"
        "content_edit" -> "İçerik Düzenlemesi"
        "developer_application" -> "Geliştirici Başvurusu"
        "add_co_publisher" -> "Ortak Ekleme"
        "ownership_transfer" -> "Sahiplik Devri"
        else -> ""
    }
    
    // Opens the system content picker for several items at once and appends the returned URIs to
    // the form's images. A cancelled pick returns an empty list, which leaves the images
    // unchanged. Items already in the list are not removed as duplicates.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        onUpdate { it.copy(images = it.images + uris) }
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(title, color = ValdaRiaColors.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(24.dp))

        // The listing picker is shown for the four kinds that refer to one of the user's own
        // listings.
        if (type in listOf("bug_fix", "content_edit", "add_co_publisher", "ownership_transfer")) {
            // expanded and query live only in this composable, not in the form; only the chosen
            // listing id is stored in the form, through onUpdate.
            var expanded by remember { mutableStateOf(false) }
            var query by remember { mutableStateOf("") }
            
            val selectedListing = myListings.find { it.id == data.listingId }
            // While the menu is closed and a listing is chosen, the field shows that listing's
            // title; otherwise it shows the typed query, so opening the menu switches the text to
            // the search string.
            val displayText = if (selectedListing != null && !expanded) selectedListing.title else query
            // Plain contains is case-sensitive, and an empty query matches every listing, so with
            // nothing typed the menu lists all of them. For example, the query "app" does not
            // match a title "App".
            val filteredListings = myListings.filter { it.title.contains(query) }

            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                OutlinedTextField(
                    value = displayText,
                    onValueChange = {
                        query = it
                        expanded = true
                        // Typing a new query drops the previously selected listing
                        if (selectedListing != null) {
                            onUpdate { d -> d.copy(listingId = null) }
                        }
                    },
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    label = { Text("Hedef Ilan") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = ValdaRiaColors.primary,
                        unfocusedBorderColor = ValdaRiaColors.surfaceVariant,
                    )
                )
                // When nothing matches, the menu is not composed at all even if expanded is true,
                // so the user sees only the text field.
                if (filteredListings.isNotEmpty()) {
                    // Closing the menu without picking discards the typed query, so the field
                    // falls back to the selected title or to empty text.
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = {
                            expanded = false
                            query = ""
                        }
                    ) {
                        // Picking a listing stores its id, clears the query and closes the menu,
                        // which makes displayText show the picked title.
                        filteredListings.forEach { listing ->
                            DropdownMenuItem(
                                text = { Text(listing.title) },
                                onClick = {
                                    onUpdate { d -> d.copy(listingId = listing.id) }
                                    query = ""
                                    expanded = false
                                }
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }

        // For developer_application the field shows the signed-in user's address and cannot be
        // edited; for the other two kinds it edits relatedEmail of the form.
        if (type in listOf("developer_application", "add_co_publisher", "ownership_transfer")) {
            // Both branches turn null into empty text, so a missing address shows as an empty
            // field.
            OutlinedTextField(
                value = if (type == "developer_application") currentUserEmail ?: "" else data.relatedEmail ?: "",
                onValueChange = {
                    if (type != "developer_application") {
                        // The surrounding guard keeps the read-only own-address field from ever
                        // writing to relatedEmail.
                        onUpdate { d -> d.copy(relatedEmail = it) }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                readOnly = type == "developer_application",
                label = { Text(if (type == "developer_application") "Email Adresiniz" else "Hedef Email Adresi") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ValdaRiaColors.primary,
                    unfocusedBorderColor = ValdaRiaColors.surfaceVariant,
                )
            )
            Spacer(Modifier.height(16.dp))
        }

        // A description is asked for every kind except ownership_transfer. The field is fixed at
        // 120 dp tall and shows at most five lines at once.
        if (type in listOf("bug_report_general", "bug_fix", "content_edit", "developer_application", "add_co_publisher")) {
            OutlinedTextField(
                value = data.description,
                onValueChange = { onUpdate { d -> d.copy(description = it) } },
                modifier = Modifier.fillMaxWidth().height(120.dp),
                label = { Text("Açıklama") },
                maxLines = 5,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ValdaRiaColors.primary,
                    unfocusedBorderColor = ValdaRiaColors.surfaceVariant,
                )
            )
            Spacer(Modifier.height(16.dp))
        }

        // Screenshots are offered only for the four kinds listed here; add_co_publisher and
        // ownership_transfer never show this block.
        if (type in listOf("bug_report_general", "bug_fix", "content_edit", "developer_application")) {
            Text("Ekran Görüntüleri (İsteğe Bağlı)", color = ValdaRiaColors.onBackground, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each attached image is drawn as a 64 dp tile with 8 dp of padding inside it,
                // cropped to fill, with a small remove button in its top-end corner.
                data.images.forEach { uri ->
                    Box(modifier = Modifier.size(64.dp).padding(8.dp), contentAlignment = Alignment.TopStart) {
                        AsyncImage(
                            model = uri, 
                            contentDescription = null, 
                            modifier = Modifier.fillMaxSize(), 
                            contentScale = ContentScale.Crop
                        )
                        // Removing filters by equality, so if the same URI was picked twice, one
                        // tap removes both copies.
                        IconButton(
                            onClick = { onUpdate { d -> d.copy(images = d.images.filter { it != uri }) } },
                            modifier = Modifier.align(Alignment.TopEnd).size(20.dp).background(ValdaRiaColors.error.copy(alpha = 0.8f))
                        ) {
                            Text("x")
                        }
                    }
                }
                // The add tile is shown only while fewer than five images are attached and
                // disappears at five. Tapping it launches the picker with the image MIME filter.
                if (data.images.size < 5) {
                    Box(
                        modifier = Modifier.size(64.dp).padding(8.dp).background(ValdaRiaColors.surfaceVariant).clickable { launcher.launch("image/*") },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Default.Image, contentDescription = "Ekle", tint = ValdaRiaColors.onSurfaceVariant)
                    }
                }
            }
        }

        // Only ownership transfer asks for an explicit confirmation, stored in confirmTransfer.
        // The box is drawn in the error color to mark the action as permanent.
        if (type == "ownership_transfer") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = data.confirmTransfer,
                    onCheckedChange = { onUpdate { d -> d.copy(confirmTransfer = it) } },
                    colors = CheckboxDefaults.colors(checkedColor = ValdaRiaColors.error)
                )
                Text("Bu uygulamanın tüm haklarını ve sahipliğini kalıcı olarak devretmeyi onaylıyorum.", color = ValdaRiaColors.error, fontSize = 12.sp)
            }
        }

        // The option to attach device logs appears for every kind, including unknown ones, and is
        // stored per form in includeLogs.
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = data.includeLogs, onCheckedChange = { onUpdate { d -> d.copy(includeLogs = it) } }, colors = CheckboxDefaults.colors(checkedColor = ValdaRiaColors.primary))
            Spacer(Modifier.width(8.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("Cihaz Loglarını (Hata Kayıtlarını) Dahil Et", color = ValdaRiaColors.onBackground, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text("Bu seçenek, karşılaştığınız teknik sorunun daha hızlı çözülebilmesi için cihazınızın son kayıtlarını bizimle paylaşır.", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Full-screen confirmation shown once the view model reports success. Its only button calls
 * onDismiss, which the wizard wires to leaving the screen.
 */
@Composable
fun SuccessView(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🎉", fontSize = 64.sp)
        Spacer(Modifier.height(16.dp))
        Text("Başarılı!", color = ValdaRiaColors.onBackground, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text("Talebiniz alınmıştır.", color = ValdaRiaColors.onSurfaceVariant)
        Spacer(Modifier.height(32.dp))
        Button(
            onClick = onDismiss,
            colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
        ) {
            Text("Tamam")
        }
    }
}

/**
 * Hosts the wizard and drives it from the view model's three flows. They are collected with
 * lifecycle awareness, so collection pauses while the screen is not at least started. Step
 * content, error text and the navigation row are laid out in one column. The upload overlay is
 * drawn later in the same Box, so it covers that column while a submission runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportRequestWizardScreen(
    onBack: () -> Unit,
    viewModel: SupportWizardViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val forms by viewModel.forms.collectAsStateWithLifecycle()
    val listings by viewModel.myListings.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Destek Talebi", color = ValdaRiaColors.onBackground) },
                navigationIcon = { IconButton(onClick = onBack) { Text("<") } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    navigationIconContentColor = ValdaRiaColors.onBackground,
                    titleContentColor = ValdaRiaColors.onBackground,
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Success replaces the whole wizard, so no step, error or button is shown after a
            // request has been sent.
            if (state.isSuccess) {
                SuccessView(onDismiss = onBack)
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (state.currentStepIndex == 0) {
                        TypeSelectionStep(
                            selectedTypes = state.selectedTypes,
                            onToggle = { viewModel.toggleType(it) }
                        )
                    } else {
                        // Form steps start at index 1, so index 1 shows the first selected kind.
                        // The order is the iteration order of the selectedTypes set: for example,
                        // with kinds A then B selected, step 1 shows A and step 2 shows B.
                        val typeIndex = state.currentStepIndex - 1
                        val orderedTypes = state.selectedTypes.toList()
                        // If the index runs past the selected kinds, or the forms map has no entry
                        // for the kind, the step area stays empty instead of throwing.
                        if (typeIndex < orderedTypes.size) {
                            val currentType = orderedTypes[typeIndex]
                            val formData = forms[currentType]
                            if (formData != null) {
                                // onUpdate is adapted for the view model: updateForm gets the kind
                                // key and a function that applies FormStep's transform to the form
                                // it holds, so edits land in the form of the kind on screen.
                                FormStep(
                                    type = currentType,
                                    data = formData,
                                    myListings = listings,
                                    currentUserEmail = viewModel.currentUserEmail,
                                    onUpdate = { viewModel.updateForm(currentType) { f -> it(f) } }
                                )
                            }
                        }
                    }

                    // The weighted spacer takes all leftover height, pushing the error text and
                    // the buttons to the bottom of the screen.
                    Spacer(Modifier.weight(1f))
                    state.error?.let { errorMsg ->
                        Text(errorMsg, color = ValdaRiaColors.error, fontSize = 14.sp)
                        Spacer(Modifier.height(8.dp))
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The back button is hidden on the first step. The 1 dp spacer keeps a
                        // child in the first slot, so SpaceBetween still places the next button at
                        // the end of the row.
                        if (state.currentStepIndex > 0) {
                            OutlinedButton(
                                onClick = { viewModel.prevStep() },
                                enabled = !state.isUploading
                            ) {
                                Text("Geri")
                            }
                        } else {
                            Spacer(Modifier.width(1.dp))
                        }

                        // Next stays disabled until at least one kind is ticked, and also while an
                        // upload runs, which blocks a second submission during it.
                        Button(
                            onClick = { viewModel.nextStep() },
                            enabled = state.selectedTypes.isNotEmpty() && !state.isUploading,
                            colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
                        ) {
                            if (state.isUploading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = ValdaRiaColors.onPrimary,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The label switches to the submit wording on the last form step.
                                // With two kinds selected the steps are 0, 1 and 2, and step 2
                                // equals selectedTypes.size.
                                Text(
                                    if (state.currentStepIndex == state.selectedTypes.size) "Gönder" else "İleri",
                                    color = ValdaRiaColors.onPrimary,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }

            // Drawn after the column inside the same Box, so it lies on top of it; the 0.8 alpha
            // background lets the form show faintly beneath.
            if (state.isUploading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ValdaRiaColors.background.copy(alpha = 0.8f))
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        PrimeLottie(
                            rawRes = R.raw.uploading,
                            modifier = Modifier.size(150.dp)
                        )
                        Spacer(Modifier.height(16.dp))
                        // Falls back to a generic loading text when the view model gives no status
                        // message.
                        Text(
                            text = state.uploadStatusText ?: "Yükleniyor...",
                            color = ValdaRiaColors.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

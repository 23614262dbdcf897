/*
 * Renders a multi-step support request wizard for TV, driven entirely by SupportWizardViewModel.
 * TvSupportRequestWizardScreen collects the model's state and per-type forms, then picks what to
 * show: a success view, the type selection step at step index 0, or one TvFormStep per selected
 * type at later indices. The step composables hold no state of their own. Every toggle, text edit
 * and navigation goes back to the model through callbacks, and the next recomposition shows the
 * new state. An upload overlay is drawn over everything whenever the state reports an upload in
 * progress.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.R
import com.valdaria.app.ui.components.PrimeLottie
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * Shows the request types as toggleable rows and offers a continue button only once at least one
 * type is selected. Selection is not stored here: each row click passes the type key to
 * onToggleType, and the row's checked state is re-read from selectedTypes on the next
 * recomposition.
 */
@Composable
fun TvTypeSelectionStep(
    selectedTypes: Set<String>,
    onToggleType: (String) -> Unit,
    onNext: () -> Unit
) {
    // Each pair holds a key, which is what goes to onToggleType and is matched against
    // selectedTypes, and a display label. TvFormStep recognises only the first two keys when
    // picking a heading; any other key gets the generic one.
    val types = listOf(
        "bug_fix" to "🐞 Hata Bildirimi",
        "content_edit" to "✏️ İçerik Şikayeti",
        "other" to "❓ Diğer"
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Lütfen talep türünü seçin:",
            color = modernTvColors.textSecondary,
            fontSize = 18.sp,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The checkbox state is derived only from whether selectedTypes contains this row's key,
        // so the rows always mirror whatever the caller passes in.
        types.forEach { (type, label) ->
            val isSelected = selectedTypes.contains(type)
            // Rows span half the available width. Focus, not selection, drives the tinted
            // background and the primary-coloured border, so a D-pad user can see which row a
            // click will toggle; only the checkbox shows selection.
            FocusableItem(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(vertical = 8.dp),
                onClick = { onToggleType(type) }
            ) { isFocused ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (isFocused) modernTvColors.primary.copy(alpha = 0.2f) else modernTvColors.bgSurfaceElevated,
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            2.dp,
                            if (isFocused) modernTvColors.primary else Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // With onCheckedChange null, the checkbox is display only and takes no clicks
                    // of its own; toggling happens through the surrounding FocusableItem.
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = modernTvColors.primary,
                            uncheckedColor = modernTvColors.textSecondary
                        )
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = label,
                        color = modernTvColors.textPrimary,
                        fontSize = 18.sp
                    )
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        // With nothing selected, the continue button is not composed at all, so this step gives no
        // way to advance to a form with zero types.
        if (selectedTypes.isNotEmpty()) {
            FocusableItem(
                onClick = onNext,
                modifier = Modifier.padding(vertical = 8.dp),
                content = ComposableSingletonsTvSupportRequestWizardScreenKt.`lambda$-81706309`
            )
        }
    }
}

/**
 * Edits one selected type's description and log-sharing flag, with back and forward buttons. All
 * values arrive as parameters and every change leaves through callbacks. isLast only changes the
 * forward button's label; what onNext does on the last form is decided by the caller.
 */
@Composable
fun TvFormStep(
    type: String,
    description: String,
    onDescriptionChange: (String) -> Unit,
    includeLogs: Boolean,
    onIncludeLogsChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    isLast: Boolean
) {
    // Only the two known keys get their own heading. Any other value, including "other" itself,
    // falls through to the generic heading.
    val title = when(type) {
        "bug_fix" -> "Hata Bildirimi Detayları"
        "content_edit" -> "İçerik Şikayeti Detayları"
        else -> "Diğer Detaylar"
    }

    Column(
        modifier = Modifier.fillMaxWidth(0.7f),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = modernTvColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 24.dp)
        )

        // The field has a fixed height of 150dp and shows at most five lines. Each keystroke is
        // forwarded to onDescriptionChange and appears only after the caller passes the new
        // description back in.
        OutlinedTextField(
            value = description,
            onValueChange = onDescriptionChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            label = { Text("Sorunu veya önerinizi açıklayın...") },
            maxLines = 5,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = modernTvColors.textPrimary,
                unfocusedTextColor = modernTvColors.textPrimary,
                focusedBorderColor = modernTvColors.primary,
                unfocusedBorderColor = modernTvColors.textSecondary
            )
        )

        Spacer(Modifier.height(24.dp))

        // Clicking anywhere on the row sends the negation of the current flag; for example,
        // includeLogs false produces onIncludeLogsChange(true). The checkbox inside is display
        // only, as in the type list.
        FocusableItem(
            onClick = { onIncludeLogsChange(!includeLogs) },
            modifier = Modifier.fillMaxWidth()
        ) { isFocused ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isFocused) modernTvColors.primary.copy(alpha = 0.2f) else modernTvColors.bgSurfaceElevated,
                        RoundedCornerShape(8.dp)
                    )
                    .border(
                        2.dp,
                        if (isFocused) modernTvColors.primary else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Checkbox(
                    checked = includeLogs,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = modernTvColors.primary,
                        uncheckedColor = modernTvColors.textSecondary
                    )
                )
                Spacer(Modifier.width(16.dp))
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "Cihaz Loglarını (Hata Kayıtlarını) Dahil Et",
                        color = modernTvColors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Teknik sorunların hızlı çözümü için cihaz durumunu bizimle paylaşır.",
                        color = modernTvColors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        // Back and forward sit side by side. The forward button fills with the primary colour when
        // focused and switches its text to white for contrast.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            FocusableItem(onClick = onBack, content = ComposableSingletonsTvSupportRequestWizardScreenKt.`lambda$1312648891`)
            FocusableItem(onClick = onNext) { isFocused ->
                Box(
                    modifier = Modifier
                        .background(
                            if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                ) {
                    // The label reads as a submit action on the last form and as a continue action
                    // otherwise.
                    Text(
                        text = if (isLast) "Gönder" else "İleri",
                        color = if (isFocused) Color.White else modernTvColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp
                    )
                }
            }
        }
    }
}

/**
 * Full-screen confirmation with one focusable button that hands control back to the caller through
 * onDone.
 */
@Composable
fun TvSuccessView(onDone: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("🎉", fontSize = 80.sp)
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Başarılı!", 
            color = modernTvColors.textPrimary, 
            fontSize = 32.sp, 
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Talebiniz alınmıştır.", 
            color = modernTvColors.textSecondary, 
            fontSize = 20.sp
        )
        Spacer(Modifier.height(48.dp))
        FocusableItem(
            onClick = onDone,
            modifier = Modifier.padding(8.dp)
        ) {
            Text("Tamam")
        }
    }
}

/**
 * Binds the wizard to SupportWizardViewModel, which Hilt supplies by default, so callers normally
 * pass only onDone. The model owns all wizard state; this function only maps that state to a step
 * and wires each callback to a model method.
 */
@Composable
fun TvSupportRequestWizardScreen(
    onDone: () -> Unit,
    model: SupportWizardViewModel = hiltViewModel()
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state. state carries the step index, selections, error and upload flags,
    // while forms maps each type key to its form data.
    val state by model.state.collectAsStateWithLifecycle()
    val forms by model.forms.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
            .padding(Dimens.paddingLarge)
    ) {
        // On success, the whole wizard is replaced, including the title and any error text.
        if (state.isSuccess) {
            TvSuccessView(onDone = onDone)
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Yeni Destek Talebi",
                    color = modernTvColors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 24.dp)
                )

                if (state.currentStepIndex == 0) {
                    TvTypeSelectionStep(
                        selectedTypes = state.selectedTypes,
                        onToggleType = { model.toggleType(it) },
                        onNext = { model.nextStep() }
                    )
                } else {
                    // Step 0 is the type selection; step n shows the form of the n-th selected type
                    val currentTypeIndex = state.currentStepIndex - 1
                    // Form order follows the set's iteration order, so each step index maps to a
                    // type by position. For example, with bug_fix and other selected, step 1 shows
                    // bug_fix and step 2 shows other.
                    val selectedTypesList = state.selectedTypes.toList()
                    
                    // If the index runs past the selection, or forms has no entry for that type,
                    // nothing is drawn below the title for this step.
                    if (currentTypeIndex < selectedTypesList.size) {
                        val type = selectedTypesList[currentTypeIndex]
                        val formData = forms[type]
                        
                        if (formData != null) {
                            // Each edit calls updateForm with the captured type and a transform
                            // that copies the current form with one field replaced, so the other
                            // field keeps its value. isLast compares the raw step index with the
                            // number of selected types: with two types, step 2 is the last form,
                            // because step 0 is the selection screen.
                            TvFormStep(
                                type = type,
                                description = formData.description,
                                onDescriptionChange = { d -> model.updateForm(type) { it.copy(description = d) } },
                                includeLogs = formData.includeLogs,
                                onIncludeLogsChange = { v -> model.updateForm(type) { it.copy(includeLogs = v) } },
                                onBack = { model.prevStep() },
                                onNext = { model.nextStep() },
                                isLast = state.currentStepIndex == selectedTypesList.size
                            )
                        }
                    }
                }

                // The error text appears below whichever step is active, for as long as the state
                // holds a non-null error.
                if (state.error != null) {
                    Spacer(Modifier.height(16.dp))
                    Text(state.error!!, color = Color.Red, fontSize = 16.sp)
                }
            }
        }

        // The overlay is declared after the main content inside the same Box, so it draws on top
        // and dims the screen with 80% black. It is checked independently of isSuccess, so it can
        // cover the success view too. When the state has no status text, a default loading message
        // is shown.
        if (state.isUploading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    PrimeLottie(
                        rawRes = R.raw.uploading,
                        modifier = Modifier.size(200.dp)
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = state.uploadStatusText ?: "Yükleniyor...",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

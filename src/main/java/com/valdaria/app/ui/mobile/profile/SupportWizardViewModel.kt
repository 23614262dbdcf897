/*
 * Runs a multi-step support wizard in which the user picks request types, fills one form per type,
 * and on the final step has every form turned into a saved support request. Three StateFlows hold
 * the state: wizard progress, the forms keyed by type, and the user's own listings, which start
 * loading when the view model is built. toggleType creates or discards forms, and updateForm edits
 * them. nextStep and prevStep move the step index, and stepping past the last form starts
 * submitRequests. That method uploads optional logs and picked files, adds their links to each
 * description, and saves all requests in a single repository call.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.data.remote.ImgbbServiceImpl
import com.valdaria.app.data.remote.LogUploadService
import com.valdaria.app.data.remote.PixeldrainServiceImpl
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.SupportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories, the upload services and the application context used to read
 * picked content URIs.
 */
@HiltViewModel
class SupportWizardViewModel @Inject constructor(
    private val supportRepository: SupportRepository,
    private val authRepository: AuthRepository,
    private val listingRepository: ListingRepository,
    private val imgbbApiService: ImgbbServiceImpl,
    private val logUploadService: LogUploadService,
    private val pixeldrainService: PixeldrainServiceImpl,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * currentStepIndex runs from 0 up to the number of selected types, so the step after the last
     * form is a valid index.
     */
    private val _state = MutableStateFlow(WizardState())
    val state: StateFlow<WizardState> = _state.asStateFlow()

    /**
     * Holds an entry only for each currently selected type, because toggleType creates and removes
     * forms together with the selection.
     */
    private val _forms = MutableStateFlow<Map<String, RequestFormData>>(emptyMap())
    val forms: StateFlow<Map<String, RequestFormData>> = _forms.asStateFlow()

    private val _myListings = MutableStateFlow<List<Listing>>(emptyList())
    val myListings: StateFlow<List<Listing>> = _myListings.asStateFlow()

    /**
     * Read once when the view model is built and not refreshed afterwards.
     */
    val currentUserEmail: String? = authRepository.getCurrentUserEmail()

    init {
        loadListings()
    }

    /**
     * Keeps listings owned by the user or shared with them; a null collaboratorIds counts as not
     * shared, and with no signed-in user the list stays empty.
     */
    private fun loadListings() {
        viewModelScope.launch {
            val userId = authRepository.getCurrentUserId() ?: return@launch
            // The collection keeps running, so each new emission from the repository replaces the
            // filtered list.
            listingRepository.getAllListings().collect { listings ->
                _myListings.value = listings.filter { it.ownerId == userId || it.collaboratorIds?.contains(userId) == true }
            }
        }
    }

    /**
     * Deselecting a type throws away its entered data, and selecting it again starts a blank form.
     * The step index is left unchanged.
     */
    fun toggleType(type: String) {
        val currentTypes = _state.value.selectedTypes.toMutableSet()
        val currentForms = _forms.value.toMutableMap()
        if (currentTypes.contains(type)) {
            currentTypes.remove(type)
            currentForms.remove(type)
        } else {
            currentTypes.add(type)
            currentForms[type] = RequestFormData(type = type)
        }
        _state.value = _state.value.copy(selectedTypes = currentTypes)
        _forms.value = currentForms
    }

    /**
     * Does nothing for a type that has no form; otherwise the lambda receives the current form and
     * returns its replacement.
     */
    fun updateForm(type: String, update: (RequestFormData) -> RequestFormData) {
        val currentForms = _forms.value.toMutableMap()
        currentForms[type]?.let {
            currentForms[type] = update(it)
            _forms.value = currentForms
        }
    }

    /**
     * With two selected types, indices 0, 1 and 2 are reachable, and calling this at index 2
     * submits instead of advancing.
     */
    fun nextStep() {
        val currentState = _state.value
        val typesList = currentState.selectedTypes.toList()
        if (currentState.currentStepIndex < typesList.size) {
            _state.value = currentState.copy(currentStepIndex = currentState.currentStepIndex + 1)
        } else {
            submitRequests()
        }
    }

    fun prevStep() {
        val currentState = _state.value
        // Never lets the index drop below zero.
        if (currentState.currentStepIndex > 0) {
            _state.value = currentState.copy(currentStepIndex = currentState.currentStepIndex - 1)
        }
    }

    private fun submitRequests() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isUploading = true, uploadStatusText = "Destek talebi oluşturuluyor...", error = null)
            // Without a signed-in user, nothing is uploaded and the error is shown.
            val userId = authRepository.getCurrentUserId() ?: run {
                _state.value = _state.value.copy(isUploading = false, error = "Kullanıcı bulunamadı")
                return@launch
            }
            
            // One batch id groups every request from this submission, while each request also gets
            // its own id.
            val batchId = java.util.UUID.randomUUID().toString()
            val requestsList = mutableListOf<SupportRequest>()

            try {
                // Forms are handled one at a time from the map as it stands now, and each upload
                // is suspended in turn.
                _forms.value.forEach { (_, formData) ->
                    val allAttachments = mutableListOf<String>()
                    var description = formData.description

                    // Logs are collected and uploaded again for each form that asks for them, and
                    // a null URL is recorded in the description as a failure.
                    if (formData.includeLogs) {
                        _state.value = _state.value.copy(uploadStatusText = "Loglarınız yükleniyor...")
                        val logUrl = logUploadService.collectAndUploadLogs()
                        if (logUrl != null) {
                            allAttachments.add(logUrl)
                            description += "\n\nCihaz Logları: Ekteki bağlantıdan (veya yukarıdaki URL'den) ulaşabilirsiniz."
                        } else {
                            description += "\n\nCihaz Logları: (Loglar alınamadı veya yüklenemedi)"
                        }
                    }

                    // Handle Image URIs
                    if (formData.images.isNotEmpty()) {
                        _state.value = _state.value.copy(uploadStatusText = "Dosyalar yükleniyor...")
                        formData.images.forEach { uri ->
                            try {
                                // A null stream skips the file without an error.
                                val inputStream = context.contentResolver.openInputStream(uri)
                                val bytes = inputStream?.use { it.readBytes() }
                                if (bytes != null) {
                                    // The display name comes from the content provider. A null
                                    // cursor falls back to a name made from a timestamp.
                                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                                    val fileName = cursor?.use {
                                        val nameIndex = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                                        it.moveToFirst()
                                        it.getString(nameIndex)
                                    } ?: "file_${System.currentTimeMillis()}"
                                    
                                    // A failed upload, or a result without direct_url, drops the
                                    // file silently.
                                    pixeldrainService.uploadFile(bytes, fileName).getOrNull()?.direct_url?.let { url ->
                                        allAttachments.add(url)
                                    }
                                }
                            } catch (e: Exception) {
                                // Per-file errors are only logged, so the other files and forms
                                // carry on.
                                android.util.Log.e("SupportWizard", "Dosya yüklenemedi", e)
                            }
                        }
                    }

                    // Log and file links appear both in the description text and in
                    // screenshotUrls.
                    if (allAttachments.isNotEmpty()) {
                        description += "\n\nEkli Dosyalar:\n" + allAttachments.joinToString("\n")
                    }

                    _state.value = _state.value.copy(uploadStatusText = "Talepler kaydediliyor...")
                    requestsList.add(
                        SupportRequest(
                            id = java.util.UUID.randomUUID().toString(),
                            submissionBatchId = batchId,
                            userId = userId,
                            requestType = formData.type,
                            listingId = formData.listingId,
                            relatedEmail = formData.relatedEmail,
                            description = description,
                            screenshotUrls = allAttachments
                        )
                    )
                }

                // All requests are saved together only after every form has been processed.
                val result = supportRepository.createSupportRequests(requestsList)
                if (result.isSuccess) {
                    _state.value = _state.value.copy(isSuccess = true, isUploading = false)
                } else {
                    // The message shown may be null if the failure carries none.
                    _state.value = _state.value.copy(isUploading = false, error = result.exceptionOrNull()?.message)
                }
            } catch (e: Exception) {
                // Any exception thrown outside the per-file catch, such as one from the log
                // upload, stops the whole submission, and nothing is saved.
                _state.value = _state.value.copy(isUploading = false, error = e.message)
            }
        }
    }
}

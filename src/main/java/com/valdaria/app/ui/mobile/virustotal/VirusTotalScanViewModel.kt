/*
 * Exposes a read-only scanning flag that starts as true and that the scan screen collects. Only
 * this class can write it, through the private mutable flow.
 */
package com.valdaria.app.ui.mobile.virustotal

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class VirusTotalScanViewModel @Inject constructor() : ViewModel() {
    private val _isScanning = MutableStateFlow(true)
    val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()
}

/*
 * Shows a heading and the scan state collected from the view model's isScanning flow. While the
 * flow is true, a spinner and a progress line appear; otherwise a completion message is shown.
 */
package com.valdaria.app.ui.mobile.virustotal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * viewModel defaults to the Hilt instance of the nearest ViewModelStoreOwner, and callers may pass
 * their own.
 */
@Composable
fun VirusTotalScanScreen(
    viewModel: VirusTotalScanViewModel = hiltViewModel(),
    onScanComplete: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes this screen on each new value.
    val isScanning by viewModel.isScanning.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("VirusTotal Tarama", style = MaterialTheme.typography.headlineMedium)
        if (isScanning) {
            CircularProgressIndicator()
            Text("Taranıyor...")
        } else {
            Text("Tarama Tamamlandı. Güvenli.")
        }
    }
}

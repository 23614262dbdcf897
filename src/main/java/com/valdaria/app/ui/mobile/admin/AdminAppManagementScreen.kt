/*
 * Lists every listing for an admin, who can open one for editing or delete it after confirming.
 * Listings, loading state and a one-shot message come as StateFlows from
 * AdminAppManagementViewModel; the screen shows the message as a toast and then calls
 * clearMessage. A delete goes from the row button to toDelete state, then a confirmation dialog,
 * then viewModel.deleteListing, whose success or failure text comes back through message. Editing
 * only calls onEditListing with the row's id, leaving navigation to the caller.
 */
package com.valdaria.app.ui.mobile.admin

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Every listing for an admin, in a list that a D-pad walks row by row: Enter on a row opens the
 * admin editor, the delete button beside it asks first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminAppManagementScreen(
    onBack: () -> Unit,
    onEditListing: (String) -> Unit,
    viewModel: AdminAppManagementViewModel = hiltViewModel()
) {
    val listings by viewModel.listings.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val message by viewModel.message.collectAsState()
    // Holds the listing awaiting confirmation. The dialog below is shown exactly while it is
    // non-null, and each way out of the dialog sets it back to null.
    var toDelete by remember { mutableStateOf<Listing?>(null) }
    val context = LocalContext.current

    // Keyed on message. Clearing it to null right after the toast lets a repeated text, such as a
    // second successful delete, change the key again and show a new toast.
    LaunchedEffect(message) {
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Uygulama Yönetimi", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") } },
                actions = { IconButton(onClick = viewModel::refresh) { Icon(Icons.Default.Refresh, contentDescription = "Yenile") } },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    titleContentColor = ValdaRiaColors.onBackground,
                    navigationIconContentColor = ValdaRiaColors.onBackground,
                    actionIconContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The spinner appears only while loading with no rows. During a refresh that already
            // has rows, isLoading is true but the list stays visible. An empty list after loading
            // shows the not-found text instead.
            if (isLoading && listings.isEmpty()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = ValdaRiaColors.primary)
            } else if (listings.isEmpty()) {
                Text("İçerik bulunamadı.", Modifier.align(Alignment.Center), color = ValdaRiaColors.onSurfaceVariant)
            } else {
                LazyColumn(contentPadding = PaddingValues(Dimens.paddingMedium), verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall)) {
                    // Keying items by id keeps each row's remembered interaction source and focus
                    // state attached to its listing when the newest-first order shifts after a
                    // refresh or delete.
                    items(listings, key = { it.id }) { listing ->
                        AdminAppRow(listing, onOpen = { onEditListing(listing.id) }, onDelete = { toDelete = listing })
                    }
                }
            }
        }
    }

    // The confirm button starts the delete and closes the dialog at once. The result arrives later
    // as a toast, and the row disappears only when the listings flow no longer contains it.
    toDelete?.let { listing ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            title = { Text("İçeriği sil") },
            text = { Text("\"${listing.title}\" kalıcı olarak silinsin mi?") },
            confirmButton = { TextButton(onClick = { viewModel.deleteListing(listing.id); toDelete = null }) { Text("Sil", color = ValdaRiaColors.error) } },
            dismissButton = { TextButton(onClick = { toDelete = null }) { Text("Vazgeç") } }
        )
    }
}

/**
 * Splits a row into two D-pad focus targets: the Card, which opens the editor, and the delete
 * IconButton next to it.
 */
@Composable
private fun AdminAppRow(listing: Listing, onOpen: () -> Unit, onDelete: () -> Unit) {
    // The same MutableInteractionSource is passed to the Card, so collectIsFocusedAsState reports
    // the Card's own focus. Without sharing it, focused would stay false and the container colour
    // and border would never change.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A clickable Card takes focus and answers D-pad center / Enter; the border shows the focus.
        Card(
            onClick = onOpen,
            interactionSource = interaction,
            modifier = Modifier.weight(1f),
            colors = CardDefaults.cardColors(containerColor = if (focused) ValdaRiaColors.surfaceVariant else ValdaRiaColors.surface),
            border = BorderStroke(2.dp, if (focused) ValdaRiaColors.primary else Color.Transparent)
        ) {
            Row(Modifier.padding(Dimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
                AnimatedLogo(listing.logoUrl, listing.logoType, listing.title, listing.type, Modifier.size(48.dp).padding(2.dp))
                Spacer(Modifier.width(Dimens.paddingSmall))
                Column(Modifier.weight(1f)) {
                    Text(listing.title, color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                    // Type and status are shown as raw enum names, not as translated labels.
                    Text("${listing.type.name} • ${listing.status.name} • ${listing.ownerName}", color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                }
            }
        }
        // Delete only hands the listing to onDelete for the dialog; nothing is removed until the
        // dialog is confirmed.
        IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Sil", tint = ValdaRiaColors.error) }
    }
}

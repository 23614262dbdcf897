package com.valdaria.app.ui.remote

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.ui.remote.tabs.DeviceManagementTab
import com.valdaria.app.ui.remote.tabs.FileTransferTab
import com.valdaria.app.ui.remote.tabs.RemoteControlTab

private val remotePermissions =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    else emptyArray()

/** Phone-side control of a TV: file transfer, remote control and ADB device management. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvDashboardScreen(
    onBack: () -> Unit,
    viewModel: TvRemoteViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val currentTab by viewModel.currentTab.collectAsState()
    val currentMode by viewModel.currentMode.collectAsState()
    val transferMode by viewModel.transferMode.collectAsState()
    val discoveredTvs by viewModel.discoveredTvs.collectAsState()
    val transferStatus by viewModel.transferStatus.collectAsState()
    val transferProgress by viewModel.transferProgress.collectAsState()
    val transferError by viewModel.transferError.collectAsState()
    val adbIp by viewModel.adbIpAddress.collectAsState()
    val adbConnected by viewModel.adbConnected.collectAsState()
    val installedApps by viewModel.installedApps.collectAsState()
    val isAdbLoading by viewModel.isAdbLoading.collectAsState()
    val adbLoadingStatus by viewModel.adbLoadingStatus.collectAsState()

    var permissionsGranted by remember {
        mutableStateOf(remotePermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        })
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionsGranted = result.values.all { it }
        if (permissionsGranted) viewModel.loadPairedDevices()
    }

    // Each tab starts the network discovery it lists from.
    LaunchedEffect(currentTab) {
        when (currentTab) {
            TvDashboardTab.FILE_TRANSFER -> viewModel.setTransferMode(transferMode)
            TvDashboardTab.REMOTE -> viewModel.setMode(currentMode)
            TvDashboardTab.DEVICE_MANAGEMENT -> viewModel.setMode(TvRemoteMode.ADB_WIFI)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("TV Kumanda ve Yönetimi", fontSize = 18.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (!permissionsGranted) {
                        TextButton(onClick = { permissionLauncher.launch(remotePermissions) }) {
                            Text("Yetki Ver")
                        }
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = currentTab.ordinal) {
                TvDashboardTab.entries.forEach { tab ->
                    Tab(
                        selected = currentTab == tab,
                        onClick = { viewModel.setTab(tab) },
                        text = {
                            Text(
                                when (tab) {
                                    TvDashboardTab.FILE_TRANSFER -> "Dosya Aktarımı"
                                    TvDashboardTab.REMOTE -> "Kumanda"
                                    TvDashboardTab.DEVICE_MANAGEMENT -> "Cihaz Yönetimi"
                                }
                            )
                        }
                    )
                }
            }
            when (currentTab) {
                TvDashboardTab.FILE_TRANSFER -> FileTransferTab(
                    model = viewModel,
                    mode = transferMode,
                    devices = discoveredTvs,
                    transferStatus = transferStatus,
                    transferProgress = transferProgress,
                    transferError = transferError
                )
                TvDashboardTab.REMOTE -> RemoteControlTab(viewModel)
                TvDashboardTab.DEVICE_MANAGEMENT -> DeviceManagementTab(
                    tvRemoteViewModel = viewModel,
                    currentTvIp = adbIp,
                    isAdbConnected = adbConnected,
                    adbInstalledApps = installedApps,
                    isApkInstalling = isAdbLoading,
                    discoveredAdbServices = discoveredTvs,
                    debugWindowMode = adbLoadingStatus
                )
            }
        }
    }
}

/*
 * Backs a TV remote dashboard: it sends key, pointer and text input through one of three
 * transports chosen by the current mode, manages ADB and Android TV v2 pairing, runs ADB
 * device-management actions, and moves files to the TV by ADB push or over the network. All UI
 * state lives in private MutableStateFlows, and the UI sees them only as read-only StateFlows.
 * Almost every ADB action reads the address in _adbIpAddress at call time, so setAdbIp and
 * testAdbConnection must come before the file, app and system actions. Work runs in viewModelScope
 * coroutines, and onCleared stops discovery, the local file server and the v2 client.
 */
package com.valdaria.app.ui.remote

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.view.KeyEvent
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.bluetooth.BluetoothRemoteRepository
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.data.remote.AndroidTvRemoteV2Client
import com.valdaria.app.ui.remote.sendFileViaNetwork as requestAndSendFile
import com.valdaria.app.util.LocalFileServer
import com.valdaria.app.util.LocalNetworkDiscoveryManager
import com.valdaria.app.util.LocalNetworkFileSender
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The whole ViewModel is limited to API 28 (Android P) and later, so callers on older devices must
 * not create it.
 */
@RequiresApi(Build.VERSION_CODES.P)
@HiltViewModel
class TvRemoteViewModel @Inject constructor(
    internal val remoteRepository: BluetoothRemoteRepository,
    private val tvAdbManager: TvAdbManager,
    private val nsdManager: LocalNetworkDiscoveryManager,
    internal val fileSender: LocalNetworkFileSender,
    private val localFileServer: LocalFileServer,
    private val settingsPreferences: SettingsPreferences,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * The selected dashboard tab, starting on file transfer; handleFileSelection reads it to
     * choose between an ADB push and a network send.
     */
    private val _currentTab = MutableStateFlow(TvDashboardTab.FILE_TRANSFER)
    val currentTab: StateFlow<TvDashboardTab> = _currentTab.asStateFlow()

    /**
     * The transport for remote input, starting as BLUETOOTH. handleKey, the mouse methods and
     * sendText all branch on it, so key presses go to the HID repository until setMode changes it.
     */
    private val _currentMode = MutableStateFlow(TvRemoteMode.BLUETOOTH)
    val currentMode: StateFlow<TvRemoteMode> = _currentMode.asStateFlow()

    val tvCalibrationDone = settingsPreferences.tvCalibrationDone
    val tvUiScale = settingsPreferences.tvUiScale

    fun setTvCalibrationDone(done: Boolean) = settingsPreferences.setTvCalibrationDone(done)
    /**
     * Saving a scale also marks calibration as done, so callers need no separate
     * setTvCalibrationDone(true) call.
     */
    fun saveTvCalibration(scale: Int) {
        settingsPreferences.setTvUiScale(scale)
        settingsPreferences.setTvCalibrationDone(true)
    }

    /**
     * The direction of file transfer, starting as SEND; setTransferMode switches the local server
     * and discovery to match it.
     */
    private val _transferMode = MutableStateFlow(FileTransferMode.SEND)
    val transferMode: StateFlow<FileTransferMode> = _transferMode.asStateFlow()

    /**
     * Holds at most one pending incoming file request, together with its onResult callback. The
     * init block sets it and answerIncomingRequest clears it, and a newer request replaces an
     * unanswered one.
     */
    private val _incomingRequest = MutableStateFlow<IncomingFileRequest?>(null)
    val incomingRequest: StateFlow<IncomingFileRequest?> = _incomingRequest.asStateFlow()

    /**
     * These transfer flows are internal rather than private, so other code in the module can write
     * transfer status, progress and error.
     */
    internal val _transferStatus = MutableStateFlow(TransferStatus.IDLE)
    val transferStatus: StateFlow<TransferStatus> = _transferStatus.asStateFlow()

    internal val _transferProgress = MutableStateFlow(0f)
    val transferProgress: StateFlow<Float> = _transferProgress.asStateFlow()

    internal val _transferError = MutableStateFlow<String?>(null)
    val transferError: StateFlow<String?> = _transferError.asStateFlow()

    /**
     * The ADB target, which may carry a ":port" suffix. pairAdbDevice and loadAppMetadata strip
     * the suffix with substringBefore(":"), while connect, shell and push calls get the full
     * string. An empty value means there is no target, and several methods check isNotEmpty before
     * sending.
     */
    private val _adbIpAddress = MutableStateFlow("")
    val adbIpAddress: StateFlow<String> = _adbIpAddress.asStateFlow()

    private val _adbConnected = MutableStateFlow(false)
    val adbConnected: StateFlow<Boolean> = _adbConnected.asStateFlow()

    /**
     * The pairing port and pairing code are typed by the user and are read only by pairAdbDevice.
     */
    private val _adbPairingPort = MutableStateFlow("")
    val adbPairingPort: StateFlow<String> = _adbPairingPort.asStateFlow()

    private val _adbPairingCode = MutableStateFlow("")
    val adbPairingCode: StateFlow<String> = _adbPairingCode.asStateFlow()

    /**
     * The Android TV v2 pairing state moves from IDLE to PAIRING, then to PIN_REQUESTED, then ends
     * at SUCCESS or ERROR. A connect failure after SUCCESS still downgrades it to ERROR.
     */
    private val _androidTvV2PairingState = MutableStateFlow(AndroidTvV2PairingState.IDLE)
    val androidTvV2PairingState: StateFlow<AndroidTvV2PairingState> = _androidTvV2PairingState.asStateFlow()
    
    private val _androidTvV2PairingError = MutableStateFlow<String?>(null)
    val androidTvV2PairingError: StateFlow<String?> = _androidTvV2PairingError.asStateFlow()

    /**
     * Installed package names, kept sorted by loadInstalledApps. The metadata map is keyed by
     * package name.
     */
    private val _installedApps = MutableStateFlow<List<String>>(emptyList())
    private val _appMetadataMap = MutableStateFlow<Map<String, TvAppMetadata>>(emptyMap())
    val appMetadataMap: StateFlow<Map<String, TvAppMetadata>> = _appMetadataMap.asStateFlow()
    
    val installedApps: StateFlow<List<String>> = _installedApps.asStateFlow()
    
    // TV'deki sunucudan veya yerel önbellekten uygulama metadata listesini yenile
    private fun loadAppMetadata() {
        // Runs on IO and takes a snapshot of the package list before the request. It first does an
        // HTTP GET to port 8080 on the ADB host. A 200 response is parsed as a JSON array of
        // {package, name, icon?} objects, cached into SharedPreferences and published. Any other
        // status or any exception falls through to the cached values.
        viewModelScope.launch(Dispatchers.IO) {
            val packages = _installedApps.value
            val map = mutableMapOf<String, TvAppMetadata>()
            
            // Önce Cihaz üstünde (port 8080) çalışan server'ı online olarak sorgulamaya çalışalım
            var conn: HttpURLConnection? = null
            try {
                val ip = _adbIpAddress.value.substringBefore(":")
                val url = URL("http://$ip:8080/api/apps")
                conn = url.openConnection() as HttpURLConnection
                // The timeouts, 3 s to connect and 5 s to read, limit how long the fallback waits
                // when the TV server is down.
                conn.connectTimeout = 3000
                conn.readTimeout = 5000
                // A non-200 status skips this block without throwing, so it also reaches the local
                // fallback below.
                if (conn.responseCode == 200) {
                    val json = conn.inputStream.bufferedReader().use { it.readText() }
                    val jsonArray = JSONArray(json)
                    val prefs = context.getSharedPreferences("app_metadata", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val name = obj.getString("package")
                        val appName = obj.getString("name")
                        val icon = obj.optString("icon", null)
                        
                        // On the online path the map holds every package the server reports, not
                        // only those in the installed list.
                        map[name] = TvAppMetadata(name, appName, icon)
                        editor.putString("name_$name", appName)
                        // An icon is written only when one is present, so an icon cached earlier
                        // for the package stays in place otherwise.
                        if (icon != null) editor.putString("icon_$name", icon)
                    }
                    editor.apply()
                    _appMetadataMap.value = map
                    // The return skips the fallback, and the finally block still disconnects.
                    return@launch
                }
            } catch (e: Exception) {
                // Server çevrimdışı veya ulaşılamaz, yerel önbelleğe (SharedPreferences) dönelim
            } finally {
                conn?.disconnect()
            }
            
            // Yerel fallback
            val prefs = context.getSharedPreferences("app_metadata", Context.MODE_PRIVATE)
            // Every installed package gets an entry here. A package with no cached name shows its
            // own package name, and its icon is null unless one was cached earlier.
            for (pkg in packages) {
                val name = prefs.getString("name_$pkg", pkg) ?: pkg
                val icon = prefs.getString("icon_$pkg", null)
                map[pkg] = TvAppMetadata(pkg, name, icon)
            }
            // This replaces the whole map rather than merging it with the previous value.
            _appMetadataMap.value = map
        }
    }

    /**
     * A single shared boolean, not a counter. ADB actions and v2 pairing all set it, so whichever
     * operation finishes first sets it back to false.
     */
    private val _isAdbLoading = MutableStateFlow(false)
    val isAdbLoading: StateFlow<Boolean> = _isAdbLoading.asStateFlow()

    /**
     * Progress text for APK installs, such as transfer speed or the final result. It is set back
     * to null when the install flow ends.
     */
    internal val _adbLoadingStatus = MutableStateFlow<String?>(null)
    val adbLoadingStatus: StateFlow<String?> = _adbLoadingStatus.asStateFlow()

    private val _deviceProps = MutableStateFlow<Map<String, String>>(emptyMap())
    val deviceProps: StateFlow<Map<String, String>> = _deviceProps.asStateFlow()

    private val _processes = MutableStateFlow<List<ProcessInfo>>(emptyList())
    val processes: StateFlow<List<ProcessInfo>> = _processes.asStateFlow()

    // Dosya Yöneticisi (Remote File Manager)
    private val _currentPath = MutableStateFlow("/sdcard/")
    val currentPath: StateFlow<String> = _currentPath.asStateFlow()

    private val _files = MutableStateFlow<List<FileInfo>>(emptyList())
    val files: StateFlow<List<FileInfo>> = _files.asStateFlow()

    // Sistem Aksiyonları (Storage / Screenshot / Clipboard)
    private val _storageInfo = MutableStateFlow<StorageInfo?>(null)
    val storageInfo: StateFlow<StorageInfo?> = _storageInfo.asStateFlow()

    private val _deviceScreenshot = MutableStateFlow<Bitmap?>(null)
    val deviceScreenshot: StateFlow<Bitmap?> = _deviceScreenshot.asStateFlow()

    private val _clipboardText = MutableStateFlow("")
    val clipboardText: StateFlow<String> = _clipboardText.asStateFlow()

    private val _cpuStats = MutableStateFlow("")
    val cpuStats: StateFlow<String> = _cpuStats.asStateFlow()

    /**
     * With WhileSubscribed(5000) the upstream flow stays active for 5 s after the last collector
     * leaves, so a short UI restart does not restart discovery collection. Until the first
     * emission the flow holds the initial value given here.
     */
    val discoveredTvs: StateFlow<List<NsdServiceInfo>> = nsdManager.getDiscoveredDevices()
       .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
       
    val isRegistered: StateFlow<Boolean> = remoteRepository.isRegistered()
       .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
       
    /**
     * The Bluetooth connection state as a plain Int, starting at 0 before the repository emits.
     */
    val connectionState: StateFlow<Int> = remoteRepository.getConnectionState()
       .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
       
    val pairedDevices: StateFlow<List<BluetoothDevice>> = remoteRepository.getPairedDevices()
       .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Registers the server callback once, for the life of the ViewModel. Each request is turned
     * into state for the UI, and the decision goes back through answerIncomingRequest.
     */
    init {
        // Gelen dosya isteklerini kullanıcı onayı için yayınla
        localFileServer.onRequestReceived = { fileName, fileSize, onResult ->
            _incomingRequest.value = IncomingFileRequest(fileName, fileSize, onResult)
        }
    }

    /**
     * These Bluetooth methods pass straight through to the repository.
     */
    fun loadPairedDevices() = remoteRepository.loadPairedDevices()

    fun connectToDevice(device: BluetoothDevice) = remoteRepository.connectToDevice(device)
    
    fun disconnectDevice() = remoteRepository.disconnectDevice()
    
    fun startHidProfile() = remoteRepository.startHidProfile()
    
    fun stopHidProfile() = remoteRepository.stopHidProfile()

    /**
     * Each button passes both an Android keycode and a Bluetooth action. The keycode is used by
     * ADB mode and also by NETWORK mode through the v2 client.
     */
    fun onUpClick() = handleKey(KeyEvent.KEYCODE_DPAD_UP) { remoteRepository.sendUp() }
    fun onDownClick() = handleKey(KeyEvent.KEYCODE_DPAD_DOWN) { remoteRepository.sendDown() }
    fun onLeftClick() = handleKey(KeyEvent.KEYCODE_DPAD_LEFT) { remoteRepository.sendLeft() }
    fun onRightClick() = handleKey(KeyEvent.KEYCODE_DPAD_RIGHT) { remoteRepository.sendRight() }
    fun onOkClick() = handleKey(KeyEvent.KEYCODE_DPAD_CENTER) { remoteRepository.sendOk() }
    fun onHomeClick() = handleKey(KeyEvent.KEYCODE_HOME) { remoteRepository.sendHome() }
    fun onBackClick() = handleKey(KeyEvent.KEYCODE_BACK) { remoteRepository.sendBack() }
    fun onMenuClick() = handleKey(KeyEvent.KEYCODE_MENU) { remoteRepository.sendMenu() }
    fun onVolumeUpClick() = handleKey(KeyEvent.KEYCODE_VOLUME_UP) { remoteRepository.sendVolumeUp() }
    fun onVolumeDownClick() = handleKey(KeyEvent.KEYCODE_VOLUME_DOWN) { remoteRepository.sendVolumeDown() }
    fun onChannelUpClick() = handleKey(KeyEvent.KEYCODE_CHANNEL_UP) { remoteRepository.sendChannelUp() }
    fun onChannelDownClick() = handleKey(KeyEvent.KEYCODE_CHANNEL_DOWN) { remoteRepository.sendChannelDown() }
    
    /**
     * One v2 client lives as long as the ViewModel and handles pairing, connecting and key
     * sending. setMode and onCleared disconnect it.
     */
    private val tvRemoteV2Client = AndroidTvRemoteV2Client()

    /**
     * In Bluetooth mode it sends button mask 0x01 and then, 50 ms later, an all-zero report, so
     * the TV sees a click rather than a held button. In ADB mode it sends keyevent 66
     * (KEYCODE_ENTER). NETWORK mode does nothing here.
     */
    fun sendMouseClick() {
        if (_currentMode.value == TvRemoteMode.BLUETOOTH) {
            viewModelScope.launch {
                remoteRepository.sendMouseCommand(0x01, 0, 0)
                delay(50)
                remoteRepository.sendMouseCommand(0, 0, 0)
            }
        } else if (_currentMode.value == TvRemoteMode.ADB_WIFI && _adbIpAddress.value.isNotEmpty()) {
            viewModelScope.launch {
                tvAdbManager.sendInteractiveCommand(context, _adbIpAddress.value, "input keyevent 66")
            }
        }
    }

    /**
     * In Bluetooth mode, mask 0x02 marks the right button, followed by the same release. Any other
     * mode maps a right click to Back through handleKey, which routes by mode again.
     */
    fun sendMouseRightClick() {
        if (_currentMode.value == TvRemoteMode.BLUETOOTH) {
            viewModelScope.launch {
                remoteRepository.sendMouseCommand(0x02, 0, 0)
                delay(50)
                remoteRepository.sendMouseCommand(0, 0, 0)
            }
        } else {
            onBackClick()
        }
    }

    /**
     * Works only in ADB mode with an address set, and other modes ignore the text. Spaces become
     * %s for `input text`, then the whole string is single-quoted: "it's on" becomes
     * 'it'\''s%son'.
     */
    fun sendText(text: String) {
        if (_currentMode.value == TvRemoteMode.ADB_WIFI && _adbIpAddress.value.isNotEmpty()) {
            viewModelScope.launch {
                // Klavyeden gelen harfleri ADB üzerinden TV'ye yolluyoruz
                tvAdbManager.sendInteractiveCommand(context, _adbIpAddress.value, "input text ${shellQuote(text.replace(" ", "%s"))}")
            }
        }
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close the quote,
     * add an escaped quote, reopen), so "a'b" becomes 'a'\''b'.
     */
    private fun shellQuote(value: String): String =
        "'" + value.replace("'", "'\\''") + "'"

    /**
     * Records when the last ADB mouse move went out. The Bluetooth path never reads or updates it.
     */
    private var lastMouseSendTime = 0L
    private val MOUSE_THROTTLE_MS = 32L // ~30 FPS limit

    /**
     * Bluetooth deltas are clamped to a signed byte and sent on every call: dx=300.7 becomes 127,
     * and -5.9 becomes -5 because toInt truncates toward zero. ADB moves inside 32 ms of the last
     * one sent are dropped, and their deltas are not added to the next one.
     */
    fun sendMouseMovement(dx: Float, dy: Float) {
        if (_currentMode.value == TvRemoteMode.BLUETOOTH) {
            val deltaX = dx.coerceIn(-127f, 127f).toInt().toByte()
            val deltaY = dy.coerceIn(-127f, 127f).toInt().toByte()
            remoteRepository.sendMouseCommand(0, deltaX, deltaY)
        } else if (_currentMode.value == TvRemoteMode.ADB_WIFI && _adbIpAddress.value.isNotEmpty()) {
            val now = System.currentTimeMillis()
            if (now - lastMouseSendTime > MOUSE_THROTTLE_MS) {
                lastMouseSendTime = now
                viewModelScope.launch {
                    tvAdbManager.sendMouseMoveEvent(context, _adbIpAddress.value, dx.toInt(), dy.toInt())
                }
            }
        }
    }

    /**
     * NETWORK mode discovers the Android TV remote v2 service, ADB_WIFI mode discovers the three
     * ADB service types, and any other mode stops discovery. Leaving NETWORK also disconnects the
     * v2 client.
     */
    fun setMode(mode: TvRemoteMode) {
        _currentMode.value = mode
        if (mode == TvRemoteMode.NETWORK) {
            nsdManager.startDiscovery(context, "_androidtvremote2._tcp.")
        } else if (mode == TvRemoteMode.ADB_WIFI) {
            // Eğer kullanıcı ADB WiFi sekmesine girdiyse, ağdaki ADB portlarını keşfet.
            nsdManager.startDiscovery(context, listOf("_adb._tcp.", "_adb-tls-pairing._tcp.", "_adb-tls-connect._tcp."))
        } else {
            nsdManager.stopDiscovery()
        }
        if (mode != TvRemoteMode.NETWORK) tvRemoteV2Client.disconnect()
    }

    /**
     * These setters store what the user typed without checking it.
     */
    fun setAdbIp(ip: String) {
        _adbIpAddress.value = ip
    }

    fun setAdbPairingPort(port: String) {
        _adbPairingPort.value = port
    }

    fun setAdbPairingCode(code: String) {
        _adbPairingCode.value = code
    }

    /**
     * Sets the state to PAIRING, clears the old error and turns loading on. When the TV asks for a
     * PIN, loading is turned off so the UI can show PIN entry, and sendAndroidTvV2Pin turns it on
     * again until onResult. On success the client connects at once, and a refused connection turns
     * SUCCESS into ERROR.
     */
    fun startAndroidTvV2Pairing(ip: String, onPinRequested: () -> Unit) {
        _androidTvV2PairingState.value = AndroidTvV2PairingState.PAIRING
        _androidTvV2PairingError.value = null
        _isAdbLoading.value = true

        tvRemoteV2Client.startPairing(
            ip = ip,
            onPinRequested = {
                _androidTvV2PairingState.value = AndroidTvV2PairingState.PIN_REQUESTED
                _isAdbLoading.value = false
                onPinRequested()
            },
            onResult = { success ->
                _isAdbLoading.value = false
                if (success) {
                    _androidTvV2PairingState.value = AndroidTvV2PairingState.SUCCESS
                    tvRemoteV2Client.connect(ip) { connected ->
                        if (!connected) {
                            _androidTvV2PairingState.value = AndroidTvV2PairingState.ERROR
                            _androidTvV2PairingError.value = "TV kumanda bağlantısını kabul etmedi"
                        }
                    }
                } else {
                    _androidTvV2PairingState.value = AndroidTvV2PairingState.ERROR
                    _androidTvV2PairingError.value = "Pairing failed"
                }
            }
        )
    }

    /**
     * Forwards the PIN typed by the user. The outcome arrives through the onResult callback given
     * to startPairing, which also turns loading off.
     */
    fun sendAndroidTvV2Pin(pin: String) {
        _isAdbLoading.value = true
        tvRemoteV2Client.sendPairingSecret(pin)
    }

    /**
     * Connects using the full address string. On success it marks the connection and loads the app
     * list and storage figures. On failure it shows the exception message in a Toast, which is
     * shown on viewModelScope's main dispatcher.
     */
    fun testAdbConnection() {
        viewModelScope.launch {
            _isAdbLoading.value = true
            val ip = _adbIpAddress.value
            val res = tvAdbManager.connect(context, ip)
            if (res.isSuccess) {
                _adbConnected.value = true
                Toast.makeText(context, "Bağlantı başarılı: $ip", Toast.LENGTH_SHORT).show()
                // Bağlandıktan sonra uygulama listesini ve depolama kullanımını yükle
                loadInstalledApps()
                loadStorageInfo()
            } else {
                _adbConnected.value = false
                Toast.makeText(context, "Bağlantı hatası: ${res.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
            }
            _isAdbLoading.value = false
        }
    }

    /**
     * Pairs using only the host part plus the separate pairing port. Success does not set
     * _adbConnected: the user still has to enter the connection port and connect, as the Toast
     * tells them.
     */
    fun pairAdbDevice() {
        viewModelScope.launch {
            _isAdbLoading.value = true
            val ip = _adbIpAddress.value.substringBefore(":")
            val port = _adbPairingPort.value
            val code = _adbPairingCode.value
            
            val res = tvAdbManager.pair(context, ip, port, code)
            if (res.isSuccess) {
                Toast.makeText(context, "Eşleşme başarılı! Lütfen TV'deki 'Bağlantı Portu'nu güncelleyip Bağlan'a tıklayın.", Toast.LENGTH_LONG).show()
            } else {
                _adbConnected.value = false
                Toast.makeText(context, "Eşleşme hatası: ${res.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
            }
            _isAdbLoading.value = false
        }
    }

    /**
     * Clearing the address makes later ADB actions get an empty target, and those guarded by
     * isNotEmpty then do nothing.
     */
    fun disconnectAdb() {
        viewModelScope.launch {
            val ip = _adbIpAddress.value
            if (ip.isNotEmpty()) {
                tvAdbManager.disconnect(ip)
            }
            _adbConnected.value = false
            _adbIpAddress.value = ""
        }
    }

    fun sendFileViaAdb(file: File, remotePath: String = "/sdcard/Download/${file.name}") {
        viewModelScope.launch {
            _transferStatus.value = TransferStatus.SENDING
            val result = tvAdbManager.pushFile(context, _adbIpAddress.value, file, remotePath)
            if (result.isSuccess) {
                _transferStatus.value = TransferStatus.SUCCESS
            } else {
                _transferError.value = result.exceptionOrNull()?.message ?: "ADB Push Failed"
                _transferStatus.value = TransferStatus.ERROR
            }
        }
    }

    /**
     * The install result is not reported here.
     */
    fun installApkViaAdb(file: File) {
        viewModelScope.launch {
            tvAdbManager.installApk(context, _adbIpAddress.value, file)
        }
    }

    /**
     * Reloads the app list whatever the uninstall result was.
     */
    fun uninstallApp(packageName: String) {
        viewModelScope.launch {
            _isAdbLoading.value = true
            tvAdbManager.uninstallApp(context, _adbIpAddress.value, packageName)
            loadInstalledApps()
            _isAdbLoading.value = false
        }
    }

    /**
     * On failure the old list is kept. On success it is sorted, then the metadata is refreshed for
     * the new list.
     */
    fun loadInstalledApps() {
        viewModelScope.launch {
            val res = tvAdbManager.listInstalledApps(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _installedApps.value = res.getOrThrow().sorted()
                loadAppMetadata()
            }
        }
    }

    /**
     * The result of pm clear is not checked, so the Toast appears in every case.
     */
    fun clearAppData(packageName: String) {
        viewModelScope.launch {
            _isAdbLoading.value = true
            tvAdbManager.shell(context, _adbIpAddress.value, "pm clear $packageName")
            _isAdbLoading.value = false
            Toast.makeText(context, "$packageName verileri temizlendi", Toast.LENGTH_SHORT).show()
        }
    }

    fun disableApp(packageName: String) {
        viewModelScope.launch {
            _isAdbLoading.value = true
            // --user 0 disables the package for the primary user.
            tvAdbManager.shell(context, _adbIpAddress.value, "pm disable-user --user 0 $packageName")
            _isAdbLoading.value = false
            Toast.makeText(context, "$packageName devre dışı bırakıldı", Toast.LENGTH_SHORT).show()
        }
    }

    fun setTab(tab: TvDashboardTab) {
        _currentTab.value = tab
    }

    /**
     * Like the other load methods below it, a failed result leaves the previous value in place
     * rather than clearing it.
     */
    fun loadDeviceProps() {
        viewModelScope.launch {
            val res = tvAdbManager.getDeviceProps(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _deviceProps.value = res.getOrThrow()
            }
        }
    }

    fun loadProcesses() {
        viewModelScope.launch {
            val res = tvAdbManager.getProcesses(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _processes.value = res.getOrThrow()
            }
        }
    }

    fun loadStorageInfo() {
        viewModelScope.launch {
            val res = tvAdbManager.getStorageInfo(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _storageInfo.value = res.getOrThrow()
            }
        }
    }

    fun captureScreenshot() {
        viewModelScope.launch {
            val res = tvAdbManager.takeScreenshot(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _deviceScreenshot.value = res.getOrNull()
            }
        }
    }

    fun loadClipboard() {
        viewModelScope.launch {
            val res = tvAdbManager.getClipboard(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _clipboardText.value = res.getOrThrow()
            }
        }
    }

    fun loadCpuStats() {
        viewModelScope.launch {
            val res = tvAdbManager.getCpuStats(context, _adbIpAddress.value)
            if (res.isSuccess) {
                _cpuStats.value = res.getOrThrow()
            }
        }
    }

    /**
     * Reads the clipboard back after setting it, so clipboardText shows what the TV actually
     * holds.
     */
    fun sendClipboard(text: String) {
        viewModelScope.launch {
            tvAdbManager.setClipboard(context, _adbIpAddress.value, text)
            loadClipboard()
        }
    }

    fun launchApp(packageName: String) {
        viewModelScope.launch {
            // A monkey run of one event limited to the LAUNCHER category starts the app's launcher
            // activity.
            tvAdbManager.shell(context, _adbIpAddress.value, "monkey -p $packageName -c android.intent.category.LAUNCHER 1")
        }
    }

    /**
     * Runs on IO and installs this app's own APK, read from applicationInfo.sourceDir. It stops
     * early if that file is missing or no address is set. Install progress updates the status
     * text, and the result is shown in a Toast on Main. It then refreshes apps and storage.
     */
    fun installSelfToTv(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            _isAdbLoading.value = true
            _adbLoadingStatus.value = "Uygulama hazırlanıyor..."
            
            val packageInfo = context.applicationInfo
            val sourceFile = File(packageInfo.sourceDir)
            
            if (!sourceFile.exists() || _adbIpAddress.value.isEmpty()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Kaynak APK veya TV IP hatası", Toast.LENGTH_SHORT).show()
                }
                _isAdbLoading.value = false
                _adbLoadingStatus.value = null
                return@launch
            }
            
            val result = tvAdbManager.installApk(context, _adbIpAddress.value, sourceFile) { speed ->
                _adbLoadingStatus.value = "Cihaza Gönderiliyor: $speed"
            }
            
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    _adbLoadingStatus.value = "Kurulum Başarılı! ✅"
                    Toast.makeText(context, "Uygulama TV'ye başarıyla aktarıldı.", Toast.LENGTH_LONG).show()
                } else {
                    _adbLoadingStatus.value = "Hata: ${result.exceptionOrNull()?.message}"
                    Toast.makeText(context, "İşlem Başarısız: ${result.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
                }
            }
            
            loadInstalledApps()
            loadStorageInfo() // Depolama doluluk oranını güncelle
            // Keeps the final success or error text on screen for 1.5 s before loading is cleared.
            kotlinx.coroutines.delay(1500)
            _isAdbLoading.value = false
            _adbLoadingStatus.value = null
        }
    }

    /**
     * The default argument is read at call time, so loadFiles() refreshes the current directory.
     * The path is committed only on success, so a failed navigation leaves the old directory
     * shown.
     */
    fun loadFiles(path: String = _currentPath.value) {
        viewModelScope.launch {
            val res = tvAdbManager.listFiles(context, _adbIpAddress.value, path)
            if (res.isSuccess) {
                _files.value = res.getOrThrow()
                _currentPath.value = path
            }
        }
    }
    
    fun createRemoteFolder(folderName: String) {
        viewModelScope.launch {
            val path = _currentPath.value
            // "/sdcard/" plus "Movies" gives "/sdcard/Movies", and "/sdcard/Download" plus
            // "Movies" gives "/sdcard/Download/Movies".
            val targetPath = if (path.endsWith("/")) path + folderName else "$path/$folderName"
            tvAdbManager.shell(context, _adbIpAddress.value, "mkdir ${shellQuote(targetPath)}")
            loadFiles()
        }
    }

    /**
     * Refreshes the listing after the delete, whatever its result.
     */
    fun deleteRemoteFile(path: String) {
        viewModelScope.launch {
            tvAdbManager.deleteFile(context, _adbIpAddress.value, path)
            loadFiles()
        }
    }

    fun openRemoteFile(path: String) {
        viewModelScope.launch {
            val result = tvAdbManager.openFile(context, _adbIpAddress.value, path)
            if (result.isSuccess) {
                Toast.makeText(context, "Açma isteği gönderildi.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Açılamadı: ${result.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Bluetooth kısayol padinin anında basılı kalmasına engel olur (anlık tıklanır gibi davranır)
    private fun sendKeyWithRelease(press: () -> Boolean) {
        // press returns whether the key report was sent. Only then is a release sent 50 ms later,
        // so a failed press is never followed by a release.
        viewModelScope.launch {
            if (press()) {
                delay(50)
                remoteRepository.sendKeyRelease()
            }
        }
    }

    /**
     * ADB mode needs an address or the key is dropped, NETWORK mode sends the Android keycode
     * through the v2 client, and every other mode falls through to the Bluetooth action.
     */
    private fun handleKey(adbKeyCode: Int, bluetoothAction: () -> Boolean) {
        if (_currentMode.value == TvRemoteMode.ADB_WIFI) {
            if (_adbIpAddress.value.isNotEmpty()) {
                viewModelScope.launch {
                    tvAdbManager.sendKeyEvent(context, _adbIpAddress.value, adbKeyCode)
                }
            }
        } else if (_currentMode.value == TvRemoteMode.NETWORK) {
            tvRemoteV2Client.sendKey(adbKeyCode)
        } else {
            sendKeyWithRelease(bluetoothAction)
        }
    }

    /**
     * RECEIVE starts the local server and stops discovery, and SEND does the opposite. SEND uses
     * the startDiscovery overload without a service type.
     */
    fun setTransferMode(mode: FileTransferMode) {
        _transferMode.value = mode
        if (mode == FileTransferMode.RECEIVE) {
            localFileServer.startServer(context)
            nsdManager.stopDiscovery()
        } else {
            localFileServer.stopServer()
            nsdManager.startDiscovery(context)
        }
    }

    /**
     * Passes the answer to the server's callback, then clears the request. It does nothing if no
     * request is pending.
     */
    fun answerIncomingRequest(accept: Boolean) {
        _incomingRequest.value?.onResult?.invoke(accept)
        _incomingRequest.value = null
    }

    fun resetTransferStatus() {
        _transferStatus.value = TransferStatus.IDLE
        _transferProgress.value = 0f
        _transferError.value = null
    }

    /**
     * Takes the display name, changes every character outside [a-zA-Z0-9._-] to "_" ("my photo
     * (1).jpg" becomes "my_photo__1_.jpg") and copies the content into cacheDir. It returns null
     * if the copy throws.
     */
    private fun copyUriToFile(context: Context, uri: Uri): File? {
        var name = "temp_file"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    // Sanitize filename to remove unsafe characters
                    name = (cursor.getString(nameIndex) ?: name).replace(Regex("[^a-zA-Z0-9._-]"), "_")
                }
            }
        }
        // Files with the same name share one cache path, so a later copy overwrites an earlier
        // one.
        val tempFile = File(context.cacheDir, name)
        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(tempFile).use { outputStream -> inputStream.copyTo(outputStream) }
            }
            tempFile
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    /**
     * Runs on IO. It copies the media into the cache (named cast_media.mp4 if there is no display
     * name), pushes it to the TV's Download folder, and on success starts a VIEW intent for the
     * file. Any exception sets ERROR with the exception message.
     */
    fun castMedia(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _transferStatus.value = TransferStatus.REQUESTING
            _transferError.value = null
            
            try {
                val inputStream = context.contentResolver.openInputStream(uri) ?: run {
                    _transferStatus.value = TransferStatus.ERROR
                    _transferError.value = "Dosya okunamadı"
                    return@launch
                }
                
                var displayName = "cast_media.mp4"
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1 && cursor.moveToFirst()) {
                        // The name ends up in a shell command on the TV, so keep only safe characters
                        displayName = cursor.getString(nameIndex).replace(Regex("[^a-zA-Z0-9._-]"), "_")
                    }
                }
                
                val cacheFile = File(context.cacheDir, displayName)
                inputStream.use { input ->
                    FileOutputStream(cacheFile).use { output ->
                        input.copyTo(output)
                    }
                }
                
                _transferStatus.value = TransferStatus.SENDING
                // The Download folder is fixed here, whatever directory the file browser is
                // showing.
                val targetPath = "/sdcard/Download/${cacheFile.name}"
                
                val result = tvAdbManager.pushFile(
                    context,
                    _adbIpAddress.value,
                    cacheFile,
                    targetPath
                )
                
                if (result.isSuccess) {
                    _transferStatus.value = TransferStatus.SUCCESS
                    // The MIME type falls back to video/mp4 and is single-quoted. The file URI is
                    // double-quoted, and its name holds only characters kept by the regex above.
                    val mimeType = context.contentResolver.getType(uri) ?: "video/mp4"
                    tvAdbManager.shell(
                        context,
                        _adbIpAddress.value,
                        "am start -a android.intent.action.VIEW -d \"file://$targetPath\" -t ${shellQuote(mimeType)}"
                    )
                } else {
                    _transferStatus.value = TransferStatus.ERROR
                    _transferError.value = result.exceptionOrNull()?.message ?: "Gönderme hatası"
                }
                
                // Removes the cached copy after the push, whether it succeeded or failed.
                cacheFile.delete()
            } catch (e: Exception) {
                _transferStatus.value = TransferStatus.ERROR
                _transferError.value = e.message
            }
        }
    }

    /**
     * Pushes into the directory being browsed and refreshes the listing on success. The temp copy
     * is deleted after either result.
     */
    fun sendFileFromUri(uri: Uri) {
        viewModelScope.launch {
            _transferStatus.value = TransferStatus.SENDING
            val tempFile = copyUriToFile(context, uri)
            if (tempFile != null) {
                // trimEnd avoids a double slash: "/sdcard/" with "a.txt" becomes "/sdcard/a.txt".
                val targetPath = "${_currentPath.value.trimEnd('/')}/${tempFile.name}"
                val result = tvAdbManager.pushFile(context, _adbIpAddress.value, tempFile, targetPath)
                if (result.isSuccess) {
                    _transferStatus.value = TransferStatus.SUCCESS
                    loadFiles() // dizini yenile
                } else {
                    _transferError.value = result.exceptionOrNull()?.message ?: "ADB Push Failed"
                    _transferStatus.value = TransferStatus.ERROR
                }
                tempFile.delete()
            } else {
                _transferError.value = "Failed to process selected file"
                _transferStatus.value = TransferStatus.ERROR
            }
        }
    }

    /**
     * Copies the file first, and returns with no status change if the copy fails. On the
     * device-management tab with an address set it hands off to sendFileViaAdb, which starts its
     * own coroutine. Otherwise it sends over the network on port 8080.
     */
    fun handleFileSelection(uri: Uri, context: Context, targetIp: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val tempFile = copyUriToFile(context, uri) ?: return@launch

            if (_currentTab.value == TvDashboardTab.DEVICE_MANAGEMENT && _adbIpAddress.value.isNotEmpty()) {
                // ADB Dosya Transferi (Cihaz Yönetimi sekmesinde)
                sendFileViaAdb(tempFile)
            } else {
                // Ağ Üzerinden Gönderim (8080 portuna)
                val tvIp = targetIp ?: discoveredTvs.value.firstOrNull()?.host?.hostAddress
                if (tvIp != null) {
                    sendFileViaNetwork(tvIp, 8080, tempFile)
                } else {
                    _transferError.value = "No TV selected or found"
                    _transferStatus.value = TransferStatus.ERROR
                }
            }
        }
    }

    /**
     * With no ADB address, the copied APK is never installed and the loading state is cleared
     * without any message.
     */
    fun handleApkSelection(uri: Uri, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            _isAdbLoading.value = true
            _adbLoadingStatus.value = "Kurulum başlatılıyor..."
            val tempFile = copyUriToFile(context, uri) ?: run {
                _isAdbLoading.value = false
                _adbLoadingStatus.value = null
                return@launch
            }

            if (_adbIpAddress.value.isNotEmpty()) {
                // TV'ye APK Kurulumu ADB üzerinden tetiklenir
                val result = tvAdbManager.installApk(context, _adbIpAddress.value, tempFile) { speed ->
                    _adbLoadingStatus.value = "Cihaza Gönderiliyor: $speed"
                }
                
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        _adbLoadingStatus.value = "Kurulum Başarılı! ✅"
                        Toast.makeText(context, "Uygulama TV'ye başarıyla kuruldu.", Toast.LENGTH_LONG).show()
                    } else {
                        _adbLoadingStatus.value = "Hata: ${result.exceptionOrNull()?.message}"
                        Toast.makeText(context, "Kurulum Başarısız: ${result.exceptionOrNull()?.message}", Toast.LENGTH_LONG).show()
                    }
                }
                
                loadInstalledApps()
                kotlinx.coroutines.delay(1500)
                _isAdbLoading.value = false
                _adbLoadingStatus.value = null
            } else {
                _isAdbLoading.value = false
                _adbLoadingStatus.value = null
            }
        }
    }

    /**
     * Opens the app's details page in the TV's system settings.
     */
    fun openAppSettings(packageName: String) {
        viewModelScope.launch {
            // Uygulama Ayarlarını açan komut (APPLICATION_DETAILS_SETTINGS)
            tvAdbManager.shell(context, _adbIpAddress.value, "am start -a android.settings.APPLICATION_DETAILS_SETTINGS -d package:$packageName")
        }
    }

    fun forceStopApp(packageName: String) {
        viewModelScope.launch {
            _isAdbLoading.value = true
            tvAdbManager.forceStopApp(context, _adbIpAddress.value, packageName)
            _isAdbLoading.value = false
        }
    }

    /**
     * Calls the top-level function imported as requestAndSendFile. The alias keeps the call from
     * resolving to this member of the same name.
     */
    fun sendFileViaNetwork(tvIp: String, port: Int, file: File) {
        viewModelScope.launch { requestAndSendFile(tvIp, port, file) }
    }

    /**
     * Tears down discovery, the file server and the v2 client. Bluetooth and ADB connections are
     * not touched here.
     */
    override fun onCleared() {
        super.onCleared()
        nsdManager.stopDiscovery()
        localFileServer.stopServer()
        tvRemoteV2Client.disconnect()
    }
}

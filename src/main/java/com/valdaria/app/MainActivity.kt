/*
 * The activity detects whether it runs on a TV, fixes TVs to landscape and hands all UI to
 * Compose. AppContent collects auth, UI-mode, security and TV-scale state, runs the fingerprint,
 * registration, block-monitor and permission effects, and provides the device type, a scaled
 * density and a calibration callback to everything below. AppRoot then layers the update dialog,
 * the double-back exit flow, the lock or blocked dialog, the navigation graph and the TV
 * calibration overlay. Mutable states are created in AppContent and passed down as state objects,
 * so callbacks in AppRoot write the same values the effects read.
 */
package com.valdaria.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.AuthState
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.navigation.RootNavGraph
import com.valdaria.app.ui.auth.ExitConfirmationDialog
import com.valdaria.app.ui.mobile.security.SecurityDialog
import com.valdaria.app.ui.mobile.security.SecurityState
import com.valdaria.app.ui.mobile.security.SecurityViewModel
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel
import com.valdaria.app.ui.mobile.update.UpdateDialog
import com.valdaria.app.ui.splash.SplashScreen
import com.valdaria.app.ui.theme.ValdaRiaTheme
import com.valdaria.app.ui.tv.TvCalibrationDialog
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.DeviceTypeDetector
import com.valdaria.app.util.LocalDeviceType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the three lateinit fields during super.onCreate, so they are ready before setContent
 * builds the tree that reads them.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Its authStatus flow drives splashCompleted, which in turn keys the fingerprint, permission
     * and calibration logic.
     */
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var deviceRepository: DeviceRepository
    /**
     * Supplies the UI mode, the persisted TV scale and the calibration-done flag used throughout
     * AppContent and AppRoot.
     */
    @Inject lateinit var settingsPreferences: SettingsPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a new start rather than a recreation after a configuration change or
        // process death; AppRoot uses this to pick how the navigation graph starts.
        val isFreshLaunch = savedInstanceState == null
        android.util.Log.d("ValdaRia-Debug", "=== onCreate called === savedInstanceState=${savedInstanceState != null}, isFreshLaunch=$isFreshLaunch, taskId=$taskId, isTaskRoot=$isTaskRoot")

        // Detection happens before setContent so the orientation request and LocalDeviceType agree
        // from the first frame.
        val deviceType = DeviceTypeDetector.detect(this)
        if (deviceType == DeviceType.TV) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        enableEdgeToEdge()

        setContent {
            AppContent(this@MainActivity, deviceType, isFreshLaunch)
        }
    }

    /**
     * Thin accessors that read or write the Compose states handed to them; they keep no state of
     * their own.
     */
    companion object {
        internal fun currentFingerprint(state: MutableState<String?>) = state.value
        internal fun setBlockedDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
        internal fun setShowExitDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        internal fun setLiveTvUiScale(state: MutableState<Int>, value: Int) { state.value = value }
        internal fun currentTvUiScaleValue(state: State<Int>) = state.value
    }

    @Composable
    private fun AppContent(context: MainActivity, deviceType: DeviceType, isFreshLaunch: Boolean) {
        // Collected without an initial value, so the flow's current value is what the first frame
        // shows.
        val uiMode by context.settingsPreferences.savedUiMode.collectAsState()
        val onUiModeChange: (String?) -> Unit = { mode -> context.settingsPreferences.setUiMode(mode) }
        val showExitDialogState = remember { mutableStateOf(false) }
        val showExitDialog by showExitDialogState
        val ctx = LocalContext.current

        val scope = rememberCoroutineScope()
        
        // Until the repository emits, the status reads as Initializing, which leaves
        // splashCompleted untouched.
        val authStatus by context.authRepository.authStatus.collectAsState(initial = AuthState.Initializing)
        // Saved across recreation; the branches below only change it on Authenticated or
        // Unauthenticated, so a restored true survives a rotation while auth is still
        // Initializing.
        var splashCompleted by rememberSaveable { mutableStateOf(false) }

        if (authStatus == AuthState.Authenticated) {
            splashCompleted = true
        } else if (authStatus == AuthState.Unauthenticated) {
            splashCompleted = false
        }

        // Set once the TV calibration has been saved or cancelled
        val calibrationHandledState = remember { mutableStateOf(false) }
        // Plain remember, so unlike splashCompleted it resets to false when the activity is
        // recreated.
        var calibrationHandled by calibrationHandledState

        val securityViewModel: SecurityViewModel = hiltViewModel()
        val securityState by securityViewModel.securityState.collectAsState()

        // Each call launches a new coroutine in the composition scope; passing showExitDialogState
        // lets the registration raise the blocked dialog directly.
        val registerMyDevice: () -> Unit = {
            // A blocked registration signs out and raises the non-dismissable blocked dialog.
            scope.launch { com.valdaria.app.registerMyDevice(ctx, deviceType, context, showExitDialogState) }
        }

        // Stays null until updateDeviceFingerprint fills it; the monitor effect below restarts
        // whenever this value changes.
        val fingerprintState = remember { mutableStateOf<String?>(null) }
        // Remembered outside the effect, so it keeps its value between the restarts of
        // syncAuthState.
        val wasAuthenticatedState = remember { mutableStateOf(false) }
        // Effects keyed on splashCompleted restart on every flip, so logging in again re-reads the
        // fingerprint and re-runs registration.
        LaunchedEffect(splashCompleted) {
            updateDeviceFingerprint(splashCompleted, ctx, fingerprintState)
            syncAuthState(splashCompleted, ctx, wasAuthenticatedState)
        }

        // Reset exit flow if user logs out
        var exitApproved by remember { mutableStateOf(false) }
        LaunchedEffect(splashCompleted) {
            if (!splashCompleted) {
                exitApproved = false
            }
        }
        // Keyed on the fingerprint, so a new value cancels the running monitor and starts another;
        // it runs in this effect's coroutine scope and therefore stops when the composition
        // leaves.
        LaunchedEffect(fingerprintState.value) {
            // Nothing is watched until the fingerprint is known after the splash. A blocked device
            // gets the same blocked dialog as a blocked registration.
            DeviceBlockMonitor(fingerprintState, context, showExitDialogState).run(this)
        }

        // Registration runs whether the permissions were granted or denied. The request only
        // delays it until the user answers.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            registerMyDevice()
        }

        LaunchedEffect(splashCompleted) {
            // Restarted on every splashCompleted flip, so a new sign-in can prompt again and lead
            // to registration through the launcher callback.
            PermissionRequestEffect(splashCompleted, ctx, launcher, registerMyDevice, securityViewModel).run()
        }

        val isTvDevice = deviceType == DeviceType.TV
        // The scale is a percentage with 100 meaning unscaled; non-TV devices always use 100 and
        // skip the preference read.
        val baseScale = if (isTvDevice) {
            ctx.getSharedPreferences("prime_store_settings", android.content.Context.MODE_PRIVATE).getInt("tv_ui_scale", 100)
        } else { 100 }
        
        // Keyed on baseScale, so a different stored value resets the live scale; calibration edits
        // change only this state until they are saved.
        val liveScaleState = remember(baseScale) { mutableStateOf(baseScale) }
        var liveScale by liveScaleState
        
        val screenWidthDp = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp
        // Scales TV layouts against a 1200 dp reference width, e.g. 960 dp gives 0.8, and
        // liveScale 125 then gives a multiplier of 1.25 × 0.8 = 1.0.
        val tvDensityFactor = if (isTvDevice) screenWidthDp / 1200f else 1f
        val densityMultiplier = if (isTvDevice) (liveScale / 100f) * tvDensityFactor else 1f
        // fontScale keeps the system font setting, since text already follows the scaled density
        // and so grows and shrinks with layout sizes.
        val scaledDensity = androidx.compose.ui.unit.Density(
            density = androidx.compose.ui.platform.LocalDensity.current.density * densityMultiplier,
            fontScale = androidx.compose.ui.platform.LocalDensity.current.fontScale
        )

        // Calibration reads and writes go through the injected preferences.
        val calibrationPreferences = context.settingsPreferences
        // Starting from the flow's current value keeps the first frame in line with what is
        // stored.
        val isCalibrated by calibrationPreferences.tvCalibrationDone.collectAsState(initial = calibrationPreferences.tvCalibrationDone.value)
        // Evaluated again when splashCompleted changes, so the first TV run opens it once signed
        // in; otherwise only LocalCalibrationRequest sets it to true.
        val showActualCalibrationState = remember(splashCompleted) {
            // True only for a TV that is uncalibrated, signed in and not yet handled; since the
            // key is splashCompleted alone, a later change to isCalibrated does not recompute it
            // until the next sign-in or sign-out.
            mutableStateOf(isTvDevice && !isCalibrated && splashCompleted && !calibrationHandled)
        }
        var showActualCalibration by showActualCalibrationState

        // Keep the live scale in sync with the persisted one
        val currentPersistedScaleState = calibrationPreferences.tvUiScale.collectAsState(initial = calibrationPreferences.tvUiScale.value)
        val currentPersistedScale by currentPersistedScaleState
        // Runs once for each new persisted value, so a saved scale reaches the live scale without
        // an explicit call.
        LaunchedEffect(currentPersistedScale) { TvUiScaleSync(currentPersistedScaleState, liveScaleState).run() }

        // Every descendant measures with scaledDensity, so layout and text scale together, and any
        // screen can reopen calibration through LocalCalibrationRequest.
        CompositionLocalProvider(
            LocalDeviceType provides deviceType,
            LocalDensity provides scaledDensity,
            LocalCalibrationRequest provides { showActualCalibration = true }
        ) {
            ValdaRiaTheme {
                // The state objects themselves are passed, not their values, so the calibration
                // callbacks in AppRoot write the same states AppContent derives density from.
                AppRoot(
                    context = context,
                    scope = scope,
                    ctx = ctx,
                    securityState = securityState,
                    showExitDialog = showExitDialog,
                    isFreshLaunch = isFreshLaunch,
                    onUiModeChange = onUiModeChange,
                    splashCompleted = splashCompleted,
                    liveScaleState = liveScaleState,
                    calibrationPreferences = calibrationPreferences,
                    persistedScale = currentPersistedScale,
                    authStatus = authStatus,
                    uiMode = uiMode,
                    showCalibrationState = showActualCalibrationState,
                    calibrationHandledState = calibrationHandledState
                )
            }
        }
    }

    @Composable
    private fun AppRoot(
        context: MainActivity,
        scope: kotlinx.coroutines.CoroutineScope,
        ctx: android.content.Context,
        securityState: com.valdaria.app.ui.mobile.security.SecurityState,
        showExitDialog: Boolean,
        isFreshLaunch: Boolean,
        onUiModeChange: (String?) -> Unit,
        splashCompleted: Boolean,
        liveScaleState: MutableState<Int>,
        calibrationPreferences: SettingsPreferences,
        persistedScale: Int,
        authStatus: AuthState,
        uiMode: String?,
        showCalibrationState: MutableState<Boolean>,
        calibrationHandledState: MutableState<Boolean>
    ) {
        // ─── Update Check ────────────────────────────────────────────────────
        val updateViewModel: AppUpdateViewModel = hiltViewModel()
        // A non-null value means an update is offered; downloadState drives the progress and retry
        // shown in the dialog.
        val availableUpdate by updateViewModel.updateAvailable.collectAsState()
        val downloadState by updateViewModel.downloadState.collectAsState()
        
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer checks for updates on every resume, the first one included, and is removed
        // on dispose so a replaced lifecycle owner is not left holding it.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    updateViewModel.checkForUpdates()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        
        if (availableUpdate != null) {
            // Retry starts the download again from the offered update's URL; dismissing resets the
            // view model's state, which clears the dialog.
            UpdateDialog(
                update = availableUpdate!!,
                state = downloadState,
                onRetry = { updateViewModel.startDownload(availableUpdate!!.downloadUrl) },
                onDismiss = { updateViewModel.resetState() }
            )
        }

        var showBackConfirmDialog by remember { mutableStateOf(false) }
        // Starting at 0 makes the first back press always take the toast branch.
        var lastBackPressTime by remember { mutableStateOf(0L) }

        val onBackPressedDispatcher = androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Disabled while the confirmation dialog is open so back reaches the dialog instead; e.g.
        // presses at 1000 ms and 2500 ms open the dialog, but a second press at 3500 ms only shows
        // the toast again and restarts the window.
        BackHandler(enabled = !showBackConfirmDialog) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime < 2000) {
                showBackConfirmDialog = true
            } else {
                lastBackPressTime = currentTime
                android.widget.Toast.makeText(ctx, ctx.getString(R.string.exit_press_again), android.widget.Toast.LENGTH_SHORT).show()
            }
        }
        if (showBackConfirmDialog) {
            // Confirm closes this task's activities from the composition scope, while kill also
            // ends the process with status 0.
            ExitConfirmationDialog(
                onDismiss = { showBackConfirmDialog = false },
                onConfirm = {
                    scope.launch {
                        context.finishAffinity()
                        showBackConfirmDialog = false
                    }
                },
                onKill = {
                    (ctx as? Activity)?.finishAffinity()
                    kotlin.system.exitProcess(0)
                }
            )
        }
        // The lock takes precedence: while LOCKED the blocked dialog stays hidden even if
        // showExitDialog is true.
        if (securityState == SecurityState.LOCKED) {
            SecurityDialog()
        } else if (showExitDialog) {
            // Back, outside taps and the empty dismiss handler leave it open, so the logout button
            // is the only way out.
            AlertDialog(
                onDismissRequest = { },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                ),
                confirmButton = {
                    Button(
                        onClick = { scope.launch { SignOutAndFinish(context, ctx).run() } },
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                    ) { Text(stringResource(R.string.logout)) }
                },
                icon = { Icon(Icons.Default.Block, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.error) },
                title = { Text(stringResource(R.string.access_blocked_title), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleLarge) },
                text = { Text(stringResource(R.string.access_blocked_message), style = MaterialTheme.typography.bodyLarge) }
            )
        }

        var liveScale by liveScaleState
        var showActualCalibration by showCalibrationState
        var calibrationHandled by calibrationHandledState

        // A Back key-up, as sent by TV remotes, is routed to the dispatcher so the BackHandler
        // above sees it; returning true consumes it, and all other keys pass through.
        Box(
            modifier = Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
                    onBackPressedDispatcher?.onBackPressed()
                    true
                } else {
                    false
                }
            },
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // On a fresh launch RootNavGraph starts at its splash, which routes once it ends.
                if (!isFreshLaunch && authStatus == AuthState.Initializing) {
                    // While a recreated activity waits for auth, true is passed in place of
                    // splashCompleted so the graph does not fall back to the signed-out path.
                    RootNavGraph(true, uiMode, onUiModeChange, true)
                } else {
                    RootNavGraph(splashCompleted, uiMode, onUiModeChange, !isFreshLaunch)
                }

                // --- CALIBRATION OVERLAY (ON TOP OF EVERYTHING) ---
                if (showActualCalibration) {
                    // Drawn after the navigation graph inside the same Box, so it sits on top;
                    // each scale change updates liveScale, which immediately rescales the screen
                    // as a preview. Save persists the scale and the done flag, cancel restores the
                    // persisted scale, and reset sets 100 without saving. Save and cancel both
                    // mark calibration handled, which keeps the automatic opening condition false
                    // for the rest of this composition.
                    com.valdaria.app.ui.tv.TvCalibrationDialog(
                        initialScale = liveScale,
                        onScaleChange = { liveScale = it },
                        onSave = {
                            calibrationPreferences.setTvUiScale(liveScale)
                            calibrationPreferences.setTvCalibrationDone(true)
                            Toast.makeText(ctx, "Ayar Kaydedildi", Toast.LENGTH_SHORT).show()
                            calibrationHandled = true
                            showActualCalibration = false
                        },
                        onCancel = {
                            liveScale = persistedScale
                            calibrationHandled = true
                            showActualCalibration = false
                        },
                        onReset = { liveScale = 100 }
                    )
                }
            }
        }
    }
}

/*
 * Drives sign-in. LoginScreen keeps one of three modes across recreation and fades between the
 * e-mail form, the registration screen and the TV code screen, which all share one AuthViewModel.
 * The forms only call the view model, and sign-in success returns through its loginState, which
 * LoginScreen watches before calling onNavigate; registration calls onNavigate directly instead.
 * The code mode asks for a pairing code, counts it down once a second, polls for approval every
 * second tick and asks for a new code when the time runs out.
 */
package com.valdaria.app.ui.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.R
import com.valdaria.app.domain.repository.TvPairingCode
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.TvSafeOutlinedTextField
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocalDeviceType
import kotlinx.coroutines.delay

/**
 * An enum, so rememberSaveable can store the chosen mode across activity recreation without a
 * custom saver.
 */
private enum class LoginMode { EMAIL, REGISTER, CODE }

/**
 * Sign-in: e-mail and password, Google, a switch to registration and, on a TV, sign-in by a code
 * that a signed-in phone approves. onNavigate runs once a sign-in of any kind succeeds.
 */
@Composable
fun LoginScreen(onNavigate: () -> Unit, viewModel: AuthViewModel = hiltViewModel()) {
    // Read from a composition local, so TV-only choices here (code mode first, the code button,
    // the TV field variant) follow whatever device type the surrounding tree provides.
    val isTv = LocalDeviceType.current == DeviceType.TV
    // isTv only sets the start value; after that the saved mode wins. For example, a TV user who
    // switched to EMAIL stays there after recreation.
    var mode by rememberSaveable { mutableStateOf(if (isTv) LoginMode.CODE else LoginMode.EMAIL) }
    val loginState by viewModel.loginState.collectAsState()

    // Keyed on the Boolean, so the effect reruns only when isSuccess changes. onNavigate fires
    // once per false-to-true change, and once on entry if the state is already successful.
    LaunchedEffect(loginState.isSuccess) {
        if (loginState.isSuccess) onNavigate()
    }

    AmbientOrbBackground(Modifier.fillMaxSize()) {
        // During the fade the outgoing and incoming forms are composed at the same time, and each
        // is dropped from composition once its animation ends.
        AnimatedContent(
            targetState = mode,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "loginMode"
        ) { current ->
            when (current) {
                LoginMode.EMAIL -> EmailLogin(
                    viewModel = viewModel,
                    isTv = isTv,
                    onRegister = { mode = LoginMode.REGISTER },
                    onCodeMode = { mode = LoginMode.CODE }
                )
                // Registration reports success straight through onNavigate rather than through
                // loginState. Its Back returns to the e-mail form.
                LoginMode.REGISTER -> RegisterScreen(
                    onBack = { mode = LoginMode.EMAIL },
                    onRegister = onNavigate,
                    viewModel = viewModel
                )
                // Leaving code mode removes QrLoginMode from composition, which cancels its
                // countdown and polling effects.
                LoginMode.CODE -> QrLoginMode(viewModel, onEmail = { mode = LoginMode.EMAIL })
            }
        }
    }
}

/**
 * Keeps the typed e-mail and password in saveable state and passes them to the view model. Loading
 * and error output come back through loginState for e-mail and googleState for Google.
 */
@Composable
private fun EmailLogin(viewModel: AuthViewModel, isTv: Boolean, onRegister: () -> Unit, onCodeMode: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val loginState by viewModel.loginState.collectAsState()
    val googleState by viewModel.googleState.collectAsState()
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Plain remember, so the password is masked again after recreation, while the typed text
    // itself survives through rememberSaveable.
    var passwordVisible by remember { mutableStateOf(false) }
    // Each TV field takes an outer and a text requester. The phone branch attaches only
    // passwordTextRequester, so emailRequester and passwordRequester are passed only in the TV
    // branch.
    val emailRequester = remember { FocusRequester() }
    val passwordRequester = remember { FocusRequester() }
    val emailTextRequester = remember { FocusRequester() }
    val passwordTextRequester = remember { FocusRequester() }
    // Registered while composing. Any activity started through this launcher delivers its result
    // to resolveLegacyGoogleResult.
    val legacyLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.resolveLegacyGoogleResult(it)
    }
    val login = {
        focusManager.clearFocus()
        viewModel.loginWithEmail(email.trim(), password)
    }
    // A request of either kind disables both sign-in buttons, so e-mail and Google sign-in cannot
    // be started together from this form. Each button shows a spinner only for its own request.
    val busy = loginState.isLoading || googleState.isLoading

    FormColumn {
        Text(stringResource(R.string.login_title), color = ValdaRiaColors.onBackground, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.login_subtitle), color = ValdaRiaColors.onSurfaceVariant, fontSize = 14.sp)
        FeatureRow(Icons.Default.Storefront, ValdaRiaColors.primary, stringResource(R.string.login_feature_apps))
        FeatureRow(Icons.Default.Lock, ValdaRiaColors.success, stringResource(R.string.login_feature_secure))
        FeatureRow(Icons.Default.Devices, glassTeal, stringResource(R.string.login_feature_tv))
        Spacer(Modifier.height(4.dp))

        // Only the phone password field uses this toggle, as its trailing icon. The TV password
        // field gets the mask but no toggle, so it stays masked there.
        val passwordToggle = @Composable {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                Icon(
                    if (passwordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    stringResource(if (passwordVisible) R.string.hide_password else R.string.show_password),
                    tint = ValdaRiaColors.onSurfaceVariant
                )
            }
        }
        val emailKeyboard = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        val passwordKeyboard = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        // The mask is on by default, because passwordVisible starts false and only the toggle
        // flips it.
        val transformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
        if (isTv) {
            // On a TV the D-pad passes over the fields until one is clicked.
            TvSafeOutlinedTextField(
                value = email, onValueChange = { email = it }, label = { Text("E-posta") },
                modifier = Modifier.fillMaxWidth(), enabled = true, keyboardOptions = emailKeyboard,
                keyboardActions = KeyboardActions(onNext = { passwordRequester.requestFocus() }),
                colors = authFieldColors(), focusRequester = emailRequester,
                onClick = { emailTextRequester.requestFocus() }, textFocusRequester = emailTextRequester
            )
            // Mirrors the e-mail field above. On that field Next moves focus to this field's outer
            // requester; on both, a click hands focus to the field's text requester, and Done here
            // runs login.
            TvSafeOutlinedTextField(
                value = password, onValueChange = { password = it }, label = { Text("Şifre") },
                modifier = Modifier.fillMaxWidth(), enabled = true, visualTransformation = transformation,
                keyboardOptions = passwordKeyboard, keyboardActions = KeyboardActions(onDone = { login() }),
                colors = authFieldColors(), focusRequester = passwordRequester,
                onClick = { passwordTextRequester.requestFocus() }, textFocusRequester = passwordTextRequester
            )
        } else {
            // On phones Next jumps straight to passwordTextRequester, which the second field
            // attaches through its modifier.
            OutlinedTextField(
                value = email, onValueChange = { email = it }, label = { Text("E-posta") },
                singleLine = true, keyboardOptions = emailKeyboard,
                keyboardActions = KeyboardActions(onNext = { passwordTextRequester.requestFocus() }),
                colors = authFieldColors(), shape = RoundedCornerShape(12.dp), modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = password, onValueChange = { password = it }, label = { Text("Şifre") },
                singleLine = true, visualTransformation = transformation, trailingIcon = passwordToggle,
                keyboardOptions = passwordKeyboard, keyboardActions = KeyboardActions(onDone = { login() }),
                colors = authFieldColors(), shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth().focusRequester(passwordTextRequester)
            )
        }

        // Only the e-mail sign-in error shows here; a Google error appears under the Google button
        // instead.
        loginState.errorMessage?.let { ErrorText(it) }
        Button(
            onClick = login,
            enabled = !busy,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
        ) {
            // The spinner replaces the label only for e-mail sign-in. While a Google request runs,
            // this button is disabled but keeps its text.
            if (loginState.isLoading) {
                CircularProgressIndicator(Modifier.size(22.dp), color = ValdaRiaColors.onPrimary, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.login_button), color = ValdaRiaColors.onPrimary, fontWeight = FontWeight.Bold)
            }
        }
        Text(stringResource(R.string.login_or), color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp)
        // The view model gets both the context and the launcher, so a Google flow that needs an
        // activity result comes back through legacyLauncher.
        OutlinedButton(
            onClick = { viewModel.loginWithGoogle(context, legacyLauncher) },
            enabled = !busy,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            if (googleState.isLoading) {
                CircularProgressIndicator(Modifier.size(22.dp), color = ValdaRiaColors.primary, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.login_google), color = ValdaRiaColors.onBackground)
            }
        }
        googleState.errorMessage?.let { ErrorText(it) }
        TextButton(onClick = onRegister) {
            Text(stringResource(R.string.login_no_account), color = ValdaRiaColors.primary, fontWeight = FontWeight.Medium)
        }
        // Code mode is offered only on TV, so phones cannot reach it from this form.
        if (isTv) {
            TextButton(onClick = onCodeMode) {
                Text(stringResource(R.string.login_with_code), color = ValdaRiaColors.primary)
            }
        }
    }
}

/**
 * The TV side of sign-in by code: creates a code, shows it with the time left, polls every two
 * seconds until a phone approves it, and makes a new code when it expires.
 */
@Composable
private fun QrLoginMode(viewModel: AuthViewModel, onEmail: () -> Unit) {
    // All state here uses plain remember, so a recreated activity, or any new entry into code
    // mode, starts again at generation 0 and asks for a new code.
    var pairingCode by remember { mutableStateOf<TvPairingCode?>(null) }
    // A counter whose only job is to restart the creation effect below. Any increment, whether
    // from expiry or from the new-code button, asks for a fresh code.
    var generation by remember { mutableIntStateOf(0) }
    var secondsLeft by remember { mutableIntStateOf(0) }
    var approved by remember { mutableStateOf(false) }

    // First clears the shown code, which brings back the spinner and cancels the countdown effect,
    // then stores whatever code the view model passes to the callback.
    LaunchedEffect(generation) {
        pairingCode = null
        viewModel.createTvPairingCode { pairingCode = it }
    }
    // Restarts whenever the code object changes. A new code cancels the old loop, and a null code
    // returns at once.
    LaunchedEffect(pairingCode) {
        val code = pairingCode ?: return@LaunchedEffect
        var tick = 0
        // approved is read on each pass but is not a key, so setting it ends this loop at its next
        // check without restarting the effect.
        while (!approved) {
            // Integer division truncates, so 59,400 ms left shows 59. An expired code gives a
            // negative value, which is clamped to 0.
            secondsLeft = ((code.expiresAt - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
            // At zero the loop bumps generation and stops. The creation effect then sets
            // pairingCode to null, which restarts this effect as an immediate return.
            if (secondsLeft == 0) {
                generation++
                break
            }
            // tick runs 0, 1, 2, 3…, so the status check runs on ticks 0, 2, 4. With one-second
            // delays that is every two seconds, while the countdown updates every second.
            if (tick++ % 2 == 0) viewModel.checkTvPairingStatus(code.code) { approved = true }
            delay(1000)
        }
    }

    FormColumn {
        Text(stringResource(R.string.tv_code_title), color = ValdaRiaColors.onBackground, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text(
            stringResource(R.string.tv_code_hint),
            color = ValdaRiaColors.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // Copied into a local because a delegated var cannot be smart-cast. The local lets the
        // non-null branch read code.code directly.
        val code = pairingCode
        if (code == null) {
            CircularProgressIndicator(color = ValdaRiaColors.primary)
            Text(stringResource(R.string.tv_code_creating), color = ValdaRiaColors.onSurfaceVariant)
        } else {
            Text(code.code, color = ValdaRiaColors.primary, fontSize = 44.sp, fontWeight = FontWeight.Bold, letterSpacing = 4.sp)
            Text(stringResource(R.string.tv_code_remaining, secondsLeft), color = ValdaRiaColors.onSurfaceVariant)
        }
        // Shows whatever error loginState holds, the same field the e-mail form displays.
        viewModel.loginState.collectAsState().value.errorMessage?.let { ErrorText(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // A manual new code goes through the same generation bump as expiry, so both paths
            // clear the old code and stop its polling.
            OutlinedButton(onClick = { generation++ }) { Text(stringResource(R.string.tv_code_new), color = ValdaRiaColors.onBackground) }
            Button(onClick = onEmail, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)) {
                Text(stringResource(R.string.login_with_email), color = ValdaRiaColors.onPrimary)
            }
        }
    }
}

@Composable
private fun FeatureRow(icon: ImageVector, color: Color, text: String) {
    // The icon has no content description, so accessibility services read only the text.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = color, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(10.dp))
        Text(text, color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp)
    }
}

/** A centred, scrollable column of at most 420 dp, shared by the sign-in and registration forms. */
@Composable
internal fun FormColumn(content: @Composable () -> Unit) {
    // verticalScroll comes before padding, so the 24 dp padding scrolls with the content instead
    // of framing a fixed viewport.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // On wide screens such as TVs the form is capped at 420 dp; narrower screens use their
        // full width minus the padding. Children are centred with 12 dp between them.
        Column(
            modifier = Modifier.widthIn(max = 420.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) { content() }
    }
}

@Composable
internal fun ErrorText(text: String) {
    // Centred, so messages that wrap line up under the centred form content.
    Text(text, color = ValdaRiaColors.error, fontSize = 13.sp, textAlign = TextAlign.Center)
}

/**
 * Sets colours only. The phone fields add their own 12 dp rounded shape, so callers choose the
 * shape.
 */
@Composable
internal fun authFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ValdaRiaColors.onBackground,
    unfocusedTextColor = ValdaRiaColors.onBackground,
    focusedBorderColor = ValdaRiaColors.primary,
    unfocusedBorderColor = ValdaRiaColors.border,
    focusedLabelColor = ValdaRiaColors.primary,
    unfocusedLabelColor = ValdaRiaColors.onSurfaceVariant,
    cursorColor = ValdaRiaColors.primary
)

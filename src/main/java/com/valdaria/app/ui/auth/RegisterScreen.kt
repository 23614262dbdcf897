/*
 * Shows the sign-up form and hands a checked request to AuthViewModel. The typed fields and the
 * chosen avatar are kept in saveable state on RegisterScreen. The register button checks them
 * locally, shows any problem in an alert, and otherwise calls viewModel.register. The screen then
 * follows registerState: a spinner while it is loading, the view model's error text, and a call to
 * onRegister once isSuccess turns true. AvatarPickerDialog keeps its own draft selection and
 * passes it back only through onConfirm, which both stores the avatar and closes the picker.
 */
package com.valdaria.app.ui.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.R
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.util.DefaultAssets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * The label composables are passed as lambdas to RegisterField, which hands them to
 * OutlinedTextField as its label slot.
 */
@Composable
private fun usernameLabel() {
    Text(text = "Kullanıcı Adı")
}

@Composable
private fun emailLabel() {
    Text(text = "E-posta")
}

@Composable
private fun passwordLabel() {
    Text(text = "Şifre")
}

@Composable
private fun confirmPasswordLabel() {
    Text(text = "Şifre (Tekrar)")
}

@Composable
private fun placeholderContent() {
}

/**
 * Declared on RowScope, so it can only be called from a Row-scoped content lambda, as TextButton's
 * content is.
 */
@Composable
private fun RowScope.avatarChangeText() {
    Text(
        text = "Avatar Seç / Değiştir",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun RowScope.alreadyAccountText() {
    Text(
        text = "Zaten hesabınız var mı? Giriş Yapın",
        color = ValdaRiaColors.primary,
        fontWeight = FontWeight.Medium
    )
}

@Composable
private fun RowScope.confirmSelectionText() {
    Text(
        text = "Seçimi Onayla",
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun RowScope.okText() {
    Text(
        text = "Tamam",
        color = ValdaRiaColors.primary,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Drawn inside the small round badge on the avatar's bottom-right corner.
 */
@Composable
private fun editAvatarIcon() {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Default.Edit, "Avatar Seç", tint = Color.White, modifier = Modifier.size(16.dp))
    }
}

@Composable
internal fun selectedCheckIcon() {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Default.Check, "Seçildi", tint = Color.White, modifier = Modifier.size(14.dp))
    }
}

/**
 * Registration: username, e-mail, the password twice and an avatar from the app's own set. An empty
 * field or two different passwords are refused here, before anything is sent; onRegister runs once
 * the account exists (sign-up also signs in).
 */
@Composable
fun RegisterScreen(onBack: () -> Unit, onRegister: () -> Unit, viewModel: AuthViewModel = hiltViewModel()) {
    // The state is collected as Compose state, so each emitted registerState recomposes the
    // spinner, the error text and the success effect.
    val registerState by viewModel.registerState.collectAsState()
    // rememberSaveable keeps the typed values across configuration changes and process recreation.
    var username by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    var avatar by rememberSaveable { mutableStateOf("") }
    // Plain remember, so an open picker or alert is dropped when the activity is recreated.
    var showPicker by remember { mutableStateOf(false) }
    // Holds a string resource id, not text; null means there is no alert to show.
    var problem by remember { mutableStateOf<Int?>(null) }

    // Keyed on the flag, so the effect runs again only when isSuccess changes; it calls onRegister
    // on the false-to-true change and does nothing on the change back to false.
    LaunchedEffect(registerState.isSuccess) {
        if (registerState.isSuccess) onRegister()
    }
    BackHandler(onBack = onBack)

    AmbientOrbBackground(Modifier.fillMaxSize()) {
        FormColumn {
            Text(stringResource(R.string.register_title), color = ValdaRiaColors.onBackground, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // Tapping the avatar itself opens the picker, the same as the text button below it.
            Box(Modifier.size(96.dp).clickable { showPicker = true }) {
                UniversalAvatar(
                    url = avatar.ifEmpty { null },
                    contentDescription = stringResource(R.string.avatar_selected),
                    modifier = Modifier.fillMaxSize().clip(CircleShape).background(ValdaRiaColors.surfaceVariant)
                )
                Box(
                    Modifier.align(Alignment.BottomEnd).size(28.dp).clip(CircleShape).background(ValdaRiaColors.primary),
                    contentAlignment = Alignment.Center
                ) { editAvatarIcon() }
            }
            TextButton(onClick = { showPicker = true }) { avatarChangeText() }

            RegisterField(username, { username = it }, { usernameLabel() })
            RegisterField(email, { email = it }, { emailLabel() }, KeyboardType.Email)
            RegisterField(password, { password = it }, { passwordLabel() }, KeyboardType.Password)
            // Only the last field uses ImeAction.Done; the others keep the default Next.
            RegisterField(confirmPassword, { confirmPassword = it }, { confirmPasswordLabel() }, KeyboardType.Password, ImeAction.Done)

            // Errors reported by the view model show inline, while local validation errors go to
            // the alert below.
            registerState.errorMessage?.let { ErrorText(it) }
            Button(
                onClick = {
                    problem = when {
                        // isBlank treats whitespace as empty, so a username of "   " fails here
                        // before any request is made.
                        listOf(username, email, password, confirmPassword).any { it.isBlank() } -> R.string.register_empty_field
                        // The passwords are compared untrimmed, so "abc " and "abc" count as a
                        // mismatch.
                        password != confirmPassword -> R.string.register_password_mismatch
                        else -> null
                    }
                    if (problem == null) viewModel.register(email.trim(), password, username.trim(), avatar)
                },
                enabled = !registerState.isLoading,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
            ) {
                if (registerState.isLoading) {
                    CircularProgressIndicator(Modifier.size(22.dp), color = ValdaRiaColors.onPrimary, strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.register_button), color = ValdaRiaColors.onPrimary, fontWeight = FontWeight.Bold)
                }
            }
            TextButton(onClick = onBack) { alreadyAccountText() }
        }
    }

    // Dismissing the alert or pressing its button clears problem, and that removes the dialog.
    problem?.let { message ->
        AlertDialog(
            onDismissRequest = { problem = null },
            confirmButton = { TextButton(onClick = { problem = null }) { okText() } },
            text = { Text(stringResource(message)) },
            containerColor = ValdaRiaColors.surface,
            textContentColor = ValdaRiaColors.onSurface
        )
    }
    // The picker only exists while showPicker is true, so it enters composition again on each
    // opening.
    if (showPicker) {
        // Confirming stores the choice and closes the picker in one step.
        AvatarPickerDialog(current = avatar, onConfirm = { avatar = it; showPicker = false }, onDismiss = { showPicker = false })
    }
}

@Composable
private fun RegisterField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next
) {
    // Only fields given KeyboardType.Password are masked, so both password fields hide their
    // input.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        colors = authFieldColors(),
        shape = RoundedCornerShape(12.dp),
        modifier = Modifier.fillMaxWidth()
    )
}

/** The app's avatars by group; the choice counts only once confirmed. */
@Composable
private fun AvatarPickerDialog(current: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // Starts from the current avatar each time the dialog opens; taps change only this draft until
    // the choice is confirmed.
    var selected by remember { mutableStateOf(current) }
    // The group list is built once while the dialog stays open.
    val groups = remember { DefaultAssets.localAvatarGroups() }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp), color = ValdaRiaColors.surface) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Four fixed columns, and the height cap of 420dp keeps the confirm row in view
                // when there are many avatars.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 420.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each group adds a header that spans a whole row, followed by one cell per
                    // URI; e.g. a group of 6 takes the header row plus rows of 4 and 2.
                    groups.forEach { group ->
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Text(group.title, color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
                        }
                        // The index refers into group.uris, and the whole list is passed so the
                        // cell can look up its own URI.
                        items(group.uris.size) { index ->
                            AvatarGridItem(group.uris, selected, { selected = it }, index)
                        }
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // With no prior avatar and no tap, selected stays "" and the button remains
                    // disabled.
                    Button(
                        onClick = { onConfirm(selected) },
                        enabled = selected.isNotEmpty(),
                        colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)
                    ) { confirmSelectionText() }
                }
            }
        }
    }
}

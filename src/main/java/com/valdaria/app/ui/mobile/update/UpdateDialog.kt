/*
 * Shows an update prompt that cannot be dismissed and whose body follows the download state the
 * caller passes in. Idle or failed shows a retry action, an active download shows an animation
 * with a progress bar and percentage label, and a finished download offers an install button. The
 * caller owns the state and the download. The dialog only reports taps through onRetry, and on
 * success it launches the package installer itself through installApk, using the file carried in
 * the Success state. Each size, font and spacing value comes from a TV pair or a mobile pair,
 * chosen by the LocalDeviceType value.
 */
package com.valdaria.app.ui.mobile.update

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valdaria.app.data.model.AppUpdate
import com.valdaria.app.domain.repository.DownloadState
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocalDeviceType
import java.io.File

/**
 * Redraws from whatever state it receives on each recomposition, so moving from Idle to Progress
 * to Success depends entirely on the caller passing new DownloadState values. Idle and Error share
 * one button, so onRetry is also what the user taps before any download has started.
 */
@Composable
fun UpdateDialog(
    update: AppUpdate,
    state: DownloadState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val deviceType = LocalDeviceType.current
    // Only DeviceType.TV counts as TV; every other device type gets the mobile sizes.
    val isTV = deviceType == DeviceType.TV

    // The empty dismiss handler and both dismiss flags set to false make back presses and outside
    // taps do nothing, so the dialog stays until the caller stops composing it. On TV the platform
    // width cap is turned off, so the card's width fraction is measured against the whole window.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = !isTV
        )
    ) {
        val dialogWidth = if (isTV) 0.4f else 1f // Percentage for TV, full width for mobile inside padding
        val contentPadding = if (isTV) 8.dp else 16.dp
        val contentInner = if (isTV) 16.dp else 24.dp
        val shape = if (isTV) androidx.compose.foundation.shape.RoundedCornerShape(12.dp) 
                    else androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
        
        val cardColors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = ValdaRiaColors.surface
        )

        // On TV the card takes dialogWidth of the available width, so a 1920 px wide window gives
        // about 768 px before the 8 dp padding. On mobile it fills the platform-limited dialog
        // width.
        Card(
            modifier = Modifier
                .then(if (isTV) androidx.compose.ui.Modifier.fillMaxWidth(dialogWidth) else androidx.compose.ui.Modifier.fillMaxWidth())
                .padding(contentPadding),
            shape = shape,
            colors = cardColors
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(contentInner),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = "Yeni Sürüm Mevcut!",
                    color = ValdaRiaColors.onBackground,
                    fontSize = if (isTV) 15.sp else 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(if (isTV) 4.dp else 8.dp))
                Text(
                    text = "Prime Store ${update.versionName} sürümü çıktı. Uygulamayı kullanmaya devam etmek için güncellemeniz gerekmektedir.",
                    color = ValdaRiaColors.onSurfaceVariant,
                    fontSize = if (isTV) 11.sp else 14.sp,
                    textAlign = TextAlign.Center
                )
                
                // The heading, spacers and notes appear only when releaseNotes is neither null nor
                // empty; a string of just spaces still shows the section.
                if (!update.releaseNotes.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(if (isTV) 8.dp else 16.dp))
                    Text(
                        text = "Yenilikler:",
                        color = ValdaRiaColors.onBackground,
                        fontSize = if (isTV) 11.sp else 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.align(Alignment.Start)
                    )
                    Spacer(modifier = Modifier.height(if (isTV) 2.dp else 4.dp))
                    Text(
                        text = update.releaseNotes,
                        color = ValdaRiaColors.onSurfaceVariant,
                        fontSize = if (isTV) 10.sp else 12.sp,
                        modifier = Modifier.align(Alignment.Start)
                    )
                }

                Spacer(modifier = Modifier.height(if (isTV) 12.dp else 24.dp))

                // State UI
                when (state) {
                    is DownloadState.Idle, is DownloadState.Error -> {
                        // Error reuses the Idle button and only adds its message above it, so a
                        // failed download is retried through the same onRetry callback.
                        if (state is DownloadState.Error) {
                            Text(
                                text = state.message,
                                color = ValdaRiaColors.error,
                                fontSize = if (isTV) 10.sp else 12.sp,
                                modifier = Modifier.padding(bottom = if (isTV) 6.dp else 12.dp)
                            )
                        }
                        // TV gets a FocusableItem with a fixed 36 dp height, and mobile gets a
                        // full-width Material Button tinted with the primary color.
                        if (isTV) {
                            FocusableItem(
                                onClick = onRetry,
                                modifier = Modifier.fillMaxWidth().height(36.dp).padding(horizontal = 8.dp),
                                content = ComposableSingletonsUpdateDialogKt.`lambda--739097172`
                            )
                        } else {
                            Button(
                                onClick = onRetry,
                                modifier = Modifier.fillMaxWidth(),
                                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                                content = ComposableSingletonsUpdateDialogKt.`lambda--705090316`
                            )
                        }
                    }
                    is DownloadState.Downloading, is DownloadState.Progress -> {
                        // Downloading carries no percentage, so it is treated as 0. Progress
                        // supplies its own value, which the bar below expects in the range 0 to
                        // 100.
                        val percentage = if (state is DownloadState.Progress) state.percentage else 0
                        
                        // Lottie animation during download
                        com.valdaria.app.ui.components.PrimeLottie(
                            rawRes = com.valdaria.app.R.raw.download_anim,
                            modifier = Modifier.size(if (isTV) 48.dp else 80.dp),
                            speed = 1f
                        )

                        Spacer(modifier = Modifier.height(if (isTV) 8.dp else 16.dp))
                        
                        // The bar fraction is the percentage divided by 100, so 42 fills 0.42 of
                        // the track; the lambda form reads the value when the bar is drawn.
                        LinearProgressIndicator(
                            progress = { percentage / 100f },
                            modifier = Modifier.fillMaxWidth().height(if (isTV) 5.dp else 8.dp).padding(horizontal = 4.dp),
                            color = ValdaRiaColors.primary,
                            trackColor = ValdaRiaColors.surfaceVariant,
                        )
                        Spacer(modifier = Modifier.height(if (isTV) 4.dp else 8.dp))
                        // A zero percentage, whether from Downloading or from Progress with 0,
                        // shows the preparing message instead of "0% İndiriliyor...". Progress
                        // with 42 shows "42% İndiriliyor...".
                        Text(
                            text = if (percentage == 0) "İndirme Hazırlanıyor..." else "$percentage% İndiriliyor...",
                            color = ValdaRiaColors.primary,
                            fontSize = if (isTV) 12.sp else 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    is DownloadState.Success -> {
                        // Lottie animation when download is complete
                        com.valdaria.app.ui.components.PrimeLottie(
                            rawRes = com.valdaria.app.R.raw.download_anim,
                            modifier = Modifier.size(if (isTV) 48.dp else 80.dp),
                            false,
                            iterations = 1
                        )

                        Spacer(modifier = Modifier.height(if (isTV) 8.dp else 16.dp))
                        // Both install actions pass the File held by Success to installApk. A
                        // failed install leaves the screen unchanged, so the button can be tapped
                        // again.
                        if (isTV) {
                            FocusableItem(
                                onClick = { installApk(context, state.file) },
                                modifier = Modifier.fillMaxWidth().height(36.dp).padding(horizontal = 8.dp),
                                content = ComposableSingletonsUpdateDialogKt.`lambda--2065856005`
                            )
                        } else {
                            Button(
                                onClick = { installApk(context, state.file) },
                                modifier = Modifier.fillMaxWidth(),
                                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.success),
                                content = ComposableSingletonsUpdateDialogKt.`lambda--2031849149`
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hands the downloaded APK to the system installer as a content URI rather than a file path,
 * because the installer is another app and must be granted read access to the file.
 */
private fun installApk(context: android.content.Context, apkFile: File) {
    try {
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileprovider", and the file must lie under one of that provider's configured
        // paths. Otherwise getUriForFile throws IllegalArgumentException, which the catch below
        // absorbs.
        val uri = androidx.core.content.FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            apkFile
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Grants the receiving installer temporary read access to this one URI; without it the
            // installer cannot open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context without this flag throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        // Any failure, such as a misconfigured provider or no app able to handle the intent
        // (ActivityNotFoundException), is only printed. The caller is never told, and the dialog
        // stays in its Success state.
        e.printStackTrace()
    }
}

/*
 * Installs a local APK on the TV over ADB by pushing it to /data/local/tmp, running pm install -r
 * on it and deleting it on success. Push progress goes to the optional callback through
 * pushProgress. If the install output lacks "Success", the APK is copied to /sdcard/Download and a
 * VIEW intent opens the TV's installer. The result is still a failure in that case, so the caller
 * can ask the user to confirm on screen.
 */
package com.valdaria.app.ui.remote

import android.content.Context

import java.io.File

suspend fun installApkSilently(
        manager: TvAdbManager,
        apkFile: File,
        onProgress: (suspend (String) -> Unit)?,
        context: Context,
        target: String
    ): Result<Unit> {
        val remotePath = "/data/local/tmp/${apkFile.name}"
        onProgress?.invoke("Dosya TV'ye gönderiliyor (0% - ${manager.formatSize(apkFile.length())})...")

        val pushRes = manager.pushFile(context, target, apkFile, remotePath) { progress ->
            pushProgress(onProgress, progress)
        }
        // A failed push returns its own error, and no install is attempted.
        if (pushRes.isFailure) return pushRes

        onProgress?.invoke("TV'de kurulum başlatılıyor...")
        // The -r flag lets pm replace a package that is already installed.
        val installRes = manager.executeCommand(context, target, "pm install -r \"$remotePath\"")

        // A command that runs but does not report Success falls through to the manual path.
        if (installRes.isSuccess && installRes.getOrNull()?.contains("Success") == true) {
            manager.executeCommand(context, target, "rm \"$remotePath\"")
            return Result.success(Unit)
        }

        // Fallback: copy to Download and open the installer via a VIEW intent
        onProgress?.invoke("Sessiz kurulum başarısız. Manuel kurulum hazırlanıyor...")
        val targetPath = "/sdcard/Download/${apkFile.name}"
        manager.executeCommand(context, target, "cp \"$remotePath\" \"$targetPath\"")
        manager.executeCommand(context, target, "rm \"$remotePath\"")
        manager.executeCommand(context, target, "chmod 644 \"$targetPath\"")

        onProgress?.invoke("Lütfen TV ekranındaki kurulum penceresini onaylayın...")
        val intentCmd =
            "am start -a android.intent.action.VIEW -d \"file://$targetPath\" -t \"application/vnd.android.package-archive\""
        manager.executeCommand(context, target, intentCmd)

        return Result.failure(Exception("Sessiz kurulum başarısız oldu. Ekranda kurulum onayı belirecektir."))
    }

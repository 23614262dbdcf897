/*
 * Supplies fixed settings-screen content: each function emits one Text or Icon with a hard-coded
 * Turkish string, some coloured from ValdaRiaColors. Functions with a RowScope receiver can only
 * be called inside a RowScope, such as a Row or Material3 button content. None takes parameters or
 * holds state, so call order does not matter.
 */
package com.valdaria.app.ui.mobile.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * CancelDialogLabel shows the same text, so editing one leaves the other unchanged.
 */
@Composable
internal fun RowScope.CancelLabel() {
  Text(text = "İptal")
}

@Composable
internal fun NewPinLabel() {
  Text(text = "Yeni PIN (4-6 hane)")
}

@Composable
internal fun ConfirmPinLabel() {
  Text(text = "Yeni PIN'i Tekrar Girin")
}

@Composable
internal fun ProfileImageUrlHint() {
  Text(text = "Veya Profil Resmi Bağlantısı (URL) Girin")
}

@Composable
internal fun RowScope.PickFromDeviceLabel() {
  Text(text = "Cihazdan Resim Seç", color = ValdaRiaColors.primary)
}

@Composable
internal fun SettingsTitle() {
  Text(text = "Ayarlar", color = ValdaRiaColors.onBackground)
}

@Composable
internal fun BackIcon() {
  // contentDescription gives screen readers a label, and null would hide the icon from them.
  Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Geri", tint = ValdaRiaColors.onBackground)
}

@Composable
internal fun RowScope.SaveLabel() {
  // onPrimary keeps the text readable on a primary-coloured container.
  Text(text = "Kaydet", color = ValdaRiaColors.onPrimary)
}

@Composable
internal fun RowScope.ChangeLabel() {
  Text(text = "Değiştir")
}

@Composable
internal fun RowScope.RemoveLabel() {
  Text(text = "Kaldır")
}

@Composable
internal fun RowScope.CreateParentalLockLabel() {
  Text(text = "Ebeveyn Kilidi Oluştur")
}

@Composable
internal fun RowScope.ResetPasswordLabel() {
  Text(text = "Şifremi Sıfırla")
}

@Composable
internal fun RowScope.ForgotPinLabel() {
  Text(
    text = "PIN unuttum — kilidi sıfırla",
    color = ValdaRiaColors.onSurface.copy(alpha = 0.7f),
    fontSize = 12.sp,
  )
}

@Composable
internal fun RowScope.CancelDialogLabel() {
  Text(text = "İptal")
}

@Composable
internal fun ResetLockLabel() {
  Text(text = "Kilidi Sıfırla", fontWeight = FontWeight.Bold)
}

package com.valdaria.app.ui.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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
 * The labels set no style, so they take the current LocalTextStyle from wherever they are placed.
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

@Composable
private fun editAvatarIcon() {
    Box(contentAlignment = Alignment.Center) {
        // The second argument is the content description read by accessibility services, so it
        // names the action rather than being null like a decorative icon.
        Icon(Icons.Default.Edit, "Avatar Seç", tint = Color.White, modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun selectedCheckIcon() {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Default.Check, "Seçildi", tint = Color.White, modifier = Modifier.size(14.dp))
    }
}

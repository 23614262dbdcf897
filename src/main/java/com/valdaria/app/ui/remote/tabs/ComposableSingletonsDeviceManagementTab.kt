/*
 * Holds the fixed pieces of the device management UI as composable lambdas in private vars, each
 * handed out by a getter function. The pieces are a connection guide row, three plain text labels,
 * a searching placeholder, a disconnect label and install-APK content. Each lambda's receiver type
 * (ColumnScope, RowScope, LazyItemScope or none) limits which slot it can be passed to. Their
 * output depends only on fixed strings and the current MaterialTheme values.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Static composable content shared by the device management tab.
object ComposableSingletonsDeviceManagementTab {
    // Connection guide card content.
    private var `lambda$1261776948`: @Composable ColumnScope.() -> Unit = {
        Row(modifier = Modifier.padding(16.dp)) {
            // A null contentDescription marks the icon as decorative for accessibility, so the
            // heading text carries the meaning.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSecondaryContainer,
            )
            // This 8 dp gap keeps the icon apart from the text column that fills the rest of the
            // row.
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = "Rehber: TV'nizi Nasıl Bağlarsınız?",
                    fontWeight = FontWeight.Bold,
                )
                // The 4 dp gap separates the bold heading from the step list below it.
                Spacer(Modifier.height(4.dp))
                // The four steps are joined with \n in one string, so they render as a single Text
                // block in bodySmall style.
                Text(
                    text = "1. TV'nizin Ayarlar > Sistem > Geliştirici Seçenekleri menüsüne gidin.\n2. 'Hata Ayıklama' (ADB Debugging) veya 'Kablosuz Hata Ayıklama' seçeneğini aktif edin.\n3. Eski nesil cihazlarda sadece TV'nin IP adresini girip 'Bağlan' demeniz yeterlidir (Port genelde 5555'tir, Eşleşme kodu gerekmez).\n4. Yeni nesil cihazlarda 'Eşleştirme koduyla cihaz eşleştir' diyerek IP, Port ve Kodu doldurun.",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * This takes no receiver, so it fits slots that expect a plain composable, such as a text
     * field label.
     */
    private var `lambda$1403844828`: @Composable () -> Unit = {
        Text(text = "TV IP Adresi (Örn: 192.168.1.15)")
    }

    private var `lambda$-1781765952`: @Composable () -> Unit = {
        Text(text = "Port")
    }

    private var `lambda$1435471223`: @Composable () -> Unit = {
        Text(text = "Eşleşme Kodu")
    }

    /**
     * The LazyItemScope receiver makes this usable only as lazy list item content, and
     * onSurfaceVariant gives it a muted look.
     */
    private var `lambda$2103148402`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Aranıyor...",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    private var `lambda$-145362975`: @Composable RowScope.() -> Unit = {
        Text(text = "Kopart")
    }

    /**
     * The RowScope receiver lays the icon and text side by side, with an 8 dp spacer between them.
     */
    private var `lambda$2117995759`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.InstallMobile,
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Yeni Uygulama Kur (APK)")
    }

    /**
     * Each getter returns the stored lambda itself, so repeated calls give back the same instance.
     */
    fun `getLambda$1261776948$app`(): @Composable ColumnScope.() -> Unit {
        return `lambda$1261776948`
    }

    fun `getLambda$1403844828$app`(): @Composable () -> Unit {
        return `lambda$1403844828`
    }

    fun `getLambda$1435471223$app`(): @Composable () -> Unit {
        return `lambda$1435471223`
    }

    fun `getLambda$2103148402$app`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$2103148402`
    }

    fun `getLambda$-145362975$app`(): @Composable RowScope.() -> Unit {
        return `lambda$-145362975`
    }

    fun `getLambda$2117995759$app`(): @Composable RowScope.() -> Unit {
        return `lambda$2117995759`
    }

    fun `getLambda$-1781765952$app`(): @Composable () -> Unit {
        return `lambda$-1781765952`
    }
}

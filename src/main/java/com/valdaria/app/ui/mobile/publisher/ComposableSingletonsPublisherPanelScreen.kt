/*
 * Supplies the static parts of the publisher panel: the back icon and the title, a section
 * heading, and two explanatory cards used as list items. Each card is built in layers: a
 * LazyItemScope item creates a Card, and the Card's ColumnScope content is another field. The
 * larger card nests a third field for a tinted box of steps. Some fields refer to fields declared
 * after them, but only inside lambda bodies. Those references are read when the lambda is
 * composed, after the object has finished initializing, so the order of the declarations does not
 * matter. All text is fixed copy and all colours come from ValdaRiaColors.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

/** Shared, capture-free composable lambdas used by the publisher panel screen. */
internal object `ComposableSingletons$PublisherPanelScreenKt` {
    internal val `lambda$1254568582`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri")
    }

    /**
     * This is a card with 12 dp corners and the surface colour. Its body comes from a field
     * further down, which says the user has no password-protected apps.
     */
    internal val `lambda$755550347`: @Composable LazyItemScope.() -> Unit = {
        Card(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(12.dp),
            CardDefaults.cardColors(containerColor = ValdaRiaColors.Surface),
            content = `lambda$_2051829251`
        )
    }

    internal val `lambda$_1395232282`: @Composable () -> Unit = {
        Text("Yayıncı Paneli")
    }

    /**
     * The Column centres its children horizontally and each Text uses TextAlign.Center, so wrapped
     * lines stay centred as well. The second message uses the same colour at 70% alpha so it reads
     * as secondary.
     */
    internal val `lambda$_2051829251`: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("🔓", fontSize = 36.sp)
            Spacer(Modifier.height(12.dp))
            Text("Şifre korumalı uygulamanız bulunmamaktadır.", color = ValdaRiaColors.OnSurfaceVariant, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text("Uygulamanıza aktivasyon kodu ekleyerek premium erişim modeli oluşturabilirsiniz.", color = ValdaRiaColors.OnSurfaceVariant.copy(alpha = 0.7f), fontSize = 12.sp, textAlign = TextAlign.Center)
        }
    }

    /**
     * This is the larger welcome card, with 16 dp corners. Its content chain runs from this card
     * to the Column field below and then to the steps box nested inside it.
     */
    internal val `lambda$_2125473049`: @Composable LazyItemScope.() -> Unit = {
        Card(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(16.dp),
            CardDefaults.cardColors(containerColor = ValdaRiaColors.Surface),
            content = `lambda$_66308519`
        )
    }

    /**
     * The vertical gaps are 16, 8, 16 and 16 dp. They separate, in turn, the emoji, the heading,
     * the body text, the steps box and the closing quote.
     */
    internal val `lambda$_66308519`: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("🚀", fontSize = 48.sp)
            Spacer(Modifier.height(16.dp))
            Text("Yayıncı Olmaya Hazır mısınız?", color = ValdaRiaColors.OnBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text("Prime Store'da içerik paylaşarak binlerce kullanıcıya ulaşabilirsiniz. İlk uygulamanızı veya playlist'inizi yükleyerek yayıncılık serüveninize başlayın!", Modifier.padding(horizontal = 8.dp), color = ValdaRiaColors.OnSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // No modifier is passed, so this Card takes the width of its content instead of
            // filling the row. Its container uses the primary colour at 10% alpha as a light
            // highlight.
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.Primary.copy(alpha = 0.1f)),
                content = `lambda$_947030975`
            )
            Spacer(Modifier.height(16.dp))
            Text("\"Her başarılı yayıncı, ilk adımını atarak başladı.\"", color = ValdaRiaColors.Primary, fontSize = 13.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        }
    }

    /**
     * This is the heading and then its explanation. The 8 dp and 16 dp bottom padding set the gaps
     * below each of them.
     */
    internal val `lambda$_691500880`: @Composable LazyItemScope.() -> Unit = {
        Text("Şifreli veya Dinamik Kodlu Uygulamalarınız", Modifier.padding(bottom = 8.dp), color = ValdaRiaColors.OnBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("Aşağıdaki uygulamalara erişim sağlayan kullanıcıları görüntüleyebilir ve erişimlerini yönetebilirsiniz.", Modifier.padding(bottom = 16.dp), color = ValdaRiaColors.OnSurfaceVariant, fontSize = 13.sp)
    }

    internal val `lambda$_947030975`: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp)) {
            // The numbers are part of each string, so adding or reordering a step means
            // renumbering the texts by hand. 4 dp spacers separate the steps.
            Text("💡 Nasıl Başlarım?", color = ValdaRiaColors.Primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text("1. Profil ekranından 'Yeni İçerik Yükle' butonuna tıklayın", color = ValdaRiaColors.OnSurfaceVariant, fontSize = 13.sp)
            Spacer(Modifier.height(4.dp))
            Text("2. APK veya Playlist dosyanızı seçin", color = ValdaRiaColors.OnSurfaceVariant, fontSize = 13.sp)
            Spacer(Modifier.height(4.dp))
            Text("3. Bilgilerini doldurup yayınlayın", color = ValdaRiaColors.OnSurfaceVariant, fontSize = 13.sp)
            Spacer(Modifier.height(4.dp))
            Text("4. İçeriğiniz onaylandıktan sonra mağazada görünecektir!", color = ValdaRiaColors.OnSurfaceVariant, fontSize = 13.sp)
        }
    }
}

/*
 * Holds the fixed labels and icons of the access-management screen as composable lambdas stored in
 * object fields, so each one is built once and the same instance can be handed to a slot on every
 * recomposition. None of them reads outside state: the text is hard-coded Turkish and the colours
 * come from ValdaRiaColors. The receiver type decides where each one fits: a plain slot, RowScope
 * content such as a button body, or a LazyItemScope list item.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.theme.ValdaRiaColors

/** Shared, capture-free composable lambdas used by the listing access screen. */
internal object `ComposableSingletons$ListingAccessScreenKt` {
    /**
     * This field and three others draw the same 16 dp CheckCircle with the primary tint and a null
     * content description, so accessibility services skip it. Each is a separate instance, so
     * editing one leaves the other three unchanged.
     */
    internal val `lambda$1083790621`: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = ValdaRiaColors.Primary)
    }

    internal val `lambda$1118539888`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri")
    }

    /**
     * The RowScope receiver lets it go where row content is expected, such as a button's content
     * slot.
     */
    internal val `lambda$1221329209`: @Composable RowScope.() -> Unit = {
        Text("İptal")
    }

    /**
     * These are labels for alphabetical sorting: descending here and ascending in the next field.
     */
    internal val `lambda$1373601438`: @Composable () -> Unit = {
        Text("Z'den A'ya")
    }

    internal val `lambda$1826263861`: @Composable () -> Unit = {
        Text("A'dan Z'ye")
    }

    internal val `lambda$1973467834`: @Composable () -> Unit = {
        Icon(Icons.Default.ContentCopy, "Kopyala", tint = ValdaRiaColors.OnSurfaceVariant)
    }

    /**
     * The LazyItemScope receiver means it is placed as one list item. It is the padded message
     * saying that nobody has unlocked the app yet.
     */
    internal val `lambda$359552401`: @Composable LazyItemScope.() -> Unit = {
        Text("Henüz kimse bu uygulamanın kilidini açmamış.", Modifier.padding(16.dp), color = ValdaRiaColors.OnSurfaceVariant)
    }

    internal val `lambda$444708202`: @Composable RowScope.() -> Unit = {
        Text("Evet, Onaylıyorum")
    }

    internal val `lambda$757820755`: @Composable () -> Unit = {
        Text("Kullanıcı veya kod ara...")
    }

    internal val `lambda$863360976`: @Composable () -> Unit = {
        Text("Erişim Yönetimi")
    }

    /**
     * Only this label sets an explicit colour. The other Text calls take theirs from the content
     * colour of the slot they are placed in.
     */
    internal val `lambda$_1510489843`: @Composable RowScope.() -> Unit = {
        Text("Kod Üret", color = Color.White)
    }

    internal val `lambda$_1634951938`: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = ValdaRiaColors.Primary)
    }

    internal val `lambda$_1778848036`: @Composable () -> Unit = {
        Text("En Eskiler")
    }

    internal val `lambda$_202623299`: @Composable () -> Unit = {
        Text("En Yeniler")
    }

    /**
     * The content description "Sırala" gives screen readers a label for this otherwise wordless
     * icon.
     */
    internal val `lambda$_2091815810`: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, "Sırala", tint = ValdaRiaColors.Primary)
    }

    internal val `lambda$_58727201`: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = ValdaRiaColors.Primary)
    }

    internal val `lambda$_785279562`: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, null, Modifier.size(16.dp), tint = ValdaRiaColors.Primary)
    }
}

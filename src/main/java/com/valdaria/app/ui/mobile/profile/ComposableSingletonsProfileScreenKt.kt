/*
 * Holds fixed Compose fragments (dialog titles, button labels, list spacers and an empty-list row)
 * as stored lambda values that callers pass into content slots. Each lambda reads only theme
 * colours and literal values, so each property is built once when the object is initialised and
 * the same instance is returned on every read. The receiver type picks the slot: plain lambdas fit
 * title or text slots, RowScope ones fit button content, LazyItemScope ones fit lazy-list items.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2

// Shared, non-capturing composable contents used by the profile screen.
object ComposableSingletonsProfileScreenKt {
    internal val `lambda$974513307`: @Composable () -> Unit = {
        Text("Hesabım", color = glassText0, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$525362414`: @Composable () -> Unit = {
        Icon(Icons.Default.Settings, "Ayarlar", tint = glassText1)
    }

    /**
     * The RowScope receiver means this can only be passed where row-scoped content is expected,
     * such as a Material3 Button or TextButton content slot.
     */
    internal val `lambda$_1717440303`: @Composable RowScope.() -> Unit = {
        Text("Onayla & Giriş", color = glassCoral, fontWeight = FontWeight.Bold)
    }

    /**
     * Two separate "İptal" labels exist, this one in glassText2 and another in glassText1, so
     * restyling one leaves the other unchanged.
     */
    internal val `lambda$_331123569`: @Composable RowScope.() -> Unit = {
        Text("İptal", color = glassText2)
    }

    /**
     * The leading escaped surrogate pair is kept as an escape sequence in the literal.
     */
    internal val `lambda$_1966390934`: @Composable () -> Unit = {
        Text("\uD83D\uDD10 Master Admin Doğrulaması", color = glassText0, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$_381310723`: @Composable RowScope.() -> Unit = {
        Text("Kapat", color = glassText1)
    }

    internal val `lambda$_233317345`: @Composable () -> Unit = {
        Text("\uD83D\uDCFA TV QR / Kod Girişi", color = glassText0, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1472069064`: @Composable RowScope.() -> Unit = {
        Text("Tümünü Temizle", color = glassCoral, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Delegates entirely to EmptyListingsState, so the empty look is changed there, not here.
     */
    internal val `lambda$1527765601`: @Composable LazyItemScope.() -> Unit = {
        EmptyListingsState()
    }

    /**
     * Fixed 10dp gap between lazy-list items.
     */
    internal val `lambda$135887970`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
    }

    internal val `lambda$763811416`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Henüz kilit açtığınız bir içerik yok.",
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            color = glassText2,
            fontSize = 13.sp,
        )
    }

    /**
     * Fixed 70dp spacer, larger than the 10dp one.
     */
    internal val `lambda$_2145233948`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(70.dp))
    }

    /**
     * Uses Color.White directly instead of a theme colour, so it does not follow theme changes.
     */
    internal val `lambda$1203475129`: @Composable RowScope.() -> Unit = {
        Text("Sil", color = Color.White, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1617287370`: @Composable RowScope.() -> Unit = {
        Text("İptal", color = glassText1)
    }

    internal val `lambda$_1906407899`: @Composable () -> Unit = {
        Text("İçeriği Sil", color = glassText0, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1526255236`: @Composable () -> Unit = {
        Text("Bu içeriği silmek istediğinize emin misiniz? Bu işlem geri alınamaz.", color = glassText1)
    }

    /**
     * The four action labels from here to the end share 12sp bold text and differ only in colour,
     * so a size change should be made to all four.
     */
    internal val `lambda$201106377`: @Composable RowScope.() -> Unit = {
        Text("Detay", color = glassCoral, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$_428970048`: @Composable RowScope.() -> Unit = {
        Text("Düzenle", color = glassCoral, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$777314020`: @Composable RowScope.() -> Unit = {
        Text("Güncelle", color = glassTeal, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    internal val `lambda$_752978431`: @Composable RowScope.() -> Unit = {
        Text("Sil", color = glassDanger, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

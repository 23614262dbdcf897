/*
 * Supplies the fixed text and icon pieces the admin panel screen passes into Compose slot
 * parameters. Each field in the object is a lambda that calls one top-level composable below.
 * Those composables emit a Text, an Icon, or an icon, spacer and text group, using fixed strings,
 * sizes and ValdaRiaColors theme colors. Fields with a RowScope receiver fit button-style content
 * slots, LazyItemScope fields fit lazy-list item blocks, and plain fields fit title, icon, label
 * and placeholder slots. Nothing here keeps state or needs a call order, and several fields share
 * one composable, so a shared look changes in one place.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

// Singleton Composable lambdas for AdminPanelScreen:
// slot parameters with no captured values are cached as
// singletons so they are not allocated per composition.
object ComposableSingletonsAdminPanelScreenKt {

    /**
     * The field's type has to match the slot it is passed to: a plain () -> Unit lambda cannot go
     * where a RowScope or LazyItemScope receiver is expected, and the reverse does not compile
     * either.
     */
    internal val `lambda$_422837911`: @Composable () -> Unit = { LambdaAdminPanelTitle() }

    internal val `lambda$1674405065`: @Composable () -> Unit = { LambdaBack() }

    internal val `lambda$503139522`: @Composable () -> Unit = { LambdaSupportTickets() }

    internal val `lambda$427300961`: @Composable () -> Unit = { LambdaAppManagement() }

    internal val `lambda$275623839`: @Composable () -> Unit = { LambdaSecurity() }

    internal val `lambda$_807777199`: @Composable () -> Unit = { LambdaRefreshIcon() }

    /**
     * The RowScope receiver matches Material3 Button and TextButton content slots. That is why
     * these lambdas can only call the RowScope extension functions declared below.
     */
    internal val `lambda$1978718989`: @Composable RowScope.() -> Unit = { LambdaConfirmText() }

    internal val `lambda$_387552693`: @Composable RowScope.() -> Unit = { LambdaRejectRed() }

    internal val `lambda$203700061`: @Composable () -> Unit = { LambdaSearchContentPlaceholder() }

    internal val `lambda$830139126`: @Composable RowScope.() -> Unit = { LambdaClearText() }

    internal val `lambda$1204334831`: @Composable RowScope.() -> Unit = { LambdaConfirmWithIcon() }

    internal val `lambda$1632024230`: @Composable RowScope.() -> Unit = { LambdaRejectText() }

    internal val `lambda$_114993561`: @Composable RowScope.() -> Unit = { LambdaDeleteIconWithLabel() }

    internal val `lambda$51816323`: @Composable RowScope.() -> Unit = { LambdaSaveBold() }

    /**
     * LambdaCancelText is reached from four separate fields: this one and those at 67, 77 and 97.
     * Changing its text or style changes every one of those cancel buttons together.
     */
    internal val `lambda$390103873`: @Composable RowScope.() -> Unit = { LambdaCancelText() }

    internal val `lambda$_1304220644`: @Composable () -> Unit = { LambdaEditCategoriesMulti() }

    /**
     * This field and the one at 75 both render LambdaPermanentDeleteText. 71 and 79 share
     * LambdaMandatoryReason in the same way, while the two audit notes at 73 and 81 use different
     * texts.
     */
    internal val `lambda$_583727180`: @Composable RowScope.() -> Unit = { LambdaPermanentDeleteText() }

    internal val `lambda$337799877`: @Composable RowScope.() -> Unit = { LambdaCancelText() }

    internal val `lambda$2068805408`: @Composable () -> Unit = { LambdaArchiveDeleteText() }

    internal val `lambda$_501804561`: @Composable () -> Unit = { LambdaMandatoryReason() }

    internal val `lambda$_1355948670`: @Composable () -> Unit = { LambdaAuditReason2() }

    internal val `lambda$566618087`: @Composable RowScope.() -> Unit = { LambdaPermanentDeleteText() }

    internal val `lambda$565002296`: @Composable RowScope.() -> Unit = { LambdaCancelText() }

    internal val `lambda$1794120674`: @Composable () -> Unit = { LambdaMandatoryReason() }

    internal val `lambda$_871645387`: @Composable () -> Unit = { LambdaAuditReason() }

    internal val `lambda$1529220188`: @Composable () -> Unit = { LambdaDeleteIcon() }

    internal val `lambda$_836772185`: @Composable RowScope.() -> Unit = { LambdaEditPrimary() }

    internal val `lambda$79841957`: @Composable RowScope.() -> Unit = { LambdaCategoryLabel() }

    internal val `lambda$145161020`: @Composable () -> Unit = { LambdaSearchUserPlaceholder() }

    internal val `lambda$1178495579`: @Composable RowScope.() -> Unit = { LambdaRoleEditButtonText() }

    internal val `lambda$_858100102`: @Composable RowScope.() -> Unit = { LambdaDeleteUserError() }

    internal val `lambda$1347682134`: @Composable RowScope.() -> Unit = { LambdaDeleteText() }

    internal val `lambda$_2085451560`: @Composable RowScope.() -> Unit = { LambdaCancelText() }

    internal val `lambda$_1755730659`: @Composable () -> Unit = { LambdaDeleteUserTitle() }

    internal val `lambda$_1324813858`: @Composable () -> Unit = { LambdaConfirmDeleteBody() }

    internal val `lambda$413765247`: @Composable RowScope.() -> Unit = { LambdaSaveText() }

    internal val `lambda$_292831359`: @Composable RowScope.() -> Unit = { LambdaCancelOrAbort() }

    internal val `lambda$_1258625402`: @Composable () -> Unit = { LambdaSelectRoleDialogTitle() }

    internal val `lambda$_1336734448`: @Composable () -> Unit = { LambdaCategoryNameLabel() }

    internal val `lambda$_2048605722`: @Composable RowScope.() -> Unit = { LambdaAddIcon() }

    /**
     * LazyItemScope lambdas are meant for LazyColumn item blocks. The two section headers below
     * are kept apart, so only the playlist header carries its leading spacer.
     */
    internal val `lambda$_330872537`: @Composable LazyItemScope.() -> Unit = { LambdaAppCategoriesHeader() }

    internal val `lambda$2045541534`: @Composable LazyItemScope.() -> Unit = { LambdaPlaylistCategoriesHeader() }

    internal val `lambda$901332785`: @Composable () -> Unit = { LambdaMoveUpIcon() }

    internal val `lambda$_1850042072`: @Composable () -> Unit = { LambdaMoveDownIcon() }

    internal val `lambda$_359473367`: @Composable () -> Unit = { LambdaDeleteIconTinted() }

    internal val `lambda$1869026457`: @Composable RowScope.() -> Unit = { LambdaRefreshText() }
}

/**
 * Bold title text with no color set, so it takes the color from the enclosing slot.
 */
@Composable
internal fun LambdaAdminPanelTitle() {
    Text(text = "Yönetici Paneli (MasterAdmin)", fontWeight = FontWeight.Bold)
}

@Composable
internal fun LambdaBack() {
    // This icon has no neighbouring label, so its contentDescription is the only text
    // accessibility services get for it.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri")
}

@Composable
internal fun LambdaSecurity() {
    Text(text = "Güvenlik & Sistem")
}

@Composable
internal fun LambdaAppManagement() {
    Text(text = "Uygulama Yönetimi")
}

@Composable
internal fun LambdaSupportTickets() {
    Text(text = "Destek Talepleri")
}

@Composable
internal fun LambdaRefreshIcon() {
    // Drawn at 18 dp instead of the default Icon size and tinted with the primary color, so it
    // stands out from the neutral icons elsewhere.
    Icon(
        imageVector = Icons.Default.Refresh ,
        contentDescription = "Verileri yenile" ,
        modifier = Modifier.size(18.dp) ,
        tint = ValdaRiaColors.primary ,
    )
}

/**
 * Uses the same text as LambdaSelectRoleDialogTitle, but is drawn in the primary color and can
 * only be called inside a RowScope slot.
 */
@Composable
internal fun RowScope.LambdaRoleEditButtonText() {
    Text(text = "Rol Değiştir", color = ValdaRiaColors.primary)
}

@Composable
internal fun RowScope.LambdaConfirmWithIcon() {
    // contentDescription is null because the Text two lines down already labels the button. Giving
    // the icon its own description would make the label read twice.
    Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp))
    // The 4 dp gap keeps the 16 dp icon from touching the label in the row.
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Onayla")
}

@Composable
internal fun RowScope.LambdaConfirmText() {
    Text(text = "Onayla")
}

@Composable
internal fun RowScope.LambdaRejectText() {
    Text(text = "Reddet")
}

@Composable
internal fun RowScope.LambdaRejectRed() {
    // Same text as LambdaRejectText but tinted with the error color. Which one appears depends
    // only on which field a caller passes.
    Text(text = "Reddet", color = ValdaRiaColors.error)
}

@Composable
internal fun RowScope.LambdaClearText() {
    // onSurfaceVariant gives this action a muted look next to buttons in primary or error colors.
    Text(text = "Temizle", color = ValdaRiaColors.onSurfaceVariant)
}

@Composable
internal fun RowScope.LambdaSaveBold() {
    // The only save label in bold primary. LambdaSaveText shows the same word in the slot's
    // default style.
    Text(text = "Kaydet", color = ValdaRiaColors.primary, fontWeight = FontWeight.Bold)
}

@Composable
internal fun RowScope.LambdaSaveText() {
    Text(text = "Kaydet")
}

@Composable
internal fun RowScope.LambdaCancelText() {
    Text(text = "Vazgeç")
}

@Composable
internal fun RowScope.LambdaDeleteText() {
    // Red variant of the delete label. LambdaDeleteIconWithLabel pairs the same word with an icon
    // and no color of its own.
    Text(text = "Sil", color = ValdaRiaColors.error)
}

@Composable
internal fun RowScope.LambdaDeleteIconWithLabel() {
    // Follows the same 16 dp icon, 4 dp gap and label pattern as LambdaConfirmWithIcon. The null
    // contentDescription has the same reason.
    Icon(imageVector = Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Sil")
}

@Composable
internal fun LambdaDeleteIcon() {
    // A standalone 20 dp delete icon, so it carries its own contentDescription, tinted with the
    // error color.
    Icon(
        imageVector = Icons.Default.Delete ,
        contentDescription = "Sil" ,
        modifier = Modifier.size(20.dp) ,
        tint = ValdaRiaColors.error ,
    )
}

@Composable
internal fun RowScope.LambdaAddIcon() {
    // Icon-only RowScope content with a null contentDescription. Any accessible label has to come
    // from the component that hosts the slot.
    Icon(imageVector = Icons.Default.Add, contentDescription = null)
}

@Composable
internal fun RowScope.LambdaCategoryLabel() {
    // Uses 13 sp, matching LambdaEditPrimary, so the two labels line up at the same size.
    Text(text = "Kategori", fontSize = 13.sp)
}

@Composable
internal fun RowScope.LambdaEditPrimary() {
    Text(text = "Düzenle", color = ValdaRiaColors.primary, fontSize = 13.sp)
}

@Composable
internal fun RowScope.LambdaDeleteUserError() {
    // Same words as LambdaDeleteUserTitle, but colored with the error color and limited to
    // RowScope slots.
    Text(text = "Kullanıcıyı Sil", color = ValdaRiaColors.error)
}

@Composable
internal fun RowScope.LambdaCancelOrAbort() {
    Text(text = "İptal")
}

@Composable
internal fun RowScope.LambdaRefreshText() {
    Text(text = "Yenile")
}

@Composable
internal fun LazyItemScope.LambdaAppCategoriesHeader() {
    // The 8 dp vertical padding on both section headers keeps them spaced evenly. This one has no
    // spacer because it is the first section.
    Text(
        text = "📱 Uygulama Kategorileri" ,
        modifier = Modifier.padding(vertical = 8.dp) ,
        color = ValdaRiaColors.primary ,
        fontWeight = FontWeight.Bold ,
    )
}

@Composable
internal fun LazyItemScope.LambdaPlaylistCategoriesHeader() {
    // Adds 16 dp of vertical space ahead of the playlist header. This separates the second
    // category section from the items before it.
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = "📺 Playlist Kategorileri" ,
        modifier = Modifier.padding(vertical = 8.dp) ,
        color = ValdaRiaColors.primary ,
        fontWeight = FontWeight.Bold ,
    )
}

@Composable
internal fun LambdaSearchContentPlaceholder() {
    // Plain placeholder text with no style, so the host text field applies its own placeholder
    // color.
    Text(text = "İçerik / sahip / kategori ara")
}

@Composable
internal fun LambdaSearchUserPlaceholder() {
    Text(text = "Kullanıcı Ara (Ad veya E-posta)")
}

@Composable
internal fun LambdaMandatoryReason() {
    // Shared by two fields, so both reason prompts always show the same wording.
    Text(text = "Zorunlu işlem gerekçesi")
}

@Composable
internal fun LambdaAuditReason() {
    // The two audit notes differ in wording, so each field is tied to its own composable and not
    // to a shared one.
    Text(text = "Bu gerekçe her kayıt için denetim günlüğüne yazılır.")
}

@Composable
internal fun LambdaAuditReason2() {
    Text(text = "Bu gerekçe denetim günlüğüne kaydedilir.")
}

@Composable
internal fun LambdaArchiveDeleteText() {
    Text(text = "İçeriği arşivle / sil")
}

@Composable
internal fun LambdaEditCategoriesMulti() {
    Text(text = "Kategorileri Düzenle (Çoklu Seçim)")
}

@Composable
internal fun LambdaConfirmDeleteBody() {
    // Dialog body text, paired with LambdaDeleteUserTitle as the title and LambdaDeleteText as the
    // confirm label.
    Text(text = "Bu kullanıcıyı silmek istediğinize emin misiniz? Bu işlem geri alınamaz.")
}

@Composable
internal fun LambdaCategoryNameLabel() {
    Text(text = "Kategori Adı")
}

@Composable
internal fun LambdaDeleteUserTitle() {
    Text(text = "Kullanıcıyı Sil")
}

@Composable
internal fun LambdaMoveUpIcon() {
    // The up and down arrows each carry a contentDescription because they are icon-only controls.
    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = "Yukarı Taşı")
}

@Composable
internal fun LambdaMoveDownIcon() {
    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = "Aşağı Taşı")
}

@Composable
internal fun LambdaDeleteIconTinted() {
    // Unlike LambdaDeleteIcon, no size modifier is given here, so this icon uses the default Icon
    // size.
    Icon(
        imageVector = Icons.Default.Delete ,
        contentDescription = "Sil" ,
        tint = ValdaRiaColors.error ,
    )
}

@Composable
internal fun RowScope.LambdaPermanentDeleteText() {
    // A RowScope extension so it can serve as button content. Both permanent-delete fields point
    // here.
    Text(text = "Kalıcı sil")
}

@Composable
internal fun LambdaSelectRoleDialogTitle() {
    // Dialog-title version of the role-change text. It has no receiver and no color, unlike
    // LambdaRoleEditButtonText.
    Text(text = "Rol Değiştir")
}

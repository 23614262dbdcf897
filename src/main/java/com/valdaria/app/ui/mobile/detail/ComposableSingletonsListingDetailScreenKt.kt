/*
 * Holds the fixed text and icons of the listing detail screen as composable lambdas, each created
 * once as a property of a single object, so every screen or dialog that uses one gets the same
 * lambda instance instead of building a new one on each call. None of them reads parameters or
 * state; they only draw Turkish labels and Material icons tinted with the glass theme colors. The
 * plain `() -> Unit` group fits title, text and icon slots, the `RowScope.() -> Unit` group fits
 * row-based slots such as button content, and the last group draws nothing.
 */
package com.valdaria.app.ui.mobile.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2

/**
 * As an object, all properties are set up once, on first access, and then shared by every caller,
 * so editing a label here changes it everywhere it is referenced.
 */
object ComposableSingletonsListingDetailScreenKt {
    //region Unbound static lambdas @Composable () -> Unit
    internal val emptyText: @Composable () -> Unit = @Composable { 
        // Emits an empty Text rather than nothing, so a slot given this lambda still lays out a
        // Text element.
        Text("")
    }
    internal val versionsLoadingText: @Composable () -> Unit = @Composable { 
        Text("Sürümler aranıyor...")
    }
    internal val oldVersionNotFoundText: @Composable () -> Unit = @Composable { 
        Text("Eski sürüm bulunamadı.")
    }
    internal val accountTestResultTitle: @Composable () -> Unit = @Composable { 
        // Dialog titles use glassText0 and their body texts use glassText1, which keeps heading
        // and explanation at two contrast levels.
        Text("Hesap Test Sonucu", color = glassText0)
    }
    internal val deleteCommentText: @Composable () -> Unit = @Composable { 
        Text("Yorumu Sil", color = glassText0)
    }
    internal val deleteCommentDescription: @Composable () -> Unit = @Composable { 
        Text("Bu yorumu kalıcı olarak silmek istediğinize emin misiniz? Verilen puan ana puandan tamamen düşülecektir.", color = glassText1)
    }
    internal val censorCommentText: @Composable () -> Unit = @Composable { 
        Text("Yorumu Sansürle", color = glassText0)
    }
    internal val censorCommentDescription: @Composable () -> Unit = @Composable { 
        Text("Bu yorumu uygunsuz olarak işaretleyip sansürlemek istediğinize emin misiniz? Yorum blurlanacak ve verdiği puan ana puandan geri alınacaktır.", color = glassText1)
    }
    internal val securityScanDetailsTitle: @Composable () -> Unit = @Composable { 
        Text("Güvenlik Taraması Detayları", color = glassText0)
    }
    internal val reportIssueText: @Composable () -> Unit = @Composable { 
        Text("Sorun Bildir", color = glassText0, fontWeight = FontWeight.Bold)
    }
    internal val describeIssueText: @Composable () -> Unit = @Composable { 
        Text("Sorunu Açıklayın")
    }
    internal val closeIcon: @Composable () -> Unit = @Composable { 
        // Uses a fixed Color.White instead of a glass theme color, unlike moreIcon.
        Icon(Icons.Default.Close, "Kapat", tint = Color.White)
    }
    internal val replyPlaceholderText: @Composable () -> Unit = @Composable { 
        Text("Yanıtınızı buraya yazın...")
    }
    internal val youLabel: @Composable () -> Unit = @Composable { 
        // Padding of 6 dp on the left and right and 2 dp above and below wraps the 10 sp bold
        // coral text into a compact tag.
        Text("Siz", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = glassCoral, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
    internal val moreIcon: @Composable () -> Unit = @Composable { 
        // At 16 dp it is a third of the 48 dp arrows below. Its content description lets
        // accessibility services announce it.
        Icon(Icons.Default.MoreVert, "İşlemler", modifier = Modifier.size(16.dp), tint = glassText2)
    }
    internal val previousIcon: @Composable () -> Unit = @Composable { 
        // The arrows use AutoMirrored icons, so in a right-to-left layout they flip and still
        // point the way they navigate.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Önceki", modifier = Modifier.size(48.dp), tint = Color.White)
    }
    internal val nextIcon: @Composable () -> Unit = @Composable { 
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Sonraki", modifier = Modifier.size(48.dp), tint = Color.White)
    }
    //endregion Unbound static lambdas @Composable () -> Unit
    
    //region Unbound static lambdas @Composable RowScope.() -> Unit
    internal val okButtonText: @Composable RowScope.() -> Unit = @Composable { 
        // These lambdas take RowScope as receiver, so they can only be passed to slots that run
        // their content inside a row, as Material3 button content does.
        Text("Tamam", color = glassCoral)
    }
    internal val addCommentButtonText: @Composable RowScope.() -> Unit = @Composable { 
        Text("Yorum Ekle", color = glassCoral, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
    internal val closeButtonLabel: @Composable RowScope.() -> Unit = @Composable { 
        Text("Kapat", color = glassText1)
    }
    internal val replyButtonText: @Composable RowScope.() -> Unit = @Composable { 
        Text("Yanıtla", color = Color.White, fontWeight = FontWeight.Bold)
    }
    internal val cancelButtonText: @Composable RowScope.() -> Unit = @Composable { 
        Text("İptal", color = glassText1)
    }
    internal val confirmDeleteText: @Composable RowScope.() -> Unit = @Composable { 
        // The confirm texts pass no color, so Text falls back to LocalContentColor, which inside a
        // Material3 button is that button's content color.
        Text("Evet, Sil")
    }
    internal val cancelText: @Composable RowScope.() -> Unit = @Composable { 
        // cancelText, cancelCensorText and cancelDialogText draw the same label but stay separate,
        // so each dialog's wording can change on its own.
        Text("Vazgeç", color = glassText1)
    }
    internal val confirmCensorText: @Composable RowScope.() -> Unit = @Composable { 
        Text("Evet, Sansürle")
    }
    internal val cancelCensorText: @Composable RowScope.() -> Unit = @Composable { 
        Text("Vazgeç", color = glassText1)
    }
    internal val securityCloseLabel: @Composable RowScope.() -> Unit = @Composable { 
        Text("Kapat", color = glassText1)
    }
    internal val cancelDialogText: @Composable RowScope.() -> Unit = @Composable { 
        Text("Vazgeç", color = glassText1)
    }
    //endregion Unbound static lambdas @Composable RowScope.() -> Unit
    
    //region Unbound static lambdas @Composable () -> Unit without content
    internal val emptyRowContent: @Composable () -> Unit = @Composable { 
    }
    /**
     * Both empty bodies fill a required slot while drawing nothing, unlike emptyText, which still
     * emits a Text.
     */
    internal val emptyDialogContent: @Composable () -> Unit = @Composable { 
    }
    //endregion Unbound static lambdas @Composable () -> Unit without content
}

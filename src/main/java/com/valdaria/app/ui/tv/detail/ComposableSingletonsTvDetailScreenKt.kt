/*
 * Keeps the TV detail screen's reusable composable pieces as single instances, each made once by
 * composableLambdaInstance under a fixed integer key. Callers that pass the Composer and change
 * mask themselves use the public slot values. Each slot forwards its arguments to a matching
 * ...Content function, which passes them through runFocusBody, runPlainBody or runLazyBody to a
 * body written as an ordinary composable lambda. The backquoted lambda$ accessors give typed
 * composable views of the same pieces: some return private bodies, others return the public slots
 * cast back. Focus bodies take a BoxScope receiver and read the Boolean as focused, switching
 * fill, tint, icon or text on it.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Speed

// Composable lambdas hoisted into singletons; each body is in the matching ...Content function.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsTvDetailScreenKt {
    /**
     * The key keeps the sign that the name drops: this slot is registered under -1003557521. It is
     * the single slot here with a LazyItemScope receiver, and its three parameters (scope,
     * composer, change mask) match the shape that runLazyBody forwards.
     */
    val lambda1003557521: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1003557521, false) { scope: LazyItemScope, composer: Composer, changed: Int ->
        lambda1003557521Content(scope, composer, changed)
    }.asSlot()
    /**
     * Focus slots take the BoxScope receiver, the Boolean that bodies read as focused, the
     * Composer and the change mask, and pass all four unchanged to the matching Content function.
     * Function4 is reached through asSlot because a checked cast to it would throw.
     */
    val lambda1631863466: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1631863466, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1631863466Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda962265203: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-962265203, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda962265203Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda701730305: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-701730305, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda701730305Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1462893962: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1462893962, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1462893962Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1392634274: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1392634274, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1392634274Content(scope, selected, composer, changed)
    }.asSlot()
    /**
     * Registered under the positive key 1437258672, which the private Add-icon body also uses.
     * This slot runs lambda1437258672Content, which draws the install button, while the
     * `lambda$1437258672` accessor returns the private body instead.
     */
    val lambda1437258672: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1437258672, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1437258672Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda727156139: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-727156139, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda727156139Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda2021975619: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(2021975619, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda2021975619Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda443888132: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-443888132, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda443888132Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda340035172: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(340035172, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda340035172Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1597463618: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1597463618, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1597463618Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1810243595: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1810243595, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1810243595Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1369186817: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1369186817, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1369186817Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda548252231: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-548252231, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda548252231Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda432702583: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(432702583, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda432702583Content(scope, selected, composer, changed)
    }.asSlot()
    /**
     * Two-parameter slots use a plain checked `as Function2`. The arity check that breaks
     * Function4 casts reads Function2 first, so this cast passes.
     */
    val lambda1725921066: Function2<Composer, Int, Unit> = composableLambdaInstance(-1725921066, false) { composer: Composer, changed: Int ->
        lambda1725921066Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda240066469: Function2<Composer, Int, Unit> = composableLambdaInstance(240066469, false) { composer: Composer, changed: Int ->
        lambda240066469Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    /**
     * Shares key 1381978618 with the private Check-icon body. The `lambda$1381978618` accessor
     * returns that private body, not this slot.
     */
    val lambda1381978618: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1381978618, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1381978618Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1932033864: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1932033864, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1932033864Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda204309783: Function2<Composer, Int, Unit> = composableLambdaInstance(204309783, false) { composer: Composer, changed: Int ->
        lambda204309783Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda982757829: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-982757829, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda982757829Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda2134540632: Function2<Composer, Int, Unit> = composableLambdaInstance(2134540632, false) { composer: Composer, changed: Int ->
        lambda2134540632Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda512967422: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(512967422, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda512967422Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda664701413: Function2<Composer, Int, Unit> = composableLambdaInstance(-664701413, false) { composer: Composer, changed: Int ->
        lambda664701413Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda659449547: Function2<Composer, Int, Unit> = composableLambdaInstance(-659449547, false) { composer: Composer, changed: Int ->
        lambda659449547Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1771936840: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1771936840, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1771936840Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda30206777: Function2<Composer, Int, Unit> = composableLambdaInstance(30206777, false) { composer: Composer, changed: Int ->
        lambda30206777Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1297521170: Function2<Composer, Int, Unit> = composableLambdaInstance(-1297521170, false) { composer: Composer, changed: Int ->
        lambda1297521170Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1285757525: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1285757525, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1285757525Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda186534153: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-186534153, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda186534153Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1960437626: Function2<Composer, Int, Unit> = composableLambdaInstance(1960437626, false) { composer: Composer, changed: Int ->
        lambda1960437626Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1743696696: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1743696696, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1743696696Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda404298821: Function2<Composer, Int, Unit> = composableLambdaInstance(-404298821, false) { composer: Composer, changed: Int ->
        lambda404298821Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda621039751: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-621039751, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda621039751Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1525932028: Function2<Composer, Int, Unit> = composableLambdaInstance(1525932028, false) { composer: Composer, changed: Int ->
        lambda1525932028Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1463572679: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1463572679, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1463572679Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda514561165: Function2<Composer, Int, Unit> = composableLambdaInstance(-514561165, false) { composer: Composer, changed: Int ->
        lambda514561165Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1199811238: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1199811238, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1199811238Content(scope, selected, composer, changed)
    }.asSlot()
    /**
     * This slot reaches lambda_3 through lambda2107060143Content, and callers get it as
     * `lambda$_2107060143`.
     */
    val lambda2107060143: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-2107060143, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda2107060143Content(scope, selected, composer, changed)
    }.asSlot()
    /**
     * Shares key 1230868351 with the private Speed-icon body. The accessor returns that body,
     * while this slot runs lambda_6 through lambda1230868351Content.
     */
    val lambda1230868351: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1230868351, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1230868351Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda798573: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(798573, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda798573Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda815248657: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-815248657, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda815248657Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda506472079: Function2<Composer, Int, Unit> = composableLambdaInstance(-506472079, false) { composer: Composer, changed: Int ->
        lambda506472079Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1280223993: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1280223993, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1280223993Content(scope, selected, composer, changed)
    }.asSlot()
    /**
     * No lambda$ accessor in this object exposes this slot. It runs the gold padded box built in
     * lambda1190163703Content.
     */
    val lambda1190163703: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1190163703, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1190163703Content(scope, selected, composer, changed)
    }.asSlot()
    val lambda1645356790: Function2<Composer, Int, Unit> = composableLambdaInstance(-1645356790, false) { composer: Composer, changed: Int ->
        lambda1645356790Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    /**
     * Last slot; it is a plain no-receiver piece, and callers reach it as `lambda$547157003`.
     */
    val lambda547157003: Function2<Composer, Int, Unit> = composableLambdaInstance(547157003, false) { composer: Composer, changed: Int ->
        lambda547157003Content(composer, changed)
    } as Function2<Composer, Int, Unit>

    // Button bodies held inline (lambda701730305, 727156139, 815248657, 962265203 and 982757829 draw them).
    internal val `lambda$_701730305`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) modernTvColors.accentOrange.copy(alpha = 0.85f) else modernTvColors.accentOrange),
                contentAlignment = Alignment.Center
            ) {
                // Centering vertically lines the 18dp icon up with the 13sp label, whose line
                // height differs from the icon size.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no content description, accessibility services read only the Text label
                    // beside the icon.
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier
                        .size(18.dp),
                        tint = Color.White
                    )
                    // A 6dp gap separates icon and label. The row sits centered in the full-size
                    // box, so the gap shifts both halves equally.
                    Spacer(modifier = Modifier
                    .width(6.dp))
                    // Size and weight match actionButton's label. This body is actionButton plus
                    // the lock icon and spacer, so a style change in one needs the same change in
                    // the other to keep the buttons alike.
                    Text(
                        text = "Kilidi Aç (Aktivasyon Kodu)",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
    /**
     * Unfocused, the fill is a faint tint of the blue (alpha 0.15) with blue text. Focused, the
     * fill rises to alpha 0.85 and the text turns white, so the label keeps contrast in both
     * states. The border stays at alpha 0.3 either way.
     */
    internal val `lambda$_727156139`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) Color(0xFF2196F3).copy(alpha = 0.85f) else Color(0xFF2196F3).copy(alpha = 0.15f))
                .border(1.dp, Color(0xFF2196F3).copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The text colour switches together with the fill, so both branches must change
                // together to keep the label readable.
                Text(
                    text = "VirusTotal",
                    color = if (focused) Color.White else Color(0xFF2196F3),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    /**
     * Unlike the full-size buttons, this box has no fillMaxSize and sizes itself to its text plus
     * 16dp by 8dp padding. The rounded background comes before the padding in the chain, so it
     * covers the padded area too.
     */
    internal val `lambda$_815248657`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .background(
                    if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The label colour is the same in both states, so only the fill shows focus.
                Text(
                    text = "Vazgeç",
                    color = modernTvColors.textPrimary
                )
            }
        }
    /**
     * Fills its parent and swaps between primary and the elevated surface colour on focus, like
     * the other full-size buttons.
     */
    internal val `lambda$_962265203`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated),
                contentAlignment = Alignment.Center
            ) {
                // White on the primary fill when focused, and textPrimary on the elevated surface
                // otherwise.
                Text(
                    text = "\uD83D\uDCAC Geliştiriciye Ulaş",
                    color = if (focused) Color.White else modernTvColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    /**
     * Same padded, rounded shape as the Vazgeç button, so the two sit at matching sizes when
     * placed side by side.
     */
    internal val `lambda$_982757829`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .background(
                    if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // White and bold in both states, unlike the Vazgeç label, which uses textPrimary.
                Text(
                    text = "Kapat",
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }

    // Bodies held under these keys by another version of this object (the video-player pieces).
    // Composable lambdas are cast with asSlot: a checked cast to a composable function type fails.
    private val TvTextWhite = Color.White

    /**
     * Private var read only through its `lambda$1437258672` getter, which fetches it on every
     * access, so assigning a new instance here changes what the next caller receives. The BoxScope
     * receiver is ignored, so the icon takes no alignment from the box.
     */
    private var lambda1_1437258672: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1437258672,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            if (isFocused) {
                // The labeled return leaves the block before drawing, so nothing appears while
                // focused and the Add icon shows only when unfocused.
                return@composableLambdaInstance
            }
            // A white 16dp icon with no description, so it adds nothing for accessibility.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(16.dp)
            )
        }
    ).asSlot()
    /**
     * A row of three gray icons with no click handlers. Nothing here reacts to input.
     */
    private var lambda2_1725921066: @Composable () -> Unit = composableLambdaInstance(
        key = -1725921066,
        tracked = false,
        block = @Composable {
            // The content needs at least 192dp of width: three 24dp icons (72dp), two 32dp gaps
            // (64dp) and 28dp padding on each side (56dp). A narrower parent will squeeze or clip
            // the last icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // None of the three icons has a description, so none is announced.
                Icon(Icons.Default.Downloading, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
                Icon(Icons.AutoMirrored.Filled.VolumeUp, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
                Icon(Icons.Default.FilterAlt, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
            }
        }
    ).asSlot()
    /**
     * Mirrors the Add-icon body with an if instead of an early return: the Check icon is drawn
     * only while unfocused.
     */
    private var lambda3_1381978618: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1381978618,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            if (!isFocused) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    ).asSlot()
    /**
     * A fixed gray label with no state input. It looks the same wherever it is placed.
     */
    private var lambda4_664701413: @Composable () -> Unit = composableLambdaInstance(
        key = -664701413,
        tracked = false,
        block = @Composable {
            Text(
                text = "Quality: Free player",
                color = Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    ).asSlot()
    /**
     * No colour is given, so the text takes its colour from the current style and content colour
     * of the caller.
     */
    private var lambda5_659449547: @Composable () -> Unit = composableLambdaInstance(
        key = -659449547,
        tracked = false,
        block = @Composable { Text(text = "Genre", color = Color.Gray) }
    ).asSlot()
    /**
     * Also uncoloured: it inherits the caller's content colour, so it changes with whatever
     * surface hosts it.
     */
    private var lambda6_1297521170: @Composable () -> Unit = composableLambdaInstance(
        key = -1297521170,
        tracked = false,
        block = @Composable { Text(text = "See all") }
    ).asSlot()
    /**
     * Focus switches icon, tint and description together. Focused, it shows the lock with the red
     * tint and reads "Locked"; unfocused, it shows a white check that reads "Unlocked". A screen
     * reader therefore hears a different label once focus arrives.
     */
    private var lambda7_1285757525: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1285757525,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                imageVector = if (isFocused) Icons.Default.Lock else Icons.Default.Check,
                contentDescription = if (isFocused) "Locked" else "Unlocked",
                tint = if (isFocused) Color(0xFFE50914) else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ).asSlot()
    /**
     * Only the tint follows focus, turning black when focused and white otherwise. The icon and
     * its "Sticker" description stay fixed.
     */
    private var lambda8_1743696696: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1743696696,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                imageVector = Icons.Default.Flag,
                contentDescription = "Sticker",
                tint = if (isFocused) Color.Black else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ).asSlot()
    /**
     * This header and the two after it share TvTextWhite, 15sp and bold, so a style change should
     * go to all three.
     */
    private var lambda9_404298821: @Composable () -> Unit = composableLambdaInstance(
        key = -404298821,
        tracked = false,
        block = @Composable {
            Text(
                text = "AUDIO + SUBTITLE",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ).asSlot()
    private var lambda10_1525932028: @Composable () -> Unit = composableLambdaInstance(
        key = 1525932028,
        tracked = false,
        block = @Composable {
            // Same header style as the audio and subtitle heading, with a different text.
            Text(
                text = "ITEM INFORMATION",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ).asSlot()
    private var lambda11_514561165: @Composable () -> Unit = composableLambdaInstance(
        key = -514561165,
        tracked = false,
        block = @Composable {
            Text(
                text = "ADVANCED SETTINGS",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ).asSlot()
    /**
     * The speed icon has no description; only its tint flips on focus, black when focused and
     * white otherwise.
     */
    private var lambda12_1230868351: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1230868351,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                Icons.Default.Speed, null,
                tint = if (isFocused) Color.Black else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ).asSlot()
    /**
     * A bold title in the caller's content colour, paired with the gray description below.
     */
    private var lambda13_506472079: @Composable () -> Unit = composableLambdaInstance(
        key = -506472079,
        tracked = false,
        block = @Composable { Text(text = "Playback speed", fontWeight = FontWeight.Bold) }
    ).asSlot()
    /**
     * Light weight, gray and 14sp set this text below the bold title it accompanies.
     */
    private var lambda14_1645356790: @Composable () -> Unit = composableLambdaInstance(
        key = -1645356790,
        tracked = false,
        block = @Composable {
            Text(
                text = "Adjust the playback speed to make the video run faster or slower.",
                fontWeight = FontWeight.Light,
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
    ).asSlot()

    /**
     * Getters return the private var at each read rather than a copy held at startup.
     */
    internal val `lambda$1437258672`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1_1437258672

    /**
     * Returns the private decorative icon row, not the public slot with the same key, which runs
     * `lambda-1` through its Content function.
     */
    internal val `lambda$_1725921066`: @Composable () -> Unit get() = lambda2_1725921066

    internal val `lambda$1381978618`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda3_1381978618

    internal val `lambda$_664701413`: @Composable () -> Unit get() = lambda4_664701413

    internal val `lambda$_659449547`: @Composable () -> Unit get() = lambda5_659449547

    internal val `lambda$_1297521170`: @Composable () -> Unit get() = lambda6_1297521170

    internal val `lambda$1285757525`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda7_1285757525

    internal val `lambda$1743696696`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda8_1743696696

    internal val `lambda$_404298821`: @Composable () -> Unit get() = lambda9_404298821

    internal val `lambda$1525932028`: @Composable () -> Unit get() = lambda10_1525932028

    internal val `lambda$_514561165`: @Composable () -> Unit get() = lambda11_514561165

    internal val `lambda$1230868351`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda12_1230868351

    internal val `lambda$_506472079`: @Composable () -> Unit get() = lambda13_506472079

    internal val `lambda$_1645356790`: @Composable () -> Unit get() = lambda14_1645356790

    /**
     * From here on the accessors return public slots cast back to composable types. An underscore
     * after the dollar sign marks a negative key. For example, calling `lambda$_1392634274` runs
     * slot lambda1392634274, then lambda1392634274Content, then runFocusBody, which draws
     * actionButton with the İndir label on the primary fill.
     */
    internal val `lambda$_1369186817`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1369186817.asSlot()

    internal val `lambda$_1392634274`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1392634274.asSlot()

    internal val `lambda$_1462893962`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1462893962.asSlot()

    internal val `lambda$_1463572679`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1463572679.asSlot()

    /**
     * Resolves to the account-test button: slot -1597463618 runs actionButton with the orange
     * fill.
     */
    internal val `lambda$_1597463618`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1597463618.asSlot()

    /**
     * Resolves through slot -1631863466 to lambda1631863466Content, which runs lambda_8.
     */
    internal val `lambda$_1631863466`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1631863466.asSlot()

    internal val `lambda$_1771936840`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1771936840.asSlot()

    internal val `lambda$_1810243595`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1810243595.asSlot()

    internal val `lambda$_186534153`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda186534153.asSlot()

    internal val `lambda$_1932033864`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1932033864.asSlot()

    internal val `lambda$_2107060143`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda2107060143.asSlot()

    internal val `lambda$_443888132`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda443888132.asSlot()

    internal val `lambda$_548252231`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda548252231.asSlot()

    internal val `lambda$_621039751`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda621039751.asSlot()

    /**
     * A no-receiver slot cast back to `() -> Unit`. Its Content function runs lambda_4 through
     * runPlainBody.
     */
    internal val `lambda$1960437626`: @Composable () -> Unit get() = lambda1960437626.asSlot()

    internal val `lambda$2021975619`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda2021975619.asSlot()

    internal val `lambda$204309783`: @Composable () -> Unit get() = lambda204309783.asSlot()

    internal val `lambda$2134540632`: @Composable () -> Unit get() = lambda2134540632.asSlot()

    /**
     * Reaches lambda_1 through slot 240066469 and runPlainBody.
     */
    internal val `lambda$240066469`: @Composable () -> Unit get() = lambda240066469.asSlot()

    internal val `lambda$30206777`: @Composable () -> Unit get() = lambda30206777.asSlot()

    /**
     * Reaches the playlist-detail button on the purple fill through slot 340035172.
     */
    internal val `lambda$340035172`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda340035172.asSlot()

    internal val `lambda$432702583`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda432702583.asSlot()

    internal val `lambda$512967422`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda512967422.asSlot()

    internal val `lambda$547157003`: @Composable () -> Unit get() = lambda547157003.asSlot()

    /**
     * Key 798573 is positive, so the accessor name has no underscore.
     */
    internal val `lambda$798573`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda798573.asSlot()
}

// The slots above are called the compiled way, with the composer and the change mask; these
// bridges hand that call on to a body written as a composable lambda.
internal fun runFocusBody(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int, body: @Composable BoxScope.(Boolean) -> Unit) =
    body.asSlot<Function4<BoxScope, Boolean, Composer, Int, Unit>>().invoke(scope, selected, composer, changed)

/**
 * Passes the caller's composer and change mask on untouched, so the body sees the same change bits
 * the slot received.
 */
internal fun runPlainBody(composer: Composer, changed: Int, body: @Composable () -> Unit) =
    body.asSlot<Function2<Composer, Int, Unit>>().invoke(composer, changed)

/**
 * Same forwarding for the one item shape that carries a LazyItemScope receiver.
 */
internal fun runLazyBody(scope: LazyItemScope, composer: Composer, changed: Int, body: @Composable LazyItemScope.() -> Unit) =
    body.asSlot<Function3<LazyItemScope, Composer, Int, Unit>>().invoke(scope, composer, changed)

// An unchecked cast without Kotlin's function-arity check: a composable lambda implements every
// FunctionN at once, and that check reads only the first (Function2), so `as Function4` fails.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asSlot(): T = this as T

// A full-size action button: a solid fill that dims a little on focus, with a white label.
@Composable
private fun BoxScope.actionButton(focused: Boolean, label: String, fill: Color) {
    // fillMaxSize makes the button take the size of the box it is placed in, so the caller decides
    // its width and height. On focus the fill alpha drops to 0.85, letting 15% of what lies
    // beneath show through.
    Box(
        modifier = Modifier.fillMaxSize().background(if (focused) fill.copy(alpha = 0.85f) else fill),
        contentAlignment = Alignment.Center
    ) {
        // White in both states, so the fill colour passed in must keep enough contrast with white.
        Text(text = label, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
    }
}

// Bodies of the slots that the inline values and the public lambda_N values hold, and the five
// bodies no piece holds (download, install, playlist detail, account test, continue).
internal fun lambda962265203Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, ComposableSingletonsTvDetailScreenKt.`lambda$_962265203`)
/**
 * Draws the inline lock button with the activation-code label through slot -701730305.
 */
internal fun lambda701730305Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, ComposableSingletonsTvDetailScreenKt.`lambda$_701730305`)
/**
 * Draws the VirusTotal button through slot -727156139.
 */
internal fun lambda727156139Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, ComposableSingletonsTvDetailScreenKt.`lambda$_727156139`)
/**
 * Draws the Vazgeç button; runFocusBody supplies the BoxScope receiver that the inline body
 * expects.
 */
internal fun lambda815248657Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, ComposableSingletonsTvDetailScreenKt.`lambda$_815248657`)
/**
 * Draws the Kapat button through slot -982757829.
 */
internal fun lambda982757829Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, ComposableSingletonsTvDetailScreenKt.`lambda$_982757829`)
/**
 * The body here is lambda_8, passed as it stands.
 */
internal fun lambda1631863466Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, lambda_8)
/**
 * The body here is lambda_7.
 */
internal fun lambda1462893962Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, lambda_7)
internal fun lambda2107060143Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, lambda_3)
internal fun lambda1230868351Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, lambda_6)
/**
 * The body here is lambda_5, reached only through slot -1280223993.
 */
internal fun lambda1280223993Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed, lambda_5)
/**
 * Hands the no-receiver call to `lambda-1`, keeping the backquoted name as written.
 */
internal fun lambda1725921066Content(composer: Composer, changed: Int) = runPlainBody(composer, changed, `lambda-1`)
internal fun lambda240066469Content(composer: Composer, changed: Int) = runPlainBody(composer, changed, lambda_1)
internal fun lambda1960437626Content(composer: Composer, changed: Int) = runPlainBody(composer, changed, lambda_4)
/**
 * Trace: with focused true, the primary fill is drawn at alpha 0.85 under the white İndir label.
 * With focused false, the fill is opaque.
 */
internal fun lambda1392634274Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { actionButton(it, "⬇️ İndir", modernTvColors.primary) }
/**
 * Although it shares key 1437258672 with the private Add-icon body, this function draws the Kur
 * button on the teal fill.
 */
internal fun lambda1437258672Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { actionButton(it, "📲 Kur", modernTvColors.accentTeal) }
/**
 * The playlist-detail button on the purple fill, reached through `lambda$340035172`.
 */
internal fun lambda340035172Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { actionButton(it, "📺 Playlist Detayı", modernTvColors.accentPurple) }
/**
 * The account-test button on the orange fill, reached through `lambda$_1597463618`.
 */
internal fun lambda1597463618Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { actionButton(it, "🧪 Hesap Test", modernTvColors.accentOrange) }
/**
 * A gold box with 8dp rounded corners that sizes itself to its content plus padding, with the gold
 * at alpha 0.85 on focus. The content inside is whatever lambda_2 draws.
 */
internal fun lambda1190163703Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { focused ->
        Box(
            modifier = Modifier
                .background(if (focused) modernTvColors.accentGold.copy(alpha = 0.85f) else modernTvColors.accentGold, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) { lambda_2() }
    }

/*
 * Holds fixed composable bodies for an active-devices screen: Turkish labels, dialog texts, a hint
 * row, a badge and icons. Each is stored once as a field, so callers can pass the same instance
 * every time instead of building a new lambda. The helper at the bottom returns its block
 * unchanged and ignores the key and flag, so each field is exactly the lambda written here. The
 * receiver type decides where a body can go: RowScope bodies go into Row-scoped slots, the
 * LazyItemScope body goes into a lazy list item, and bodies with no receiver fit plain slots.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors

/** @suppress */
object ComposableSingletonsActiveDevicesScreen {
  /**
   * Cancel label in the default text colour; its RowScope receiver means it can only be placed in
   * a Row-scoped slot.
   */
  internal val `lambda$1721462818`:
      @Composable()
      RowScope.() -> Unit =
      composableLambdaInstance(
          1721462818,
          false,
          @Composable { it: RowScope ->
            Text("İptal")
          })

  /**
   * Heading text for blocking a device, with no receiver, so it fits plain content slots.
   */
  internal val `lambda$-1863202777`: @Composable() () -> Unit = composableLambdaInstance(-1863202777, false) @Composable {
      Text("Cihazı Engelle")
  }

  /**
   * Confirmation body for blocking; it also tells the user that the device's session is closed at
   * once.
   */
  internal val `lambda$1012440488`: @Composable() () -> Unit = composableLambdaInstance(1012440488, false) @Composable {
      Text("Bu cihazdan hesabınıza erişimi engellemek istediğinize emin misiniz? (Cihazın oturumu anında kapatılır.)")
  }

  /**
   * Same cancel wording as the RowScope label above, but tinted onSurfaceVariant, so choose
   * between the two by the colour the caller needs.
   */
  internal val `lambda$1213275836`:
      @Composable()
      RowScope.() -> Unit =
      composableLambdaInstance(
          1213275836,
          false,
          @Composable { it: RowScope ->
            Text("İptal", color = ValdaRiaColors.onSurfaceVariant)
          })

  /**
   * Can only be emitted inside a lazy list item. This is the long-press-to-remove hint, muted by
   * drawing onSurfaceVariant at 0.8 alpha and 12sp.
   */
  internal val `lambda$-850777912`: @Composable() LazyItemScope.() -> Unit =
      composableLambdaInstance(-850777912, false, @Composable { it: LazyItemScope ->
          Text(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp), text = "💡 Bir cihazı listeden silmek için üzerine basılı tutabilirsiniz.",
          color = ValdaRiaColors.onSurfaceVariant.copy(alpha = 0.8f), fontSize = 12.sp)
      })

  internal val `lambda$-1133560232`:
      @Composable()
      () -> Unit =
      composableLambdaInstance(
          -1133560232,
          false,
          @Composable {
            // AutoMirrored makes the back arrow flip in right-to-left layouts; "Geri" is the label
            // screen readers announce.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Geri",
                tint = ValdaRiaColors.onBackground,
            )
          })

  internal val `lambda$1683388224`:
      @Composable()
      () -> Unit =
      composableLambdaInstance(
          1683388224,
          false,
          @Composable {
            // A null contentDescription marks this 32dp icon as decorative, so accessibility
            // services skip it and its meaning must come from nearby text.
            Icon(
                imageVector = Icons.Default.DeleteOutline,
                contentDescription = null,
                tint = ValdaRiaColors.error,
                modifier = Modifier.size(32.dp),
            )
          })

  internal val `lambda$-1729792456`:
      @Composable()
      () -> Unit =
      composableLambdaInstance(
          -1729792456,
          false,
          @Composable {
            // Unlike the delete icon, this error-tinted block icon carries its own accessibility
            // label.
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = "Engelle",
                tint = ValdaRiaColors.error,
            )
          })

  /**
   * White text only reads well when the surrounding container supplies a contrasting fill.
   */
  internal val `lambda$623699475`:
      @Composable()
      RowScope.() -> Unit =
      composableLambdaInstance(
          623699475,
          false,
          @Composable { it: RowScope ->
            Text("Engelle", color = Color.White)
          })

  /**
   * Unblock label drawn in the primary colour rather than the error colour used by the block
   * actions.
   */
  internal val `lambda$-1225794223`:
      @Composable()
      RowScope.() -> Unit =
      composableLambdaInstance(
          -1225794223,
          false,
          @Composable { it: RowScope ->
            Text("Engeli Kaldır", color = ValdaRiaColors.primary)
          })

  internal val `lambda$-1744672374`: @Composable() () -> Unit = composableLambdaInstance(-1744672374, false) @Composable {
      // Small bold "this device" badge at 10sp; it uses the same 4dp by 2dp padding as the list
      // hint.
      Text(
          modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
          text = "Bu Cihaz",
          color = ValdaRiaColors.primary,
          fontSize = 10.sp,
          fontWeight = FontWeight.Bold,
      )
  }

  /**
   * Delete-record label; like the block label it is white, so it depends on a coloured container.
   */
  internal val `lambda$-159563219`:
      @Composable()
      RowScope.() -> Unit =
      composableLambdaInstance(
          -159563219,
          false,
          @Composable { it: RowScope ->
            Text("Kaydı Sil", color = Color.White, fontWeight = FontWeight.Bold)
          })

  /**
   * Screen title listing the devices the user has signed in on.
   */
  internal val `lambda$-1209803336`: @Composable() () -> Unit = composableLambdaInstance(-1209803336, false) @Composable {
      Text("Oturum Açtığım Cihazlar", color = ValdaRiaColors.onBackground)
  }

  internal val `lambda$-419065279`: @Composable() () -> Unit = composableLambdaInstance(-419065279, false) @Composable {
      // Heading for deleting a device record, bold in onSurface.
      Text("Cihaz Kaydını Sil", color = ValdaRiaColors.onSurface, fontWeight = FontWeight.Bold)
  }
}

/**
 * In the compiled singletons the runtime's composableLambdaInstance wraps each body; in source the
 * composable body itself is the shared value (key and tracking are the compiler's business).
 */
@Suppress("UNUSED_PARAMETER")
private fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block

/*
 * Renders one row of a lazy list for a Listing taken from items by index, passing true to
 * GlassListingRowItem. The edit, add-update and delete actions are the fixed objects
 * PurchasedEditAction, PurchasedAddUpdateAction and PurchasedDeleteAction, each cached once while
 * its slot is empty. Only the detail action binds onDetailClick and the listing, and it is rebuilt
 * when either changes. Dirty-flag and skip handling follow the same steps as MyListingsTabContent.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.FunctionKeyMeta
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valdaria.app.data.model.Listing

class MyListingsTabContent2(
  private val items: List<Any?>,
  private val onDetailClick: (Listing) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  @FunctionKeyMeta(key = 802480018, startOffset = 8824, endOffset = 8862)
  override fun invoke(
    p1: LazyItemScope,
    p2: Int,
    p3: Composer,
    p4: Int
  ) {
    var dirty: Int
    if (p4 and 0b0110 == 0) {
      dirty = (if (p3.changed(p1)) 0b0100 else 0b0010) or p4
    } else {
      dirty = p4
    }
    if (p4 and 0b00110000 == 0) {
      dirty = dirty or if (p3.changed(p2)) 0b00100000 else 0b00010000
    }
    // Skip recomposition when neither the scope nor the index changed
    if (p3.shouldExecute(dirty and 0b10010011 != 0b10010010, dirty and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(
          802480018,
          dirty,
          -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
        )
      }
      // Throws if p2 is out of range or the element there is not a Listing.
      val listing: Listing = items[p2] as Listing
      p3.startReplaceGroup(-1229251908)
      // There is no change check here: the object is stored on the first composition of this group
      // and reused after that.
      var tmp0: Any? = p3.rememberedValue()
      if (tmp0 === Composer.Empty) {
        tmp0 = PurchasedEditAction
        p3.updateRememberedValue(tmp0)
      }
      val tmp1: () -> Unit = tmp0 as () -> Unit
      var tmp2: Any? = p3.rememberedValue()
      if (tmp2 === Composer.Empty) {
        tmp2 = PurchasedAddUpdateAction
        p3.updateRememberedValue(tmp2)
      }
      val tmp3: () -> Unit = tmp2 as () -> Unit
      // The detail action is rebuilt when the callback or the listing instance differs from the
      // previous composition.
      val tmp4: Boolean = p3.changed(onDetailClick) or p3.changedInstance(listing)
      var tmp5: Any? = p3.rememberedValue()
      if (tmp4 || tmp5 === Composer.Empty) {
        tmp5 = DetailAction(onDetailClick, listing)
        p3.updateRememberedValue(tmp5)
      }
      val tmp6: () -> Unit = tmp5 as () -> Unit
      var tmp7: Any? = p3.rememberedValue()
      if (tmp7 === Composer.Empty) {
        tmp7 = PurchasedDeleteAction
        p3.updateRememberedValue(tmp7)
      }
      // The cached slots are read in a fixed order, so reordering these blocks would hand the
      // wrong action to a parameter.
      GlassListingRowItem(
        listing,
        true,
        tmp1,
        tmp3,
        tmp6,
        tmp7 as () -> Unit,
        p3,
        200112
      )
      p3.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
      return
    }
    p3.skipToGroupEnd()
  }
}

/*
 * Renders one row of a lazy list for a Listing in items. It reads the element at the given index,
 * builds four no-argument click actions bound to that listing, and passes them with the listing to
 * GlassListingRowItem. Each action is cached in the composer and rebuilt only when its callback or
 * the listing instance changes. The delete action links the listing to the shared listingToDelete
 * state.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.FunctionKeyMeta
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valdaria.app.data.model.Listing

class MyListingsTabContent(
  private val items: List<Any?>,
  private val onEditClick: (Listing) -> Unit,
  private val onAddUpdateClick: (Listing) -> Unit,
  private val onDetailClick: (Listing) -> Unit,
  private val listingToDelete: MutableState<Listing?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  @OptIn(InternalComposeApi::class)
  @FunctionKeyMeta(key = 802480018, startOffset = 8824, endOffset = 8862)
  override fun invoke(
    p1: LazyItemScope,
    p2: Int,
    p3: Composer,
    p4: Int
  ) {
    var dirty: Int
    // When the caller's scope flags are zero, composer.changed decides: 0b0100 if the scope
    // differs from last time, 0b0010 if not. Otherwise the caller's flags are used as given.
    if (p4 and 0b0110 == 0) {
      dirty = (if (p3.changed(p1)) 0b0100 else 0b0010) or p4
    } else {
      dirty = p4
    }
    // The index gets the same treatment in the next bit pair: 0b00100000 when changed, 0b00010000
    // when unchanged.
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
      // Throws if p2 is outside items or the element there is not a Listing.
      val listing: Listing = items[p2] as Listing
      p3.startReplaceGroup(-976125344)
      val tmp0: Boolean = p3.changed(onEditClick) or p3.changedInstance(listing)
      // Each rememberedValue call reads the next cached slot in this group, so the four cache
      // blocks must keep this order.
      var tmp1: Any? = p3.rememberedValue()
      if (tmp0 || tmp1 === Composer.Empty) {
        tmp1 = EditListingAction(onEditClick, listing)
        p3.updateRememberedValue(tmp1)
      }
      val tmp2: () -> Unit = tmp1 as () -> Unit
      val tmp3: Boolean = p3.changed(onAddUpdateClick) or p3.changedInstance(listing)
      var tmp4: Any? = p3.rememberedValue()
      if (tmp3 || tmp4 === Composer.Empty) {
        tmp4 = AddUpdateListingAction(onAddUpdateClick, listing)
        p3.updateRememberedValue(tmp4)
      }
      val tmp5: () -> Unit = tmp4 as () -> Unit
      val tmp6: Boolean = p3.changed(onDetailClick) or p3.changedInstance(listing)
      var tmp7: Any? = p3.rememberedValue()
      if (tmp6 || tmp7 === Composer.Empty) {
        tmp7 = ListingDetailAction(onDetailClick, listing)
        p3.updateRememberedValue(tmp7)
      }
      val tmp8: () -> Unit = tmp7 as () -> Unit
      // Only a new listing instance rebuilds this action; a different listingToDelete alone does
      // not.
      val tmp9: Boolean = p3.changedInstance(listing)
      var tmp10: Any? = p3.rememberedValue()
      if (tmp9 || tmp10 === Composer.Empty) {
        tmp10 = DeleteListingAction(listing, listingToDelete)
        p3.updateRememberedValue(tmp10)
      }
      GlassListingRowItem(
        listing,
        false,
        tmp2,
        tmp5,
        tmp8,
        tmp10 as () -> Unit,
        p3,
        0b110000
      )
      p3.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
      return
    }
    // When skipping, the composer keeps the row it emitted last time.
    p3.skipToGroupEnd()
  }
}

/*
 * Routes a one-argument call to one of thirty targets, picked by the id given at construction. The
 * targets cover lazy lists and grids, selection, carousel, pull-to-refresh, snapshot and text
 * types. The class is a (Any?) -> Any? function object, so callers hold it like any lambda. invoke
 * narrows the argument by a cast where the target needs a typed value, then returns the target's
 * result untouched. The id field is public but read-only, so it is fixed for the life of the
 * instance.
 */
package androidx.compose.ui.text

import android.content.Context
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue

// Shared one-argument lambda; the class id selects which target is invoked.
public class `SaversKt$$ExternalSyntheticLambda10`(@JvmField public val `$r8$classId`: Int) : (Any?) -> Any? {
    /**
     * Ids 0, 23, 24 and 28, and the else branch, pass the argument through uncast, so those
     * targets can receive any value, including null. All other branches cast first and throw on a
     * mismatch before their target runs.
     */
    public override operator fun invoke(value: Any?): Any? {
        // Any id outside 0 to 28 reaches the else branch. For example, -1 and 40 call the same
        // SaversKt target.
        return when (`$r8$classId`) {
            0 -> SaversKt.`$r8$lambda$HXOt7zfz4ybarwBfIvQiKuW62HA`(value)
            // The List casts at ids 1, 4, 8, 19 and 20 check only that the value is a List, not
            // what it contains.
            1 -> LazyListState.`$r8$lambda$GR8z_0XKV6xJ37SzJZPfiJ1LlM4`(value as List<*>)
            2 -> LazyGridIntervalContent.`$r8$lambda$LHO_xX07NKitfhPP5r_OlZMCKWE`(value as LazyGridItemSpanScope)
            3 -> LazyGridMeasureKt.`$r8$lambda$mOjHVeZPP0A4F30dzeoKfoomqaw`(value as Placeable.PlacementScope)
            4 -> LazyGridState.`$r8$lambda$wTTo7Gbf9VvbI_EX4PYDnDcmnE0`(value as List<*>)
            // Ids 5 and 6 unbox the value as an Int, so it must be a boxed Integer. A Long or a
            // Double such as 5.0 throws here rather than being converted.
            5 -> LazyGridStateKt.`$r8$lambda$_SHGNlTQvKmgss8e6XSR5oGmWgo`(value as Int)
            6 -> LazyGridStateKt.`$r8$lambda$Oqcv3kxMGgB_Adt_gOCSPZ0MaPg`(value as Int)
            7 -> LazyStaggeredGridMeasureKt.`$r8$lambda$s7N_T6PJZYkQOJLn6Na3h5dJmmI`(value as Placeable.PlacementScope)
            8 -> LazyStaggeredGridState.`$r8$lambda$Mm1RVUiTwJU_n0nI3woGunM93vw`(value as List<*>)
            // Ids 9, 16 and 17 share the SemanticsPropertyReceiver argument type, and ids 3, 7 and
            // 18 share Placeable.PlacementScope. For those groups only the id decides which target
            // runs.
            9 -> SelectableGroupKt.`$r8$lambda$OHkGIKWrx8VEaHAUYLg6H37cmHU`(value as SemanticsPropertyReceiver)
            10 -> ProcessTextApi23Impl.`$r8$lambda$d33GNM6526VKPpECpep8ST5lkX8`(value as Context)
            // Rect, Offset and AnimationVector2D at ids 11 to 13 must arrive as exactly those
            // types; the casts do not convert one into another.
            11 -> TextFieldSelectionState.`$r8$lambda$9_kQI_PFxoiu5o4pm7KsR2mzK70`(value as Rect)
            12 -> SelectionMagnifierKt.`$r8$lambda$7sJ4HmTH94fXKsWU7vhkHclgHH0`(value as Offset)
            13 -> SelectionMagnifierKt.`$r8$lambda$_0N27fhgBGXgnwQ9vgCJV7tPnuI`(value as AnimationVector2D)
            // Id 14 needs a boxed Long. An Int such as 7 is not widened by the cast and throws.
            14 -> SelectionRegistrarImpl.`$r8$lambda$8ujfgNevJIybRdoqw5NMUN_AFBc`(value as Long)
            15 -> TextFieldSelectionManager.`$r8$lambda$3vPXCwpUPqYfCzcqBhc3d0kTs_k`(value as TextFieldValue)
            16 -> CarouselKt.`$r8$lambda$Tf7e2UxiD_wV5vZbl_J_cnuPPes`(value as SemanticsPropertyReceiver)
            17 -> CarouselKt.`$r8$lambda$Z2MIL9X7BlXo5tzRts0xXkDZdlI`(value as SemanticsPropertyReceiver)
            18 -> CarouselKt.`$r8$lambda$Nzkfd7xG_kTueTxdbSF1Vk6eW_A`(value as Placeable.PlacementScope)
            19 -> CarouselPagerState.`$r8$lambda$jgH2iGWJoVyeqLxPAMBxXNtOxmk`(value as List<*>)
            20 -> CarouselState.`$r8$lambda$0UMK9YaGLyK6KF9F9XNVzDbkUL0`(value as List<*>)
            21 -> PullToRefreshDefaults.`$r8$lambda$VzRUV09ygIynuZdQkqXj6T2ybE4`(value as ContentDrawScope)
            // Id 22 unboxes a Float, so a Double such as 0.5 throws instead of being narrowed.
            22 -> PullToRefreshStateImpl.`$r8$lambda$Xq1974UTjSPMPCyvrKn2E0_AMdc`(value as Float)
            23 -> RetainedValuesStoreRegistry.`$r8$lambda$0TDJxZxBmstGt9eD4l_tJ1PGdsA`(value)
            24 -> GlobalSnapshot.`$r8$lambda$2aF9H59r7q_IUG7c6Is4lI6yYac`(value)
            25 -> SnapshotKt.`$r8$lambda$VdGZ0p4UKQxv_XqZ8KzdJfJi__k`(value as SnapshotIdSet)
            26 -> AnnotatedStringKt.`$r8$lambda$X6hcBsv_mVXMhwJ0k7rUMWNpWbU`(value as AnnotatedString.Annotation)
            27 -> MultiParagraphKt.`$r8$lambda$bLCwxSdGMc8HhOHdC5nKm2_zQzM`(value as ParagraphInfo)
            28 -> SaversKt.`$r8$lambda$9Lt_3kLpaW5zRqYNs_CjcVpu8Vc`(value)
            else -> SaversKt.`$r8$lambda$S7Iu9F_sPxhw4CqtTS7nXK7IVwg`(value)
        }
    }
}

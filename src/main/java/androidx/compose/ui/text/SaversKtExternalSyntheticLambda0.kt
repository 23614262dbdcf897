/*
 * Routes a two-argument call to one of thirty targets, chosen by the integer given to the
 * constructor. The class is a Kotlin function of type (Any?, Any?) -> Any?, so an instance can be
 * passed wherever such a function is expected. invoke casts both arguments to the types the chosen
 * target takes, then returns that target's result unchanged. The id is never reassigned, so one
 * instance always reaches the same target.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.style.StyleState
import androidx.compose.foundation.style.StyleStateKey
import androidx.compose.foundation.style.StyleStateKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent

// Shared two-argument lambda; the class id selects which target is invoked.
public class `SaversKt$$ExternalSyntheticLambda0`(@JvmField public val `$r8$classId`: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast before the target runs. An argument of the wrong type, or a null
     * where a non-null type is expected, throws at the cast and never reaches the target.
     */
    public override operator fun invoke(first: Any?, second: Any?): Any? {
        // Ids 0 to 28 each name one target. Any other value falls to the else branch, whether
        // negative or above 28. So a bad id does not fail at dispatch; -1 and 50 both reach the
        // TextRange target.
        return when (`$r8$classId`) {
            0 -> SaversKt.`$r8$lambda$ApMsPah1CbYBPn9Pd0tEcSrHrn8`(first as SaverScope, second as AnnotatedString)
            1 -> LazyListState.`$r8$lambda$U_HYbK4BRNF_hytIpJjdu_Bd3vo`(first as SaverScope, second as LazyListState)
            2 -> LazyListState.Companion.`$r8$lambda$XO1VlcdomkjTpsUFMk3j7iDMLg4`(first as SaverScope, second as LazyListState)
            3 -> LazyListState.Companion.`$r8$lambda$DGfr7OPuvcjlakUyGyywSfKLhB8`(first as SaverScope, second as LazyListState)
            // Id 4 is the only case whose first argument is a LazyGridItemSpanScope rather than a
            // SaverScope or StyleStateKey. Its second argument must be a boxed Int, which the cast
            // unboxes, so passing a Long such as 3L throws.
            4 -> LazyGridIntervalContent.`$r8$lambda$oyUp02mxw6f1_8kSbD_7E3y3fXA`(first as LazyGridItemSpanScope, second as Int)
            5 -> LazyGridState.`$r8$lambda$2iK6ZfNCO9OLH7GGZd5Pj_Ho_lE`(first as SaverScope, second as LazyGridState)
            6 -> LazyGridState.Companion.`$r8$lambda$C6gKsFJDF0EhlBogh4ooxF9IMDw`(first as SaverScope, second as LazyGridState)
            7 -> LazyGridState.Companion.`$r8$lambda$0IVTsQShvJxYciV4jl7_gLfpdBk`(first as SaverScope, second as LazyGridState)
            8 -> LazyStaggeredGridState.`$r8$lambda$1NEwnGXQ23EOx29lu307n_BkVgQ`(first as SaverScope, second as LazyStaggeredGridState)
            // Ids 9 to 17 are nine targets that all take a StyleStateKey and a StyleState. Only
            // the id tells them apart, so swapping two of these ids still runs, but calls a
            // different target.
            9 -> StyleStateKt.`$r8$lambda$oUSN3j3U4PtfC_TAtfgfEsqAHJQ`(first as StyleStateKey, second as StyleState)
            10 -> StyleStateKt.`$r8$lambda$dzaOxEObfeaKaMrKTrMAcaiqbas`(first as StyleStateKey, second as StyleState)
            11 -> StyleStateKt.`$r8$lambda$ijIoblbQkwLXcxtFe0S3EBiqVPc`(first as StyleStateKey, second as StyleState)
            12 -> StyleStateKt.`$r8$lambda$PZ54_sB_81SLC6zf1kBj_mg1pXY`(first as StyleStateKey, second as StyleState)
            13 -> StyleStateKt.`$r8$lambda$KaKWq4a7MjIGPetSgTVf4BKIPK0`(first as StyleStateKey, second as StyleState)
            14 -> StyleStateKt.`$r8$lambda$TomFeeY_U28MGlG69Z4Bo0cliUA`(first as StyleStateKey, second as StyleState)
            15 -> StyleStateKt.`$r8$lambda$co4oHFrde_ePzMgUDlM7jhd1ftc`(first as StyleStateKey, second as StyleState)
            16 -> StyleStateKt.`$r8$lambda$YMMVYlTcEuwuZalS3y1KCpBQDeM`(first as StyleStateKey, second as StyleState)
            17 -> StyleStateKt.`$r8$lambda$1pvqlHykBDty_L4e24CzgzrBaDI`(first as StyleStateKey, second as StyleState)
            18 -> SelectionRegistrarImpl.`$r8$lambda$toVKLYRlTGeBvV83nnphPS_v41E`(first as SaverScope, second as SelectionRegistrarImpl)
            19 -> CarouselPagerState.`$r8$lambda$YXuhrA1pB7iFY31dSLDDSpJEiB8`(first as SaverScope, second as CarouselPagerState)
            20 -> CarouselState.`$r8$lambda$WuZ8Ks3M8I3HFk5QlQsHezsp7Cc`(first as SaverScope, second as CarouselState)
            21 -> PullToRefreshStateImpl.`$r8$lambda$TLgwoyhelGFkPF5RRibHo9QH0sM`(first as SaverScope, second as PullToRefreshStateImpl)
            22 -> SaversKt.`$r8$lambda$BsnF3pTm_irohq330t9YOIWGPCc`(first as SaverScope, second as TextDecoration)
            23 -> SaversKt.`$r8$lambda$8MKYOLZlH_k8e1G4bUHcvyCf8WQ`(first as SaverScope, second as TextGeometricTransform)
            24 -> SaversKt.`$r8$lambda$6UOvp7lvejigbq5knKoP8A0vEiw`(first as SaverScope, second as TextIndent)
            25 -> SaversKt.`$r8$lambda$muWE7MSz590YWAntMOyrj1VpJNs`(first as SaverScope, second as FontWeight)
            // The cast accepts only the Url subtype, so any other kind of LinkAnnotation passed
            // under id 26 throws.
            26 -> SaversKt.`$r8$lambda$pdoga6DS0atY1gN7jHnoJSspjGg`(first as SaverScope, second as LinkAnnotation.Url)
            27 -> SaversKt.`$r8$lambda$pjTUZ0Wt_zlo73NSJRTFk8zfAbE`(first as SaverScope, second as BaselineShift)
            // This cast checks only that second is a List. Its elements are not checked here, so a
            // list holding unexpected values passes this line, and any failure shows up inside the
            // target.
            28 -> SaversKt.`$r8$lambda$wMZ4_b3qLWvwGdmRM_auBcG267s`(first as SaverScope, second as List<*>)
            else -> SaversKt.`$r8$lambda$p_eqL4UO8g80z6BUezZiEIwNDRQ`(first as SaverScope, second as TextRange)
        }
    }
}

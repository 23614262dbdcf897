/*
 * Bundles three captured values with an integer selector and, when called with two arguments,
 * casts the captured values and the arguments to the types one of twenty-one targets expects,
 * forwards them and returns that target's result. Construction only stores values, so a type
 * mismatch shows up as a ClassCastException at call time, not when the object is made. Most
 * branches receive a Composer and an Int and act as composable content, while a few handle layout
 * measuring, pointer drags, string pairs or header lists. The selector must stay matched to the
 * order in which the captured values were passed.
 */
package com.valdaria.app

import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.admin.AdminPanelScreenKt
import com.valdaria.app.ui.components.ReportDialogKt
import com.valdaria.app.ui.mobile.detail.ListingDetailScreenKt
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.mobile.downloads.DownloadsScreenKt
import com.valdaria.app.ui.mobile.messages.ChatScreenKt
import com.valdaria.app.ui.mobile.messages.ChatViewModel
import com.valdaria.app.ui.mobile.profile.EditListingScreenKt
import com.valdaria.app.ui.mobile.profile.EditListingViewModel
import com.valdaria.app.ui.mobile.profile.ProfileScreenKt
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.mobile.settings.SettingsScreenKt
import com.valdaria.app.ui.mobile.settings.SettingsViewModel
import com.valdaria.app.ui.remote.tabs.FileTransferTabKt
import com.valdaria.app.ui.remote.tabs.RemoteControlTabKt
import com.valdaria.app.ui.tv.detail.TvDetailScreenKt
import com.valdaria.app.ui.tv.detail.TvPlaylistDetailScreenKt
import com.valdaria.app.ui.tv.home.TvHomeScreenKt
import io.ktor.http.content.OutgoingContent
import io.ktor.server.engine.BaseApplicationResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Shared two-argument lambda holder; `$classId` selects which captured lambda body runs. */
class MainActivityLambda23(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val `$classId`: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the context in arg2 and the state in arg1, the reverse of the parameter order,
     * because branch 11 reads them from those slots; passing them straight through would make that
     * branch fail its casts.
     */
    constructor(model: EditListingViewModel, context: Context, state: State<*>) : this(model, state, context, 11)

    /**
     * Every branch casts before calling, so a wrong selector or a value of the wrong type throws
     * instead of being ignored; a null p1 where an Int is expected also throws, since Int here is
     * non-nullable.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Ids 0 to 19 each have their own branch; any other value, negative ones included, falls
        // to the last branch.
        return when (this.`$classId`) {
            0 -> MainActivity.`$r8$lambda$6ed4n0OFfijKuEp9dyuKHKIoQDk`(this.arg0 as CoroutineScope, this.arg1 as MainActivity, this.arg2 as Context, p0 as Composer, p1 as Int)
            1 -> ContextMenuUiKt.`$r8$lambda$3xFE_0VVQM8jSM0g9dpHvJ0JjDY`(this.arg0 as Modifier, this.arg1 as ContextMenuColors, this.arg2 as Function1<*, *>, p0 as Composer, p1 as Int)
            // Ids 2 and 3 call two different LazyStaggeredGridDslKt targets with the same padding
            // and cells and differ only in taking a horizontal or a vertical arrangement; both
            // receive Density and Constraints rather than a Composer.
            2 -> LazyStaggeredGridDslKt.`$r8$lambda$KmcLpbfEa4JnZ7WDM15dY6y6cv0`(this.arg0 as PaddingValues, this.arg1 as StaggeredGridCells, this.arg2 as Arrangement.Horizontal, p0 as Density, p1 as Constraints)
            3 -> LazyStaggeredGridDslKt.`$r8$lambda$oghxAD6TYxvQH8FIEk2KTiQ3LN8`(this.arg0 as PaddingValues, this.arg1 as StaggeredGridCells, this.arg2 as Arrangement.Vertical, p0 as Density, p1 as Constraints)
            // Id 4 captures two Ref.LongRef holders, which the target can read and write across
            // calls because the refs themselves are stored, not their values.
            4 -> TextFieldSelectionState.`$r8$lambda$LbnJ6RDB3rlwZZu7sDNWbfnGOmQ`(this.arg0 as Ref.LongRef, this.arg1 as TextFieldSelectionState, this.arg2 as Ref.LongRef, p0 as PointerInputChange, p1 as Offset)
            5 -> AdminPanelScreenKt.`$r8$lambda$4GXph687mIQmmaoUf_2MIIOEsz0`(this.arg0 as Listing, this.arg1 as List<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            6 -> ReportDialogKt.`$r8$lambda$NwEv0nV4WjwF49fATn2fkWvo8_E`(this.arg0 as Function2<*, *, *>, this.arg1 as MutableState<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            7 -> ReportDialogKt.`$r8$lambda$aMkgmQwNN4RXMkV1_3lZ9tHkexg`(this.arg0 as List<*>, this.arg1 as MutableState<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            8 -> ListingDetailScreenKt.`$r8$lambda$ELw1Z13iGm_aZMU217ORo1_ji24`(this.arg0 as List<*>, this.arg1 as Function0<*>, this.arg2 as MutableIntState, p0 as Composer, p1 as Int)
            9 -> DownloadsScreenKt.`$r8$lambda$v4L1leCFQWdrB0xmzJNOVX_VKOc`(this.arg0 as Function0<*>, this.arg1 as State<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            10 -> ChatScreenKt.`$r8$lambda$ZAAHBC7OqPgzaohZA2orvOm1flE`(this.arg0 as State<*>, this.arg1 as Function0<*>, this.arg2 as ChatViewModel, p0 as Composer, p1 as Int)
            // Id 11 pulls the values out in the order the secondary constructor wrote them, then
            // restores the model, context, state order for the target.
            11 -> {
                val vm = this.arg0 as EditListingViewModel
                val context = this.arg2 as Context
                EditListingScreenKt.`$r8$lambda$uYR5Dz9Jbs9L3mpFAYqIXTqMHbI`(vm, context, this.arg1 as State<*>, p0 as Composer, p1 as Int)
            }
            12 -> ProfileScreenKt.`$r8$lambda$OMzA_wyvR7QxZhcfQ0PAkaIkawg`(this.arg0 as ProfileViewModel, this.arg1 as Function0<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            // Id 13 is the only app branch whose call arguments are two Strings instead of a
            // Composer and an Int.
            13 -> {
                val vm2 = this.arg0 as SettingsViewModel
                SettingsScreenKt.`$r8$lambda$tsO8HMii6YAZe7SPmicrYFsvyYw`(vm2, this.arg1 as MutableState<*>, this.arg2 as MutableState<*>, p0 as String, p1 as String)
            }
            14 -> FileTransferTabKt.`$r8$lambda$8LvnHAaUrzgtluINztaiiNKgXZY`(this.arg0 as Function1<*, *>, this.arg1 as MutableState<*>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            15 -> RemoteControlTabKt.`$r8$lambda$JmhZcJXbEgrLmRgbB8l6mmQbi_E`(this.arg0 as Function1<*, *>, this.arg1 as MutableState<*>, this.arg2 as Function0<*>, p0 as Composer, p1 as Int)
            16 -> TvDetailScreenKt.`$r8$lambda$f_hr6L_n8Xd56_eEoiej1ANBUwI`(this.arg0 as ListingDetailViewModel, this.arg1 as MutableState<*>, this.arg2 as State<*>, p0 as Composer, p1 as Int)
            17 -> TvDetailScreenKt.`$r8$lambda$U1nZ_74z97jrNp2AI9QZzCW5Zy8`(this.arg0 as State<*>, this.arg1 as State<*>, this.arg2 as State<*>, p0 as Composer, p1 as Int)
            18 -> TvPlaylistDetailScreenKt.`$r8$lambda$6sV4WW3om__7X4PWR6K2EVvOIbc`(this.arg0 as ListingDetailViewModel, this.arg1 as Listing, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            // Id 19 gets a Ref.ObjectRef, so the target sees whatever object that ref holds when
            // it runs, not the one it held when this holder was built.
            19 -> TvHomeScreenKt.`$r8$lambda$32WPdSznJe9WBWsZT7JGTcQmk_c`(this.arg0 as Ref.ObjectRef<*>, this.arg1 as Function1<*, *>, this.arg2 as MutableState<*>, p0 as Composer, p1 as Int)
            else -> BaseApplicationResponse.`$r8$lambda$FGJ_NRDYEwjvrJNTb7qlajqsCxE`(this.arg0 as Ref.BooleanRef, this.arg1 as OutgoingContent, this.arg2 as BaseApplicationResponse, p0 as String, p1 as List<*>)
        }
    }
}

/*
 * One Function3 type supplies the content lambda for five screens. Each constructor stores
 * captured values in six untyped slots and sets a classId. invoke then casts the slots back to the
 * types the chosen content function needs. What a slot holds depends on classId. The scope
 * argument is a ColumnScope, PaddingValues or ExposedDropdownMenuBoxScope, depending on the
 * branch. Composer and changed are passed through unchanged.
 */
package com.valdaria.app.ui.mobile.upload

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.mobile.admin.AdminEditListingViewModel
import com.valdaria.app.ui.mobile.admin.adminEditListingContent
import com.valdaria.app.ui.mobile.downloads.downloadsContent
import com.valdaria.app.ui.mobile.profile.supportListingDropdownContent
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel
import com.valdaria.app.ui.mobile.update.addUpdateContent
import java.io.Serializable

// Content lambda shared by several screens; classId selects which screen's content is rendered.
class ScreenSectionContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the invoke branch: 0 is architecture file, 1 is admin edit, 2 is downloads, 3 is
     * support dropdown, and any other id is add-update.
     */
    val classId: Int
    /**
     * What each slot holds is set by the constructor that filled it, and only the invoke branch
     * for the same classId reads it with the right types.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val sixth: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
        mutableState: MutableState<*>,
        otherMutableState: MutableState<*>,
        state: State<*>,
        viewModel: AddUpdateViewModel,
    ) {
        // Add-update screen. The invoke fallback also catches any id outside 0 to 3, so this id
        // only has to avoid those four values.
        classId = 4
        first = mutableState
        third = viewModel
        second = launcher
        sixth = context
        fourth = state
        fifth = otherMutableState
    }

    /**
     * Each slot is cast to the type its branch expects. A slot filled for a different classId
     * throws ClassCastException, and changed must be a non-null Int.
     */
    override operator fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (classId) {
            // Only the general constructor reaches this branch. Its caller must put
            // ArchitectureFileData first, the launcher second, an UploadViewModel third, a
            // PlatformType fourth, an ArchitectureType fifth and a Context sixth.
            0 -> return architectureFileContent(
                first as ArchitectureFileData,
                second as ManagedActivityResultLauncher<*, *>, third as UploadViewModel, fourth as PlatformType,
                fifth as ArchitectureType, sixth as Context, scope as ColumnScope, composer as Composer, changed as Int,
            )
            // The fourth slot must hold a String. This fits the Serializable fourth parameter of
            // the general constructor.
            1 -> return adminEditListingContent(
                first as AdminEditListingViewModel,
                second as State<*>, third as State<*>, fourth as String, fifth as State<*>, sixth as MutableState<*>,
                scope as PaddingValues, composer as Composer, changed as Int,
            )
            // The Context in sixth is passed second, ahead of the four MutableState slots, because
            // that is the order downloadsContent takes.
            2 -> return downloadsContent(
                first as State<*>, sixth as Context,
                second as MutableState<*>, third as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>,
                scope as PaddingValues, composer as Composer, changed as Int,
            )
            // The fourth slot must hold an ArrayList. Being Serializable, it fits the typed fourth
            // parameter of the general constructor.
            3 -> return supportListingDropdownContent(
                first as String, second as Listing,
                third as Function1<*, *>, fourth as ArrayList<*>, fifth as MutableState<*>, sixth as MutableState<*>,
                scope as ExposedDropdownMenuBoxScope, composer as Composer, changed as Int,
            )
        }
        // The third slot (the view model) goes before the second (the launcher), the reverse of
        // slot order, to match addUpdateContent.
        return addUpdateContent(
            first as MutableState<*>,
            third as AddUpdateViewModel, second as ManagedActivityResultLauncher<*, *>, sixth as Context,
            fourth as State<*>, fifth as MutableState<*>, scope as PaddingValues, composer as Composer, changed as Int,
        )
    }

    /**
     * Downloads screen. It fills the sixth slot with the Context and slots two to five with the
     * four MutableStates, in the order invoke reads them.
     */
    constructor(
        state: State<*>,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
    ) {
        classId = 2
        first = state
        sixth = context
        second = firstState
        third = secondState
        fourth = thirdState
        fifth = fourthState
    }

    /**
     * General constructor for the other screens. Nothing is type-checked until invoke casts the
     * slots, so a wrong type fails only when the content is drawn.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Serializable?,
        fifth: Any?,
        sixth: Any?,
        classId: Int,
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }
}

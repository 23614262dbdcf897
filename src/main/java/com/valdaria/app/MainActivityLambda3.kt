/*
 * Wraps a captured zero-argument function so it can be passed where a one-argument function is
 * needed: invoke casts the incoming value to the type the selected target expects and hands both
 * to that target.
 */
package com.valdaria.app

import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.CreatePluginUtilsKt
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt

/** Shared one-argument lambda holder around a captured function; `$classId` selects the body. */
class MainActivityLambda3(
    val function: Function0<*>,
    val `$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Id 3 passes the argument uncast; ids other than 0 to 3 reach the last branch, which
        // requires a Throwable.
        return when (this.`$classId`) {
            0 -> MainActivity.`$r8$lambda$Lv5_IBbRVqB8Hp0qH6j4wLal7mQ`(this.function, obj as Map<*, *>)
            1 -> CreatePluginUtilsKt.`$r8$lambda$l0Ql_4uzYc8wai_nTsIRu1wbrs4`(this.function, obj as ApplicationCallPipeline)
            2 -> CreatePluginUtilsKt.`$r8$lambda$hIdQqSmTW0hI7yRDUe_6ejlFsDg`(this.function, obj as ApplicationCallPipeline)
            3 -> ConcurrentMap.`$r8$lambda$x_lYBDclXnek8EpsknldGGtzME4`(this.function, obj)
            else -> ByteWriteChannelOperationsKt.`$r8$lambda$JroJBDz0S9_0dn2_xT5XM0jfkNw`(this.function, obj as Throwable)
        }
    }
}

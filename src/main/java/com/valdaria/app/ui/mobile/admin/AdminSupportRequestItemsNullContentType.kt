/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.valdaria.app.ui.mobile.admin

object AdminSupportRequestItemsNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}

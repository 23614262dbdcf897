/*
 * Key function that ignores its item and always returns null.
 */
package com.valdaria.app.ui.mobile.upload

object SeparatePlatformItemsNoKey : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}

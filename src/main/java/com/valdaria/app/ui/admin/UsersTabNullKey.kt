/*
 * A key function that gives null for every item it receives.
 */
package com.valdaria.app.ui.admin

private object UsersTabNullKey : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}

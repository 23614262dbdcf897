/*
 * A notification key function that returns null for any argument.
 */
package com.valdaria.app.ui.mobile.profile

object NotificationsTabDefaultKey : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return null
  }
}

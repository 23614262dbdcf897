/*
 * A content-type function that returns null for every item, whatever the argument.
 */
package com.valdaria.app.ui.mobile.profile

object MyListingsTabDefaultContentType : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return null
  }
}

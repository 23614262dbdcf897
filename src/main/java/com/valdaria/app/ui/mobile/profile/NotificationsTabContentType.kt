/*
 * Returns what contentType gives for the items element at index p1.
 */
package com.valdaria.app.ui.mobile.profile

class NotificationsTabContentType(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? = contentType(
    items[p1]
  )
}

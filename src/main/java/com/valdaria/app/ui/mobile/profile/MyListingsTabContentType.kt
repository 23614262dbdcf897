/*
 * Returns what contentType gives for the items element at index p1; out-of-range indices throw.
 */
package com.valdaria.app.ui.mobile.profile

class MyListingsTabContentType(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? = contentType(
    items[p1]
  )
}

/*
 * Applies key to the items element at index p1 and returns the result.
 */
package com.valdaria.app.ui.mobile.profile

class MyListingsTabKey2(private val key: (Any?) -> Any, private val items: List<Any?>) :
  (Int) -> Any {
  override fun invoke(p1: Int): Any = key(
    items[p1]
  )
}

/*
 * A shared function that ignores its argument and always returns null.
 */
package com.valdaria.app.ui.tv.detail

private val NullContentType: (Any?) -> Any? = { null }

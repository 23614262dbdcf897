package com.valdaria.app.ui.mobile.publisher

/** Default content type lambda for LazyList items: always null. */
internal val NullContentType: (Any?) -> Nothing? = { null }

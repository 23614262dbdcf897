package com.valdaria.app.ui.tv.detail

// Default content type of a lazy list item: none.
val DefaultItemContentType: (Any?) -> Any? = { null }

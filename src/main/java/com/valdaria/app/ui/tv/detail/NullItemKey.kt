package com.valdaria.app.ui.tv.detail

// Default per-item function of the screenshot list: always null.
internal val NullItemKey = { _: Any? -> null }

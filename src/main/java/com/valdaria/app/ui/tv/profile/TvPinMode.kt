package com.valdaria.app.ui.tv.profile

/** PIN flows on TV: create, change or remove. */
internal enum class TvPinMode { CREATE, CHANGE, REMOVE }

package com.valdaria.app.ui.tv.components

/** Severity tone for chips whose colour carries meaning. */
enum class ChipSeverity { NEUTRAL, CLEAN, MALICIOUS, INFO }

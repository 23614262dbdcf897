package com.valdaria.app.ui.theme

// The capitalised spelling some screens use; a separate file, since the getters share JVM names
// with those in Color.kt.
val GlassBg1 get() = glassBg1
val GlassCoral get() = glassCoral
val GlassDanger get() = glassDanger
val GlassTeal get() = glassTeal
val GlassAmber get() = glassAmber
val GlassText0 get() = glassText0
val GlassText2 get() = glassText2

/*
 * Declares four PIN modes: CREATE, CHANGE, REMOVE and VERIFY.
 */
package com.valdaria.app.ui.tv.components

enum class TvPinMode { CREATE, CHANGE, REMOVE, VERIFY }

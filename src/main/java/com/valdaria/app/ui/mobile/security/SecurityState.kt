package com.valdaria.app.ui.mobile.security

/** Outcome of SecurityViewModel.runSecurityCheck: CHECKING until a run ends in SAFE or LOCKED. */
enum class SecurityState { CHECKING, SAFE, LOCKED }

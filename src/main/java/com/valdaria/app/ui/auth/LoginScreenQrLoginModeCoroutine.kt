/*
 * Asks the AuthViewModel for a TV pairing code from inside a coroutine, passing a
 * LoginScreenLambda13 built with id 1 and the shared pairing-code state. The companion passes a
 * given state and code on to LoginScreenKt.qrLoginModeLambda2.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.MutableState

import com.valdaria.app.domain.repository.TvPairingCode

import kotlinx.coroutines.CoroutineScope

internal class LoginScreenQrLoginModeCoroutine(
    private val viewModel: AuthViewModel,
    private val pairingCode: MutableState<TvPairingCode>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createTvPairingCode(LoginScreenLambda13(1, pairingCode))
    }

    companion object {
        fun lambda(state: MutableState<TvPairingCode>, code: TvPairingCode) {
            invokeSuspendLambda0(state, code)
        }

        private fun invokeSuspendLambda0(state: MutableState<TvPairingCode>, code: TvPairingCode) {
            LoginScreenKt.qrLoginModeLambda2(state, code)
        }
    }
}

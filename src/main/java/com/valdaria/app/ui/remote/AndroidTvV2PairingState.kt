/*
 * Lists the pairing states, from idle through PIN request to success or error.
 */
package com.valdaria.app.ui.remote

enum class AndroidTvV2PairingState {
    IDLE,
    PAIRING,
    PIN_REQUESTED,
    SUCCESS,
    ERROR
}

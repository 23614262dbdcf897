/*
 * Lists the states a transfer can be in, from idle through sending to success or error.
 */
package com.valdaria.app.ui.remote

enum class TransferStatus {
    IDLE, REQUESTING, SENDING, SUCCESS, ERROR
}

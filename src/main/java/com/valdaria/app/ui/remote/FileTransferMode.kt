/*
 * Gives the direction of a file transfer: either sending or receiving.
 */
package com.valdaria.app.ui.remote

enum class FileTransferMode {
    SEND,
    RECEIVE
}

package com.valdaria.app.ui.mobile.detail

/** Formats one byte as two lowercase hex digits. */
internal class ScanListingFileLambda : kotlin.jvm.functions.Function1<Byte, Any?> {
    /**
     * Byte is signed, but %02x prints it unsigned, so -1 gives "ff".
     */
    override operator fun invoke(byte: Byte): Any? = "%02x".format(byte)
}

package kotlinx.io

import kotlin.IgnorableReturnValue

/**
 * Extends RawSink with byte-array, source and fixed-width integer writes, and exposes its Buffer.
 * emit pushes buffered bytes to the underlying sink, while flush outputs all pending bytes to the
 * next sink in the pipeline; hintEmit only lets the implementation decide whether to flush.
 */
public interface Sink : RawSink {

    /**
     * Access underlying buffer for this sink.
     */
    public val buffer: Buffer

    /**
     * Writes specified [source] data to the sink.
     */
    public fun write(source: ByteArray, startIndex: Int = 0, endIndex: Int = source.size)

    /**
     * Read from this source to the sink until source is exhausted.
     * @return the number of bytes transferred.
     */
    @IgnorableReturnValue
    public fun transferFrom(source: RawSource): Long

    /**
     * Write a signed byte to this sink.
     */
    public fun writeByte(b: Byte)

    /**
     * Write a signed short (two bytes) to this sink.
     */
    public fun writeShort(value: Short)

    /**
     * Write a signed int (four bytes) to this sink.
     */
    public fun writeInt(value: Int)

    /**
     * Write a signed long (eight bytes) to this sink.
     */
    public fun writeLong(value: Long)

    /**
     * Pushes buffered bytes on to the underlying sink.
     */
    public fun emit()

    /**
     * Writes [byteCount] bytes from [source] to the sink.
     */
    public fun write(source: RawSource, byteCount: Long)

    /**
     * Outputs all pending bytes written to this sink to the next sink in pipeline.
     */
    public override fun flush()

    /**
     * Provides a hint for the underlying sink implementation, indicating that it is a good time to be flushed or written.
     * This allows the underlying implementation to decide when to flush itself.
     */
    @InternalIoApi
    public fun hintEmit()

}

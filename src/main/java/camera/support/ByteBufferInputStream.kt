/*
 * Exposes a ByteBuffer as an InputStream; each read advances the position of the buffer passed in,
 * so the caller's buffer object is consumed as well.
 */
package camera.support

import java.io.InputStream
import java.nio.ByteBuffer

class ByteBufferInputStream(byteBuffer: ByteBuffer) : InputStream() {
    private var buffer: ByteBuffer = byteBuffer

    override fun available(): Int {
        return buffer.remaining()
    }

    override fun read(): Int {
        if (!buffer.hasRemaining()) {
            return -1
        }
        // Masks the signed byte into 0..255, so -1 becomes 255 and can't be mistaken for end of
        // stream.
        return buffer.get().toInt() and 0xff
    }

    override fun read(bytes: ByteArray, off: Int, len: Int): Int {
        if (len == 0) {
            return 0
        }
        val remaining = buffer.remaining()
        val size = remaining.coerceAtMost(len)
        // Since len is positive here, size is zero only when the buffer is empty, which signals
        // end of stream.
        if (size == 0) {
            return -1
        }
        buffer.get(bytes, off, size)
        return size
    }
}

/*
 * Encodes bytes as Base64 text through a 64-entry alphabet passed as map, which defaults to the
 * standard table; the second table differs only in its last two characters. Whole three-byte
 * groups are packed into four six-bit indices in the loop. Then the one or two leftover bytes are
 * encoded with zero-filled low bits and '=' padding, so the output length always equals the size
 * computed up front.
 */
package app.encoding

private val standardAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toBytes()

private val urlSafeAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toBytes()

fun ByteArray.encode(map: ByteArray = standardAlphabet): String {
    // Every started group of three bytes becomes four characters, so 5 bytes encode to 8.
    val size = ((this.size + 2) / 3) * 4
    val encoded = ByteArray(size)
    var i = 0
    var o = 0
    // This is the input length rounded down to a multiple of three, e.g. 7 bytes gives 6, so the
    // loop never reads a partial group.
    val threeBytes = this.size - this.size % 3
    while (i < threeBytes) {
        val b0 = this[i++].toInt()
        val b1 = this[i++].toInt()
        val b2 = this[i++].toInt()

        // and 0xff undoes the sign extension from toInt, and it binds before shr.
        val i0 = b0 and 0xff shr 2
        // The low two bits of b0 become the top of the index: for b0 = 0xfb and b1 = 0xff this is
        // (3 shl 4) or 15 = 63.
        val i1 = (b0 and 0x03 shl 4) or (b1 and 0xff shr 4)
        val i2 = (b1 and 0x0f shl 2) or (b2 and 0xff shr 6)
        // Masking with 0x3f alone drops the sign-extended high bits, so no 0xff mask is needed.
        val i3 = b2 and 0x3f

        encoded[o++] = map[i0]
        encoded[o++] = map[i1]
        encoded[o++] = map[i2]
        encoded[o++] = map[i3]
    }

    // One leftover byte gives two characters plus "==", and two leftover bytes give three plus
    // "=".
    when (this.size - threeBytes) {
        1 -> {
            val b0 = this[i].toInt()

            val i0 = b0 and 0xff shr 2
            // The missing second byte counts as zero, so only b0's low two bits remain, shifted
            // into the top of the index.
            val i1 = b0 and 0x03 shl 4

            encoded[o++] = map[i0]
            encoded[o++] = map[i1]
            encoded[o++] = '='.code.toByte()
            encoded[o++] = '='.code.toByte()
        }
        2 -> {
            val b0 = this[i].toInt()
            val b1 = this[i + 1].toInt()

            val i0 = b0 and 0xff shr 2
            val i1 = (b0 and 0x03 shl 4) or (b1 and 0xff shr 4)
            // The missing third byte leaves b1's low four bits as the top of the index with zeros
            // below.
            val i2 = b1 and 0x0f shl 2

            encoded[o++] = map[i0]
            encoded[o++] = map[i1]
            encoded[o++] = map[i2]
            encoded[o++] = '='.code.toByte()
        }
    }

    return encoded.bytesToString()
}

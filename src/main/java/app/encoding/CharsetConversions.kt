/*
 * Converts strings to UTF-8 bytes and UTF-8 bytes back to strings.
 */
package app.encoding

fun String.toBytes(): ByteArray =
    toByteArray(Charsets.UTF_8)

fun ByteArray.bytesToString(): String =
    String(this, Charsets.UTF_8)

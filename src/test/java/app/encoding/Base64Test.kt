/*
 * Checks encode against java.util.Base64 with both the standard and the URL-safe alphabet. The
 * inputs are three, four and five bytes long, covering no padding, two '=' and one '='.
 */
package app.encoding

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

class Base64Test {
    /**
     * Same 64 characters as the URL-safe table in Base64.kt, copied here because that table is
     * private.
     */
    private val urlSafe = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toBytes()

    @Test
    fun encodesWholeGroupsAndBothPaddingLengths() {
        // 0xfb 0xff gives the two characters where the alphabets differ.
        for (input in listOf(byteArrayOf(-5, -1, -2), byteArrayOf(-5, -1, -2, 0x41), byteArrayOf(-5, -1, -2, 0x41, 0x42))) {
            assertEquals(Base64.getEncoder().encodeToString(input), input.encode())
            assertEquals(Base64.getUrlEncoder().encodeToString(input), input.encode(urlSafe))
        }
    }

    @Test
    fun emptyInputGivesEmptyText() {
        // With no input the output size is (0 + 2) / 3 * 4 = 0, so neither the loop nor the
        // padding branch runs.
        assertEquals("", ByteArray(0).encode())
    }
}

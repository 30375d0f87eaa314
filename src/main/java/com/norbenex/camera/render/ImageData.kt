/*
 * Holds an image's width, height and raw bytes in a ByteBuffer.
 */
package com.norbenex.camera.render

import java.nio.ByteBuffer

data class ImageData(
    val width: Int,
    val height: Int,
    val data: ByteBuffer
)

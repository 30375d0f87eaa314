/*
 * Paths returned by a native draw: the output image and its original.
 */
package com.norbenex.camera.render

data class DrawImageResult(
    val imagePath: String,
    val originalImagePath: String
)

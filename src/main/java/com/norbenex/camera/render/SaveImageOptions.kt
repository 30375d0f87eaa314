/*
 * Output directory and quality for saving an image; quality defaults to 95.
 */
package com.norbenex.camera.render

data class SaveImageOptions(
    val saveDir: String,
    val quality: Int = 95
)

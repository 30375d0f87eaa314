/*
 * Holds one watermark image with its offset and alignment text.
 */
package com.norbenex.camera.render

data class WatermarkSnapshotDesc(
    val data: ImageData,
    val offsetX: Double,
    val offsetY: Double,
    val alignment: String,
)

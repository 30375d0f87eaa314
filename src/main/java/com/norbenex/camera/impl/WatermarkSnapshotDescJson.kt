/*
 * Holds one watermark's name, offset, size and alignment as plain values.
 */
package com.norbenex.camera.impl

data class WatermarkSnapshotDescJson(
    val name: String,
    val offsetX: Double,
    val offsetY: Double,
    val width: Int,
    val height: Int,
    val alignment: String,
)

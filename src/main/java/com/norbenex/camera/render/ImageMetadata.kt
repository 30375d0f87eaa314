/*
 * Capture details for one image: make and model, optional exposure settings as strings,
 * coordinates, a time value and rotation degrees.
 */
package com.norbenex.camera.render

data class ImageMetadata(
    val make: String,
    val model: String,
    val flash: String?,
    val fNumber: String?,
    val exposureTime: String?,
    val focalLength35: String?,
    val focalLength: String?,
    val aperture: String?,
    val iso: String?,
    val lat: Double,
    val lng: Double,
    val dataTime: Long,
    val rotationDegrees: Int
)

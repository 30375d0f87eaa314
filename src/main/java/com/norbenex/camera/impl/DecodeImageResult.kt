/*
 * Internal carrier pairing decoded image data with its image metadata.
 */
package com.norbenex.camera.impl

import com.norbenex.camera.render.ImageData
import com.norbenex.camera.render.ImageMetadata

internal data class DecodeImageResult(
    val data: ImageData,
    val metadata: ImageMetadata
)

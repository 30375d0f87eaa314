/*
 * Pairs the image description and save options of one still-image draw request.
 */
package app.pelrevik

import com.norbenex.camera.render.SaveImageOptions
import com.norbenex.camera.render.StillImageDesc

data class DrawOptions(
    val imageDesc: StillImageDesc,
    val saveOptions: SaveImageOptions
)

/*
 * Pairs a SurfaceTexture with the size kept alongside it.
 */
package app.pelrevik

import android.graphics.SurfaceTexture
import android.util.Size

data class SurfaceTextureEx(val texture: SurfaceTexture, val size: Size)

// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.view.Display

/**
 * Maps a point in a width x height view of the preview to a normalised MeteringPoint. The
 * stand-in divides by the view's size; it does not rotate by display and sensor orientation.
 */
class DisplayOrientedMeteringPointFactory(
    @Suppress("UNUSED_PARAMETER") display: Display,
    @Suppress("UNUSED_PARAMETER") cameraInfo: CameraInfo,
    private val width: Float,
    private val height: Float,
) {
    fun createPoint(x: Float, y: Float): MeteringPoint = MeteringPoint(x / width, y / height)
}

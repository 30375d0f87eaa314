// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

/** A point normalised to the preview: x and y in [0, 1] are inside it. */
class MeteringPoint internal constructor(val x: Float, val y: Float) {
    internal val isValid: Boolean get() = x in 0f..1f && y in 0f..1f
}

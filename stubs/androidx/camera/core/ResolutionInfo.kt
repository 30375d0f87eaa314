// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.util.Size

/** The resolution a bound use case was given, in the sensor's orientation (e.g. 1440x1080). */
class ResolutionInfo internal constructor(val resolution: Size) {
    override fun toString(): String = "ResolutionInfo(resolution=$resolution)"
}

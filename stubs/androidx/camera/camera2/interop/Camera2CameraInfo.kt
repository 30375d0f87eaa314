// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.camera2.interop

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.StandInCamera

/** Camera2 view of a stand-in camera: its id ("0" back, "1" front) and its stream configuration map. */
class Camera2CameraInfo private constructor(private val camera: StandInCamera) {

    val cameraId: String get() = camera.cameraId

    /** SCALER_STREAM_CONFIGURATION_MAP is the one characteristic the stand-in has; others are null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCameraCharacteristic(key: CameraCharacteristics.Key<T>): T? =
        if (key == CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) camera.streamConfigurationMap as T? else null

    companion object {
        @JvmStatic
        fun from(cameraInfo: CameraInfo): Camera2CameraInfo =
            Camera2CameraInfo(cameraInfo as? StandInCamera ?: throw IllegalArgumentException("Not a camera of this provider: $cameraInfo"))
    }
}

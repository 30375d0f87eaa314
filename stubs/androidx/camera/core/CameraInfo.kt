// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import androidx.lifecycle.LiveData

interface CameraInfo {
    /** CameraSelector.LENS_FACING_BACK or LENS_FACING_FRONT. */
    val lensFacing: Int
    val cameraState: LiveData<CameraState>
    /** TorchState.ON or TorchState.OFF. */
    val torchState: LiveData<Int>
    val zoomState: LiveData<ZoomState>
    val exposureState: ExposureState
    fun hasFlashUnit(): Boolean
}

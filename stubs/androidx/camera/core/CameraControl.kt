// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

/**
 * Every call fails with OperationCanceledException while the camera is not active (no use case
 * bound to a RESUMED owner).
 */
interface CameraControl {
    /** Fails with IllegalStateException on a camera without a flash unit. */
    fun enableTorch(torch: Boolean): ListenableFuture<Void>
    /** The stand-in clamps the ratio to [minZoomRatio, maxZoomRatio]. */
    fun setZoomRatio(ratio: Float): ListenableFuture<Void>
    /** The stand-in clamps the index to the exposure compensation range; the future gives the index set. */
    fun setExposureCompensationIndex(value: Int): ListenableFuture<Int>
    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult>
    fun cancelFocusAndMetering(): ListenableFuture<Void>

    class OperationCanceledException(message: String) : Exception(message)
}

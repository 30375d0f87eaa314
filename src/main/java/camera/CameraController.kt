/*
 * Open state and preview readiness are exposed as LiveData for callers to observe, while
 * parameters, the output surface, flash, exposure, orientation and zoom are set by command.
 * Capabilities and profile are nullable, so callers must handle their absence. Capture and focus
 * results come back through the listener objects passed in, not as return values.
 */
package camera

import android.graphics.Point
import androidx.lifecycle.LiveData

/**
 * One camera as CameraPlugin drives it; CameraFactory.create makes it.
 */
interface CameraController {
    fun getOpenState(): LiveData<Boolean>

    fun getPreviewReady(): LiveData<Boolean>

    fun updateParameters(parameters: CameraPrimaryParameters)

    fun setOutputPreviewSurface(surfaceHolder: SurfaceHolderInterface)

    fun getCapabilities(): CameraCapabilitiesInterface?

    fun getCameraProfile(): CameraProfile?

    fun takePicture(bizInput: Map<String, Any?>, callback: CaptureListener)

    fun startFocusAndMetering(point: Point, timeout: Long, callback: FocusMeteringListener)

    fun cancelFocusAndMetering()

    fun setFlashMode(flashMode: FlashMode)

    fun setExposureCompensationIndex(value: Int)

    fun setDeviceOrientation(direction: Int?)

    fun setZoomRatio(ratio: Float)
}

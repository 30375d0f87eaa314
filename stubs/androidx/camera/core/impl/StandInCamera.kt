// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core.impl

import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture

/**
 * One camera device: its fixed characteristics, its state and its control. It opens when
 * ProcessCameraProvider attaches use cases (bound to a RESUMED owner) and closes when none are
 * left. State changes happen on the main thread; OPEN and CLOSED follow OPENING and CLOSING one
 * main-looper turn later. Closing resets zoom, exposure index and torch, as a camera does.
 */
internal class StandInCamera(
    val cameraId: String,
    override val lensFacing: Int,
    /** Clockwise degrees from the device's natural orientation to the sensor's. */
    private val sensorOrientation: Int,
    private val flashUnit: Boolean,
    /** Sizes for SurfaceTexture output (preview), largest first. */
    val previewSizes: List<Size>,
    /** Sizes for JPEG output (picture), largest first. */
    val jpegSizes: List<Size>,
    private val maxZoomRatio: Float,
) : CameraInfo, CameraControl {

    val handler = Handler(Looper.getMainLooper())

    private val state = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
    private val torch = MutableLiveData(TorchState.OFF)
    private val zoom = MutableLiveData<ZoomState>(Zoom(MIN_ZOOM_RATIO, maxZoomRatio))
    private var exposureIndex = 0
    /** True while use cases are attached (the camera is OPENING or OPEN). */
    private var active = false
    private var attached: List<UseCase> = emptyList()
    private var pendingFocus: ResolvableFuture<FocusMeteringResult>? = null

    val streamConfigurationMap: StreamConfigurationMap? by lazy {
        StreamConfigurations.build(previewSizes, jpegSizes)
    }

    /** Preview without a selector: the largest 4:3 size up to 1920x1080's area. */
    val defaultPreviewSize: Size
        get() = previewSizes.filter { it.width * 3 == it.height * 4 && it.width * it.height <= 1920 * 1080 }
            .maxByOrNull { it.width * it.height } ?: previewSizes.last()

    /** Capture without a selector: the largest 4:3 size. */
    val defaultPictureSize: Size
        get() = jpegSizes.filter { it.width * 3 == it.height * 4 }.maxByOrNull { it.width * it.height } ?: jpegSizes.first()

    fun imageRotationDegrees(targetRotation: Int): Int {
        val degrees = when (targetRotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            (sensorOrientation + degrees) % 360
        } else {
            (sensorOrientation - degrees + 360) % 360
        }
    }

    /** Called on the main thread by ProcessCameraProvider with the use cases of RESUMED owners. */
    fun setUseCases(useCases: List<UseCase>) {
        val removed = attached.filter { it !in useCases }
        val added = useCases.filter { it !in attached }
        attached = useCases
        removed.forEach { it.cameraClosed() }
        when {
            useCases.isEmpty() -> if (active) close()
            !active -> open()
            state.value?.type == CameraState.Type.OPEN -> added.forEach { it.cameraOpened(this) }
        }
    }

    private fun open() {
        active = true
        state.value = CameraState.create(CameraState.Type.OPENING)
        handler.post {
            if (active && state.value?.type == CameraState.Type.OPENING) {
                state.value = CameraState.create(CameraState.Type.OPEN)
                attached.forEach { it.cameraOpened(this) }
            }
        }
    }

    private fun close() {
        active = false
        pendingFocus?.setException(CameraControl.OperationCanceledException("Camera is not active."))
        pendingFocus = null
        torch.value = TorchState.OFF
        zoom.value = Zoom(MIN_ZOOM_RATIO, maxZoomRatio)
        exposureIndex = 0
        state.value = CameraState.create(CameraState.Type.CLOSING)
        handler.post {
            if (!active && state.value?.type == CameraState.Type.CLOSING) {
                state.value = CameraState.create(CameraState.Type.CLOSED)
            }
        }
    }

    // CameraInfo

    override val cameraState: LiveData<CameraState> get() = state
    override val torchState: LiveData<Int> get() = torch
    override val zoomState: LiveData<ZoomState> get() = zoom
    override fun hasFlashUnit(): Boolean = flashUnit

    override val exposureState: ExposureState = object : ExposureState {
        override val exposureCompensationIndex: Int get() = exposureIndex
        override val exposureCompensationRange: Range<Int> = EXPOSURE_RANGE
        override val exposureCompensationStep: Rational = EXPOSURE_STEP
        override val isExposureCompensationSupported: Boolean = true
    }

    // CameraControl

    override fun enableTorch(torch: Boolean): ListenableFuture<Void> = onMain {
        when {
            !active -> failed(notActive())
            !flashUnit -> failed(IllegalStateException("No flash unit"))
            else -> {
                this.torch.value = if (torch) TorchState.ON else TorchState.OFF
                done(null)
            }
        }
    }

    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = onMain {
        if (!active) return@onMain failed(notActive())
        // Out-of-range ratios are clamped, so 12 on the back camera gives 10; CameraX instead
        // fails the future with IllegalArgumentException.
        zoom.value = Zoom(ratio.coerceIn(MIN_ZOOM_RATIO, maxZoomRatio), maxZoomRatio)
        done(null)
    }

    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = onMain {
        if (!active) return@onMain failed(notActive())
        // An index outside -12..12 is clamped, so 20 gives 12; CameraX instead fails the future
        // with IllegalArgumentException.
        exposureIndex = value.coerceIn(EXPOSURE_RANGE.lower, EXPOSURE_RANGE.upper)
        done(exposureIndex)
    }

    /** Succeeds FOCUS_TIME_MS later on the main looper, unless cancelled or the camera closes first. */
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> = onMain {
        if (!active) return@onMain failed(notActive())
        if (!action.point.isValid) {
            return@onMain failed(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
        }
        pendingFocus?.setException(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
        val future = ResolvableFuture.create<FocusMeteringResult>()
        pendingFocus = future
        handler.postDelayed({
            if (pendingFocus === future) {
                pendingFocus = null
                // Focus always reports success here, while in CameraX isFocusSuccessful is false
                // when autofocus did not lock.
                future.set(FocusMeteringResult(true))
            }
        }, FOCUS_TIME_MS)
        future
    }

    override fun cancelFocusAndMetering(): ListenableFuture<Void> = onMain {
        if (!active) return@onMain failed(notActive())
        pendingFocus?.setException(CameraControl.OperationCanceledException("Cancelled by cancelFocusAndMetering()"))
        pendingFocus = null
        done(null)
    }

    private fun notActive() = CameraControl.OperationCanceledException("Camera is not active.")

    private fun <T> onMain(block: () -> ListenableFuture<T>): ListenableFuture<T> {
        if (Looper.myLooper() == Looper.getMainLooper()) return block()
        val future = ResolvableFuture.create<T>()
        handler.post { future.setFuture(block()) }
        return future
    }

    private fun <T> done(value: T?): ListenableFuture<T> = ResolvableFuture.create<T>().apply { set(value) }

    private fun <T> failed(error: Throwable): ListenableFuture<T> = ResolvableFuture.create<T>().apply { setException(error) }

    private class Zoom(override val zoomRatio: Float, override val maxZoomRatio: Float) : ZoomState {
        override val minZoomRatio: Float = MIN_ZOOM_RATIO
        // Linear in the cropped field of view: 1/ratio runs from 1/min to 1/max.
        override val linearZoom: Float =
            if (maxZoomRatio == minZoomRatio) 0f
            else (1f / zoomRatio - 1f / minZoomRatio) / (1f / maxZoomRatio - 1f / minZoomRatio)

        override fun toString(): String = "ZoomState(zoomRatio=$zoomRatio, min=$minZoomRatio, max=$maxZoomRatio)"
    }

    companion object {
        private const val MIN_ZOOM_RATIO = 1f
        private const val FOCUS_TIME_MS = 100L
        private val EXPOSURE_RANGE: Range<Int> = Range(-12, 12)
        private val EXPOSURE_STEP: Rational = Rational(1, 6)

        /** The device's two cameras: "0" at the back with a flash unit, "1" at the front without. */
        fun createCameras(): List<StandInCamera> = listOf(
            StandInCamera(
                cameraId = "0",
                lensFacing = CameraSelector.LENS_FACING_BACK,
                sensorOrientation = 90,
                flashUnit = true,
                previewSizes = sizes(1920 to 1080, 1440 to 1080, 1280 to 720, 640 to 480),
                jpegSizes = sizes(4000 to 3000, 4000 to 2250, 1920 to 1080, 1440 to 1080, 1280 to 720, 640 to 480),
                maxZoomRatio = 10f,
            ),
            StandInCamera(
                cameraId = "1",
                lensFacing = CameraSelector.LENS_FACING_FRONT,
                sensorOrientation = 270,
                flashUnit = false,
                previewSizes = sizes(1920 to 1080, 1280 to 960, 1280 to 720, 640 to 480),
                jpegSizes = sizes(2592 to 1944, 2592 to 1458, 1920 to 1080, 1280 to 960, 1280 to 720, 640 to 480),
                maxZoomRatio = 4f,
            ),
        )

        private fun sizes(vararg sizes: Pair<Int, Int>): List<Size> = sizes.map { Size(it.first, it.second) }
    }
}

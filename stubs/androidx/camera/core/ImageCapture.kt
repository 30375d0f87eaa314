// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.StandInCamera
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * A capture hands back a real JPEG (a plain grey picture) of the size chosen at bind time, made
 * with Bitmap.compress on the main thread.
 */
class ImageCapture private constructor(
    private val targetRotation: Int,
    private val resolutionSelector: ResolutionSelector?,
    private val captureMode: Int,
) : UseCase() {

    /** One of FLASH_MODE_AUTO, FLASH_MODE_ON, FLASH_MODE_OFF. */
    var flashMode: Int = FLASH_MODE_OFF
        set(value) {
            require(value == FLASH_MODE_AUTO || value == FLASH_MODE_ON || value == FLASH_MODE_OFF) {
                "Invalid flash mode: $value"
            }
            // The mode is only stored: capture never reads it, while CameraX uses it to fire the
            // flash for the shot.
            field = value
        }

    val resolutionInfo: ResolutionInfo?
        get() = boundResolution?.let { ResolutionInfo(it) }

    override fun selectResolution(camera: StandInCamera): Size {
        val strategy = resolutionSelector?.resolutionStrategy ?: return camera.defaultPictureSize
        return strategy.select(camera.jpegSizes) ?: throw IllegalArgumentException(
            "No supported resolution for bound size ${strategy.boundSize} with fallback rule ${strategy.fallbackRule}"
        )
    }

    /** The callback runs on [executor]; errors when not bound (ERROR_INVALID_CAMERA) or not open (ERROR_CAMERA_CLOSED). */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val camera = boundCamera
        if (camera == null) {
            executor.execute {
                callback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [$this]", null))
            }
            return
        }
        camera.handler.post {
            val size = boundResolution
            if (openCamera !== camera || size == null) {
                executor.execute { callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed.", null)) }
                return@post
            }
            val image = try {
                JpegImage(encodeJpeg(size), size, camera.imageRotationDegrees(targetRotation))
            } catch (e: Exception) {
                executor.execute { callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "Capture failed.", e)) }
                return@post
            }
            executor.execute { callback.onCaptureSuccess(image) }
        }
    }

    private fun encodeJpeg(size: Size): ByteArray {
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        try {
            bitmap.eraseColor(Color.GRAY)
            val out = ByteArrayOutputStream()
            check(bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality(), out)) { "JPEG encoding failed" }
            return out.toByteArray()
        } finally {
            bitmap.recycle()
        }
    }

    private fun jpegQuality(): Int = if (captureMode == CAPTURE_MODE_MAXIMIZE_QUALITY) 100 else 95

    abstract class OnImageCapturedCallback {
        /** The receiver owns the image and closes it. */
        open fun onCaptureSuccess(image: ImageProxy) {}

        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        private var targetRotation = Surface.ROTATION_0
        private var resolutionSelector: ResolutionSelector? = null
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        /** Surface.ROTATION_0 .. ROTATION_270; it sets the captured image's rotationDegrees. */
        fun setTargetRotation(rotation: Int): Builder {
            targetRotation = rotation
            return this
        }

        fun setResolutionSelector(resolutionSelector: ResolutionSelector): Builder {
            this.resolutionSelector = resolutionSelector
            return this
        }

        /** The stand-in produces JPEG only. */
        fun setBufferFormat(bufferImageFormat: Int): Builder {
            require(bufferImageFormat == ImageFormat.JPEG) { "Unsupported buffer format: $bufferImageFormat" }
            return this
        }

        /** MAXIMIZE_QUALITY encodes at JPEG quality 100, MINIMIZE_LATENCY at 95. */
        fun setCaptureMode(captureMode: Int): Builder {
            this.captureMode = captureMode
            return this
        }

        fun build(): ImageCapture = ImageCapture(targetRotation, resolutionSelector, captureMode)
    }

    private class JpegImage(bytes: ByteArray, size: Size, rotation: Int) : ImageProxy {
        override val format: Int = ImageFormat.JPEG
        override val width: Int = size.width
        override val height: Int = size.height
        override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(JpegPlane(ByteBuffer.wrap(bytes)))
        override val imageInfo: ImageInfo = object : ImageInfo {
            override val rotationDegrees: Int = rotation
        }

        /**
         * Closing frees nothing here, while closing a CameraX ImageProxy releases the image behind
         * it.
         */
        override fun close() {}
    }

    private class JpegPlane(override val buffer: ByteBuffer) : ImageProxy.PlaneProxy {
        override val rowStride: Int = 0
        override val pixelStride: Int = 0
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1

        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2

        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_CAMERA_CLOSED = 3
        const val ERROR_INVALID_CAMERA = 4
    }
}

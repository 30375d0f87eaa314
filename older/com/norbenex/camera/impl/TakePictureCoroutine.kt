/*
 * Captures one still image from the open CameraX capture use case, decodes it on the IO
 * dispatcher, and hands a rendering description to a coroutine in lifecycleScopeRef. The suspend
 * extension first checks camera state and reports failure through the listener instead of
 * throwing. Any exception later in the flow goes to the same listener. Capture and decode timings
 * are logged, then reported to the listener in their own launched job, separate from the rendering
 * job.
 */
package com.norbenex.camera.impl

import androidx.camera.core.ImageProxy
import camera.CaptureListener
import camera.LensDirection
import com.norbenex.camera.render.StillImageDesc
import camera.support.DelegatingLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CameraImpl.takePictureCoroutine(listener: CaptureListener, params: Map<String, Any?>) {
    // Properties are copied into locals so the null checks below smart-cast, and the same values
    // are used throughout even if the fields change while suspended.
    val imageCapture = imageCapture
    val sizeInfo = sizeConfig?.pictureInfo
    // Any missing piece ends the call early with a single failure notification, before the shutter
    // event or any capture.
    if (camera == null || !isOpen || imageCapture == null || sizeInfo == null) {
        forwardNotifyTakePictureFailure(listener, "Camera is closed.")
        return
    }

    try {
        val captureStart = System.currentTimeMillis()
        imageMirror.emit(CaptureEvent.Shutter)
        val orientation = orientation
        var imageProxy: ImageProxy = imageCapture.awaitImage()
        // rotation reported by the captured image
        val imageRotation = imageProxy.imageInfo.rotationDegrees
        // captureEnd is taken after the image arrives, so captureDuration covers both the shutter
        // emit and the wait for the image.
        val captureEnd = System.currentTimeMillis()

        // Missing or non-Double coordinates fall back to 0.0; an Int or Float value is not
        // converted, because as? Double yields null for it.
        val latitude = params["lat"] as? Double ?: 0.0
        val longitude = params["lng"] as? Double ?: 0.0

        // decode off the caller's thread; the image is closed afterwards
        val result = withContext(Dispatchers.IO) {
            // use closes the ImageProxy even if decoding throws, so the capture buffer is released
            // before the result is used.
            imageProxy.use { forwardDecodeImage(it, latitude, longitude) }
        }
        val renderStart = System.currentTimeMillis()

        // For example, captureStart 1000, captureEnd 1300 and renderStart 1450 give
        // captureDuration 300 ms and decodeDuration 150 ms.
        val captureDuration = captureEnd - captureStart
        val decodeDuration = renderStart - captureEnd
        DelegatingLogger.instance.info("SnapCamera", "takePicture capture success captureDuration=$captureDuration decodeDuration=$decodeDuration")
        lifecycleScopeRef.launch {
            listener.takePictureSuccessCoroutine(captureDuration, decodeDuration)
        }

        DelegatingLogger.instance.info("SnapCamera", "imageMetadata =${result.metadata}")
        val contentDesc = buildWatermarkSnapshot(params)

        val pictureSize = sizeInfo.cropSize
        // When set, targetPictureSize replaces the crop size as the exact output size.
        val exactPictureSize = targetPictureSize ?: pictureSize
        // isFace needs both the enabled flag and a front lens; isFront depends on lens direction
        // alone.
        val isFace = enabled && lensFacing == LensDirection.Front
        val isFront = lensFacing == LensDirection.Front
        val saveOrigin = params["saveOrigin"] as? Boolean ?: false
        val watermarkContainerOrientation = params["watermarkOrientation"] as? Int ?: 0
        val contentDescList = contentDesc?.watermarks ?: emptyArray()
        val officialLogoDesc = contentDesc?.officialLogo

        val imageDesc = StillImageDesc(
                result.data,
                result.metadata,
                pictureSize,
                exactPictureSize,
                imageRotation,
                isFace,
                orientation,
                isFront,
                watermarkContainerOrientation,
                saveOrigin,
                contentDescList,
                officialLogoDesc
        )

        lifecycleScopeRef.launch {
            renderCoroutine(imageDesc, listener)
        }

    } catch (e: Throwable) {
        // Catching Throwable also catches CancellationException, so cancelling this coroutine is
        // reported as a capture failure.
        forwardNotifyTakePictureFailure(listener, "takePicture exception", e)
    }
}

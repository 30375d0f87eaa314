/*
 * Reads a camera's supported output sizes, flash support, exposure compensation and zoom range
 * once, at construction, and exposes them as read-only properties through
 * CameraCapabilitiesInterface. Size lists come from the Camera2 stream configuration map, obtained
 * through CameraX interop. Flash, exposure and zoom come from CameraX's CameraInfo. All values are
 * snapshots, so later changes in camera state are not reflected.
 */
package com.norbenex.camera.impl

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import camera.CameraCapabilitiesInterface
import camera.FlashMode
import camera.support.DelegatingLogger

class CameraCapabilities(format: Int, cameraInfo: CameraInfo) : CameraCapabilitiesInterface {
  override val previewSizes: List<Size>
  override val pictureSizes: List<Size>
  override val flashModes: List<FlashMode>
  override val isExposureCompensationSupported: Boolean
  override val minExposureCompensation: Int
  override val maxExposureCompensation: Int
  override val exposureCompensationStep: Float
  override val minZoomRatio: Float
  override val maxZoomRatio: Float

  init {
    val camera2CameraInfo = Camera2CameraInfo.from(cameraInfo)
    val map = camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
    // Preview sizes are those a SurfaceTexture output accepts, sorted by area() from largest to
    // smallest. A missing map or no sizes yields an empty list.
    previewSizes = map?.getOutputSizes(SurfaceTexture::class.java)?.sortedByDescending { it.area() } ?: emptyList()
    // 默认生成按降序，最大的分辨率放在第一位
    pictureSizes = map?.getOutputSizes(format)?.sortedByDescending { it.area() } ?: emptyList()

    // A flash unit enables all four modes; otherwise Off is the only mode offered.
    flashModes = if (cameraInfo.hasFlashUnit()) {
      listOf(
              FlashMode.On,
              FlashMode.Off,
              FlashMode.Auto,
              FlashMode.AlwaysOn
      )
    } else {
      listOf(
              FlashMode.Off
      )
    }

    val exposureState = cameraInfo.exposureState
    isExposureCompensationSupported = exposureState.isExposureCompensationSupported
    // The bounds are counted in compensation steps, and EV is index times the step. For example, a
    // range of -12..12 with step 1/6 spans -2 to +2 EV.
    minExposureCompensation = exposureState.exposureCompensationRange.lower
    maxExposureCompensation = exposureState.exposureCompensationRange.upper
    exposureCompensationStep = exposureState.exposureCompensationStep.toFloat()

    // zoomState is LiveData whose value can be null before the camera publishes state. In that
    // case both ratios default to 1.0, meaning no zoom range.
    val zoomState = cameraInfo.zoomState.value
    minZoomRatio = zoomState?.minZoomRatio ?: 1.0f
    maxZoomRatio = zoomState?.maxZoomRatio ?: 1.0f
    DelegatingLogger.debug(TAG, "CameraX minRatio=$minZoomRatio, maxRatio=$maxZoomRatio")
  }

  override fun toString(): String {
    return "previewSizes=[${previewSizes.joinToString(",")}]" +
            "\n pictureSizes=[${pictureSizes.joinToString(",")}]" +
            "\n flash=[${flashModes.joinToString(",")}]" +
            "\nzoomRatio=[$minZoomRatio, $maxZoomRatio]" +
            "\n exposureCompensation=[$minExposureCompensation, $maxExposureCompensation]|$exposureCompensationStep"
  }

  companion object {
    private const val TAG = "CameraXCapability"
  }

}

/*
 * Opens and binds the camera for impl, but only once a preview texture exists and the lifecycle is
 * at least RESUMED; otherwise it logs and returns. It closes the previous camera, builds the
 * preview and image-capture use cases, and binds them to the lifecycle owner with the configured
 * lens facing. It then stores the camera, use cases and capabilities on impl and reapplies the
 * size, flash, zoom and exposure settings.
 */
package com.norbenex.camera.impl

import androidx.camera.core.CameraSelector
import androidx.lifecycle.Lifecycle
import camera.support.DelegatingLogger

internal class OpenCameraCoroutine(
    private val from: Int,
    private val impl: CameraImpl
) {
    suspend fun run() {
        DelegatingLogger.logd(TAG, "openCamera start from=$from")
        if (impl.previewTexture == null) {
            DelegatingLogger.logd(TAG, "openCamera PreviewSurface don't ready")
            return
        }
        val lifecycleState = impl.lifecycleOwner.lifecycle.currentState
        if (!lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            DelegatingLogger.logd(TAG, "openCamera invalid lifecycleState=${lifecycleState}")
            return
        }
        // Any throwable from here on is logged and swallowed, so run still returns normally and
        // impl keeps whatever fields were assigned before the throw.
        try {
            impl.forwardCloseCameraReal()

            // 初始化通用配置
            val preview = impl.forwardBuildPreview()
            val imageCapture = impl.forwardBuildImageCapture()

            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(impl.lensFacing.toCameraX())
                .build()

            val cameraProvider = impl.forwardGetCameraProvider()
            // If binding throws, the preview, imageCapture and capability assignments below are
            // skipped.
            impl.camera = cameraProvider.bindToLifecycle(
                impl.lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )
            impl.preview = preview
            impl.imageCapture = imageCapture
            
            // 监听变化
            impl.forwardObserveCameraState()

            
            // 设备能力
            val camera = impl.camera!!
            impl.capabilities = CameraCapabilities(
                256,
                camera.cameraInfo
            )

            // 更新配置
            impl.forwardUpdateSizeConfig()
            impl.forwardApplyFlashMode()
            impl.forwardApplyZoomRatio()
            impl.forwardApplyExposureCompensation()
        } catch (e: Throwable) {
            DelegatingLogger.logi(TAG, "openCamera fail", e)
        }
        DelegatingLogger.logd(TAG, "openCamera end")
    }

    companion object {
        private const val TAG = "SnapCamera"
    }
}

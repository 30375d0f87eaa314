/*
 * Runs a CameraX camera for a lifecycle owner: preview frames go into a texture owned by a preview
 * renderer, and JPEG captures are decoded and handed to a still-image renderer. Lifecycle
 * callbacks drive it: onCreate starts the renderer and saver, the renderer's frame listener
 * supplies the texture, and openCamera binds Preview and ImageCapture only once that texture
 * exists and the owner is resumed; onPause unbinds and onDestroy tears down. Requested zoom,
 * exposure and flash are stored first and re-applied after every bind, clamped to what the bound
 * camera reports. The size config computed after each bind feeds both the renderer and the
 * touch-to-focus coordinate mapping.
 */
package com.norbenex.camera.impl

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Size
import android.view.Surface
import android.view.WindowManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.TorchState
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import camera.CameraCapabilitiesInterface
import camera.CameraController
import camera.CameraException
import camera.CameraPrimaryParameters
import camera.CameraProfile
import camera.CaptureListener
import camera.FlashMode
import camera.FocusMeteringListener
import camera.LensDirection
import camera.SurfaceCallback
import camera.SurfaceHolderInterface
import com.norbenex.camera.render.SaveImageOptions
import com.norbenex.camera.render.StillImageDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import session.SessionTracker
import app.pelrevik.RenderListener
import app.pelrevik.StillImageRequester
import app.pelrevik.VideoPreviewRender
import support.AppScope
import camera.support.ByteBufferInputStream
import camera.support.ContextHolder
import camera.support.MainThreadExecutor
import camera.support.DelegatingLogger
import camera.support.ExifHelper
import camera.support.toImageData
import java.nio.ByteBuffer

/**
 * Registers itself as a lifecycle observer in init and only copies the non-null start parameters
 * there; all camera work waits for lifecycle callbacks and the preview texture.
 */
internal class CameraImpl(owner: LifecycleOwner, parameters: CameraPrimaryParameters) :
    CameraController,
    DefaultLifecycleObserver,
    RenderListener {

    // 可以重载的字段
    private var requestedFlashMode: FlashMode? = null
    /**
     * Null until setZoomRatio is called, and applyZoomRatio returns early while it is null; the
     * value survives rebinds, so openCamera re-applies it to each new camera.
     */
    private var zoomRatio: Float? = null

    // 监听生命周期的所有者
    private val lifecycleOwner: LifecycleOwner = owner
    /**
     * All coroutines here except closeCamera's are launched in this scope, so they are cancelled
     * together when the owner is destroyed.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { lifecycleOwner.lifecycleScope }

    private val sessionTracker = SessionTracker()

    /**
     * The defaults hold until the constructor parameters or updateParameters replace them;
     * buildImageCapture needs targetPictureSize to be non-null.
     */
    private var lensDirection: LensDirection = LensDirection.Back
    private var targetPictureSize: Size? = null
    private var enableFrontFacingMirror: Boolean = true

    // 本地预览
    // 内部持有SurfaceTexture，监听其状态
    private val previewSurfaceManager = VideoPreviewRender()
    /**
     * Started in initCamera and stopped in release; renderImage uses it to turn a StillImageDesc
     * into a saved file.
     */
    private val imageSaver = StillImageRequester()
    /**
     * Plays the shutter and focus-complete sounds; enabled or disabled from
     * enableMediaActionSound.
     */
    private val soundPlayer = CameraSoundPlayer()

    // 输出到外部的预览
    private var outputSurfaceHolder: SurfaceHolderInterface? = null

    // 摄像头相关
    private var capabilities: CameraCapabilitiesInterface? = null
    /**
     * These three are set together after a successful bind and cleared in closeCameraReal; camera
     * being null is how the other methods tell that the camera is closed.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Its orientation LiveData is applied only while deviceOrientation is null, that is, while the
     * caller has not forced a value through setDeviceOrientation.
     */
    private val orientationSource = DeviceOrientationDetector(ContextHolder.getContext())
    private var deviceOrientation: Int? = null
    /**
     * Passed into each StillImageDesc when a picture is taken.
     */
    private var orientation = 0 // 默认给一个起始方向

    /**
     * openState is the LiveData exposed to callers; opened is a plain copy that
     * startFocusAndMetering can read synchronously.
     */
    private val openState = MutableLiveData(false)
    private var opened = false

    /**
     * previewReady drops to false when the camera closes and becomes true only after a frame is
     * rendered while awaitingFirstFrame is set.
     */
    private val previewReady = MutableLiveData(false)
    /**
     * The renderer's texture, delivered by its frame listener; openCamera does nothing and
     * onSurfaceRequested refuses CameraX while it is null.
     */
    private var previewTexture: SurfaceTexture? = null
    /**
     * Size of the external output surface, used only to map touch points in convertToSensorPoint.
     */
    private var surfaceSize: Size? = null
    private var awaitingFirstFrame = false

    /**
     * Recomputed by updateSizeConfig after every bind; null until the first open, which makes
     * focus, profile and capture paths bail out or depend on it.
     */
    private var sizeConfig: PreviewPictureSizes? = null
    private var exposureIndex: Int? = null

    /**
     * Each job is kept so a new tap or capture can check or cancel the previous one.
     */
    private var focusJob: Job? = null
    private var meteringJob: Job? = null
    private var takePictureJob: Job? = null

    /**
     * Forwards the external surface's lifecycle to the renderer and records its size for touch
     * mapping; the holder must pass a SurfaceTexture or the casts throw ClassCastException.
     */
    private val surfaceCallback = object : SurfaceCallback {
        override fun onSurfaceSizeChanged(surface: Any, width: Int, height: Int) {
            DelegatingLogger.debug("SnapCamera", "OutputPreviewSurface onSurfaceSizeChanged width=$width height=$height")
            surfaceSize = Size(width, height)
            previewSurfaceManager.notifyOutputSurfaceSizeChanged(surface as SurfaceTexture, surfaceSize!!)
        }

        override fun onSurfaceCreated(surface: Any, width: Int, height: Int) {
            DelegatingLogger.debug("SnapCamera", "OutputPreviewSurface onSurfaceCreated width=$width height=$height")
            surfaceSize = Size(width, height)
            previewSurfaceManager.notifyOutputSurfaceCreated(surface as SurfaceTexture, surfaceSize!!)
        }

        override fun onSurfaceDestroyed(surface: Any) {
            DelegatingLogger.debug("SnapCamera", "OutputPreviewSurface onSurfaceDestroyed")
            surfaceSize = null
            previewSurfaceManager.notifyOutputSurfaceDestroyed()
        }
    }

    /**
     * Looks up watermark data only when "snapshotTaskId" holds a Long; a missing key or a value of
     * another type gives null, and the picture is rendered without watermarks or logo.
     */
    private suspend fun resolveSnapshotTask(map: Map<String, Any?>): WatermarkSnapshotDescPair? {
        val snapshotTaskId = map["snapshotTaskId"] as? Long
        if (snapshotTaskId != null) {
            // 通过id读取
            return WatermarkSnapshotReader.getWatermarkSnapshotDesc(snapshotTaskId)
        }
        return null
    }

    /**
     * Called from the renderer's frame listener; stores the texture, then tries to open with
     * reason 2, which succeeds only if the owner is already resumed.
     */
    private fun handleOnSurfaceReady(texture: SurfaceTexture) {
        DelegatingLogger.debug("SnapCamera", "onSurfaceCreated")
        lifecycleScope.launch {
            previewTexture = texture
            openCamera(2)
        }
    }

    /**
     * Run once from onCreate: starts the saver, prepares the renderer and registers this class for
     * render-end and frame callbacks before orientation is observed.
     */
    private fun initCamera() {
        DelegatingLogger.debug("SnapCamera", "init")

        imageSaver.start()
        previewSurfaceManager.init()
        previewSurfaceManager.setRenderListener(this)
        previewSurfaceManager.setFrameListener {
            handleOnSurfaceReady(it)
        }
        observeOrientation()
    }

    private fun applyOrientation(value: Int) {
        DelegatingLogger.debug("SnapCamera", "notifyDeviceOrientation $value")
        orientation = value
    }

    /**
     * Observes the bound camera's state with the owner's lifecycle; closeCameraReal removes these
     * observers before a rebind.
     */
    private fun observeCameraState() {
        val liveData = camera?.cameraInfo?.cameraState ?: return

        // 监听相机状态的变化
        liveData.observe(lifecycleOwner) { cameraState ->
            DelegatingLogger.debug("SnapCamera", "CameraState change type=${cameraState?.type} error=${cameraState?.error}")
            // Only OPEN counts as open; every other state type, including OPENING and CLOSING,
            // reports false.
            updateOpenState(cameraState.type == CameraState.Type.OPEN)
        }
    }

    /**
     * Sensor orientation updates are ignored while a caller override is set, so
     * setDeviceOrientation(null) is needed to hand control back to the sensor.
     */
    private fun observeOrientation() {
        val liveData = orientationSource.orientation
        liveData.observe(lifecycleOwner) { value ->
            if (deviceOrientation == null) {
                applyOrientation(value)
            }
        }
    }

    // reason: 1 生命周期恢复，2 预览Surface就绪，3 切换摄像头
    private fun openCamera(reason: Int): Job {
        // Both guards return quietly, so whichever comes later, onResume or the texture arriving,
        // is the call that actually opens; a lens switch (reason 3) reopens from scratch.
        return lifecycleScope.launch {
            if (previewTexture == null) {
                return@launch
            }
            if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@launch
            }

            try {
                // Unbinds the previous Preview and ImageCapture first, so a lens switch or
                // repeated resume does not leave old use cases bound.
                closeCameraReal()
                val cameraProvider = getCameraProvider()
                val newPreview = buildPreview()
                val newImageCapture = buildImageCapture()
                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensDirection.toLensInt()).build()
                // Preview and ImageCapture are bound in one call on the camera matching
                // lensDirection.
                val newCamera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, newPreview, newImageCapture)

                preview = newPreview
                imageCapture = newImageCapture
                camera = newCamera
                // Capabilities are read for JPEG output from the newly bound camera and supply the
                // clamping ranges and flash modes used below.
                capabilities = CameraCapabilities(ImageFormat.JPEG, newCamera.cameraInfo)

                // This order matters: updateSizeConfig reads resolutions that exist only after
                // binding, and the apply calls need camera and capabilities set just above.
                observeCameraState()
                updateSizeConfig()
                applyZoomRatio()
                applyExposureCompensation()
                applyFlashMode()
            } catch (e: Throwable) {
                // Any failure, including no camera for the requested lens facing, is only logged;
                // the coroutine ends without rethrowing.
                DelegatingLogger.info("SnapCamera", "openCamera fail", e)
            }
        }
    }

    /**
     * Mirrors initCamera in reverse: detaches from the output surface, stops the saver and clears
     * renderer listeners before releasing the renderer and dropping the texture.
     */
    private fun release() {
        DelegatingLogger.debug("SnapCamera", "release")
        outputSurfaceHolder?.removeCallback(surfaceCallback)
        imageSaver.stop()
        previewSurfaceManager.setRenderListener(null)
        previewSurfaceManager.setFrameListener(null)
        previewSurfaceManager.release()
        previewTexture = null
        soundPlayer.release()
    }

    private suspend fun renderImage(desc: StillImageDesc, captureListener: CaptureListener) {
        // 绘制静态图片
        try {
            // rdrCost is the wall-clock time of the render call alone, in milliseconds.
            val now = System.currentTimeMillis()
            // Output goes to the app cache directory with a quality value of 100.
            val saveImageOptions = SaveImageOptions(ContextHolder.getContext().cacheDir.absolutePath, 100)
            val imageData = imageSaver.render(desc, saveImageOptions)
            val rdrCost = System.currentTimeMillis() - now

            // 创建了图片，且有填入路径结果，才算真实成功
            if (imageData == null || imageData.imagePath.isEmpty()) {
                DelegatingLogger.debug("SnapCamera", "takePicture render fail.")
                notifyTakePictureFailure(captureListener, "takePicture fail")
                return
            }

            // The success callback runs on Dispatchers.Default, not on the lifecycle scope's
            // thread.
            withContext(Dispatchers.Default) {
                captureListener.onRenderSuccess(imageData.imagePath, imageData.originalImagePath, rdrCost)
            }
        } catch (e: Throwable) {
            notifyTakePictureFailure(captureListener, "takePicture fail2", e)
        }
    }

    /**
     * Rebinds only ImageCapture so a new picture size takes effect without touching the bound
     * Preview; does nothing unless a camera is open and the owner is resumed.
     */
    private fun resetPictureSize(): Job {
        return lifecycleScope.launch {
            if (camera == null) {
                DelegatingLogger.debug("SnapCamera", "resetPictureSize 相机还未打开")
                return@launch
            }

            val currentState = lifecycleOwner.lifecycle.currentState
            if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                DelegatingLogger.debug("SnapCamera", "resetPictureSize invalid lifecycleState=$currentState")
                return@launch
            }

            try {
                val cameraProvider = getCameraProvider()
                imageCapture?.let {
                    cameraProvider.unbind(it)
                }

                val newImageCapture = buildImageCapture()

                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensDirection.toLensInt()).build()
                // Binding only the new ImageCapture with the same owner and selector adds it next
                // to the Preview that is still bound; the returned Camera is not kept.
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, newImageCapture)

                imageCapture = newImageCapture

                // The picture resolution changed, so sizes are recomputed; flash is re-applied
                // because the flash mode belongs to the ImageCapture instance just replaced.
                updateSizeConfig()
                applyFlashMode()
            } catch (e: Throwable) {
                DelegatingLogger.info("SnapCamera", "resetPictureSize fail", e)
            }
        }
    }

    private fun updateSizeConfig() {
        // Requires both use cases to be bound; the resolutions are swapped, so a reported
        // 1920x1080 is stored as 1080x1920.
        var previewSize = preview?.resolutionInfo?.resolution!!
        previewSize = Size(previewSize.height, previewSize.width)

        var pictureSize = imageCapture?.resolutionInfo?.resolution!!
        pictureSize = Size(pictureSize.height, pictureSize.width)

        val targetAspectRatio: AspectRatio
        val tempSize = targetPictureSize
        if (tempSize != null) {
            // The target aspect ratio is built from targetPictureSize with height passed first, or
            // from AspectRatio.getDefault when no target size was given.
            targetAspectRatio = AspectRatio(tempSize.height, tempSize.width)
        } else {
            targetAspectRatio = AspectRatio.getDefault()
        }
        DelegatingLogger.debug(
            "SnapCamera",
            "previewSize=$previewSize pictureSize=$pictureSize targetAspectRatio=$targetAspectRatio targetPictureSize=$targetPictureSize"
        )
        sizeConfig = PreviewPictureSizes(previewSize, pictureSize, targetAspectRatio)

        val previewCropSize = sizeConfig!!.previewInfo.cropSize.toString()
        val cropSize = sizeConfig!!.pictureInfo.cropSize
        DelegatingLogger.debug("SnapCamera", "previewCropSize=$previewCropSize pictureCropSize=$cropSize")

        // source改变
        val previewInfo = sizeConfig!!.previewInfo
        // The renderer is told the raw preview size and the crop to show, so its source matches
        // the new binding.
        previewSurfaceManager.notifyPreviewSizeChanged(previewInfo.rawSize, previewInfo.cropSize)
    }

    /**
     * Clamps the stored index into the camera's range before applying it, so a request of 10
     * against a range of [-6,6] is applied as 6.
     */
    private fun applyExposureCompensation() {
        DelegatingLogger.debug("SnapCamera", "setExposureCompensationIndexReal begin")
        val exposureIndex = exposureIndex ?: return
        val capabilities = capabilities ?: return
        val camera = camera ?: return
        val finalExposureIndex = exposureIndex.coerceIn(capabilities.minExposureCompensation, capabilities.maxExposureCompensation)
        DelegatingLogger.debug(
            "SnapCamera",
            "setExposureCompensationIndexReal target=$exposureIndex final=$finalExposureIndex range=[${capabilities.minExposureCompensation},${capabilities.maxExposureCompensation}]"
        )
        camera.cameraControl.setExposureCompensationIndex(finalExposureIndex)
        DelegatingLogger.debug("SnapCamera", "setExposureCompensationIndexReal end")
    }

    /**
     * 设置闪光灯模式
     */
    private fun applyFlashMode() {
        DelegatingLogger.debug("SnapCamera", "setFlashModeReal begin")
        val flashMode = requestedFlashMode ?: return
        val capabilities = capabilities ?: return
        val camera = camera ?: return
        val imageCapture = imageCapture ?: return
        val supportedFlashModes = capabilities.flashModes
        val finalFlashMode = if (supportedFlashModes.contains(flashMode)) {
            flashMode
        } else if (supportedFlashModes.contains(FlashMode.Off)) {
            FlashMode.Off
        } else if (supportedFlashModes.contains(FlashMode.Auto)) {
            FlashMode.Auto
        } else {
            supportedFlashModes.firstOrNull()
        }
        DelegatingLogger.debug("SnapCamera", "setFlashModeReal target=$flashMode final=$finalFlashMode")

        if (finalFlashMode != null) {
            if (finalFlashMode == FlashMode.AlwaysOn) {
                camera.cameraControl.enableTorch(true)
            } else {
                camera.cameraControl.enableTorch(false)
                imageCapture.flashMode = finalFlashMode.toFlashInt()
            }
        }
        DelegatingLogger.debug("SnapCamera", "setFlashModeReal end")
    }

    /**
     * 更新open状态，state
     */
    private fun updateOpenState(newState: Boolean) {
        val lastState = opened
        opened = newState
        if (lastState != newState) {
            if (newState) {
                awaitingFirstFrame = true
            } else {
                previewReady.value = false
            }
            openState.value = newState
        }
    }

    /**
     * Clamps the stored ratio into the camera's zoom range, so 0.5 against a range of [1.0,8.0] is
     * applied as 1.0.
     */
    private fun applyZoomRatio() {
        DelegatingLogger.debug("SnapCamera", "setZoomRatioReal begin")
        val zoomRatio = zoomRatio ?: return
        val capabilities = capabilities ?: return
        val camera = camera ?: return
        val finalZoomRatio = zoomRatio.coerceIn(capabilities.minZoomRatio, capabilities.maxZoomRatio)
        DelegatingLogger.debug(
            "SnapCamera",
            "setZoomRatioReal target=$zoomRatio final=$finalZoomRatio range=[${capabilities.minZoomRatio},${capabilities.maxZoomRatio}]"
        )
        camera.cameraControl.setZoomRatio(finalZoomRatio)
        DelegatingLogger.debug("SnapCamera", "setZoomRatioReal end")
    }

    /**
     * The point is already in raw preview coordinates from convertToSensorPoint, and the factory
     * is sized to the raw preview, so they match. Auto-cancel is disabled, so focus holds until
     * cancelFocusAndMetering runs; returns null without a size config or camera.
     */
    private suspend fun runFocusAction(point: Point): FocusMeteringResult? {
        // 将点转换为MeteringPoint
        val rawSize = sizeConfig?.previewInfo?.rawSize ?: return null
        val camera = camera ?: return null
        val windowManager = ContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val factory = DisplayOrientedMeteringPointFactory(windowManager.defaultDisplay, camera.cameraInfo, rawSize.width.toFloat(), rawSize.height.toFloat())
        val focusPoint = factory.createPoint(point.x.toFloat(), point.y.toFloat())
        val focusAction = FocusMeteringAction.Builder(focusPoint).disableAutoCancel().build()
        return camera.cameraControl.startFocusAndMetering(focusAction).await()
    }

    /**
     * Maps a touch point on the output surface into raw preview pixels, returning (-1,-1) when
     * there is no surface size or size config, or when the point lies outside the shown crop. With
     * a 1080x2400 surface and a crop ratio r of 1.333, r is below the surface ratio 2.222, so the
     * crop fills the width at 1080x1440 with 480 px bands above and below, and a touch at
     * (540,1200) becomes (540,720) before scaling.
     */
    private fun convertToSensorPoint(point: Point): Point {
        val surfaceSizeWidth = surfaceSize?.width ?: -1
        val surfaceSizeHeight = surfaceSize?.height ?: -1
        if (surfaceSizeWidth < 0 || surfaceSizeHeight < 0) {
            return Point(-1, -1) // 还未拿到渲染尺寸
        }

        val previewCropSize = sizeConfig?.previewInfo?.cropSize
        val previewRawSize = sizeConfig?.previewInfo?.rawSize
        if (previewCropSize == null || previewRawSize == null) {
            return Point(-1, -1)
        }

        // 获取预览流宽高比
        val cropAspectRatio = previewCropSize.aspectRatio()
        val surfaceRatio = surfaceSizeHeight.toFloat() / surfaceSizeWidth.toFloat()
        val scaleWidth: Int
        val scaleHeight: Int

        // A crop ratio above the surface ratio fits the height and leaves side bands; below it
        // fits the width and leaves top and bottom bands; when they are equal it fills the whole
        // surface.
        if (cropAspectRatio > surfaceRatio) {
            // 以高度为准缩放
            scaleWidth = (surfaceSizeHeight.toFloat() / cropAspectRatio).toInt()
            scaleHeight = surfaceSizeHeight
        } else if (cropAspectRatio < surfaceRatio) {
            // 以宽度为准缩放
            scaleWidth = surfaceSizeWidth
            scaleHeight = (surfaceSizeWidth.toFloat() * cropAspectRatio).toInt()
        } else {
            scaleWidth = surfaceSizeWidth
            scaleHeight = surfaceSizeHeight
        }

        // 将触屏点转换为相对于裁剪区域的坐标
        val cropPoint = Point(
            point.x - (surfaceSizeWidth - scaleWidth) / 2,
            point.y - (surfaceSizeHeight - scaleHeight) / 2
        )

        // 如果触屏点超出了裁剪区域，则返回无效值
        if (cropPoint.x < 0 || cropPoint.y < 0 || cropPoint.x > scaleWidth || cropPoint.y > scaleHeight) {
            return Point(-1, -1)
        }

        // 计算缩放比例
        val scale = previewCropSize.width.toFloat() / scaleWidth.toFloat()

        // 将触屏点从裁剪区域的坐标系统转换为sensor的坐标系统
        val sensorX = cropPoint.x.toFloat() * scale + (previewRawSize.width - previewCropSize.width) / 2
        val sensorY = cropPoint.y.toFloat() * scale + (previewRawSize.height - previewCropSize.height) / 2
        return Point(sensorX.toInt(), sensorY.toInt())
    }

    /**
     * Built with a fixed rotation of 0, a JPEG buffer format that decodeImage relies on, and a
     * resolution closest to targetPictureSize, trying higher sizes before lower ones; a null
     * target throws, and both callers catch it.
     */
    private fun buildImageCapture(): ImageCapture {
        val strategy = ResolutionStrategy(targetPictureSize!!, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
        val resolutionSelector = ResolutionSelector.Builder().setResolutionStrategy(strategy).build()
        return ImageCapture.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setResolutionSelector(resolutionSelector)
            .setBufferFormat(ImageFormat.JPEG)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
    }

    /**
     * Rotation is fixed at 0; CameraX calls the surface provider each time it needs an output
     * surface.
     */
    private fun buildPreview(): Preview {
        val previewBuilder = Preview.Builder()

        previewBuilder.setTargetRotation(Surface.ROTATION_0)

        val preview = previewBuilder.build()

        preview.setSurfaceProvider { surfaceRequest ->
            onSurfaceRequested(surfaceRequest)
        }

        return preview
    }

    /**
     * Refuses the request while no texture exists; otherwise sizes the texture's buffers to the
     * requested resolution, so frames arrive at the size CameraX chose.
     */
    private fun onSurfaceRequested(request: SurfaceRequest) {
        DelegatingLogger.debug("SnapCamera", "SurfaceProvider onSurfaceRequested resolution=${request.resolution}")

        val texture = previewTexture
        if (texture == null) {
            // 输出目标还未就绪
            request.willNotProvideSurface()
            DelegatingLogger.debug("SnapCamera", "setSurfaceProvider willNotProvideSurface")
            return
        }

        // 设置CameraX帧大小
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)

        // 设置Surface，注意，Surface不负责释放，内部管理，相应的，也需要传递一个回调，相机不使用时触发回调
        val surface = Surface(texture)
        // The Surface wraps the renderer's texture; the result callback runs on the main thread
        // and releases only this wrapper, not the texture.
        request.provideSurface(surface, MainThreadExecutor) { result ->
            releaseSurface(result)
        }
    }

    private fun releaseSurface(result: SurfaceRequest.Result) {
        // 不管区分场景，都需要释放
        DelegatingLogger.debug("SnapCamera", "setSurfaceProvider release")
        result.surface.release()
    }

    /**
     * Logs, then delivers a CameraException on the lifecycle scope; when no cause is given an
     * IllegalStateException with the same message is used.
     */
    private fun notifyTakePictureFailure(captureListener: CaptureListener, msg: String, error: Throwable? = null) {
        DelegatingLogger.info("SnapCamera", "takePicture fail. msg=$msg", error)
        lifecycleScope.launch {
            captureListener.onCaptureError(CameraException(msg, error ?: IllegalStateException(msg)))
        }
    }

    /**
     * Launched in AppScope rather than the lifecycle scope used by openCamera.
     */
    private fun closeCamera(): Job {
        return AppScope.launch {
            DelegatingLogger.debug("SnapCamera", "closeCamera start")
            closeCameraReal()
            DelegatingLogger.debug("SnapCamera", "closeCamera end")
        }
    }


    /**
     * Removes the camera-state observers, unbinds Preview and then ImageCapture, clears every
     * camera field and reports the camera closed; also called at the start of each openCamera.
     */
    private suspend fun closeCameraReal() {
        camera?.cameraInfo?.cameraState?.removeObservers(lifecycleOwner)
        if (preview != null) {
            val cameraProvider = getCameraProvider()
            cameraProvider.unbind(preview!!)
            preview = null
        }

        if (imageCapture == null) {
            camera = null
            capabilities = null
            updateOpenState(false)
            return
        }

        val cameraProvider = getCameraProvider()
        cameraProvider.unbind(imageCapture!!)

        imageCapture = null
        preview = null
        camera = null
        capabilities = null
        updateOpenState(false)
    }

    /**
     * Reads EXIF from the JPEG in plane 0, replaces make, model, location and time, and sets
     * rotation to 0 because the capture rotation is carried separately in StillImageDesc. The
     * buffer is rewound to its starting offset so the decoder reads the whole JPEG, and an
     * undecodable image throws.
     */
    private fun decodeImage(image: ImageProxy, latitude: Double, longitude: Double): DecodeImageResult {
        val plane = image.planes[0] // 只支持JPEG
        val buffer: ByteBuffer = plane.buffer
        val offset = buffer.position()
        val byteBufferInputStream = ByteBufferInputStream(buffer)
        var metadata = ExifHelper.readMetadataFromStream(byteBufferInputStream)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        metadata = metadata.copy(
            make = manufacturer,
            model = model,
            lat = latitude,
            lng = longitude,
            dataTime = System.currentTimeMillis(),
            rotationDegrees = 0
        )
        buffer.position(offset)

        // 解码图片
        val bitmap = BitmapFactory.decodeStream(byteBufferInputStream) ?: throw RuntimeException("decodeImage fail")

        return DecodeImageResult(bitmap.toImageData(), metadata)
    }

    /**
     * Suspends until the process camera provider future completes; the same call is used for every
     * bind and unbind here.
     */
    private suspend fun getCameraProvider(): ProcessCameraProvider {
        val context = ContextHolder.getContext()
        val future = ProcessCameraProvider.getInstance(context)
        return future.await()
    }

    /**
     * Inverse of applyFlashMode: an active torch reads as AlwaysOn, otherwise the ImageCapture
     * flash mode is mapped back, defaulting to off when nothing is bound.
     */
    private fun resolveFlashMode(): FlashMode {
        val torchState = camera?.cameraInfo?.torchState?.value ?: TorchState.OFF
        if (torchState == TorchState.ON) {
            return FlashMode.AlwaysOn
        }

        return FlashMode.toFlashMode(imageCapture?.flashMode ?: ImageCapture.FLASH_MODE_OFF)
    }

    /**
     * Only one capture runs at a time: a call while takePictureJob is active fails at once, and
     * the outer coroutine clears the job after joining it. The shutter sound plays, the image is
     * awaited, its rotation is read before use closes it, onCaptureSuccess reports capture and
     * decode times in ms, and rendering follows; location is passed as 0.0, 0.0.
     */
    override fun takePicture(bizInput: Map<String, Any?>, callback: CaptureListener) {
        DelegatingLogger.debug("SnapCamera", "takePicture")
        lifecycleScope.launch {
            DelegatingLogger.debug("SnapCamera", "takePicture start")

            if (takePictureJob?.isActive == true) {
                notifyTakePictureFailure(callback, "has active takePicture job")
                return@launch
            }

            takePictureJob = launch {
                val imageCapture = imageCapture
                if (imageCapture == null) {
                    notifyTakePictureFailure(callback, "takePicture fail")
                    return@launch
                }
                try {
                    val captureStart = System.currentTimeMillis()
                    soundPlayer.play(CameraEvent.Shutter)
                    val image = imageCapture.awaitImage()
                    val captureEnd = System.currentTimeMillis()
                    val imageRotation = image.imageInfo.rotationDegrees
                    val decodeResult = image.use { decodeImage(it, 0.0, 0.0) }
                    callback.onCaptureSuccess(captureEnd - captureStart, System.currentTimeMillis() - captureEnd)
                    val snapshot = resolveSnapshotTask(bizInput)
                    // Needs a size config from a prior bind; watermarkOrientation defaults to 0
                    // and saveOrigin to false when missing or of another type.
                    val cropSize = sizeConfig!!.pictureInfo.cropSize
                    val isFront = lensDirection == LensDirection.Front
                    // Mirroring is requested only for the front lens with enableFrontFacingMirror
                    // set, and the output size falls back to the crop size when no target size was
                    // given.
                    val desc = StillImageDesc(
                        decodeResult.data, decodeResult.metadata, cropSize, targetPictureSize ?: cropSize,
                        imageRotation, enableFrontFacingMirror && isFront, orientation, isFront,
                        bizInput["watermarkOrientation"] as? Int ?: 0, bizInput["saveOrigin"] as? Boolean ?: false,
                        snapshot?.watermarks ?: emptyArray(), snapshot?.officialLogo,
                    )
                    renderImage(desc, callback)
                } catch (e: Throwable) {
                    notifyTakePictureFailure(callback, "takePicture fail", e)
                }
            }

            takePictureJob?.join()
            takePictureJob = null
        }
    }

    /**
     * Null fields leave the current setting alone. A lens change reopens the camera with any new
     * target size and returns, so the resize branch below is skipped; otherwise a changed target
     * size rebinds only ImageCapture.
     */
    override fun updateParameters(parameters: CameraPrimaryParameters) {
        parameters.enableMediaActionSound?.let {
            soundPlayer.setAllEnabled(it)
        }
        parameters.enableFrontFacingMirror?.let {
            enableFrontFacingMirror = it
        }

        if (parameters.lensDirection != null && parameters.lensDirection != lensDirection) {
            // 改变前后置摄像头
            lensDirection = parameters.lensDirection!!
            parameters.targetPictureSize?.let {
                targetPictureSize = it
            }
            openCamera(3)
            return
        }

        if (parameters.targetPictureSize != null && parameters.targetPictureSize != targetPictureSize) {
            targetPictureSize = parameters.targetPictureSize
            // 更改分辨率
            resetPictureSize()
        }
    }

    /**
     * Moves surfaceCallback from the previous holder to the new one, so only one holder reports to
     * the renderer.
     */
    override fun setOutputPreviewSurface(surfaceHolder: SurfaceHolderInterface) {
        DelegatingLogger.debug("SnapCamera", "setOutputPreviewSurface")
        outputSurfaceHolder?.removeCallback(surfaceCallback)
        outputSurfaceHolder = surfaceHolder
        outputSurfaceHolder?.addCallback(surfaceCallback)
    }

    /**
     * Pause closes the camera, resume reopens it with reason 1, create initialises the renderer,
     * and destroy releases everything.
     */
    override fun onPause(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onPause ${this.hashCode()}")
        closeCamera()
    }

    override fun onResume(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onResume ${this.hashCode()}")
        openCamera(1)
    }

    override fun onCreate(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onCreate ${this.hashCode()}")
        initCamera()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onDestroy ${this.hashCode()}")
        release()
    }

    override fun onStart(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onStart ${this.hashCode()}")
    }

    override fun onStop(owner: LifecycleOwner) {
        DelegatingLogger.debug("SnapCamera", "LifecycleOwner onStop ${this.hashCode()}")
    }

    /**
     * The lens, target size and mirror fields change only when the parameter is non-null, but
     * sound starts disabled when enableMediaActionSound is null.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this@CameraImpl)

        // 轻量处理参数
        parameters.lensDirection?.let {
            lensDirection = it
        }
        parameters.targetPictureSize?.let {
            targetPictureSize = it
        }
        parameters.enableFrontFacingMirror?.let {
            enableFrontFacingMirror = it
        }
        val enableMediaActionSound = parameters.enableMediaActionSound ?: false
        soundPlayer.setAllEnabled(enableMediaActionSound)
    }

    /**
     * A non-null value overrides the sensor; null hands control back to the sensor, taking its
     * latest value or 0 if it has none.
     */
    override fun setDeviceOrientation(direction: Int?) {
        DelegatingLogger.debug("SnapCamera", "setDeviceOrientation $direction")
        deviceOrientation = direction
        val orientValue = direction ?: (orientationSource.orientation.value ?: 0)
        applyOrientation(orientValue)
    }

    override fun getOpenState(): MutableLiveData<Boolean> {
        return openState
    }

    override fun getPreviewReady(): MutableLiveData<Boolean> {
        return previewReady
    }

    /**
     * The outer check avoids a launch for each rendered frame; the inner check means that of
     * several launches queued before the flag clears, only the first sets previewReady.
     */
    override fun onRenderEnd() {
        if (awaitingFirstFrame) {
            lifecycleScope.launch {
                if (awaitingFirstFrame) {
                    awaitingFirstFrame = false
                    previewReady.value = true
                }
            }
        }
    }

    /**
     * Cancels any earlier tap, then reports onFocusAndMeteringStart with whether the point mapped
     * inside the crop, runs focus, plays a sound on success and reports completion. meteringJob
     * ends the held focus after timeout milliseconds, since auto-cancel is disabled in
     * runFocusAction.
     */
    override fun startFocusAndMetering(point: Point, timeout: Long, callback: FocusMeteringListener) {
        DelegatingLogger.debug("SnapCamera", "startFocusAndMetering point=${point.x},${point.y} timeout=$timeout")
        focusJob?.cancel()
        meteringJob?.cancel()

        focusJob = lifecycleScope.launch {
            val camera = camera
            if (!opened || camera == null) {
                DelegatingLogger.debug("SnapCamera", "startFocusAndMetering fail. Camera is closed.")
                lifecycleScope.launch {
                    callback.onFocusAndMeteringStart(false)
                }
                return@launch
            }

            val meteringPoint = convertToSensorPoint(point)
            val isValid = meteringPoint.x >= 0 && meteringPoint.y >= 0
            DelegatingLogger.debug(
                "SnapCamera",
                "toMeteringPoint ${point.x},${point.y}=>${meteringPoint.x},${meteringPoint.y} isValid=$isValid"
            )

            lifecycleScope.launch {
                callback.onFocusAndMeteringStart(isValid)
            }

            if (isValid) {
                try {
                    val result = runFocusAction(meteringPoint)
                    val success = result?.isFocusSuccessful ?: false
                    DelegatingLogger.debug("SnapCamera", "startFocusAndMetering begin real $success")
                    focusJob?.cancel()

                    if (success) {
                        soundPlayer.play(CameraEvent.FocusComplete)
                    }

                    lifecycleScope.launch {
                        callback.onFocusAndMeteringComplete(success, false)
                    }
                } catch (e: Throwable) {
                    DelegatingLogger.info("SnapCamera", "startFocusAndMetering exception.", e)
                    lifecycleScope.launch {
                        // A cancellation, such as a newer tap cancelling focusJob, is reported
                        // with the second argument true.
                        callback.onFocusAndMeteringComplete(false, e is CancellationException)
                    }
                }
            }
        }

        meteringJob = lifecycleScope.launch {
            delay(timeout)
            camera?.cameraControl?.cancelFocusAndMetering()
        }
    }

    /**
     * Stops both jobs first, so no pending timeout fires after this call.
     */
    override fun cancelFocusAndMetering() {
        DelegatingLogger.debug("SnapCamera", "cancelFocusAndMetering")

        focusJob?.cancel()
        meteringJob?.cancel()

        val camera = camera
        if (camera == null) {
            DelegatingLogger.debug("SnapCamera", "cancelFocusAndMetering fail. Camera is closed.")
            return
        }

        camera.cameraControl.cancelFocusAndMetering()
    }

    /**
     * Null while the camera is closed.
     */
    override fun getCapabilities(): CameraCapabilitiesInterface? {
        return capabilities
    }

    /**
     * Null until a camera is bound and sizes are computed; zoom defaults to 1 when the camera has
     * not yet reported its zoom state.
     */
    override fun getCameraProfile(): CameraProfile? {
        val camera = camera ?: return null
        val cameraInfo = camera.cameraInfo ?: return null
        val sizeConfig = sizeConfig ?: return null
        val zoomRatio = cameraInfo.zoomState.value?.zoomRatio ?: 1f
        return CameraProfile(
            LensDirection.toLensFacing(cameraInfo.lensFacing),
            zoomRatio,
            cameraInfo.exposureState.exposureCompensationIndex,
            sizeConfig.previewInfo,
            sizeConfig.pictureInfo,
            resolveFlashMode(),
        )
    }

    /**
     * Stores, then applies; while the camera is closed the value is kept and applied at the next
     * open.
     */
    override fun setZoomRatio(ratio: Float) {
        DelegatingLogger.debug("SnapCamera", "setZoomRatio ratio=$ratio")
        zoomRatio = ratio
        applyZoomRatio()
    }

    /**
     * Stored, then clamped and applied; while closed it waits for the next open.
     */
    override fun setExposureCompensationIndex(value: Int) {
        DelegatingLogger.debug("SnapCamera", "setExposureCompensationIndex value=$value")
        exposureIndex = value
        applyExposureCompensation()
    }

    /**
     * Stored, then applied; it is re-applied after each open and each resetPictureSize.
     */
    override fun setFlashMode(flashMode: FlashMode) {
        DelegatingLogger.debug("SnapCamera", "setFlashMode mode=$flashMode")
        this.requestedFlashMode = flashMode
        applyFlashMode()
    }
}

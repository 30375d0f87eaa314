/*
 * Connects a Flutter method channel to native camera controllers, surface textures and still-image
 * watermark rendering. The main channel creates and destroys surfaces, creates cameras, and runs
 * still-image render sessions. Each camera gets a CameraHandler with its own channel, which
 * forwards control calls and pushes state changes and capture and focus callbacks back to Dart.
 * Shared state lives in three maps: surfaces keyed by texture id, cameras keyed by counter id, and
 * render sessions keyed by counter id. Dart must create a surface and a camera before
 * setPreviewSurface can bind them, and must call init on a camera channel before state events are
 * sent.
 */
package camera

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.pelrevik.StillImageRequester
import support.AppScope
import camera.support.ContextHolder
import camera.support.DelegatingLogger
import camera.support.ExifHelper
import camera.support.toImageData
import com.norbenex.camera.impl.SurfaceCallbackDispatcher
import com.norbenex.camera.impl.WatermarkSnapshotReader
import com.norbenex.camera.impl.WatermarkSnapshotTask
import com.norbenex.camera.render.SaveImageOptions
import com.norbenex.camera.render.StillImageDesc
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.TextureRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class CameraPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel
    /**
     * Assigned in onAttachedToEngine before the channel handler is installed, so every method call
     * can use it.
     */
    private lateinit var textureRegistry: TextureRegistry
    /**
     * Besides the main channel, each CameraHandler uses it to open its own per-camera channel.
     */
    private lateinit var messenger: BinaryMessenger
    private var activity: Activity? = null
    /**
     * Keyed by the Flutter texture id that createSurface returns to Dart. Each value pairs the
     * registry entry with the dispatcher that is handed to cameras as their preview output.
     */
    private val surfaceEntries = mutableMapOf<Long, SurfaceTextureEx>()
    /**
     * Camera ids start at 0 and only move forward, so an id is never reused within this plugin
     * instance, even after that camera is disposed.
     */
    private val cameraIdCounter = AtomicInteger(0)
    /**
     * Entries are removed one at a time by a camera's own dispose call, or all at once when the
     * activity detaches.
     */
    private val cameraHandlers = mutableMapOf<Int, CameraHandler>()

    /**
     * Only stores the activity; cameras and surfaces are created later, on demand from Dart.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.i("CameraPlugin", "onAttachedToActivity")
        activity = binding.activity
    }

    /**
     * The per-camera channels add "/<cameraId>" to this same channel name.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("CameraPlugin", "onAttachedToEngine")
        textureRegistry = flutterPluginBinding.textureRegistry
        messenger = flutterPluginBinding.binaryMessenger
        channel = MethodChannel(messenger, "com.norbenex.camera/camera")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromActivity() {
        Log.i("CameraPlugin", "onDetachedFromActivity")
        activity = null
        // Each camera is driven to DESTROYED before its observers and channel handler are dropped.
        // Clearing the maps afterwards makes every old camera id and texture id unknown. Surfaces
        // are told and released only after the cameras no longer draw into them.
        cameraHandlers.forEach {
            it.value.makeLifecycleState(Lifecycle.State.DESTROYED)
            it.value.dispose()
        }
        cameraHandlers.clear()
        // Each surface's dispatcher gets surfaceDestroyed before its registry entry is released,
        // the same order destroySurface uses.
        surfaceEntries.forEach {
            it.value.surfaceHolder.surfaceDestroyed(it.value.surfaceTextureEntry.surfaceTexture())
            it.value.surfaceTextureEntry.release()
        }
        surfaceEntries.clear()
    }

    /**
     * Nothing is torn down here, so cameras, surfaces and render sessions stay alive through a
     * configuration change; reattaching likewise only logs.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        Log.i("CameraPlugin", "onDetachedFromActivityForConfigChanges")
    }

    /**
     * Render sessions are stopped here on the calling thread, whereas stillImageRenderRelease
     * moves stop onto Dispatchers.IO. Cameras and surfaces are left to onDetachedFromActivity.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.i("CameraPlugin", "onDetachedFromEngine")
        channel.setMethodCallHandler(null)
        renderSessions.values.forEach { it.stop() }
        renderSessions.clear()
    }

    /**
     * Dispatches on the method name. Unknown names answer notImplemented, which Dart sees as a
     * MissingPluginException.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "createSurface" -> {
                createSurface(call, result)
            }

            "destroySurface" -> {
                destroySurface(call, result)
            }

            "createCamera" -> {
                createCamera(call, result)
            }

            "notifySurfaceSizeChange" -> {
                notifySurfaceSizeChange(call, result)
            }

            "notifyWatermarkSnapshotFinish" -> {
                notifyWatermarkSnapshotFinish(call, result)
            }

            "stillImageRenderDraw" -> {
                stillImageRenderDraw(call, result)
            }

            "stillImageRenderInit" -> {
                stillImageRenderInit(call,result)
            }

            "stillImageRenderRelease" -> {
                stillImageRenderRelease(call,result)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        Log.i("CameraPlugin", "onReattachedToActivityForConfigChanges")
    }

    /**
     * The arguments are a JSON string of camera parameters. The reply is the new camera id, which
     * Dart then uses to reach that camera's own channel.
     */
    private fun createCamera(call: MethodCall, result: MethodChannel.Result) {
        val paramsJson = JSONObject(call.arguments<String>() ?: "")
        Log.i("CameraPlugin", "paramsJson=$paramsJson")
        val primaryParams = CameraJson.parseParameters(paramsJson)
        // Each camera gets its own lifecycle owner, so driving one camera's state, for example to
        // DESTROYED, leaves the others alone.
        val lifecycleOwner = CameraLifecycleOwner()
        val camera = CameraFactory.create(lifecycleOwner, primaryParams)
        // For example, the first call returns 0 and the second returns 1, even if camera 0 has
        // already been disposed.
        val cameraId = cameraIdCounter.getAndIncrement()
        cameraHandlers.put(cameraId, CameraHandler(lifecycleOwner, cameraId, camera))
        DelegatingLogger.info("CameraPlugin", "createCamera cameraId=$cameraId size=${cameraHandlers.size}")
        result.success(cameraId)
    }

    // 静态图片渲染会话
    private val renderIdCounter = AtomicInteger(0)
    /**
     * Shared by init, draw and release, and cleared in onDetachedFromEngine. Ids come from
     * renderIdCounter, start at 0 and are not reused.
     */
    private val renderSessions = mutableMapOf<Int, StillImageRequester>()
    /**
     * Ignores its arguments and replies with the new render id only after requester.start has
     * finished on the IO dispatcher.
     */
    private fun stillImageRenderInit(call: MethodCall, result: MethodChannel.Result){
        AppScope.launch {
            // The session is put into renderSessions before start finishes, so a release or draw
            // for this id can find it while it is still starting. The id reaches Dart only after
            // start returns.
            val renderId = renderIdCounter.getAndIncrement()
            val requester = StillImageRequester()
            renderSessions[renderId] = requester
            // 在IO线程初始化渲染器
            withContext(Dispatchers.IO){
                requester.start()
            }
            result.success(renderId)
        }
    }

    /**
     * The session is removed before it is stopped, so a draw that arrives while stop runs already
     * answers "". A missing id becomes -1, which matches no session because ids start at 0. The
     * reply is true only when a session was found.
     */
    private fun stillImageRenderRelease(call: MethodCall, result: MethodChannel.Result){
        AppScope.launch {
            val renderId = call.argument<Number>("renderId")?.toInt() ?: -1
            val requester = renderSessions.remove(renderId)
            withContext(Dispatchers.IO){
                requester?.stop()
            }
            result.success(requester != null)
        }
    }

    /**
     * Missing sizes become -1. The buffer size is set only when both sizes are positive, but the
     * dispatcher is still told surfaceCreated with the raw values. The entry is stored before that
     * notice, and the reply is the texture id as a Long.
     */
    private fun createSurface(call: MethodCall, result: MethodChannel.Result) {
        val width = call.argument<Int>("width") ?: -1
        val height = call.argument<Int>("height") ?: -1
        val surfaceTextureEntry = textureRegistry.createSurfaceTexture()
        val surfaceHolder = SurfaceCallbackDispatcher()
        surfaceEntries[surfaceTextureEntry.id()] =
            SurfaceTextureEx(surfaceTextureEntry, surfaceHolder)
        if (width > 0 && height > 0) {
            surfaceTextureEntry.surfaceTexture().setDefaultBufferSize(width, height)
        }
        surfaceHolder.surfaceCreated(surfaceTextureEntry.surfaceTexture(), width, height)
        DelegatingLogger.info(
            "CameraPlugin",
            "createSurface textureId=${surfaceTextureEntry.id()} width=$width height=$height"
        )
        result.success(surfaceTextureEntry.id())
    }

    /**
     * Dart integers may arrive as Integer or Long, so the id is read as Number. The reply is true
     * only for a known id, so destroying the same id a second time answers false.
     */
    private fun destroySurface(call: MethodCall, result: MethodChannel.Result) {
        val textureId = call.argument<Number>("textureId")?.toLong() ?: -1L
        DelegatingLogger.info(
            "CameraPlugin",
            "destroySurface textureId=$textureId"
        )
        val surfaceTextureEx = surfaceEntries.remove(textureId)
        surfaceTextureEx?.let {
            it.surfaceHolder.surfaceDestroyed(it.surfaceTextureEntry.surfaceTexture())
            it.surfaceTextureEntry.release()
        }
        result.success(surfaceTextureEx != null)
    }

    /**
     * Zero sizes pass the check here, while createSurface needs both sizes above zero. The reply
     * reflects only the size check: an unknown texture id with valid sizes still answers true and
     * changes nothing, and a missing size answers false.
     */
    private fun notifySurfaceSizeChange(call: MethodCall, result: MethodChannel.Result) {
        val textureId = call.argument<Number>("textureId")?.toLong() ?: -1L
        val width = call.argument<Int>("width") ?: -1
        val height = call.argument<Int>("height") ?: -1
        DelegatingLogger.info(
            "CameraPlugin",
            "notifySurfaceSizeChange textureId=${textureId} width=${width} height=${height}"
        )
        val success = width >= 0 && height >= 0
        if (success) {
            val surfaceEntry = surfaceEntries.get(textureId)
            surfaceEntry?.let {
                val surfaceTexture = it.surfaceTextureEntry.surfaceTexture()
                surfaceTexture.setDefaultBufferSize(width, height)
                it.surfaceHolder.surfaceChanged(surfaceTexture, width, height)
            }
        }
        result.success(success)
    }

    /**
     * Replies true at once. WatermarkSnapshotTask.resume runs later in an AppScope coroutine, so
     * the reply does not mean the resume has finished. A missing taskId is passed on as -1.
     */
    private fun notifyWatermarkSnapshotFinish(call: MethodCall, result: MethodChannel.Result) {
        val taskId = call.argument<Number>("taskId")?.toLong() ?: -1L
        AppScope.launch {
            WatermarkSnapshotTask.resume(taskId)
        }
        result.success(true)
    }

    /**
     * 处理本地图片的添加水印
     */
    private fun stillImageRenderDraw(call: MethodCall, result: MethodChannel.Result) {
        // The reply is always a String. It is empty when the session is gone, when getImageDesc
        // rejects the input, or when render gives no path; otherwise it is the rendered image's
        // path.
        AppScope.launch {
            val renderId = call.argument<Number>("renderId")?.toInt() ?: -1
            val requester = renderSessions[renderId]
            if (requester == null) {
                DelegatingLogger.info(
                    "CameraPlugin",
                    "stillImageRenderDraw render已经释放"
                )
                result.success("")
                return@launch
            }
            val request = getImageDesc(requester, call)
            if (request == null) {
                DelegatingLogger.info(
                    "CameraPlugin",
                    "stillImageRenderDraw getImageDesc失败"
                )
                result.success("")
                return@launch
            }
            // Rendered images are written under the app's cache directory.
            val cacheDirPath = ContextHolder.getContext().cacheDir.absolutePath
            val options = SaveImageOptions(cacheDirPath, 100)
            val drawResult = requester.render(request, options)
            val photoPath = drawResult?.imagePath ?: ""
            // EXIF is written only when render produced a path. The metadata comes from
            // getImageDesc, with the device make and model, the current time and any override
            // coordinates.
            if (photoPath.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    ExifHelper.writeMetadata(photoPath, request.metadata)
                }
            }
            result.success(photoPath)
        }
    }

    /**
     * Validates the arguments, loads the source image and its metadata, and fetches the watermark
     * snapshot. Any failure logs and returns null, which stillImageRenderDraw turns into an empty
     * reply.
     */
    private suspend fun getImageDesc(requester: StillImageRequester, call: MethodCall): StillImageDesc? {
        val snapshotTaskId = call.argument<Number>("snapshotTaskId")?.toLong() ?: -1L
        val imagePath = call.argument<String>("imagePath")
        val rotationDegrees = call.argument<Number>("rotationDegrees")?.toInt() ?: 0
        val lat = call.argument<Double>("lat") ?: 0.0
        val lng = call.argument<Double>("lng") ?: 0.0

        // A missing snapshotTaskId becomes -1, so an explicit -1 from Dart is rejected the same
        // way.
        if (snapshotTaskId == -1L || imagePath.isNullOrEmpty()) {
            DelegatingLogger.info(
                "CameraPlugin",
                "stillImageRenderDraw 参数无效. snapshotTaskId=$snapshotTaskId imagePath=$imagePath"
            )
            return null
        }

        val file = File(imagePath)
        if (!file.exists()) {
            DelegatingLogger.info(
                "CameraPlugin",
                "stillImageRenderDraw 图片不存在"
            )
            return null
        }

        // 获取元数据和图片数据
        val (metaData, data) = withContext(Dispatchers.IO) {
            val originMetaData = ExifHelper.readMetadataFromPath(imagePath)
            // 覆盖经纬度
            val latitude = if (lat != 0.0) lat else originMetaData.lat
            val longitude = if (lng != 0.0) lng else originMetaData.lng
            // 覆盖相机信息
            val metaData = originMetaData.copy(
                make = Build.MANUFACTURER,
                model = Build.MODEL,
                lat = latitude,
                lng = longitude,
                dataTime = System.currentTimeMillis(),
                rotationDegrees = 0
            )
            // BitmapFactory.decodeFile returns null for an unreadable or undecodable file, which
            // makes data null and triggers the check below.
            Pair(metaData, BitmapFactory.decodeFile(imagePath)?.toImageData())
        }

        if (metaData == null || data == null) {
            DelegatingLogger.info(
                "CameraPlugin",
                "stillImageRenderDraw 解码图片失败 data=${data != null} metaData=${metaData != null}"
            )
            return null
        }

        // 获取水印截图
        val watermarkDescPair = WatermarkSnapshotReader.getWatermarkSnapshotDesc(snapshotTaskId)
        val watermarks = watermarkDescPair?.watermarks
        val officialLogo = watermarkDescPair?.officialLogo
        if (watermarks == null) {
            DelegatingLogger.info(
                "CameraPlugin",
                "stillImageRenderDraw 获取水印截图失败"
            )
            return null
        }

        // 计算目标尺寸
        // Any rotation other than 0 or 180 swaps the sides, including values such as 45 or -90.
        // For example, a 4000x3000 bitmap with rotationDegrees 90 gives a target of 3000x4000.
        val targetSize = if(rotationDegrees == 0 || rotationDegrees == 180) {
            Size(data.width, data.height)
        } else {
            Size(data.height, data.width)
        }
        DelegatingLogger.info(
            "CameraPlugin",
            "stillImageRenderDraw imageSize=${data.width}|${data.height} rotation=$rotationDegrees"
        )
        DelegatingLogger.info(
            "CameraPlugin",
            "stillImageRenderDraw targetSize=${targetSize.width}|${targetSize.height}"
        )

        // cropSize is set equal to targetSize, so the whole rotated frame is requested.
        return StillImageDesc(
            data = data,
            metadata = metaData,
            targetSize = targetSize,
            cropSize = targetSize,
            rotation = rotationDegrees,
            watermarks = watermarks,
            officialLogo = officialLogo
        )
    }

    /**
     * One handler exists per camera id. It owns that camera's lifecycle owner and channel. Its
     * observers are built at construction but are attached only when Dart calls init, and detached
     * in dispose.
     */
    private inner class CameraHandler(
        private val lifecycleOwner: CameraLifecycleOwner,
        private val cameraId: Int,
        private val camera: CameraController
    ) : MethodChannel.MethodCallHandler {
        /**
         * For example, camera id 3 listens on "com.norbenex.camera/camera/3".
         */
        private val channel: MethodChannel =
            MethodChannel(messenger, "com.norbenex.camera/camera/${cameraId}")
        /**
         * Each Boolean emitted by the camera's open state is sent to Dart as onCameraStateChange.
         */
        private val cameraStateObserver = Observer<Boolean> {
            channel.invokeMethod("onCameraStateChange", it)
        }
        private val previewStateObserver = Observer<Boolean> {
            channel.invokeMethod("onPreviewStateChange", it)
        }

        /**
         * The handler is installed during construction, so the channel already answers by the time
         * createCamera replies with the id.
         */
        init {
            channel.setMethodCallHandler(this)
        }

        /**
         * Only unhooks the channel and the observers. Removing the handler from cameraHandlers and
         * setting the lifecycle state are left to the callers: handleDispose does the first, and
         * onDetachedFromActivity does both.
         */
        fun dispose() {
            DelegatingLogger.info("CameraPlugin", "dispose")
            channel.setMethodCallHandler(null)
            camera.getOpenState().removeObserver(cameraStateObserver)
            camera.getPreviewReady().removeObserver(previewStateObserver)
        }

        /**
         * Moves the camera's lifecycle owner to the given state, which is how the camera is driven
         * through its lifecycle.
         */
        fun makeLifecycleState(state: Lifecycle.State) {
            DelegatingLogger.info("CameraPlugin", "makeLifecycleState state=$state")
            lifecycleOwner.setState(state)
        }

        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
            when (call.method) {
                "init" -> {
                    handleInit(call, result)
                }

                "dispose" -> {
                    handleDispose(call, result)
                }

                "setPreviewSurface" -> {
                    handleSetPreviewSurface(call, result)
                }

                "makeLifecycleState" -> {
                    handleMakeLifecycleState(call, result)
                }

                "setPrimaryParameters" -> {
                    handleSetPrimaryParameters(call, result)
                }

                "getCameraCapability" -> {
                    handleGetCameraCapability(call, result)
                }

                "getCameraProfile" -> {
                    handleGetCameraProfile(call, result)
                }

                "startFocusAndMetering" -> {
                    handleStartFocusAndMetering(call, result)
                }

                "cancelFocusAndMetering" -> {
                    handleCancelFocusAndMetering(call, result)
                }

                "takePicture" -> {
                    handleTakePicture(call, result)
                }

                "setFlashMode" -> {
                    handleSetFlashMode(call, result)
                }

                "setExposureCompensationIndex" -> {
                    handleSetExposureCompensationIndex(call, result)
                }

                "setDeviceOrientation" -> {
                    handleSetDeviceOrientation(call, result)
                }

                "setZoomRatio" -> {
                    handleSetZoomRatio(call, result)
                }

                else -> {
                    result.notImplemented()
                }
            }
        }

        /**
         * The argument is a bare number, not a map. If it is missing, !! throws a
         * NullPointerException.
         */
        private fun handleSetExposureCompensationIndex(call: MethodCall, result: MethodChannel.Result) {
            val index = call.arguments<Number>()!!.toInt()
            DelegatingLogger.info("CameraPlugin", "setExposureCompensationIndex $index")
            camera.setExposureCompensationIndex(index)
            result.success(null)
        }

        /**
         * observeForever is not tied to any lifecycle, so these observers keep sending events
         * until dispose removes them.
         */
        private fun handleInit(call: MethodCall, result: MethodChannel.Result) {
            camera.getOpenState().observeForever(cameraStateObserver)
            camera.getPreviewReady().observeForever(previewStateObserver)
            result.success(null)
        }

        /**
         * Leaves the lifecycle state as it was. After removal, this camera id is no longer held in
         * cameraHandlers.
         */
        private fun handleDispose(call: MethodCall, result: MethodChannel.Result) {
            dispose()
            cameraHandlers.remove(cameraId)
            result.success(null)
        }

        /**
         * The argument is a bare texture id. A missing id becomes -1, and -1 or any id not in
         * surfaceEntries makes !! throw. The id must therefore come from createSurface and must
         * not have been destroyed yet.
         */
        private fun handleSetPreviewSurface(call: MethodCall, result: MethodChannel.Result) {
            val textureId = call.arguments<Number>()?.toLong() ?: -1L
            DelegatingLogger.info(
                "CameraPlugin",
                "setPreviewSurface cameraId=$cameraId textureId=${textureId}"
            )
            // 获取当前绑定的surfaceTexture
            val surfaceHolder = surfaceEntries[textureId]!!.surfaceHolder
            camera.setOutputPreviewSurface(surfaceHolder)
            result.success(null)
        }

        /**
         * The whole argument map, including callbackId, is passed to takePicture, and callbackId
         * is required. Every callback event carries callbackId so Dart can match it to this call.
         * The reply is sent at once, before the capture finishes.
         */
        private fun handleTakePicture(call: MethodCall, result: MethodChannel.Result) {
            DelegatingLogger.info("CameraPlugin", "takePicture")
            val params = call.arguments<Any>() as? Map<String, Any>
            val callbackId = call.argument<Number>("callbackId")!!.toLong()
            camera.takePicture(params ?: emptyMap(), object : CaptureListener {
                override fun onCaptureError(ex: CameraException) {
                    val maps = LinkedHashMap<String, Any>()
                    maps["callbackId"] = callbackId
                    maps["message"] = ex.message ?: ""
                    channel.invokeMethod("onCaptureError", maps)
                }

                override fun onRenderSuccess(saveImagePath: String, originImagePath: String?, renderDuration: Long) {
                    val maps = LinkedHashMap<String, Any>()
                    maps["callbackId"] = callbackId
                    maps["saveImagePath"] = saveImagePath
                    maps["originImagePath"] = originImagePath ?: ""
                    maps["renderDuration"] = renderDuration
                    channel.invokeMethod("onRenderSuccess", maps)
                }

                override fun onCaptureSuccess(captureDuration: Long, decodeDuration: Long) {
                    val maps = LinkedHashMap<String, Any>()
                    maps["callbackId"] = callbackId
                    maps["captureDuration"] = captureDuration
                    maps["decodeDuration"] = decodeDuration
                    channel.invokeMethod("onCaptureSuccess", maps)
                }
            })
            result.success(null)
        }

        /**
         * The name is uppercased with Locale.US, so "resumed" becomes RESUMED. A name that is not
         * a Lifecycle.State makes valueOf throw IllegalArgumentException.
         */
        private fun handleMakeLifecycleState(call: MethodCall, result: MethodChannel.Result) {
            val state = call.arguments<String>()!!
            makeLifecycleState(Lifecycle.State.valueOf(state.uppercase(Locale.US)))
            result.success(null)
        }

        /**
         * Parses the same JSON parameter format as createCamera and applies it to the existing
         * camera.
         */
        private fun handleSetPrimaryParameters(call: MethodCall, result: MethodChannel.Result) {
            DelegatingLogger.info("CameraPlugin", "setPrimaryParameters")
            val paramsJson = JSONObject(call.arguments<String>() ?: "")
            val primaryParams = CameraJson.parseParameters(paramsJson)
            camera.updateParameters(primaryParams)
            result.success(null)
        }

        /**
         * Answers an empty string when the camera has no capabilities yet, and otherwise their
         * JSON text.
         */
        private fun handleGetCameraCapability(call: MethodCall, result: MethodChannel.Result) {
            DelegatingLogger.info("CameraPlugin", "getCameraCapability")
            val cameraCapability = camera.getCapabilities()
            val paramsJson = cameraCapability?.let { CameraJson.serializeCapabilities(it).toString() } ?: ""
            result.success(paramsJson)
        }

        private fun handleGetCameraProfile(call: MethodCall, result: MethodChannel.Result) {
            DelegatingLogger.info("CameraPlugin", "getCameraProfile")
            val cameraProfile = camera.getCameraProfile()
            val cameraProfileStr = cameraProfile?.let { CameraJson.serializeProfile(it).toString() } ?: ""
            result.success(cameraProfileStr)
        }

        /**
         * All four arguments are required; x and y are truncated to integers. Start and completion
         * events both carry callbackId, and the reply comes before either of them.
         */
        private fun handleStartFocusAndMetering(call: MethodCall, result: MethodChannel.Result) {
            val x = call.argument<Number>("x")!!.toInt()
            val y = call.argument<Number>("y")!!.toInt()
            val timeout = call.argument<Number>("timeout")!!.toLong()
            val callbackId = call.argument<Number>("callbackId")!!.toLong()
            DelegatingLogger.info(
                "CameraPlugin", "startFocusAndMetering point=($x,$y) " +
                        "timeout=$timeout callbackId=$callbackId"
            )
            camera.startFocusAndMetering(
                Point(x, y), timeout,
                object : FocusMeteringListener {
                    override fun onFocusAndMeteringStart(success: Boolean) {
                        val maps = LinkedHashMap<String, Any>()
                        maps["callbackId"] = callbackId
                        maps["success"] = success
                        channel.invokeMethod("onFocusAndMeteringStart", maps)
                    }

                    override fun onFocusAndMeteringComplete(success: Boolean, cancel: Boolean) {
                        val maps = LinkedHashMap<String, Any>()
                        maps["callbackId"] = callbackId
                        maps["success"] = success
                        maps["cancel"] = cancel
                        channel.invokeMethod("onFocusAndMeteringComplete", maps)
                    }
                })
            result.success(null)
        }

        private fun handleCancelFocusAndMetering(call: MethodCall, result: MethodChannel.Result) {
            DelegatingLogger.info("CameraPlugin", "cancelFocusAndMetering")
            camera.cancelFocusAndMetering()
            result.success(null)
        }

        /**
         * The bare numeric argument is converted to a Float; a missing value throws at the !!.
         */
        private fun handleSetZoomRatio(call: MethodCall, result: MethodChannel.Result) {
            val ratio = call.arguments<Number>()!!.toFloat()
            DelegatingLogger.info("CameraPlugin", "setZoomRatio $ratio")
            camera.setZoomRatio(ratio)
            result.success(null)
        }

        /**
         * Unlike makeLifecycleState, the string is not uppercased, so it must match a FlashMode
         * constant name exactly or valueOf throws.
         */
        private fun handleSetFlashMode(call: MethodCall, result: MethodChannel.Result) {
            val mode = call.arguments<String>()!!
            val flashMode = FlashMode.valueOf(mode)
            DelegatingLogger.info("CameraPlugin", "setFlashMode $flashMode")
            camera.setFlashMode(flashMode)
            result.success(null)
        }

        /**
         * Only 0, 90, 180 and 270 pass through. Any other value, such as 45, or a missing one
         * reaches setDeviceOrientation as null.
         */
        private fun handleSetDeviceOrientation(call: MethodCall, result: MethodChannel.Result) {
            val rotationDegrees = call.arguments<Int>()?.takeIf {
                it == 0 || it == 90 || it == 180 || it == 270
            }
            DelegatingLogger.info("CameraPlugin", "setDeviceOrientation $rotationDegrees")
            camera.setDeviceOrientation(rotationDegrees)
            result.success(null)
        }
    }
}

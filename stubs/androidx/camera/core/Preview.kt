// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.core.impl.StandInCamera
import java.util.concurrent.Executor

/**
 * Each time the camera opens, the surface provider gets a SurfaceRequest; once a surface is
 * provided, the camera draws a frame into it at once and then every 33 ms while it stays open.
 * A frame is drawn with Surface.lockCanvas/unlockCanvasAndPost, which is how a producer queues a
 * buffer: the SurfaceTexture behind the surface then calls its OnFrameAvailableListener (also
 * under Robolectric's legacy graphics, whose ShadowSurface posts that event on unlockCanvasAndPost).
 */
class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null
    private var providerExecutor: Executor = mainExecutor()
    private var request: SurfaceRequest? = null

    val resolutionInfo: ResolutionInfo?
        get() = boundResolution?.let { ResolutionInfo(it) }

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    /** The provider is called on the main thread. */
    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        setSurfaceProvider(mainExecutor(), surfaceProvider)
    }

    fun setSurfaceProvider(executor: Executor, surfaceProvider: SurfaceProvider?) {
        endRequest()
        this.surfaceProvider = surfaceProvider
        this.providerExecutor = executor
        openCamera?.let { sendRequest(it) }
    }

    override fun selectResolution(camera: StandInCamera): Size = camera.defaultPreviewSize

    override fun onCameraOpened(camera: StandInCamera) {
        sendRequest(camera)
    }

    override fun onCameraClosed() {
        endRequest()
    }

    private fun sendRequest(camera: StandInCamera) {
        val provider = surfaceProvider ?: return
        val resolution = boundResolution ?: return
        val newRequest = SurfaceRequest(resolution) { provided ->
            camera.handler.post { if (request === provided && openCamera === camera) drawFrames(camera, provided) }
        }
        request = newRequest
        providerExecutor.execute { provider.onSurfaceRequested(newRequest) }
    }

    private fun endRequest() {
        request?.finish()
        request = null
    }

    /** Draws one frame now and schedules the next, until the request ends or the camera closes. */
    private fun drawFrames(camera: StandInCamera, current: SurfaceRequest) {
        if (request !== current || openCamera !== camera) return
        current.providedSurface?.let { surface ->
            try {
                val canvas = surface.lockCanvas(null)
                try {
                    // Each frame is a plain dark grey fill, while CameraX's Preview fills the
                    // surface with the camera's output.
                    canvas.drawColor(Color.DKGRAY)
                } finally {
                    surface.unlockCanvasAndPost(canvas)
                }
            } catch (e: Exception) {
                // Released or undrawable surface: this frame is dropped.
            }
        }
        camera.handler.postDelayed({ drawFrames(camera, current) }, FRAME_INTERVAL_MS)
    }

    class Builder {
        /** The stand-in's frames carry no rotation, so the value is not used. */
        fun setTargetRotation(rotation: Int): Builder = this

        fun build(): Preview = Preview()
    }

    private companion object {
        const val FRAME_INTERVAL_MS = 33L

        fun mainExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
    }
}

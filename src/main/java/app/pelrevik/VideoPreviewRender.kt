/*
 * Owns a PreviewRenderThread for callers on the main thread. Its notify methods post surface and
 * size messages to that thread. Replies come back through a handler on the main looper: message 1
 * hands over the input SurfaceTexture, and 8 and 9 mark the start and end of each render. Between
 * init and release there is at most one thread.
 */
package app.pelrevik

import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.Message
import android.util.Size
import camera.support.DelegatingLogger

class VideoPreviewRender {

    /**
     * Bound to the main looper, so dispatchMessage and every listener callback run there.
     */
    private val mainHandler = CallbackHandler(Looper.getMainLooper())
    private var renderThread: PreviewRenderThread? = null

    private fun dispatchMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                handleFrameTexture(msg)
            }
            8 -> {
                renderListener?.onRenderStart()
            }
            9 -> {
                renderListener?.onRenderEnd()
            }
        }
    }

    private fun handleFrameTexture(msg: Message) {
        val texture = msg.obj as SurfaceTexture
        // The listener is called once, when the texture arrives; one set after that is not called
        // with the stored texture.
        frameListener?.invoke(texture)
        surfaceTexture = texture
    }

    private var frameListener: ((SurfaceTexture) -> Unit)? = null

    fun setFrameListener(listener: ((SurfaceTexture) -> Unit)?) {
        this.frameListener = listener
    }

    private var surfaceTexture: SurfaceTexture? = null

    /**
     * init就创建线程和opengl相关，release则全部销毁
     */
    fun init() {
        DelegatingLogger.debug("VideoPreviewRender", "init")
        // Calling init again while a thread exists does nothing.
        if (renderThread != null) {
            return
        }

        // The callback is set before the thread starts, so the texture message sent from
        // onLooperStarted has a dispatcher.
        mainHandler.setCallback { msg ->
            dispatchMessage(msg)
        }
        renderThread = PreviewRenderThread(mainHandler).also {
            it.start()
            it.waitUntilReady() // 要用到handler，所以要等looper完全启动
        }
    }

    fun notifyOutputSurfaceCreated(surface: SurfaceTexture, size: Size) {
        DelegatingLogger.debug("VideoPreviewRender", "notifyOutputSurfaceCreated")
        // Before init or after release renderThread is null, so notifications are dropped.
        renderThread?.postMessage(5, SurfaceTextureEx(surface, size))
    }

    fun notifyOutputSurfaceDestroyed() {
        DelegatingLogger.debug("VideoPreviewRender", "notifyOutputSurfaceDestroyed")
        renderThread?.postMessage(7)
    }

    fun notifyOutputSurfaceSizeChanged(surface: SurfaceTexture, size: Size) {
        DelegatingLogger.debug("VideoPreviewRender", "notifyOutputSurfaceSizeChanged width=${size.width} height=${size.height}")
        renderThread?.postMessage(6, SurfaceTextureEx(surface, size))
    }

    /**
     * 释放线程和OpenGL相关
     */
    fun release() {
        DelegatingLogger.debug("VideoPreviewRender", "release")
        renderThread?.quit()
        // join blocks the caller until the thread's loop has finished; renderThread is then
        // cleared so a later init can start a new one.
        renderThread?.join()

        renderThread = null

        mainHandler.setCallback(null)
    }

    private var renderListener: RenderListener? = null
    fun setRenderListener(listener: RenderListener?) {
        this.renderListener = listener
    }

    fun notifyPreviewSizeChanged(rawSize: Size, cropSize: Size) {
        val previewSize = PreviewSize(rawSize, cropSize)
        renderThread?.postMessage(4, previewSize)
    }
}

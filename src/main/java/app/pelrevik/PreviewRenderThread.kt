/*
 * Runs the OpenGL preview rendering on its own looper thread. On start it sets up EGL with a
 * 128x128 offscreen surface as current, initializes the preview chain, wraps the chain's input
 * texture in a SurfaceTexture and sends it to the host handler as message 1. Each new input frame
 * posts message 3, which draws the chain into whichever EGL surface is current and tells the host
 * with messages 8 and 9 around the draw. Messages 5 and 6 create or replace the window surface for
 * the output texture, 7 falls back to the offscreen surface, and 4 passes preview sizes to the
 * chain.
 */
package app.pelrevik

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Message
import com.norbenex.camera.render.VideoPreviewChain
import camera.support.DelegatingLogger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * 这个线程是处理opengl渲染的线程
 */
internal class PreviewRenderThread(private val hostHandler: Handler) : LooperThread("VideoPreviewRenderThread") {

    /**
     * EGL环境，用来创建EGLSurface并切换当前的EGLSurface
     */
    private val eglCore = EglCore()

    /**
     * 输入画面的SurfaceTexture，绑定预览渲染链的输入纹理，有新画面时触发渲染
     */
    private var inputTexture: SurfaceTexture? = null

    /**
     * 输出画面的SurfaceTexture，eglSurface在它上面创建
     */
    private var outputTexture: SurfaceTexture? = null

    /**
     * 输入到opengl的纹理矩阵
     */
    private val transformMatrix = FloatArray(16)

    /**
     * 输出到outputTexture的EGLSurface
     */
    private var eglSurface: EglSurfaceBase? = null

    /**
     * 128x128的离屏EGLSurface，没有输出EGLSurface时设为当前
     */
    private var dummyEglSurface: EglSurfaceBase? = null

    /**
     * 预览渲染链
     */
    private var videoPreviewChain = VideoPreviewChain()

    /**
     * 暂存transformMatrix使用
     */
    private val matrixBuffer: FloatBuffer

    init {
        // Direct buffer of 16 floats at 4 bytes each (64 bytes) in native order, so the matrix can
        // be handed to GL without conversion.
        matrixBuffer = ByteBuffer.allocateDirect(16 * 4).run {
            order(ByteOrder.nativeOrder())
            asFloatBuffer()
        }
    }

    /**
     * Dispatches by message code; codes not listed are ignored.
     */
    override fun onMessage(msg: Message) {
        when (msg.what) {
            7 -> {
                handleSurfaceDestroyed(msg)
            }

            6 -> {
                handleSurfaceResize(msg)
            }

            5 -> {
                handleSurfaceCreated(msg)
            }

            4 -> {
                handlePreviewSize(msg)
            }

            3 -> {
                renderFrame()
            }
        }
    }

    private fun renderFrame() {
        // 渲染开始
        hostHandler.sendEmptyMessage(8)

        // Latches the newest camera frame into the input texture before drawing; the matrix read
        // next belongs to that frame.
        inputTexture?.updateTexImage()
        inputTexture?.getTransformMatrix(transformMatrix)
        // Rewind, put and flip leave position 0 and limit 16, so the chain reads exactly the 16
        // matrix values just written.
        matrixBuffer.rewind()
        matrixBuffer.put(transformMatrix)
        matrixBuffer.flip()

        videoPreviewChain.drawFrame(matrixBuffer)
        // Only a window surface is swapped; while the offscreen surface is current the frame is
        // drawn but never shown.
        val currentSurface = eglCore.currentSurface
        if (currentSurface is EglWindowSurface) {
            currentSurface.swapBuffers()
        }
        // 渲染结束
        hostHandler.sendEmptyMessage(9)
    }

    private fun handleSurfaceDestroyed(msg: Message) {
        // The offscreen surface is made current before the window surface is destroyed, so the
        // context never stays bound to a destroyed surface.
        val dummy = dummyEglSurface
        if (dummy != null) {
            eglCore.makeCurrent(dummy)
        }

        val surface = eglSurface
        surface?.destroySurface()
        eglSurface = null

        // Clearing the output texture makes the next create or resize message build a new window
        // surface, even for the same texture.
        outputTexture = null
    }

    private fun handlePreviewSize(msg: Message) {
        val previewSize = msg.obj as PreviewSize
        videoPreviewChain.setPreviewSize(previewSize.rawSize, previewSize.cropSize)
    }

    private fun handleSurfaceCreated(msg: Message) {
        handleSurfaceUpdate(msg)
    }

    private fun handleSurfaceResize(msg: Message) {
        handleSurfaceUpdate(msg)
    }

    private fun handleSurfaceUpdate(msg: Message) {
        val info = msg.obj as SurfaceTextureEx
        val texture = info.texture
        val width = info.size.width
        val height = info.size.height
        // Zero or negative sizes are ignored: no surface is built and the chain's surface size is
        // left unchanged.
        if (width > 0 && height > 0) {
            // 切换SurfaceTexture之后
            if (outputTexture != null && outputTexture != texture) {
                DelegatingLogger.debug("VideoPreviewRender", "surface发现变化 销毁EglSurface")
                eglSurface?.destroySurface()
                eglSurface = null
                outputTexture = null
            }

            // A resize that keeps the same texture skips both branches and only updates the size;
            // a new texture first destroys the old surface, then gets a fresh one here.
            if (outputTexture == null) {
                outputTexture = texture
                eglSurface = eglCore.createWindowSurface(texture)
                // Making the new surface current is what lets renderFrame swap frames onto it.
                eglCore.makeCurrent(eglSurface!!)
            }

            videoPreviewChain.setSurfaceSize(size = info.size)
        }
    }

    override fun onLooperStarted() {
        DelegatingLogger.debug("VideoPreviewRender", "VideoPreviewRenderThread onStart")

        eglCore.init()
        // The offscreen surface gives the context a current surface, so the chain can be
        // initialized before any output surface exists.
        dummyEglSurface = eglCore.createOffscreenSurface(128, 128)
        eglCore.makeCurrent(dummyEglSurface!!)

        videoPreviewChain.initialize()

        inputTexture = SurfaceTexture(videoPreviewChain.inputTextureId())
        // Frames are not drawn in the listener itself; it posts message 3 so that rendering goes
        // through this thread's queue.
        inputTexture?.setOnFrameAvailableListener {
            postMessage(3)
        }
        hostHandler.sendMessage(hostHandler.obtainMessage(1, inputTexture))
    }

    override fun onLooperStopping() {
        DelegatingLogger.debug("VideoPreviewRender", "VideoPreviewRenderThread onStop")
        // The listener is removed before release, so the released texture posts no more render
        // messages.
        inputTexture?.setOnFrameAvailableListener(null)
        inputTexture?.release()
        videoPreviewChain.release()

        // Both surfaces are destroyed before the EGL core they were created from is released.
        eglSurface?.destroySurface()
        dummyEglSurface?.destroySurface()
        eglCore.release()
    }
}

/*
 * Render thread that owns an EGL context bound to a pbuffer and a StillImageChain, and draws one
 * still image per message. Each message carries DrawOptions; the result, or null when no chain
 * exists, goes back to the host handler under the same what code. Teardown on this thread undoes
 * setup in reverse order.
 */
package app.pelrevik

import android.os.Handler
import android.os.Message
import com.norbenex.camera.render.StillImageChain

class StillImageRenderThread(private val hostHandler: Handler) : LooperThread("StillImageRenderThread") {
    private val eglCore = EglCore()
    private var offscreenSurface: EglSurfaceBase? = null
    private var stillImageChain: StillImageChain? = null

    override fun onMessage(msg: Message) {
        val id = msg.what
        val data = msg.obj as DrawOptions
        val chain = stillImageChain
        val result = chain?.draw(data.imageDesc, data.saveOptions)
        hostHandler.sendMessage(hostHandler.obtainMessage(id, result))
    }

    override fun onLooperStarted() {
        eglCore.init()
        // Small offscreen surface so the context can be made current
        offscreenSurface = eglCore.createOffscreenSurface(128, 128)
        eglCore.makeCurrent(offscreenSurface!!)
        stillImageChain = StillImageChain().also {
            it.init()
        }
    }

    override fun onLooperStopping() {
        stillImageChain?.release()
        offscreenSurface?.destroySurface()
        eglCore.release()
    }
}

package app.pelrevik

import android.os.Looper
import android.os.Message
import android.util.Log
import com.norbenex.camera.render.DrawImageResult
import com.norbenex.camera.render.SaveImageOptions
import com.norbenex.camera.render.StillImageDesc
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Turns render requests into suspend calls whose results arrive on the main looper.
 */
class StillImageRequester {
    private var renderThread: StillImageRenderThread? = null
    private val callbackHandler = CallbackHandler(Looper.getMainLooper())
    private val pendingTasks = mutableMapOf<Int, Continuation<DrawImageResult?>>()
    private var nextTaskId = 0

    /**
     * Runs on the main looper; unknown ids are logged and ignored.
     */
    private fun dispatchResult(msg: Message) {
        val id = msg.what
        val cont = pendingTasks.remove(id)
        if(cont == null) {
            Log.i("StillImageRender", "task id=$id 不存在")
            return
        }
        // The result is null if the render thread had no chain or obj is not a DrawImageResult.
        cont.resume(msg.obj as? DrawImageResult)
    }
    internal suspend fun render(imageDesc: StillImageDesc, saveOptions: SaveImageOptions): DrawImageResult? = suspendCoroutine { cont ->
        val id = nextTaskId
        ++nextTaskId
        pendingTasks[id] = cont
        // Before start or after stop no thread takes the request, so it resumes with no result.
        if (renderThread?.postMessage(id, DrawOptions(imageDesc, saveOptions)) != true) {
            pendingTasks.remove(id)
            cont.resume(null)
        }
    }

    /**
     * Blocks until the render thread has set up EGL and its chain.
     */
    fun start() {
        if(renderThread != null) return
        callbackHandler.setCallback(this::dispatchResult)
        renderThread = StillImageRenderThread(callbackHandler).also { it.start() }
        renderThread?.waitUntilReady()
    }

    fun stop() {
        // join waits for the thread's teardown to finish before the callback is cleared.
        renderThread?.quit()
        renderThread?.join()
        renderThread = null
        callbackHandler.setCallback(null)
        // Requests that the quit dropped, and replies that came after the callback was cleared,
        // resume with no result on the main looper, after those replies.
        callbackHandler.post {
            pendingTasks.values.forEach { it.resume(null) }
            pendingTasks.clear()
        }
    }
}

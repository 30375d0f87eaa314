/*
 * Runs a HandlerThread whose looper passes posted messages to the subclass's onMessage, with start
 * and stop hooks around the loop. onLooperPrepared builds the handler and calls onLooperStarted
 * before marking the thread ready, so waitUntilReady returns only after setup is done. When the
 * loop ends, run calls onLooperStopping and drops the handler, after which postMessage returns
 * false.
 */
package app.pelrevik

import android.os.HandlerThread
import android.os.Message
import android.util.Log

abstract class LooperThread(name: String): HandlerThread(name) {
    private val lock = Object()
    private var ready = false
    private var handler: CallbackHandler? = null

    final override fun onLooperPrepared() {
        handler = CallbackHandler(looper).also {
            it.setCallback { msg -> this.onMessage(msg) }
        }
        onLooperStarted()
        synchronized(lock) {
            ready = true
            lock.notifyAll()
        }
    }

    final override fun run() {
        super.run()
        onLooperStopping()
        handler?.setCallback(null)
        handler = null
        synchronized(lock) {
            ready = false
        }
    }

    fun postMessage(what: Int, obj: Any? = null): Boolean {
        val h = handler?: return false
        val succeed = if(obj == null) h.sendEmptyMessage(what) else h.sendMessage(h.obtainMessage(what, obj))
        if(!succeed)
            Log.i("GLRenderThread","$name, postMessage[$what] fail")
        return succeed
    }

    fun waitUntilReady() {
        synchronized(lock) {
            // The loop guards against spurious wakeups, and interrupts are swallowed so that
            // waiting continues.
            while(!ready) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {}
            }
        }
    }

    protected abstract fun onMessage(msg: Message)
    protected abstract fun onLooperStarted()
    protected abstract fun onLooperStopping()
}

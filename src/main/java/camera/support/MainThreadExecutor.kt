/*
 * Runs each task by posting it to the main looper's queue, so it runs later on the main thread,
 * even when submitted from that thread.
 */
package camera.support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreadExecutor : Executor {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}

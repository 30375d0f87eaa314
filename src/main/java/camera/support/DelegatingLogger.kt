/*
 * Logs through an AndroidLogger after prefixing each message with the calling thread's name and
 * id; the helper methods only fix the priority level.
 */
package camera.support

import android.util.Log

object DelegatingLogger : Logger {
    private var delegate: Logger = AndroidLogger()

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        val thread = Thread.currentThread()
        // For example, a message "x" on thread "main" with id 2 becomes "[main:2]:x", with no
        // space added.
        val threadInfo = "[${thread.name}:${thread.id}]:"
        delegate.log(level, tag, threadInfo + msg, throwable)
    }

    fun debug(tag: String, msg: String, throwable: Throwable? = null) {
        log(Log.DEBUG, tag, msg, throwable)
    }

    fun info(tag: String, msg: String, throwable: Throwable? = null) {
        log(Log.INFO, tag, msg, throwable)
    }

    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        log(Log.ERROR, tag, msg, throwable)
    }


}

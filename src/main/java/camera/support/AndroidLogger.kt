/*
 * Forwards each log call to the matching android.util.Log method by priority; any other level,
 * including ERROR and ASSERT, is logged as an error.
 */
package camera.support

import android.util.Log

internal class AndroidLogger : Logger {
    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg, throwable)
            Log.DEBUG -> Log.d(tag, msg, throwable)
            Log.INFO -> Log.i(tag, msg, throwable)
            Log.WARN -> Log.w(tag, msg, throwable)
            else -> Log.e(tag, msg, throwable)
        }
    }
}

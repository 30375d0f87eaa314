/*
 * Sends a method call through a BinaryMessenger the way Dart would and turns the asynchronous
 * Result into a return value. A private sentinel object marks that no answer has come yet, so a
 * success with null is still told apart from silence.
 */
package app.lifecycle.messaging

import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Shadows.shadowOf

/** What the Dart side receives when a method is not implemented. */
internal const val NOT_IMPLEMENTED = "notImplemented"

/**
 * Calls [method] on [channel] as the Dart side does and waits, bounded (about 5 s), for the answer
 * on the main thread. An error answers "error <code> <message>", a missing method [NOT_IMPLEMENTED].
 */
internal fun BinaryMessenger.callDart(channel: String, method: String, arguments: Any? = null): Any? {
    val none = Any()
    var reply: Any? = none
    callMethod(channel, method, arguments, object : MethodChannel.Result {
        override fun success(result: Any?) { reply = result }
        override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message" }
        override fun notImplemented() { reply = NOT_IMPLEMENTED }
    })
    val end = System.currentTimeMillis() + 5000
    // Each pass drains the main looper, then pauses 5 ms so other threads can post back, and stops
    // once an answer is in or five seconds have passed.
    while (reply === none && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // A missing answer fails through check, naming the method.
    check(reply !== none) { "no answer to $method" }
    return reply
}

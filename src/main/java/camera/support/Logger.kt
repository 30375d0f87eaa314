/*
 * A single logging entry point taking level, tag and message, with the throwable allowed to be
 * null.
 */
package camera.support

interface Logger {
    fun log(level: Int, tag: String, msg: String, throwable: Throwable?)
}

/*
 * Reads the pending EGL error once after a call and, when it is not EGL_SUCCESS, logs it in hex
 * under the tag EglCore.
 */
package app.pelrevik

import android.opengl.EGL14
import camera.support.DelegatingLogger

/**
 * Logs a failure of the EGL call named op; callers handle the failure themselves.
 */
fun checkError(op: String) {
    val error = EGL14.eglGetError()
    if (error != EGL14.EGL_SUCCESS) {
        DelegatingLogger.error("EglCore", "$op failed: EGL error 0x${Integer.toHexString(error)}")
    }
}

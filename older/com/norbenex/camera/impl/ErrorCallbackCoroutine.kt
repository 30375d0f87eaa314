/*
 * Builds a CameraException from the message and optional cause and delivers it to the listener's
 * onError when run.
 */
package com.norbenex.camera.impl

import camera.CameraException
import camera.CaptureListener

internal class ErrorCallbackCoroutine(
    private val listener: CaptureListener,
    private val message: String,
    private val error: Throwable?
) {
    fun run() {
        listener.onError(CameraException(message, error))
    }
}

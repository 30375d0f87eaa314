/*
 * On run, forwards the two stored Long values, in order, to the listener's onRenderTime.
 */
package com.norbenex.camera.impl

import camera.CaptureListener

internal class TakePictureSuccessCoroutine(
    private val listener: CaptureListener,
    private val first: Long,
    private val second: Long
) {
    fun run() {
        listener.onRenderTime(first, second)
    }
}

/*
 * On run, hands the still image description and listener to impl's forwardRenderImage and suspends
 * until it returns.
 */
package com.norbenex.camera.impl

import camera.CaptureListener
import com.norbenex.camera.render.StillImageDesc

internal class TakePictureRenderCoroutine(
    private val impl: CameraImpl,
    private val desc: StillImageDesc,
    private val listener: CaptureListener
) {
    suspend fun run() {
        impl.forwardRenderImage(desc, listener)
    }
}

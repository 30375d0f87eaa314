/*
 * Runs after a successful render: it logs the render time and writes the description's metadata
 * into the rendered image. When the original image has its own non-empty path, it writes the
 * metadata there as well, then calls onSuccess on the main dispatcher with both paths and the
 * elapsed time.
 */
package com.norbenex.camera.impl

import camera.CaptureListener
import com.norbenex.camera.render.DrawImageResult
import com.norbenex.camera.render.StillImageDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import camera.support.DelegatingLogger
import camera.support.ExifHelper

internal class RenderImageCoroutine(
    private val elapsedMillis: Long,
    private val result: DrawImageResult,
    private val desc: StillImageDesc,
    private val listener: CaptureListener
) {
    suspend fun run() {
        DelegatingLogger.logd(
            TAG,
            "takePicture render success renderDuration=$elapsedMillis"
        )

        ExifHelper.writeMetadata(
            result.imagePath,
            desc.metadata
        )
        // An empty original path skips the second write, and a path equal to imagePath is not
        // written twice.
        if (result.originalImagePath.isNotEmpty() &&
            result.originalImagePath != result.imagePath
        ) {
            ExifHelper.writeMetadata(
                result.originalImagePath,
                desc.metadata
            )
        }

        withContext(Dispatchers.Main) {
            listener.onSuccess(
                result.imagePath,
                result.originalImagePath,
                elapsedMillis
            )
        }
    }

    companion object {
        private const val TAG = "SnapCamera"
    }
}

/*
 * Wraps a native preview renderer from the render library, driven through an opaque handle created
 * when the object is constructed. Each public method forwards to its native counterpart only while
 * the handle is nonzero. After release, or if creation returned 0, calls do nothing and the input
 * texture id reads as -1. Surface and preview sizes are logged before being passed down.
 */
package com.norbenex.camera.render

import android.util.Size
import camera.support.DelegatingLogger
import java.nio.FloatBuffer

class VideoPreviewChain {

    companion object {
        /**
         * Runs once when the class is first used, so the library is loaded before the field
         * initializer below calls nativeCreate.
         */
        init {
            System.loadLibrary("render")
        }
    }

    private var nativeHandle: Long = nativeCreate()

    fun initialize() {
        if (nativeHandle != 0L) {
            nativeInit(nativeHandle)
        }
    }

    fun inputTextureId(): Int {
        return if (nativeHandle != 0L) nativeGetInputTexId(nativeHandle) else -1
    }

    fun setSurfaceSize(size: Size) {
        DelegatingLogger.error("VideoPreviewChain", "setSurfaceSize ${size.width},${size.height}")
        if (nativeHandle != 0L) {
            nativeSetSurfaceSize(nativeHandle, size)
        }
    }

    fun setPreviewSize(rawSize: Size, cropSize: Size) {
        DelegatingLogger.error(
            "VideoPreviewChain",
            "setPreviewSize rawSize=${rawSize.width},${rawSize.height} cropSize=${cropSize.width},${cropSize.height}"
        )
        if (nativeHandle != 0L) {
            nativeSetPreviewSize(nativeHandle, rawSize, cropSize)
        }
    }

    fun drawFrame(texMatrix: FloatBuffer) {
        if (nativeHandle != 0L) {
            nativeDraw(nativeHandle, texMatrix)
        }
    }

    fun release() {
        if (nativeHandle != 0L) {
            nativeRelease(nativeHandle)
            // Zeroing the handle makes a second release a no-op and turns every other method into
            // a no-op too.
            nativeHandle = 0
        }
    }

    private external fun nativeCreate(): Long
    private external fun nativeInit(handle: Long)
    private external fun nativeGetInputTexId(handle: Long): Int
    private external fun nativeSetSurfaceSize(handle: Long, size: Size)
    private external fun nativeSetPreviewSize(handle: Long, rawSize: Size, cropSize: Size)
    private external fun nativeDraw(handle: Long, texMatrix: FloatBuffer)
    private external fun nativeRelease(handle: Long)
}

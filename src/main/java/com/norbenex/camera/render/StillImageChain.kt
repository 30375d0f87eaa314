/*
 * Wraps a native rendering object held by a handle. The constructor creates it, init and draw pass
 * the handle to native code, and release frees it and zeroes the handle, after which init does
 * nothing and draw returns null.
 */
package com.norbenex.camera.render

class StillImageChain {
    private var nativeHandle: Long = 0

    init {
        nativeHandle = nativeCreate()
    }

    fun init() {
        if (nativeHandle != 0L) {
            nativeInit(nativeHandle)
        }
    }

    fun release() {
        if (nativeHandle != 0L) {
            nativeRelease(nativeHandle)
            nativeHandle = 0
        }
    }

    fun draw(desc: StillImageDesc, saveOptions: SaveImageOptions): DrawImageResult? {
        if (nativeHandle != 0L) {
            return nativeDraw(nativeHandle, desc, saveOptions)
        }
        return null
    }

    private external fun nativeCreate(): Long
    private external fun nativeInit(handle: Long)
    private external fun nativeRelease(handle: Long)
    private external fun nativeDraw(handle: Long, desc: StillImageDesc, saveOption: SaveImageOptions): DrawImageResult?

    companion object {
        // Loads the native library when the class is initialised, before any instance calls native
        // code.
        init {
            System.loadLibrary("render")
        }
    }
}

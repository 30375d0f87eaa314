/*
 * Wraps an EGL window surface created on a SurfaceTexture or Surface, and presents rendered frames
 * through swapBuffers.
 */
package app.pelrevik

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay

class EglWindowSurface(display: EGLDisplay, config: EGLConfig, private val nativeWindow: Any): EglSurfaceBase(display) {
    init {
        // A null result is stored as EGL_NO_SURFACE, which makes swapBuffers return false.
        surface = EGL14.eglCreateWindowSurface(display, config, nativeWindow, intArrayOf(EGL14.EGL_NONE), 0)?: EGL14.EGL_NO_SURFACE
        checkError("eglCreateWindowSurface")
    }

    fun swapBuffers(): Boolean {
        return if(currentSurface != EGL14.EGL_NO_SURFACE)
            EGL14.eglSwapBuffers(display, currentSurface)
        else
            false
    }
}

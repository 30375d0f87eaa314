/*
 * Creates an offscreen EGL pbuffer surface of the given width and height, storing EGL_NO_SURFACE
 * if creation returns null.
 */
package app.pelrevik

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay

class PbufferSurface(display: EGLDisplay, config: EGLConfig, private val width: Int, private val height: Int): EglSurfaceBase(display) {
    init {
        surface = EGL14.eglCreatePbufferSurface(
            display, config, intArrayOf(
                EGL14.EGL_WIDTH, width,
                EGL14.EGL_HEIGHT, height,
                EGL14.EGL_NONE), 0
        ) ?: EGL14.EGL_NO_SURFACE
    }
}

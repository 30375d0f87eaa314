/*
 * Holds one EGL surface for a display, which subclasses set; destroySurface releases it once and
 * returns false when no surface is held.
 */
package app.pelrevik

import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

abstract class EglSurfaceBase(protected val display: EGLDisplay) {
    var surface: EGLSurface = EGL14.EGL_NO_SURFACE
        protected set

    protected val currentSurface get() = surface

    fun destroySurface() = if (surface != EGL14.EGL_NO_SURFACE)
        EGL14.eglDestroySurface(display, surface).also {
            checkError("eglDestroySurface")
            surface = EGL14.EGL_NO_SURFACE
        } else false
}

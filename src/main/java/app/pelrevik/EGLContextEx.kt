/*
 * Bundles a created EGL context with the config and GLES version used for it.
 */
package app.pelrevik

import android.opengl.EGLConfig
import android.opengl.EGLContext

data class EGLContextEx(val context: EGLContext, val config: EGLConfig, val version: Int)

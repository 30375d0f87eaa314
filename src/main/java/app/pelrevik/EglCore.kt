/*
 * Owns one EGL display and OpenGL ES context, and builds window or pbuffer surfaces that share its
 * config. init has to run first: surface creation and makeCurrent check the stored display,
 * context and config through isInitialized, and return null or false until all three are set.
 * makeCurrent binds a caller-owned surface and remembers it as currentSurface. release unbinds,
 * destroys the context, terminates the display and clears the stored handles, so a later init is
 * not skipped as a repeat.
 */
package app.pelrevik

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.util.Log
import android.view.Surface

class EglCore {
    companion object {
        // EGL_RECORDABLE_ANDROID attribute, not exposed by EGL14
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
    /**
     * Stays EGL_NO_DISPLAY until init succeeds, and reset puts it back.
     */
    private var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var context: EGLContext = EGL14.EGL_NO_CONTEXT
    private var config: EGLConfig? = null
    /**
     * Defaults to 2 and is overwritten with the version of the context init actually created.
     */
    private var glesVersion: Int = 2
    /**
     * Only remembers the last surface passed to makeCurrent; release clears the reference but
     * never destroys the surface, which stays with the caller.
     */
    private var surface: EglSurfaceBase? = null

    val currentSurface get() = surface

    private fun chooseConfig(display: EGLDisplay, version: Int, recordable: Boolean): EGLConfig? {
        // Requests RGBA 8888 and the renderable bit for the asked version, so version 3 selects
        // the ES3 bit and version 2 the ES2 bit.
        val attributes = mutableListOf(
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, if(version >= 3) EGLExt.EGL_OPENGL_ES3_BIT_KHR else EGL14.EGL_OPENGL_ES2_BIT
            )
        if (recordable) {
            attributes.add(EGL_RECORDABLE_ANDROID)
            attributes.add(EGL14.EGL_TRUE)
        }
        // The attribute list must end with EGL_NONE, placed after the optional recordable pair.
        attributes.add(EGL14.EGL_NONE)
        // Only one matching config is requested, and the first one is used.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        val chosen = EGL14.eglChooseConfig(display, attributes.toIntArray(), 0,
            configs, 0, configs.size,
            numConfigs, 0)
        checkError("eglChooseConfig")
        if (!chosen) {
            Log.i("GLRuntime", "chooseConfig fail.  rgb8888,$version,$recordable")
            return null
        }
        return configs[0]
    }

    private fun createContext(display: EGLDisplay, sharedContext: EGLContext, version: Int, recordable: Boolean): EGLContextEx? {
        val eglConfig = chooseConfig(display, version, recordable)?: return null
        // The client version given here matches the renderable bit chosen in chooseConfig.
        val ctx = EGL14.eglCreateContext(display, eglConfig, sharedContext, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE), 0)?: return null
        checkError("eglCreateContext")
        if (ctx == EGL14.EGL_NO_CONTEXT || EGL14.eglGetError() != EGL14.EGL_SUCCESS) {
            Log.i("GLRuntime", "createContext fail. version=$version recordable=$recordable")
            return null
        }
        return EGLContextEx(ctx, eglConfig, version)
    }

    private fun isInitialized() = !(display == EGL14.EGL_NO_DISPLAY || context == EGL14.EGL_NO_CONTEXT || config == null)

    private fun reset() {
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        config = null
        surface = null
    }

    fun createOffscreenSurface(width: Int, height: Int): PbufferSurface? {
        if(!isInitialized()) return null
        // The non-null assertion holds because isInitialized has just checked config.
        return PbufferSurface(display, config!!, width, height)
    }

    fun createWindowSurface(nativeWindow: Any): EglWindowSurface? {
        if(!isInitialized()) return null
        // Only these two window types are accepted; any other type throws instead of returning
        // null.
        if (nativeWindow is SurfaceTexture || nativeWindow is Surface)
            return EglWindowSurface(display, config!!, nativeWindow)
        else
            throw IllegalArgumentException("nativeWindow的类型必须是SurfaceTexture或Surface")
    }

    fun init(sharedContext: EGLContext = EGL14.EGL_NO_CONTEXT, recordable: Boolean = false) {
        if(isInitialized()) {
            Log.i("GLRuntime","重复初始化")
            return
        }
        val disp = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        checkError("eglGetDisplay")
        // A null display is handled the same way as EGL_NO_DISPLAY.
        if (disp?: EGL14.EGL_NO_DISPLAY == EGL14.EGL_NO_DISPLAY) {
            Log.e("GLRuntime", "获取默认EGLDisplay失败")
            return
        }
        val version = IntArray(2)
        // The major and minor versions are written to version[0] and version[1].
        val initialized = EGL14.eglInitialize(disp, version, 0, version, 1)
        checkError("eglInitialize")
        if (!initialized) {
            Log.e("GLRuntime", "初始化EGLDisplay失败")
            return
        }
        Log.i("GLRuntime", "EGL version=${version[0]}.${version[1]}")
        // Prefer an OpenGL ES 3 context, fall back to ES 2
        val info = createContext(disp, sharedContext, 3, recordable)
            ?: createContext(disp, sharedContext, 2, recordable)
        // Fields are assigned only on success, so a failed init leaves isInitialized false and a
        // later init call tries again.
        if(info != null) {
            display = disp
            context = info.context
            config = info.config
            glesVersion = info.version
            Log.i("GLRuntime", "Opengl ES version=$glesVersion")
        } else {
            Log.e("GLRuntime","创建EGLContext失败")
        }
    }

    fun makeCurrent(surface: EglSurfaceBase): Boolean {
        if(isInitialized()) {
            this.surface = surface
            // The same surface is bound for both drawing and reading.
            return EGL14.eglMakeCurrent(display, surface.surface, surface.surface, context).also {
                checkError("eglMakeCurrent")
            }
        } else {
            Log.e("GLRuntime", "GL环境未初始化")
        }
        return false
    }

    fun release() {
        EGL14.eglMakeCurrent(display,
            EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        // Destroying the context and terminating the display happen only when a context exists,
        // but reset below still clears every handle.
        if (context != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(display, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        reset()
    }
}

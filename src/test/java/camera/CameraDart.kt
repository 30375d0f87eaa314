/*
 * Plays the Dart side of the camera plugin in tests. It starts MainActivity, sends method calls
 * through the engine's messenger and waits for replies, and records every call native code makes
 * on a listened channel. It also pumps the main looper and any live render HandlerThreads so
 * asynchronous camera work makes progress. openCamera chains the plugin's calls in the order a
 * camera needs: surface, camera, listening, init, surface binding, resume, then waiting for the
 * preview to report ready.
 */
package camera

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.HandlerThread
import android.os.Looper
import com.norbenex.snap.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * The Dart side of the camera plugin for tests: MainActivity started in Robolectric, calls through
 * the Flutter stand-in's messenger, and what native code invokes on each camera channel.
 */
internal class CameraDart {
    /**
     * This block sits above the properties, so it runs before the activity and its EGL setup are
     * built.
     */
    init {
        // EGL14 sets its EGL_NO_* constants in native code, which Robolectric does not run (ShadowEGL14
        // leaves them null); they are filled as the native init would, with handle 0.
        if (EGL14.EGL_NO_DISPLAY == null) {
            EGL14.EGL_NO_DISPLAY = noHandle(EGLDisplay::class.java)
            EGL14.EGL_NO_CONTEXT = noHandle(EGLContext::class.java)
            EGL14.EGL_NO_SURFACE = noHandle(EGLSurface::class.java)
        }
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val messenger = controller.get().flutterEngine.dartExecutor.binaryMessenger
    /**
     * Calls received per channel, in arrival order; a channel has an entry only after listen, and
     * calling listen again empties it.
     */
    private val received = mutableMapOf<String, MutableList<Pair<String, Any?>>>()

    /** The calls native code made on [channel] since [listen], as (method, arguments). */
    fun events(channel: String): List<Pair<String, Any?>> = received[channel].orEmpty()

    fun listen(channel: String) {
        received[channel] = mutableListOf()
        // Registered as the Dart handler, so native invokeMethod calls land here; getValue relies
        // on listen having created the list.
        messenger.setDartHandler(channel) { call, _ -> received.getValue(channel) += call.method to call.arguments }
    }

    /** Calls [method] and waits for its reply, which some methods send from a coroutine. */
    fun call(channel: String, method: String, arguments: Any? = null): Any? {
        var replied = false
        var reply: Any? = null
        messenger.callMethod(channel, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result; replied = true }
            // Errors and notImplemented fail the test at once instead of returning.
            override fun error(code: String, message: String?, details: Any?) = throw AssertionError("$method: $message")
            override fun notImplemented() = throw AssertionError("$method: not implemented on $channel")
        })
        // Many replies come synchronously inside callMethod; only when none has come are the
        // loopers pumped, for up to 400 turns of 10 ms.
        if (!replied) idleUntil(400) { replied }
        return reply
    }

    /** A surface of the given size and a camera drawing into it, opened; returns the camera's channel. */
    fun openCamera(parameters: String = BACK_4_3, width: Int = 1080, height: Int = 2400): String {
        val texture = call(CAMERA, "createSurface", mapOf("width" to width, "height" to height))
        // createCamera answers an id, and the camera's own channel is CAMERA, a slash and that id,
        // which cameraOf parses back.
        val channel = "$CAMERA/${call(CAMERA, "createCamera", parameters)}"
        listen(channel)
        call(channel, "init")
        call(channel, "setPreviewSurface", texture)
        call(channel, "makeLifecycleState", "resumed")
        // Opening counts as done only once native code's latest call is onPreviewStateChange with
        // true.
        idleUntil { events(channel).lastOrNull() == ("onPreviewStateChange" to true) }
        return channel
    }

    /** Runs the main looper (10 ms a turn) and the render threads at least once and until [done], at most [turns] turns. */
    fun idleUntil(turns: Int = 200, done: () -> Boolean) {
        repeat(turns) {
            idle(1)
            if (done()) return
        }
        // When the turns run out, done is checked once more and a failure lists everything
        // received.
        assertTrue("nothing came after $turns turns: $received", done())
    }

    fun idle(turns: Int) = repeat(turns) {
        // Render threads are found by name among all live threads on every turn, so threads
        // started mid-test are included.
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>()
            .filter { it.isAlive && it.name.endsWith("RenderThread") }
            .forEach { thread -> thread.looper?.let { runCatching { shadowOf(it).idle() } } } // one may be quitting
        // idleFor advances the main looper's clock by 10 ms, so delayed posts due within that run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** The CameraController behind a camera channel, as the plugin holds it. */
    fun cameraOf(channel: String): CameraController {
        // Reads the plugin's private cameraHandlers map, keyed by the number at the end of the
        // channel name, then that handler's camera field.
        val plugin = controller.get().flutterEngine.plugins.get(CameraPlugin::class.java)!!
        val handlers = field(plugin, "cameraHandlers") as Map<*, *>
        return field(handlers[channel.substringAfterLast('/').toInt()]!!, "camera") as CameraController
    }

    /** Destroys the activity, which drives every camera still held by the plugin to DESTROYED. */
    fun finish() {
        // Goes through pause, stop and destroy in order, as a real activity ends.
        controller.pause().stop().destroy()
    }

    companion object {
        const val CAMERA = "com.norbenex.camera/camera"
        /**
         * Default camera parameters as JSON: back lens with a 3000 by 4000 target picture.
         */
        const val BACK_4_3 = """{"lensDirection":"Back","targetPictureSize":{"width":3000,"height":4000}}"""

        fun field(target: Any, name: String): Any? =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

        /**
         * Calls the handle type's constructor that takes a long, passing 0.
         */
        private fun <T> noHandle(type: Class<T>): T = ReflectionHelpers.callConstructor(type, ClassParameter.from(Long::class.javaPrimitiveType, 0L))
    }
}

/*
 * Starts MainActivity under Robolectric and checks its Flutter engine: the exact set of channel
 * names bound on the messenger, and that CameraPlugin is attached and holds this activity.
 * Destroying the activity must empty the sensor handler registry, detach the plugin, clear its
 * activity and unbind the camera channel. Fields that are not public are read by reflection
 * through field.
 */
package com.norbenex.snap

import app.lifecycle.messaging.SensorChannelRegistry
import camera.CameraPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startBindsEveryChannelAndAttachesThePlugin_destroyUnbindsThem() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // setup moves the activity through creation to the resumed state.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val engine = controller.get().flutterEngine
        val messenger = engine.dartExecutor.binaryMessenger
        val expected = setOf(
            "com.norbenex.snap/deviceOrientationDetector",
            "com.norbenex.snap/azimuthDetector",
            "com.norbenex.snap/captureSceneDetector",
            "com.norbenex.snap/deviceAngleDetector",
            "com.norbenex.snap/common",
            "com.norbenex.snap/BDLocation",
            "com.norbenex.snap/BDLocation2",
            "com.norbenex.snap/mediaStore",
            "com.norbenex.camera/camera",
        )
        println("channels bound: ${messenger.channels}")
        // An exact set comparison, so an extra channel fails the test as much as a missing one.
        assertEquals(expected, messenger.channels)

        val plugin = engine.plugins.get(CameraPlugin::class.java)
        println("plugins attached: ${plugin?.javaClass?.name} (activity ${field(plugin!!, "activity")?.javaClass?.name})")
        assertNotNull(plugin)
        // The plugin holds this very activity instance.
        assertEquals(controller.get(), field(plugin!!, "activity"))

        // Runs the rest of the lifecycle in order, through to destroy.
        controller.pause().stop().destroy()
        println("after destroy: sensor handlers ${field(SensorChannelRegistry, "handlers")}, " +
            "CameraPlugin ${engine.plugins.get(CameraPlugin::class.java) ?: "detached"}")
        assertTrue((field(SensorChannelRegistry, "handlers") as Map<*, *>).isEmpty())
        assertNull(engine.plugins.get(CameraPlugin::class.java))
        assertNull(field(plugin, "activity"))
        assertTrue("com.norbenex.camera/camera" !in messenger.channels)
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones.
     */
    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
}

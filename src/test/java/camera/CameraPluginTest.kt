/*
 * Drives the camera plugin through CameraDart, which calls the method channels as Dart would and
 * records each event sent back as a name-to-argument pair per channel. The tests cover surface
 * texture ids, the lifecycle states that open and close camera and preview, the capability and
 * profile JSON, clamped settings kept across a reopen, primary parameters that switch lens or
 * picture size, the orientation override, and focus-and-metering callbacks. Work that answers
 * later is waited for with idle or idleUntil before asserting, because an earlier check would see
 * a partial event list.
 */
package camera

import android.hardware.Sensor
import android.hardware.SensorManager
import camera.CameraDart.Companion.CAMERA
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Jobs 11–15 of PROJECT.md, from the Dart side of MainActivity's engine. */
@RunWith(RobolectricTestRunner::class)
class CameraPluginTest {
    private val dart by lazy { CameraDart() }

    @After
    fun finish() = dart.finish()

    @Test
    fun surfacesAreTextureIds_resizedAndDestroyedByThatId() {
        val first = dart.call(CAMERA, "createSurface", mapOf("width" to 1080, "height" to 2400))
        val second = dart.call(CAMERA, "createSurface", mapOf("width" to 720, "height" to 1280))
        // Texture ids start at 0 and count up in creation order.
        assertEquals(listOf(0L, 1L), listOf(first, second))
        assertEquals(true, dart.call(CAMERA, "notifySurfaceSizeChange", mapOf("textureId" to second, "width" to 1280, "height" to 720)))
        // A negative width is refused with false.
        assertEquals(false, dart.call(CAMERA, "notifySurfaceSizeChange", mapOf("textureId" to second, "width" to -1, "height" to 720)))
        assertEquals(true, dart.call(CAMERA, "destroySurface", mapOf("textureId" to first)))
        // Destroying an id that was already destroyed answers false.
        assertEquals(false, dart.call(CAMERA, "destroySurface", mapOf("textureId" to first)))
    }

    @Test
    fun resumedOpensCameraThenPreview_startedClosesBoth_disposeStopsTheEvents() {
        val texture = dart.call(CAMERA, "createSurface", mapOf("width" to 1080, "height" to 2400))
        // Camera ids also count from 0, and each id has its own channel, "$CAMERA/<id>", so the
        // first camera is addressed on "$CAMERA/0".
        assertEquals(0, dart.call(CAMERA, "createCamera", CameraDart.BACK_4_3))
        assertEquals(1, dart.call(CAMERA, "createCamera", CameraDart.BACK_4_3))
        val channel = "$CAMERA/0"
        // Listening starts before init and the lifecycle change, so the first state events are
        // recorded too.
        dart.listen(channel)
        dart.call(channel, "setPreviewSurface", texture)
        dart.call(channel, "init")
        dart.call(channel, "makeLifecycleState", "resumed")
        // Going to resumed first reports camera and preview as closed, then opens the camera and
        // then the preview: four events in that order.
        dart.idleUntil { dart.events(channel).size == 4 }
        assertEquals(
            listOf("onCameraStateChange" to false, "onPreviewStateChange" to false, "onCameraStateChange" to true, "onPreviewStateChange" to true),
            dart.events(channel)
        )

        dart.call(channel, "makeLifecycleState", "started")
        dart.idleUntil { dart.events(channel).size == 6 }
        // Dropping back to started closes the preview before the camera, which reverses the
        // opening order.
        assertEquals(listOf("onPreviewStateChange" to false, "onCameraStateChange" to false), dart.events(channel).drop(4))

        // Disposed while it reopens: Dart hears nothing more, and the channel is gone.
        dart.call(channel, "makeLifecycleState", "resumed")
        dart.call(channel, "dispose")
        // Gives the reopen time to run; the count staying at 6 shows that no event reached Dart
        // after dispose.
        dart.idle(30)
        assertEquals(6, dart.events(channel).size)
        assertFalse(channel in dart.messenger.channels)
    }

    @Test
    fun capabilityAndProfileAreEmptyUntilOpen_thenDescribeTheOpenCamera() {
        val closed = "$CAMERA/${dart.call(CAMERA, "createCamera", CameraDart.BACK_4_3)}"
        // A camera that was created but never opened answers an empty string instead of JSON.
        assertEquals("", dart.call(closed, "getCameraCapability"))
        assertEquals("", dart.call(closed, "getCameraProfile"))

        val channel = dart.openCamera()
        // Sizes are listed largest first and in landscape; 12 exposure steps of 0.16666667 span 2
        // on each side of 0.
        assertEquals(
            """{"supportedPreviewSizes":[{"width":1920,"height":1080},{"width":1440,"height":1080},{"width":1280,"height":720},{"width":640,"height":480}],""" +
                """"supportedPictureSizes":[{"width":4000,"height":3000},{"width":4000,"height":2250},{"width":1920,"height":1080},{"width":1440,"height":1080},{"width":1280,"height":720},{"width":640,"height":480}],""" +
                """"supportedFlash":["On","Off","Auto","AlwaysOn"],"isExposureCompensationSupported":true,"minExposureCompensation":-12,"maxExposureCompensation":12,""" +
                """"exposureCompensationStep":0.16666667,"minZoomRatio":1,"maxZoomRatio":10}""",
            dart.call(channel, "getCameraCapability")
        )
        // The profile gives sizes in portrait, 3000x4000 against the capability's 4000x3000. Here
        // the crops equal the raw sizes, and preview and picture report the same cropField.
        assertEquals(
            """{"lensDirection":"Back","zoomRatio":1,"exposureCompensationIndex":0,""" +
                """"previewResolution":{"rawSize":{"width":1080,"height":1440},"cropSize":{"width":1080,"height":1440},"cropField":12},""" +
                """"pictureResolution":{"rawSize":{"width":3000,"height":4000},"cropSize":{"width":3000,"height":4000},"cropField":12},"flashMode":"Off"}""",
            dart.call(channel, "getCameraProfile")
        )
    }

    @Test
    fun settingsAreClampedShownInTheProfileAndAppliedAgainAfterReopen() {
        val channel = dart.openCamera()
        dart.call(channel, "setZoomRatio", 20.0)
        dart.call(channel, "setExposureCompensationIndex", 20)
        dart.call(channel, "setFlashMode", "AlwaysOn")
        // Values past the capability's limits are clamped: zoom 20 becomes maxZoomRatio 10, and
        // exposure index 20 becomes maxExposureCompensation 12.
        assertEquals(listOf(10.0, 12, "AlwaysOn"), settings(channel))

        dart.call(channel, "makeLifecycleState", "started")
        dart.idleUntil { dart.events(channel).last() == ("onCameraStateChange" to false) }
        dart.call(channel, "makeLifecycleState", "resumed")
        dart.idleUntil { dart.events(channel).last() == ("onPreviewStateChange" to true) }
        // The settings survive the close and reopen, so they are kept and applied again rather
        // than reset to the defaults.
        assertEquals(listOf(10.0, 12, "AlwaysOn"), settings(channel))
    }

    @Test
    fun primaryParameters_pictureSizeRebindsTheCaptureOnly_lensReopensOnThatLens() {
        val channel = dart.openCamera()
        dart.call(channel, "setFlashMode", "AlwaysOn")
        dart.call(channel, "setPrimaryParameters", """{"targetPictureSize":{"width":1080,"height":1920}}""")
        dart.idle(10)
        val profile = JSONObject(dart.call(channel, "getCameraProfile") as String)
        assertEquals("""{"width":1080,"height":1920}""", profile.getJSONObject("pictureResolution").getString("rawSize"))
        // Only the raw picture size changed; no events came after the four from opening, so the
        // camera stayed open.
        assertEquals(4, dart.events(channel).size)

        // The front camera has no flash unit: AlwaysOn falls back to Off there, and comes back on the back lens.
        dart.call(channel, "setPrimaryParameters", """{"lensDirection":"Front"}""")
        // A lens switch closes and reopens the camera: four more events, for a total of eight.
        dart.idleUntil { dart.events(channel).size == 8 }
        assertEquals(listOf("Front", "Off"), JSONObject(dart.call(channel, "getCameraProfile") as String).let { listOf(it["lensDirection"], it["flashMode"]) })
        val capability = JSONObject(dart.call(channel, "getCameraCapability") as String)
        // The front lens offers only Off for flash and has a lower maximum zoom, 4 instead of 10.
        assertEquals(listOf("[\"Off\"]", 4), listOf(capability.getString("supportedFlash"), capability["maxZoomRatio"]))

        dart.call(channel, "setPrimaryParameters", """{"lensDirection":"Back"}""")
        dart.idleUntil { dart.events(channel).size == 12 }
        assertEquals(listOf("Back", "AlwaysOn"), JSONObject(dart.call(channel, "getCameraProfile") as String).let { listOf(it["lensDirection"], it["flashMode"]) })

        // The capture's flash mode is set again on the capture a new picture size binds.
        dart.call(channel, "setFlashMode", "Auto")
        dart.call(channel, "setPrimaryParameters", """{"targetPictureSize":{"width":3000,"height":4000}}""")
        dart.idle(10)
        assertEquals("Auto", JSONObject(dart.call(channel, "getCameraProfile") as String)["flashMode"])
    }

    @Test
    fun deviceOrientationOverridesTheSensor_untilAnotherValueReturnsToIt() {
        // The shadow SensorManager lets the test add an accelerometer and push readings to the
        // listeners the camera registered.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val channel = dart.openCamera()
        // x and y are the gravity components of the reading; z is 0, so the device is upright or
        // lying on a side.
        fun gravity(x: Float, y: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(0).setValues(floatArrayOf(x, y, 0f)).build()
        )
        // Reads the camera object's orientation field by reflection through CameraDart.field.
        fun orientation() = CameraDart.field(dart.cameraOf(channel), "orientation")

        gravity(9.8f, 0f) // lying on its left side
        // Gravity along +x gives 90.
        assertEquals(90, orientation())
        // An explicit 180 overrides the upright sensor reading that follows it.
        dart.call(channel, "setDeviceOrientation", 180)
        gravity(0f, 9.8f) // upright
        assertEquals(180, orientation())
        dart.call(channel, "setDeviceOrientation", 45)
        // 45 is not one of the override values, so control returns to the sensor, whose last
        // reading, upright, gives 0.
        assertEquals(0, orientation())
    }

    @Test
    fun focusInsideTheCropStartsAndCompletes_outsideOrClosedFailsToStart_cancelCancels() {
        // Surface 1080x2400, preview crop 1080x1440 fitted across its width: rows 480..1920 show the crop.
        val channel = dart.openCamera()
        fun focus(x: Int, y: Int, id: Int) =
            dart.call(channel, "startFocusAndMetering", mapOf("x" to x, "y" to y, "timeout" to 5000, "callbackId" to id))
        // drop(4) skips the four state events from opening the camera.
        fun focusEvents() = dart.events(channel).drop(4)

        // Row 1200 lies inside the crop, which spans (2400 − 1440) / 2 = 480 to 1920.
        focus(540, 1200, 1)
        dart.idleUntil { focusEvents().size == 2 }
        // Rows 100 and 2300 lie outside the crop: they fail at start and never get a complete
        // event.
        focus(540, 100, 2)
        focus(540, 2300, 3)
        focus(540, 1200, 4)
        // Cancelling while callback 4 runs ends it with cancel true and success false.
        dart.call(channel, "cancelFocusAndMetering")
        dart.idleUntil { focusEvents().size == 6 }
        assertEquals(
            listOf(
                "onFocusAndMeteringStart" to mapOf("callbackId" to 1L, "success" to true),
                "onFocusAndMeteringComplete" to mapOf("callbackId" to 1L, "success" to true, "cancel" to false),
                "onFocusAndMeteringStart" to mapOf("callbackId" to 2L, "success" to false),
                "onFocusAndMeteringStart" to mapOf("callbackId" to 3L, "success" to false),
                "onFocusAndMeteringStart" to mapOf("callbackId" to 4L, "success" to true),
                "onFocusAndMeteringComplete" to mapOf("callbackId" to 4L, "success" to false, "cancel" to true),
            ),
            focusEvents()
        )

        dart.call(channel, "makeLifecycleState", "started")
        dart.idleUntil { dart.events(channel).last() == ("onCameraStateChange" to false) }
        // With the camera closed, a point inside the crop still fails to start.
        focus(540, 1200, 5)
        dart.idleUntil { dart.events(channel).last().first == "onFocusAndMeteringStart" }
        assertEquals("onFocusAndMeteringStart" to mapOf("callbackId" to 5L, "success" to false), dart.events(channel).last())
    }

    /** Zoom ratio, exposure index and flash mode of the current profile. */
    private fun settings(channel: String): List<Any> =
        JSONObject(dart.call(channel, "getCameraProfile") as String).let {
            // getDouble gives zoom as a Double whatever numeric type the JSON holds, so it
            // compares equal to 10.0.
            listOf(it.getDouble("zoomRatio"), it["exposureCompensationIndex"], it["flashMode"])
        }
}

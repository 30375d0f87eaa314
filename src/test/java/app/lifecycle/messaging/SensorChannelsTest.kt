/*
 * Checks the sensor-backed event channels of MainActivity and the common method channel under
 * Robolectric's shadow SensorManager. Each test registers only the sensors passed to start before
 * the activity comes up. Events are pushed straight to registered listeners and the main looper is
 * idled so LiveData values reach the Sink. Sink records successes, errors and end of stream in one
 * list, so each assertion compares the exact sequence a stream produced.
 */
package app.lifecycle.messaging

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.norbenex.snap.MainActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SensorChannelsTest {
    /**
     * The shadow of the application's SensorManager: sensors added here become visible to the app,
     * and its registered listeners can be inspected.
     */
    private val sensors: ShadowSensorManager = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    )
    /**
     * These sensors exist only once a test adds them, so a test without them sees a device lacking
     * that sensor.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    private class Sink : EventChannel.EventSink {
        val events = mutableListOf<Any?>()
        override fun success(event: Any?) { events += event }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { events += "error $errorCode" }
        override fun endOfStream() { events += "end" }
    }

    private fun start(vararg present: Sensor): BinaryMessenger {
        present.forEach { sensors.addSensor(it) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor.binaryMessenger
    }

    private fun send(sensor: Sensor, vararg values: Float) {
        // Idling after each event delivers the posted LiveData update before the next reading is
        // sent.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(1).build(), sensor)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An upright device turned so that OrientationEventListener reports [degrees]. */
    private fun tilt(degrees: Int) {
        // Gravity is split as x = -9.8 cos(90 - degrees) and y = 9.8 sin(90 - degrees): degrees 0
        // gives x 0, y 9.8 (upright), and degrees 90 gives x -9.8, y 0.
        val angle = Math.toRadians(90.0 - degrees)
        send(accelerometer, (-9.8 * cos(angle)).toFloat(), (9.8 * sin(angle)).toFloat(), 0f)
    }

    private fun listen(messenger: BinaryMessenger, channel: String) = Sink().also { messenger.listen(channel, null, it) }

    @Test
    fun orientationArrivesAsFourRotations() {
        val messenger = start(accelerometer)
        val sink = listen(messenger, "com.norbenex.snap/deviceOrientationDetector")
        // A tilt of 5 stays with the rotation held for 0, so it sends nothing.
        for (degrees in listOf(0, 5, 270, 180, 90)) tilt(degrees)
        // Tilts of 270 and 90 arrive as 90 and 270: the reported rotation runs opposite to the
        // listener's degrees.
        assertEquals(listOf(0, 90, 180, 270), sink.events)
    }

    @Test
    fun orientationKeepsARotationWithin55DegreesAndDecidesAfreshWithin45() {
        val sink = listen(start(accelerometer), "com.norbenex.snap/deviceOrientationDetector")
        // 55 and 35 would be decided as 270 and 0 afresh, yet stay within 55 of the rotation held.
        val held = listOf(0, 55, 56, 35, 34, 305, 304, 135, 45).map { tilt(it); sink.events.last() }
        // Tilt 56 is 56 from the held 0, so it is decided afresh near the 90 mark and reported as
        // 270; 35 is then 55 from 90 and keeps 270.
        assertEquals(listOf(0, 0, 270, 270, 0, 0, 90, 180, 0), held)
        // The stream carries only changes: nine tilts give six events, and a repeat of the held
        // value sends nothing.
        assertEquals(listOf(0, 270, 0, 90, 180, 0), sink.events)
    }

    @Test
    fun orientationWithoutAccelerometerIsZero() {
        val sink = listen(start(), "com.norbenex.snap/deviceOrientationDetector")
        // With no accelerometer the stream still emits a single 0 on listen and nothing more.
        assertEquals(listOf(0), sink.events)
    }

    @Test
    fun azimuthArrivesInWholeDegrees() {
        val sink = listen(start(compass), "com.norbenex.snap/azimuthDetector")
        // Each detector stream starts with its LiveData's current value, cleared here so only the
        // sent readings count.
        sink.events.clear() // LiveData's initial 0
        send(compass, 123.7f, 0f, 0f)
        send(compass, 359.9f, 0f, 0f)
        // Values are truncated, not rounded: 123.7 gives 123 and 359.9 gives 359.
        assertEquals(listOf(123, 359), sink.events)
    }

    @Test
    fun shakeArrivesAsTheNextCount() {
        val sink = listen(start(accelerometer), "com.norbenex.snap/captureSceneDetector")
        sink.events.clear()
        send(accelerometer, 0f, 9.8f, 0f)
        send(accelerometer, 3f, 9.8f, 0f)
        send(accelerometer, 3.5f, 9.8f, 0.5f)
        send(accelerometer, 3.5f, 7f, 0.5f)
        // The first step moves x by 3 and the last moves y by 2.8, and each counts as a shake; the
        // middle step moves no axis by more than 0.5 and does not.
        assertEquals(2, sink.events.size)
        assertEquals((sink.events[0] as Int) + 1, sink.events[1])
    }

    @Test
    fun headingArrivesInDegrees() {
        val sink = listen(start(accelerometer), "com.norbenex.snap/deviceAngleDetector")
        sink.events.clear()
        send(accelerometer, 9.8f, 0f, 0f)
        // Gravity wholly along x, as sin 90 and cos 90 split it, reads 90 degrees.
        assertEquals(listOf(90), sink.events)
    }

    @Test
    fun hasAccelerometerAnswersTrueOrFalse_otherMethodsNotImplemented() {
        val messenger = start()
        val answers = mutableListOf(messenger.callDart("com.norbenex.snap/common", "hasAccelerometer"))
        // Adding the sensor after start still changes the answer, so the lookup happens on each
        // call.
        sensors.addSensor(accelerometer)
        answers += messenger.callDart("com.norbenex.snap/common", "hasAccelerometer")
        // hasGyroscope is not handled by the common channel.
        answers += messenger.callDart("com.norbenex.snap/common", "hasGyroscope")
        assertEquals(listOf(false, true, NOT_IMPLEMENTED), answers)
    }

    @Test
    fun sensorListenedOnlyWhileStreamListenedAndActivityStarted_cancelStopsEvents() {
        sensors.addSensor(accelerometer)
        sensors.addSensor(compass)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val messenger = controller.get().flutterEngine.dartExecutor.binaryMessenger
        // Each of the four streams in turn must hold one listener while it is listened to and the
        // activity is started. Pause alone keeps the listener, stop drops it, and restart with
        // resume takes it back.
        for (channel in listOf("deviceOrientationDetector", "azimuthDetector", "captureSceneDetector", "deviceAngleDetector")) {
            val name = "com.norbenex.snap/$channel"
            assertTrue(name, sensors.listeners.isEmpty())
            val sink = listen(messenger, name)
            assertEquals(name, 1, sensors.listeners.size)
            controller.pause()
            assertEquals(name, 1, sensors.listeners.size)
            controller.stop()
            assertTrue(name, sensors.listeners.isEmpty())
            controller.restart().resume()
            assertEquals(name, 1, sensors.listeners.size)
            // Cancelling unregisters at once, so the tilt and compass readings afterwards must
            // reach no sink.
            messenger.cancel(name, null)
            assertTrue(name, sensors.listeners.isEmpty())
            sink.events.clear()
            tilt(270)
            send(compass, 10f, 0f, 0f)
            assertEquals(name, emptyList<Any?>(), sink.events)
        }
    }
}

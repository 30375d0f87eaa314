/*
 * Tests ShakeDetector and HeadingDetector directly, outside any activity, by feeding accelerometer
 * events to the shadow SensorManager. observe records LiveData values through observeForever and
 * drops the initial 0 each LiveData holds, so the lists start with the first value a reading
 * produced.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SensorDetectorsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * The sensor is added as the field is built, so the detectors constructed in each test find an
     * accelerometer.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }

    private fun observe(liveData: LiveData<Int>) = mutableListOf<Int>().also { events ->
        liveData.observeForever { events += it }
        events.clear() // the initial 0
    }

    private fun send(x: Float, y: Float, z: Float) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, z)).setTimestamp(1).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shakeCountsOnlyJumpsPastThresholdsBetweenConsecutiveReadings() {
        val shakes = observe(ShakeDetector(context).getShakes())
        send(0f, 0f, 0f)
        // Each step equals a threshold: nothing, although the readings drift far from the first.
        send(1.5f, 0f, 0f); send(1.5f, 1.5f, 0f); send(1.5f, 1.5f, 5f); send(3f, 3f, 10f)
        assertEquals(emptyList<Int>(), shakes)
        // Steps of 1.6 in x, 1.6 in y and 5.1 in z each pass a threshold, e.g. 3 to 4.6 in x, and
        // each adds one shake.
        send(4.6f, 3f, 10f); send(4.6f, 4.6f, 10f); send(4.6f, 4.6f, 15.1f)
        // Three consecutive counts, starting from whatever the first one was.
        assertEquals(List(3) { shakes[0] + it }, shakes)
    }

    @Test
    fun headingAtMostEvery100Ms_skippedWhenFlat_onlyOnAMoveOfOneDegree() {
        // HeadingDetector is not instrumented by Robolectric: its System.currentTimeMillis is the
        // real clock, so the test waits for real.
        val headings = observe(HeadingDetector(context).getLiveData())
        fun heading(degrees: Double, afterMs: Long = 110) {
            Thread.sleep(afterMs)
            val rad = Math.toRadians(degrees)
            // x = 9.8 sin and y = 9.8 cos of the angle, so 90 degrees gives x 9.8, y 0.
            send((9.8 * sin(rad)).toFloat(), (9.8 * cos(rad)).toFloat(), 0f)
        }
        heading(90.0)
        // Sent right after the 90 reading, inside 100 ms, so it is dropped.
        heading(180.0, afterMs = 0)
        Thread.sleep(110)
        send(0f, -0.1f, 9.8f) // flat; upright this tilt would read 180
        // Of 90.6 and 91.4 only one produces 91, since a change under a degree from the last value
        // sends nothing.
        heading(90.6)
        heading(91.4)
        heading(180.0)
        assertEquals(listOf(90, 91, 180), headings)
    }
}

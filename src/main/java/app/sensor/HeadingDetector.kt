/*
 * Estimates a heading in degrees from the accelerometer's gravity vector and publishes it as
 * LiveData. HeadingLiveData registers HeadingListener while it has active observers and
 * unregisters it when none remain. The listener throttles samples and skips near-flat readings. It
 * turns the tilt direction into an angle and posts it only after a change of at least one degree;
 * azimuth holds the last posted angle.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt

class HeadingDetector(context: Context) {

    private var lastSampleTime: Long = 0
    private var sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val heading = HeadingLiveData()
    private val listener = HeadingListener()

    var azimuth: Double = -1.0

    fun getLiveData(): LiveData<Int> {
        return heading
    }

    private fun startListening() {
        accelerometer?.let {
            sensorManager!!.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun stopListening() {
        if (accelerometer != null) {
            sensorManager?.unregisterListener(listener)
        }
    }

    inner class HeadingListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val time = System.currentTimeMillis()
            // Drops samples that arrive less than 100 ms after the last accepted one; the first
            // sample always passes because lastSampleTime starts at 0.
            if (time - lastSampleTime < 100) {
                return
            }
            lastSampleTime = time

            val (x0, y0, z0) = event.values
            val x = -x0
            val y = -y0
            val z = -z0
            // Ignores readings where gravity along z outweighs its x-y part, meaning the device
            // tilts less than 45 degrees from flat.
            if (x.pow(2) + y.pow(2) < z.pow(2)) {
                return
            }

            // atan2 returns the inverse tangent (arc tangent) of y / x
            // ranges from -PI to PI
            val angle = atan2(-y.toDouble(), x.toDouble())
            val azimuth0 = 90 - angle * 57.29577957855
            // The inner modulo pair maps into [0, 360) because Kotlin's % keeps the sign; e.g. x0
            // = 9.8, y0 = 0 gives angle 180, azimuth0 -90, then 270, so newAzimuth is 90.
            val newAzimuth = 360 - (azimuth0 % 360 + 360) % 360

            // azimuth starts at -1, so the first accepted reading is always posted.
            if (Math.abs(azimuth - newAzimuth) >= 1) {
                azimuth = newAzimuth
                heading.postValue(newAzimuth.roundToInt())
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    inner class HeadingLiveData : MutableLiveData<Int>(0) {
        override fun onActive() {
            startListening()
        }

        override fun onInactive() {
            stopListening()
        }
    }

    companion object {
        private val counter = AtomicInteger(0)
    }
}

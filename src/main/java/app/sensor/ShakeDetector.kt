/*
 * Counts shakes from the accelerometer and publishes a running number as LiveData each time one is
 * detected. ShakeLiveData registers ShakeListener while observed and unregisters it when not. The
 * listener compares each sample with the previous one and flags a shake when any axis moved past
 * its threshold. The posted number comes from a counter shared by every ShakeDetector instance, so
 * values keep rising across instances.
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

class ShakeDetector(context: Context) {

    private var sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val shakes = ShakeLiveData()
    private val listener = ShakeListener()

    fun getShakes(): LiveData<Int> {
        return shakes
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

    inner class ShakeListener : SensorEventListener {
        private var lastX = Float.MAX_VALUE
        private var lastY = Float.MAX_VALUE
        private var lastZ = Float.MAX_VALUE

        private val thresholdX = 1.5f
        private val thresholdY = 1.5f
        private val thresholdZ = 5.0f

        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            // The first sample only sets the baseline, which is marked by lastX still holding
            // Float.MAX_VALUE.
            if (lastX == Float.MAX_VALUE) {
                lastX = x
                lastY = y
                lastZ = z
                return
            }

            val deltaX = Math.abs(lastX - x)
            val deltaY = Math.abs(lastY - y)
            val deltaZ = Math.abs(lastZ - z)

            // z tolerates a larger jump than x or y; e.g. z going from 9.8 to 3.5 changes by 6.3,
            // which is above 5.0 and counts as a shake.
            val isShaking = (deltaX > thresholdX || deltaY > thresholdY || deltaZ > thresholdZ)
            val newValue = if (isShaking) counter.getAndIncrement() else null

            // The baseline moves on every sample, so a shake is a change between consecutive
            // readings; it survives stop and start because the listener is reused.
            lastX = x
            lastY = y
            lastZ = z

            if (newValue != null) {
                shakes.postValue(newValue)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    inner class ShakeLiveData : MutableLiveData<Int>(0) {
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

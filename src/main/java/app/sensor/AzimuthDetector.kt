/*
 * Publishes the device's compass azimuth in whole degrees as LiveData, read from the orientation
 * sensor. Listening follows observation: AzimuthLiveData starts the listener when it gains its
 * first active observer and stops it when the last one leaves, so the sensor is registered only
 * while something watches. The sensor service and sensor are looked up lazily on the first start
 * and reused after that. Readings are pushed with postValue, so observers receive them on the main
 * thread.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AzimuthDetector(private val context: Context) {

    //----------------------------------------------------------------------------------------------
    // Private Attributes
    //----------------------------------------------------------------------------------------------
    private val lazySensorManager = lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    private val sensor = lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    }

    private val liveData = AzimuthLiveData()

    private val listener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null && event.sensor?.type == Sensor.TYPE_ORIENTATION) {
                // values[0] is the azimuth in degrees; toInt truncates, so 359.8 posts 359.
                val value = event.values[0]
                liveData.postValue(value.toInt())
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------------------------------------
    private val orientationSensor: Sensor?
        get() = sensor.value

    private val sensorManager: SensorManager?
        get() = lazySensorManager.value

    private fun startListening() {
        // With no orientation sensor or no sensor service, nothing registers and the LiveData
        // keeps its last value, which starts at 0.
        orientationSensor?.let {
            sensorManager?.registerListener(listener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        Log.i(TAG, "start hasCompassSensor=${sensorManager != null}")
    }

    private fun stopListening() {
        Log.i(TAG, "stop")
        orientationSensor?.let {
            // Unregisters this listener from every sensor it was registered for.
            sensorManager?.unregisterListener(listener)
        }
    }

    //----------------------------------------------------------------------------------------------
    // Public
    //----------------------------------------------------------------------------------------------
    fun getLiveData(): LiveData<Int> {
        return liveData
    }

    //----------------------------------------------------------------------------------------------
    // Inner classes
    //----------------------------------------------------------------------------------------------
    inner class AzimuthLiveData : MutableLiveData<Int>(0) {
        override fun onActive() {
            startListening()
        }

        override fun onInactive() {
            stopListening()
        }
    }

    companion object {
        private const val TAG = "AzimuthDetector"
    }
}

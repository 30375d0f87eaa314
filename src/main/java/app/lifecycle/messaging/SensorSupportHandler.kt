/*
 * Answers Flutter method calls on the common channel. The only recognised method is
 * "hasAccelerometer", and every other name gets notImplemented. The reply is a boolean, true only
 * when the system SensorManager reports a default accelerometer.
 */
package app.lifecycle.messaging

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.norbenex.snap.App
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import support.ChannelHolder

class SensorSupportHandler : LifecycleMessengerBinder {
    private var channel: MethodChannel? = null
    private val holder = ChannelHolder()

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "com.norbenex.snap/common").apply {
            setMethodCallHandler { call, result -> onMethodCall(call, result) }
        }
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "hasAccelerometer" -> replyHasAccelerometer(call, result)
            else -> result.notImplemented()
        }
    }

    private fun replyHasAccelerometer(call: MethodCall, result: MethodChannel.Result) {
        // runCatching turns any exception into false, so Flutter always receives a success reply,
        // never an error.
        val hasAccelerometer = runCatching {
            val sensorManager = ContextCompat.getSystemService(
                App.appContext,
                SensorManager::class.java
            )
            // A null SensorManager also gives false, because the safe call yields null and null !=
            // null is false.
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        }.getOrDefault(false)
        result.success(hasAccelerometer)
    }
}

/*
 * Streams device angle integers from HeadingDetector's LiveData to Flutter over an event channel.
 * The observer is attached only after Flutter starts listening, bound to the given lifecycle
 * owner, and each emitted value goes to whatever sink is current. Cancelling clears the sink first
 * and then detaches that same observer.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norbenex.snap.App
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import app.sensor.HeadingDetector

class DeviceAngleHandler : LifecycleMessengerBinder {
    private var channel: EventChannel? = null
    private var sink: EventChannel.EventSink? = null
    /**
     * Lazy, so the detector is created on first use by onListen or onCancel, not during bind.
     */
    private val detector: HeadingDetector by lazy { HeadingDetector(App.appContext) }
    /**
     * One shared observer instance, so removeObserver in onCancel matches the one added in
     * onListen.
     */
    private val angleListener: Observer<Int> = Observer { angle -> sink?.success(angle) }

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = EventChannel(messenger, "com.norbenex.snap/deviceAngleDetector").apply {
            setStreamHandler(object : EventChannel.StreamHandler {
                override fun onCancel(arguments: Any?) {
                    sink = null
                    detector.getLiveData().removeObserver(angleListener)
                }

                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    sink = events
                    detector.getLiveData().observe(lifecycleOwner, angleListener)
                }
            })
        }
    }
}

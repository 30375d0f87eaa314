/*
 * Forwards orientation integers from DeviceOrientationDetector's orientation LiveData to a Flutter
 * event stream. onListen stores the sink and observes with the lifecycle owner, while onCancel
 * drops the sink and removes the same observer. As with any LiveData observer, values arrive only
 * while the owner is at least started.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norbenex.camera.impl.DeviceOrientationDetector
import com.norbenex.snap.App
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

class DeviceOrientationHandler : LifecycleMessengerBinder {
    private var channel: EventChannel? = null
    private var sink: EventChannel.EventSink? = null
    private val detector: DeviceOrientationDetector by lazy {
        DeviceOrientationDetector(App.appContext)
    }
    private val orientationListener: Observer<Int> = Observer { sink?.success(it) }

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = EventChannel(messenger, "com.norbenex.snap/deviceOrientationDetector").apply {
            setStreamHandler(object : EventChannel.StreamHandler {
                override fun onCancel(arguments: Any?) {
                    sink = null
                    detector.orientation.removeObserver(orientationListener)
                }

                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    sink = events
                    // If onListen runs again without a cancel, the sink is replaced, and LiveData
                    // adds no duplicate for the same observer and owner.
                    detector.orientation.observe(lifecycleOwner, orientationListener)
                }
            })
        }
    }
}

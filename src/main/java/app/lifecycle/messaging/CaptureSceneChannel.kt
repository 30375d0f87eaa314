/*
 * Forwards integer shake events from a ShakeDetector to Flutter as a stream, in the same shape as
 * the azimuth channel. bind installs a handler whose onListen keeps the sink and observes the
 * detector's shakes under the given lifecycle owner. Its onCancel drops the sink and removes the
 * observer.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.sensor.ShakeDetector
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

//截图手势事件发送
class CaptureSceneChannel : LifecycleMessengerBinder {

    private var channel: EventChannel? = null
    private var eventSink: EventChannel.EventSink? = null
    private val detector: ShakeDetector by lazy(CaptureSceneDetectorFactory)

    /**
     * A single instance is kept so that removeObserver in onCancel matches the observer passed to
     * observe.
     */
    private val observer = Observer<Int> { emit(it) }

    private fun emit(i: Int) {
        eventSink?.success(i)
    }

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = EventChannel(messenger, "com.norbenex.snap/captureSceneDetector")
            .apply {
                setStreamHandler(object : EventChannel.StreamHandler {
                    override fun onCancel(arguments: Any?) {
                        eventSink = null
                        detector.getShakes().removeObserver(observer)
                    }

                    override fun onListen(arguments: Any?, sink: EventChannel.EventSink?) {
                        eventSink = sink
                        detector.getShakes().observe(lifecycleOwner, observer)
                    }

                })
            }
    }
}

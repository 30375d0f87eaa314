/*
 * Streams integer readings from an AzimuthDetector to Flutter over an event channel, with the
 * subscription tied to the caller's lifecycle. bind registers a stream handler. Its onListen
 * stores the sink and attaches one shared observer to the detector's LiveData, and its onCancel
 * clears the sink and detaches that same observer.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.sensor.AzimuthDetector
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

class AzimuthChannel : LifecycleMessengerBinder {

    private var channel: EventChannel? = null
    private var eventSink: EventChannel.EventSink? = null
    /**
     * Built on first access through the factory, which happens at the first onListen or onCancel.
     */
    private val detector: AzimuthDetector by lazy(AzimuthDetectorFactory)

    private val observer = Observer<Int> { emit(it) }

    private fun emit(i: Int) {
        eventSink?.success(i)
    }

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = EventChannel(messenger, "com.norbenex.snap/azimuthDetector")
            .apply {
                setStreamHandler(object : EventChannel.StreamHandler {
                    override fun onCancel(arguments: Any?) {
                        eventSink = null
                        detector.getLiveData().removeObserver(observer)
                    }

                    override fun onListen(arguments: Any?, sink: EventChannel.EventSink?) {
                        eventSink = sink
                        detector.getLiveData().observe(lifecycleOwner, observer)
                    }

                })
            }
    }
}

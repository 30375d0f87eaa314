/*
 * Bridges location results to Flutter through two channels. An event channel streams each
 * LocationResult as serialized bytes, and a method channel answers requests to record privacy
 * consent and to request a location. Streaming starts when Flutter listens, which observes the
 * location manager's LiveData under the supplied lifecycle owner, and stops when Flutter cancels.
 * Events are encoded on the IO dispatcher and then sent on the main dispatcher.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import support.AppScope
import com.norbenex.snap.pb.LocationResult
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.BaiduLocationManager
import location.LocationLiveData

class LocationChannel : LifecycleMessengerBinder {

    private var channel: EventChannel? = null
    private var methodChannel: MethodChannel? = null
    private var eventSink: EventChannel.EventSink? = null

    private val observer = Observer<LocationResult> { emitLocation(it) }

    // Serialize off the main thread, then deliver to Flutter on the main thread
    private fun emitLocation(result: LocationResult) {
        AppScope.launch(Dispatchers.IO) {
            val data = result.toByteArray()
            withContext(Dispatchers.Main) {
                // The sink is read at delivery time, so a result whose encoding finishes after
                // onCancel is dropped rather than sent.
                eventSink?.success(data)
            }
        }
    }

    private fun requestLocation(call: MethodCall, result: MethodChannel.Result) {
        // The cast requires the manager's liveData to be a LocationLiveData. The reply is whatever
        // requestLocation returns.
        result.success((BaiduLocationManager.liveData as LocationLiveData).requestLocation())
    }

    private fun setAgreePrivacy(call: MethodCall, result: MethodChannel.Result) {
        // Always records consent as true, whatever the call's arguments are, and replies with
        // null.
        BaiduLocationManager.setAgreePrivacy(true)
        result.success(null)
    }

    private fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        // Dispatches by method name; any other name is answered with notImplemented, so the
        // Flutter side gets a MissingPluginException.
        when (call.method) {
            "setAgreePrivacy" -> setAgreePrivacy(call, result)
            "requestLocation" -> requestLocation(call, result)
            else -> result.notImplemented()
        }
    }

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        channel = EventChannel(messenger, "com.norbenex.snap/BDLocation")
            .apply {
                setStreamHandler(object : EventChannel.StreamHandler {
                    override fun onCancel(arguments: Any?) {
                        eventSink = null
                        BaiduLocationManager.liveData.removeObserver(observer)
                    }

                    override fun onListen(arguments: Any?, sink: EventChannel.EventSink?) {
                        eventSink = sink
                        BaiduLocationManager.liveData.observe(lifecycleOwner, observer)
                    }

                })
            }
        // A separate channel name keeps request-reply calls apart from the event stream registered
        // above.
        methodChannel = MethodChannel(messenger, "com.norbenex.snap/BDLocation2")
            .apply {
                setMethodCallHandler(this@LocationChannel::handleCall)
            }
    }



}

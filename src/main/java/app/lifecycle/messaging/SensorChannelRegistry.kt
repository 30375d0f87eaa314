/*
 * Binds the set of channel handlers for one lifecycle owner and messenger. Each bind call empties
 * the map and creates new instances keyed by channel name, so a rebind never reuses an earlier
 * handler's state.
 */
package app.lifecycle.messaging

import androidx.lifecycle.LifecycleOwner
import io.flutter.plugin.common.BinaryMessenger

object SensorChannelRegistry : LifecycleMessengerBinder {
    private val handlers = mutableMapOf<String, LifecycleMessengerBinder>()

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        clearHandlers()
        handlers["com.norbenex.snap/deviceOrientationDetector"] = DeviceOrientationHandler()
        handlers["com.norbenex.snap/azimuthDetector"] = AzimuthChannel()
        handlers["com.norbenex.snap/captureSceneDetector"] = CaptureSceneChannel()
        handlers["com.norbenex.snap/common"] = SensorSupportHandler()
        handlers["com.norbenex.snap/BDLocation"] = LocationChannel()
        handlers["com.norbenex.snap/mediaStore"] = MediaStoreChannel()
        handlers["com.norbenex.snap/deviceAngleDetector"] = DeviceAngleHandler()
        // The map keys only label entries; each handler opens its own channel in its bind.
        handlers.forEach { (_, handler) -> handler.bind(lifecycleOwner, messenger) }
    }

    /**
     * Drops only the references held in this map.
     */
    fun clearHandlers() = handlers.clear()
}

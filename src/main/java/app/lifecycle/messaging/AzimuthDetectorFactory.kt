package app.lifecycle.messaging

import app.sensor.AzimuthDetector
import com.norbenex.snap.App

/**
 * Supplies the lazy initializer for AzimuthChannel, building a detector on the application
 * context.
 */
object AzimuthDetectorFactory : () -> AzimuthDetector {
    override fun invoke(): AzimuthDetector {
        return AzimuthDetector(App.appContext)
    }
}

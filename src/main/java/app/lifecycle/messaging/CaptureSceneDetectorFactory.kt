package app.lifecycle.messaging

import app.sensor.ShakeDetector
import com.norbenex.snap.App

/**
 * Passed to lazy in CaptureSceneChannel; each invocation creates a new ShakeDetector on the app
 * context.
 */
object CaptureSceneDetectorFactory : () -> ShakeDetector {
    override fun invoke(): ShakeDetector {
        return ShakeDetector(App.appContext)
    }
}

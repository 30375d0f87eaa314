/*
 * Flutter host activity that binds SensorChannelRegistry to each engine's binary messenger after
 * the default engine setup, and clears the registry's handlers before the default cleanup.
 */
package com.norbenex.snap

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import camera.support.DelegatingLogger
import app.lifecycle.messaging.SensorChannelRegistry

class MainActivity : FlutterActivity() {

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        // Identity hash codes let configure and cleanup log lines be matched to the same activity
        // and engine.
        DelegatingLogger.debug("MainActivity", "cleanUpFlutterEngine activity=${hashCode()} engine=${flutterEngine.hashCode()}")
        SensorChannelRegistry.clearHandlers()
        super.cleanUpFlutterEngine(flutterEngine)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        DelegatingLogger.debug("MainActivity", "configureFlutterEngine activity=${hashCode()} engine=${flutterEngine.hashCode()}")
        super.configureFlutterEngine(flutterEngine)
        SensorChannelRegistry.bind(this, flutterEngine.dartExecutor.binaryMessenger)
    }
}

/*
 * Adds one plugin, CameraPlugin, to the engine's plugin registry, which attaches it to that
 * engine.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's plugins; the Flutter host calls registerWith from configureFlutterEngine.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(FlutterEngine flutterEngine) {
    flutterEngine.getPlugins().add(new camera.CameraPlugin());
  }
}

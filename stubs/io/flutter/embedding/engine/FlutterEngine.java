// Stand-in for Flutter's FlutterEngine (io.flutter, not served by any registry here): the host's
// messenger, texture registry and plugin registry. No Dart code runs in it.
package io.flutter.embedding.engine;

import android.content.Context;
import android.graphics.SurfaceTexture;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.view.TextureRegistry;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final PluginRegistry plugins;
  private long nextTextureId = 0;

  public FlutterEngine(Context context) {
    TextureRegistry textures = () -> {
      long id = nextTextureId++;
      SurfaceTexture texture = new SurfaceTexture((int) id);
      return new TextureRegistry.SurfaceTextureEntry() {
        @Override public SurfaceTexture surfaceTexture() {
          return texture;
        }

        @Override public long id() {
          return id;
        }

        @Override public void release() {
          texture.release();
        }
      };
    };
    plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(
        context.getApplicationContext(), dartExecutor.getBinaryMessenger(), textures));
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PluginRegistry getPlugins() {
    return plugins;
  }

  /** Detaches every plugin from the engine; the engine is not used after this. */
  public void destroy() {
    plugins.removeAll();
  }
}

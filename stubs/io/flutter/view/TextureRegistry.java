// Stand-in for Flutter's TextureRegistry (io.flutter, not served by any registry here): the
// engine's textures, each a SurfaceTexture that native code draws into.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public interface TextureRegistry {
  SurfaceTextureEntry createSurfaceTexture();

  interface SurfaceTextureEntry {
    SurfaceTexture surfaceTexture();

    long id();

    void release();
  }
}

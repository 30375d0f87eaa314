/*
 * Bundles a Flutter SurfaceTextureEntry with a SurfaceCallbackDispatcher so both can be passed
 * around as one value.
 */
package camera

import com.norbenex.camera.impl.SurfaceCallbackDispatcher
import io.flutter.view.TextureRegistry

data class SurfaceTextureEx(
    val surfaceTextureEntry: TextureRegistry.SurfaceTextureEntry,
    val surfaceHolder: SurfaceCallbackDispatcher
)

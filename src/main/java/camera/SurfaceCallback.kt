/*
 * Lifecycle of an untyped surface object with its width and height, from creation through resizing
 * to destruction.
 */
package camera

interface SurfaceCallback {
    fun onSurfaceCreated(surface: Any, width: Int, height: Int)

    fun onSurfaceSizeChanged(surface: Any, width: Int, height: Int)

    fun onSurfaceDestroyed(surface: Any)
}

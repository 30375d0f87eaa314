// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

interface ZoomState {
    val zoomRatio: Float
    val maxZoomRatio: Float
    val minZoomRatio: Float
    /** 0 at minZoomRatio, 1 at maxZoomRatio. */
    val linearZoom: Float
}

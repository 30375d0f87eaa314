// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

interface ImageInfo {
    /** Clockwise rotation that makes the image upright for the capture's target rotation. */
    val rotationDegrees: Int
}

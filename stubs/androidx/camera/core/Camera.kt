// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

/** A camera bound to a lifecycle by ProcessCameraProvider.bindToLifecycle. */
interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}

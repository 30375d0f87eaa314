// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

/** The values of CameraInfo.torchState. */
class TorchState private constructor() {
    companion object {
        const val OFF = 0
        const val ON = 1
    }
}

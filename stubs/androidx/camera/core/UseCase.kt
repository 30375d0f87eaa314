// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.util.Size
import androidx.camera.core.impl.StandInCamera

/** Preview or ImageCapture. ProcessCameraProvider binds it to a camera, which opens and closes it. */
abstract class UseCase internal constructor() {
    /** The camera it is bound to by bindToLifecycle, null once unbound. */
    internal var boundCamera: StandInCamera? = null
        private set

    /** The size chosen at bind time (sensor orientation). */
    internal var boundResolution: Size? = null
        private set

    /** The camera while it is OPEN with this use case attached. */
    internal var openCamera: StandInCamera? = null
        private set

    /** Throws IllegalArgumentException when no size of the camera fits the use case's selector. */
    internal abstract fun selectResolution(camera: StandInCamera): Size

    internal fun bind(camera: StandInCamera, resolution: Size) {
        boundCamera = camera
        boundResolution = resolution
    }

    internal fun unbind() {
        boundCamera = null
        boundResolution = null
    }

    internal fun cameraOpened(camera: StandInCamera) {
        openCamera = camera
        onCameraOpened(camera)
    }

    internal fun cameraClosed() {
        if (openCamera == null) return
        openCamera = null
        onCameraClosed()
    }

    internal open fun onCameraOpened(camera: StandInCamera) {}

    internal open fun onCameraClosed() {}
}

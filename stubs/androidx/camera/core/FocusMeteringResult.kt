// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

class FocusMeteringResult internal constructor(val isFocusSuccessful: Boolean)

// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

/** The camera's state as published by CameraInfo.cameraState. The stand-in never reports an error. */
class CameraState private constructor(val type: Type, val error: StateError?) {

    enum class Type { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    class StateError internal constructor(val code: Int) {
        override fun toString(): String = "StateError(code=$code)"
    }

    /**
     * No equals here; CameraX's CameraState compares by type and error.
     */
    override fun toString(): String = "CameraState(type=$type, error=$error)"

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(type: Type, error: StateError? = null): CameraState = CameraState(type, error)
    }
}

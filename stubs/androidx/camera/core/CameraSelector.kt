// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

/** Selects a camera by lens facing; no requirement selects the first camera (the back one). */
class CameraSelector private constructor(
    /** The required lens facing, or null for any. */
    internal val requiredLensFacing: Int?,
) {
    class Builder {
        private var lensFacing: Int? = null

        fun requireLensFacing(lensFacing: Int): Builder {
            this.lensFacing = lensFacing
            return this
        }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA: CameraSelector = CameraSelector(LENS_FACING_BACK)

        @JvmField
        val DEFAULT_FRONT_CAMERA: CameraSelector = CameraSelector(LENS_FACING_FRONT)
    }
}

// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

class FocusMeteringAction private constructor(internal val point: MeteringPoint) {

    /** Builds an action with AF, AE and AWB at one point. */
    class Builder(private val point: MeteringPoint) {
        /**
         * The stand-in never cancels a focus by itself, so this only keeps the call's shape.
         */
        fun disableAutoCancel(): Builder = this

        fun build(): FocusMeteringAction = FocusMeteringAction(point)
    }
}

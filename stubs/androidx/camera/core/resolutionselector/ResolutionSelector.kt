// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core.resolutionselector

/**
 * Unlike CameraX's class, this holds only a resolution strategy: there is no aspect-ratio
 * strategy, resolution filter or allowed-resolution mode.
 */
class ResolutionSelector private constructor(val resolutionStrategy: ResolutionStrategy?) {

    class Builder {
        private var resolutionStrategy: ResolutionStrategy? = null

        fun setResolutionStrategy(resolutionStrategy: ResolutionStrategy): Builder {
            this.resolutionStrategy = resolutionStrategy
            return this
        }

        fun build(): ResolutionSelector = ResolutionSelector(resolutionStrategy)
    }
}

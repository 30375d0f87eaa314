/*
 * onRenderStart has an empty default, so implementers need only supply onRenderEnd.
 */
package app.pelrevik

/**
 * Told by VideoPreviewRender around each preview frame that the render thread draws.
 */
interface RenderListener {
    fun onRenderStart() {}

    fun onRenderEnd()
}

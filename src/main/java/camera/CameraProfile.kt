/*
 * Record of lens, zoom, exposure index, preview and picture resolutions and flash mode, which
 * CameraJson serializes.
 */
package camera

data class CameraProfile(
    val lensDirection: LensDirection,
    val zoomRatio: Float,
    val exposureCompensationIndex: Int,
    val previewResolution: Resolution,
    val pictureResolution: Resolution,
    val flashMode: FlashMode
)

/*
 * Read-only view of what a camera supports: preview and picture sizes, flash modes, the exposure
 * compensation range and step, and the zoom ratio range.
 */
package camera

import android.util.Size

interface CameraCapabilitiesInterface {
    val previewSizes: List<Size>
    val pictureSizes: List<Size>
    val flashModes: List<FlashMode>
    val isExposureCompensationSupported: Boolean
    val minExposureCompensation: Int
    val maxExposureCompensation: Int
    val exposureCompensationStep: Float
    val minZoomRatio: Float
    val maxZoomRatio: Float
}

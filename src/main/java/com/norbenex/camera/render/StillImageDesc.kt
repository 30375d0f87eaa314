/*
 * Describes one still frame to render: its pixel data and metadata, crop and target sizes,
 * rotation and mirroring flags, and watermark snapshots including an optional logo. Equality and
 * hashing are written by hand because the default data-class versions would compare the watermarks
 * array by reference rather than by content.
 */
package com.norbenex.camera.render

import android.util.Size

data class StillImageDesc(
    val data: ImageData,
    val metadata: ImageMetadata,
    val cropSize: Size,
    val targetSize: Size,
    val rotation: Int,
    val mirror: Boolean = false,
    val deviceOrientation: Int = 0,
    val lensFacingFront: Boolean = false,
    val watermarkOrientation: Int = 0,
    val saveOrigin: Boolean = false,
    val watermarks: Array<WatermarkSnapshotDesc> = emptyArray(),
    val officialLogo: WatermarkSnapshotDesc? = null,
) {
    // Compares watermark contents; metadata is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as StillImageDesc

        if (data != other.data) return false
        if (cropSize != other.cropSize) return false
        if (targetSize != other.targetSize) return false
        if (rotation != other.rotation) return false
        if (mirror != other.mirror) return false
        if (deviceOrientation != other.deviceOrientation) return false
        if (lensFacingFront != other.lensFacingFront) return false
        if (watermarkOrientation != other.watermarkOrientation) return false
        if (saveOrigin != other.saveOrigin) return false
        // Compares element by element in order, so two separately built arrays holding equal
        // snapshots in the same sequence count as equal.
        if (!watermarks.contentEquals(other.watermarks)) return false
        if (officialLogo != other.officialLogo) return false

        return true
    }

    /**
     * Folds in the same fields that equals checks and leaves out metadata, so objects that compare
     * equal hash alike.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + cropSize.hashCode()
        result = 31 * result + targetSize.hashCode()
        result = 31 * result + rotation
        result = 31 * result + mirror.hashCode()
        result = 31 * result + deviceOrientation
        result = 31 * result + lensFacingFront.hashCode()
        result = 31 * result + watermarkOrientation
        result = 31 * result + saveOrigin.hashCode()
        result = 31 * result + watermarks.contentHashCode()
        // A missing logo contributes 0.
        result = 31 * result + (officialLogo?.hashCode() ?: 0)
        return result
    }
}

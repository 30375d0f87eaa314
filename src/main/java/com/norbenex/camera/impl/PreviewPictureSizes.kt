/*
 * Crops the preview and picture sizes to a target aspect ratio, then evens out their crop areas.
 * Each size gets a pixel crop plus a field, which is the area of a box derived from the default
 * aspect ratio, not a pixel count. The init block compares the two fields and shrinks the pixel
 * crop of whichever side is larger, copying the smaller field onto it.
 */
package com.norbenex.camera.impl

import android.util.Size
import camera.Resolution
import kotlin.math.sqrt

/**
 * 计算预览与拍照按目标比例裁剪后的尺寸，并把面积较大的一方缩小到与另一方相同的面积
 */
class PreviewPictureSizes(previewSize: Size, pictureSize: Size, targetAspectRatio: AspectRatio) {

    val previewInfo: Resolution
    val pictureInfo: Resolution

    init {

        val previewResolution = computeInfo(previewSize, targetAspectRatio)
        val pictureResolution = computeInfo(pictureSize, targetAspectRatio)

        // Fields 4 and 1 give scaleRatio 2, so the preview crop is halved on each side and its
        // area quarters; equal fields leave both unchanged.
        val scaleRatio = sqrt(previewResolution.cropField / pictureResolution.cropField)
        if (scaleRatio > 1) {
            previewInfo = Resolution(previewResolution.rawSize, previewResolution.cropSize.scaleBy(1 / scaleRatio), pictureResolution.cropField)
            pictureInfo = pictureResolution
        } else if (scaleRatio < 1) {
            pictureInfo = Resolution(pictureResolution.rawSize, pictureResolution.cropSize.scaleBy(scaleRatio), previewResolution.cropField)
            previewInfo = previewResolution
        } else {
            previewInfo = previewResolution
            pictureInfo = pictureResolution
        }
    }

    private fun computeInfo(size: Size, targetRatio: AspectRatio): Resolution {

        // 以默认比例的方框为基准，按画面比例收缩方框
        var expectCropHeight = defaultAspectRatio.simplifiedHeight.toFloat()
        var expectCropWidth = defaultAspectRatio.simplifiedWidth.toFloat()

        // Ratio is height over width, so 1920x1080 gives 0.5625.
        val previewAspectRatio = size.aspectRatio()
        if (previewAspectRatio > defaultAspectRatio.ratio) {
            expectCropHeight = expectCropWidth / previewAspectRatio
        } else if (previewAspectRatio < defaultAspectRatio.ratio) {
            expectCropWidth = expectCropHeight * previewAspectRatio
        }

        // 对 preview 进行切割达到目标比率的实际尺寸
        var croppedWidth = size.width
        var croppedHeight = size.height

        // With 1920x1080 and a target ratio of 0.75, the width becomes (1080 / 0.75).toInt() =
        // 1440 and the height stays 1080.
        if (targetRatio.ratio > previewAspectRatio) {
            croppedWidth = (croppedHeight / targetRatio.ratio).toInt()
            expectCropHeight = expectCropWidth / targetRatio.ratio
        } else if (targetRatio.ratio < previewAspectRatio) {
            croppedHeight = (croppedWidth * targetRatio.ratio).toInt()
            expectCropWidth = expectCropHeight * targetRatio.ratio
        }

        val field = expectCropHeight * expectCropWidth
        return Resolution(size, Size(croppedWidth, croppedHeight), field)
    }

    companion object {
        private val defaultAspectRatio: AspectRatio = AspectRatio.getDefault()
    }
}

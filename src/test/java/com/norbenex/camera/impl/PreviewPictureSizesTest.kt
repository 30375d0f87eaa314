/*
 * Tests how AspectRatio reduces a width and height by their greatest common divisor, and how
 * PreviewPictureSizes crops a preview size and a picture size to one target ratio so both show the
 * same field.
 */
package com.norbenex.camera.impl

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Test

class PreviewPictureSizesTest {
    @Test
    fun aspectRatioIsWidthOverHeight_reducedByTheGcd() {
        val ratio = AspectRatio(1920, 1080)
        assertEquals(listOf(16, 9), listOf(ratio.simplifiedWidth, ratio.simplifiedHeight))
        assertEquals(1920f / 1080f, ratio.ratio, 0f)
    }

    @Test
    fun cropsKeepOneFullEdge_andTheSideSeeingMoreShrinksToTheOthersField() {
        // Portrait sizes, 4:3 target. A 16:9 preview cropped to 4:3 sees less than a full 4:3 picture.
        val widePreview = PreviewPictureSizes(Size(1080, 1920), Size(3000, 4000), AspectRatio(4, 3))
        // The preview keeps its 1080 width, and 1080 × 4 / 3 = 1440 tall; the picture shrinks to
        // the same field, 3000 × 1080 / 1440 = 2250 wide and 3000 tall.
        assertEquals(listOf(Size(1080, 1440), Size(2250, 3000)), listOf(widePreview.previewInfo.cropSize, widePreview.pictureInfo.cropSize))
        // A 16:9 picture cropped to 4:3 sees less than a full 4:3 preview.
        val widePicture = PreviewPictureSizes(Size(1080, 1440), Size(2250, 4000), AspectRatio(4, 3))
        // The picture keeps its 2250 width, and 2250 × 4 / 3 = 3000 tall; the preview shrinks to
        // match, 1080 × 2250 / 3000 = 810 wide.
        assertEquals(listOf(Size(810, 1080), Size(2250, 3000)), listOf(widePicture.previewInfo.cropSize, widePicture.pictureInfo.cropSize))
        for (sizes in listOf(widePreview, widePicture)) {
            // Both pairs give 6.75 on both sides, which matches 2250 × 3000 / 10^6.
            assertEquals(6.75f, sizes.previewInfo.cropField, 1e-4f)
            assertEquals(6.75f, sizes.pictureInfo.cropField, 1e-4f)
        }
    }
}

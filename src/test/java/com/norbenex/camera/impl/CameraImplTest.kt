/*
 * Calls CameraImpl's convertToSensorPoint by reflection on the camera behind an open channel.
 * Touch points on the surface map back through the fitted crop to raw preview coordinates, and
 * points outside the crop become (-1, -1).
 */
package com.norbenex.camera.impl

import android.graphics.Point
import camera.CameraDart
import camera.CameraDart.Companion.CAMERA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraImplTest {
    @Test
    fun touchPointsMapThroughTheFittedCropToTheRawPreview_outsideTheCropToTheInvalidMarker() {
        val dart = CameraDart()
        // 1:1 target: raw preview 1080x1440, crop 810x810 centred in it (the 16:9 picture sees less).
        val channel = dart.openCamera("""{"lensDirection":"Back","targetPictureSize":{"width":3000,"height":3000}}""")
        val camera = dart.cameraOf(channel)
        // isAccessible lets the test call the method whatever its visibility.
        val convert = CameraImpl::class.java.getDeclaredMethod("convertToSensorPoint", Point::class.java).apply { isAccessible = true }
        // Example: (540, 1200) lies 540 below row 660; at scale 0.75 that is 405 into the crop,
        // and the crop's offset in the raw preview, ((1080 − 810) / 2, (1440 − 810) / 2) = (135,
        // 315), gives (540, 720).
        fun sensor(x: Int, y: Int) = (convert.invoke(camera, Point(x, y)) as Point).let { it.x to it.y }

        // Surface 1080x2400: the crop is fitted to its width, rows 660..1740, scale 0.75.
        assertEquals(
            listOf(540 to 720, 135 to 315, -1 to -1, -1 to -1),
            listOf(sensor(540, 1200), sensor(0, 660), sensor(540, 600), sensor(540, 1800))
        )
        // Surface 2000x1000: the crop is fitted to its height, columns 500..1500, scale 0.81.
        dart.call(CAMERA, "notifySurfaceSizeChange", mapOf("textureId" to 0, "width" to 2000, "height" to 1000))
        // The crop is fitted to the surface height: (1000, 500) is (500, 500) into the crop area,
        // which at scale 0.81 is (405, 405), plus (135, 315) giving (540, 720) again; columns 400
        // and 1600 lie outside 500..1500.
        assertEquals(listOf(540 to 720, -1 to -1, -1 to -1), listOf(sensor(1000, 500), sensor(400, 500), sensor(1600, 500)))
        dart.finish()
    }
}

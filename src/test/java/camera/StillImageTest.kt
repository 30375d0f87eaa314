/*
 * Tests taking a picture on an open camera and rendering a watermark onto a local image, both
 * through the channels. Both read a watermark snapshot that the test writes under
 * cacheDir/snapshot/<taskId> and announces with notifyWatermarkSnapshotFinish. The output is
 * checked by its decoded bounds, its EXIF tags, and the removal of the snapshot directory. Render
 * calls need a session id from stillImageRenderInit, which stillImageRenderRelease ends.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaActionSound
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import camera.CameraDart.Companion.CAMERA
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaActionSound
import java.io.File

/** Jobs 16–17 of PROJECT.md, from the Dart side of MainActivity's engine. */
@RunWith(RobolectricTestRunner::class)
class StillImageTest {
    private val dart by lazy { CameraDart() }
    /**
     * The cache directory of the activity under CameraDart's controller, so it exists only after
     * dart has been built.
     */
    private val cacheDir by lazy { dart.controller.get().cacheDir }

    @After
    fun finish() = dart.finish()

    /** What the Dart side leaves for a watermark snapshot task: desc.json and one RGBA file an entry. */
    private fun writeSnapshot(taskId: Long): File {
        val dir = File(cacheDir, "snapshot/$taskId").apply { mkdirs() }
        // Each entry is named after its raw file and holds 4 bytes a pixel: date is 2x1, so 2 × 1
        // × 4 = 8 bytes, and the 1x1 logo has 4.
        File(dir, "desc.json").writeText(
            """[{"name":"date","offsetX":1.0,"offsetY":2.0,"width":2,"height":1,"alignment":"left"},""" +
                """{"name":"official_logo","offsetX":0.0,"offsetY":0.0,"width":1,"height":1,"alignment":"right"}]"""
        )
        File(dir, "date.raw").writeBytes(ByteArray(8))
        File(dir, "official_logo.raw").writeBytes(ByteArray(4))
        return dir
    }

    /**
     * inJustDecodeBounds decodes only the header, so no pixels are loaded; the result is width to
     * height.
     */
    private fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }

    @Test
    fun takePictureSoundsShutterReportsCaptureThenRenderedJpeg_secondCallWhileRunningAndClosedCameraFail() {
        // A portrait 480x640 target with the shutter sound enabled, so a play can be counted.
        val channel = dart.openCamera("""{"lensDirection":"Back","targetPictureSize":{"width":480,"height":640},"enableMediaActionSound":true}""")
        val taskId = 1_700_000_000_000L
        val snapshot = writeSnapshot(taskId)
        // The snapshot is announced as finished before the capture asks for it.
        dart.call(CAMERA, "notifyWatermarkSnapshotFinish", mapOf("taskId" to taskId))
        val args = mapOf("callbackId" to 1L, "snapshotTaskId" to taskId, "watermarkOrientation" to 90, "saveOrigin" to true)
        dart.call(channel, "takePicture", args)
        // A second take while the first is still running fails with onCaptureError for callback 2,
        // before callback 1 succeeds.
        dart.call(channel, "takePicture", args + ("callbackId" to 2L))
        dart.idleUntil { dart.events(channel).any { it.first == "onRenderSuccess" } }

        val calls = dart.events(channel).filter { it.first.startsWith("onCapture") || it.first == "onRenderSuccess" }
        assertEquals(listOf("onCaptureError", "onCaptureSuccess", "onRenderSuccess"), calls.map { it.first })
        assertEquals(2L, (calls[0].second as Map<*, *>)["callbackId"])
        val rendered = calls[2].second as Map<*, *>
        assertEquals(1L, rendered["callbackId"])
        // The back camera's sensor is turned 90 degrees: the 640x480 capture is rendered upright.
        assertEquals(480 to 640, size(rendered["saveImagePath"] as String))
        // saveOrigin true also keeps a file without the watermark, and the snapshot directory is
        // deleted once it has been used.
        assertTrue(File(rendered["originImagePath"] as String).exists())
        assertFalse(snapshot.exists())
        // One shutter click, for the only capture that ran.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))

        dart.call(channel, "makeLifecycleState", "started")
        dart.idleUntil { dart.events(channel).last() == ("onCameraStateChange" to false) }
        // With the camera closed, the take answers onCaptureError.
        dart.call(channel, "takePicture", mapOf("callbackId" to 3L))
        dart.idleUntil { dart.events(channel).last().first == "onCaptureError" }
    }

    @Test
    fun stillImageRenderDrawsLocalImageWithSnapshotAndNewExif_failsWithoutImageIdOrSnapshot() {
        val image = File(cacheDir, "local.jpg")
        // A 40x30 landscape JPEG that carries a GPS position in its EXIF.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(image).apply { setLatLong(10.0, 20.0); saveAttributes() }
        val renderId = dart.call(CAMERA, "stillImageRenderInit")
        fun draw(args: Map<String, Any?>) = dart.call(CAMERA, "stillImageRenderDraw", args) as String
        val args = mapOf("renderId" to renderId, "snapshotTaskId" to 7, "imagePath" to image.path, "rotationDegrees" to 90, "lat" to 0.0, "lng" to 0.0)

        writeSnapshot(7)
        dart.call(CAMERA, "notifyWatermarkSnapshotFinish", mapOf("taskId" to 7))
        // Rounded down to the whole second, so a time written without milliseconds still falls
        // inside the checked range.
        val start = System.currentTimeMillis() / 1000 * 1000
        val path = draw(args)
        // Rotation 90 swaps the sides, so 40x30 comes out as 30x40.
        assertEquals(30 to 40, size(path))
        val exif = ExifInterface(path)
        assertEquals(Build.MANUFACTURER to Build.MODEL, exif.getAttribute(ExifInterface.TAG_MAKE) to exif.getAttribute(ExifInterface.TAG_MODEL))
        // The image's own 10, 20 survives the 0.0, 0.0 passed in.
        assertEquals(10.0 to 20.0, exif.latLong!![0].round() to exif.latLong!![1].round())
        assertTrue(exif.dateTimeOriginal!! in start..System.currentTimeMillis())

        writeSnapshot(8)
        dart.call(CAMERA, "notifyWatermarkSnapshotFinish", mapOf("taskId" to 8))
        // Rotation 180 keeps the landscape 40x30.
        assertEquals(40 to 30, size(draw(args + mapOf("snapshotTaskId" to 8, "rotationDegrees" to 180, "lat" to 1.5))))
        // No finish for task 9: the reader gives up after two seconds.
        writeSnapshot(9)
        assertEquals("", draw(args + ("snapshotTaskId" to 9)))
        // A missing image gives an empty path.
        assertEquals("", draw(args + ("imagePath" to "${image.path}.missing")))
        // An unknown render id also gives an empty path.
        assertEquals("", draw(args + ("renderId" to -1)))

        assertEquals(true, dart.call(CAMERA, "stillImageRenderRelease", mapOf("renderId" to renderId)))
        // Releasing a session that is already released answers false.
        assertEquals(false, dart.call(CAMERA, "stillImageRenderRelease", mapOf("renderId" to renderId)))

        // A draw still waiting for its snapshot when its session is released answers "" once it goes on.
        val released = dart.call(CAMERA, "stillImageRenderInit")
        writeSnapshot(10)
        var drawn: Any? = null
        // A raw callMethod with its own Result lets the test go on while the draw waits; drawn is
        // set when the draw answers.
        dart.messenger.callMethod(CAMERA, "stillImageRenderDraw", args + mapOf("renderId" to released, "snapshotTaskId" to 10), object : MethodChannel.Result {
            override fun success(result: Any?) { drawn = result }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        assertEquals(true, dart.call(CAMERA, "stillImageRenderRelease", mapOf("renderId" to released)))
        // Finishing the snapshot after the release lets the waiting draw go on, and it must now
        // answer "".
        dart.call(CAMERA, "notifyWatermarkSnapshotFinish", mapOf("taskId" to 10))
        dart.idleUntil { drawn == "" }
    }

    /**
     * Rounds to three decimals, which absorbs the rounding that EXIF's rational degree values
     * bring.
     */
    private fun Double.round() = Math.round(this * 1000) / 1000.0
}

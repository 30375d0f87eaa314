/*
 * Exercises the media store method channel of MainActivity against Robolectric's fake media
 * provider. Images are inserted as rows whose width and date taken derive from the digits in their
 * names, and their bytes are served by shadow input stream suppliers that count reads per id. Each
 * test starts the activity, sends a serialized request, and parses the serialized response. The
 * album folder under the cache dir is where the channel copies images and what clearCache prunes.
 */
package app.lifecycle.messaging

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.norbenex.snap.MainActivity
import com.norbenex.snap.pb.GetMediaMetadataReq
import com.norbenex.snap.pb.GetMediaMetadataRsp
import com.norbenex.snap.pb.GetMediaRecordsReq
import com.norbenex.snap.pb.GetMediaRecordsRsp
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The media store is Robolectric's FakeMediaProvider (authority "media"); the bytes behind a
 * row's content uri are registered on the shadow content resolver.
 */
@RunWith(RobolectricTestRunner::class)
class MediaStoreChannelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds a fresh File for the folder; tests delete it, recreate it or
     * replace it with a plain file.
     */
    private val album get() = File(app.cacheDir, "album")
    /**
     * How many times each row's bytes were opened, keyed by row id; the suppliers registered in
     * insertImage fill it, and it shows whether an image was copied once.
     */
    private val reads = mutableMapOf<Long, Int>()

    @Test
    fun getMediaRecords_pagesTheNewestImagesIntoTheCache() {
        val messenger = startApp()
        // Eight rows with ids 1 to 8, each mapped to the jpeg bytes inserted, for comparing
        // against the copies.
        val images = (1..8).associate { val bytes = jpeg(it); insertImage("img$it.jpg", bytes) to bytes }

        // A start id of 0 asks for the first page, from the newest row.
        val first = records(messenger, 0)
        println("first page: ids ${first.recordsList.map { it.id }}, nextId ${first.nextId}")
        // Pages hold six rows, newest id first, and nextId is where the next page begins: 2 here,
        // since rows 8 down to 3 were returned.
        assertEquals(listOf(8L, 7L, 6L, 5L, 4L, 3L), first.recordsList.map { it.id })
        assertEquals(2L, first.nextId)
        first.recordsList.forEach {
            assertEquals("img${it.id}.jpg", it.name)
            assertEquals("content://media/external/images/media/${it.id}", it.uri)
            // Copies are named by id and display name inside album, e.g. 5_img5.jpg.
            assertEquals(File(album, "${it.id}_img${it.id}.jpg").absolutePath, it.path)
            assertArrayEquals(images[it.id], File(it.path).readBytes())
            // For row 5 this expects date taken TAKEN + 5, width 8 + 5 = 13 and height 6, which
            // match both the inserted columns and the jpeg's own size.
            assertEquals(listOf(TAKEN + it.id, 8 + it.id, 6L),
                listOf(it.dateTaken, it.width.toLong(), it.height.toLong()))
            // insertImage sets no date added, so the test checks only that the value is positive.
            assertTrue(it.dateAdded > 0)
        }

        val second = records(messenger, first.nextId)
        println("second page: ids ${second.recordsList.map { it.id }}, nextId ${second.nextId}")
        // The last page holds the two remaining rows, and nextId 0 says there is nothing after
        // them.
        assertEquals(listOf(2L, 1L), second.recordsList.map { it.id })
        assertEquals(0L, second.nextId)
    }

    @Test
    fun getMediaMetadata_readsEachFilesExif_missingTextEmpty_andLogsTheTextForm() {
        val messenger = startApp()
        // This file is written straight into the cache dir, not the media store; the request
        // carries file paths.
        val withExif = File(app.cacheDir, "exif.jpg").apply { writeBytes(jpeg(1)) }
        // ExifInterface writes these tags into the file on saveAttributes, and setLatLong stores
        // the position as GPS tags.
        ExifInterface(withExif.absolutePath).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Norbenex")
            setAttribute(ExifInterface.TAG_MODEL, "N1")
            setAttribute(ExifInterface.TAG_FLASH, "1")
            setAttribute(ExifInterface.TAG_F_NUMBER, "2.8")
            setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "0.01")
            setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "45/10")
            setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, "26")
            setAttribute(ExifInterface.TAG_APERTURE_VALUE, "297/100")
            setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "200")
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2024:05:06 12:00:00")
            setAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL, "+08:00")
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            setLatLong(31.25, 121.5)
            saveAttributes()
        }
        // plain carries no EXIF tags, so every text field should come back empty and every number
        // zero.
        val plain = File(app.cacheDir, "plain.jpg").apply { writeBytes(jpeg(2)) }
        val req = GetMediaMetadataReq.newBuilder().addMediaPaths(withExif.path).addMediaPaths(plain.path).build()

        val rsp = GetMediaMetadataRsp.parseFrom(messenger.callDart(CHANNEL, "getMediaMetadata", req.toByteArray()) as ByteArray)
        println("getMediaMetadata: $rsp")
        assertEquals(2, rsp.dataSetCount)
        with(rsp.getDataSet(0)) {
            assertEquals(listOf("Norbenex", "N1", "1", "2.8", "0.01", "45/10", "26", "297/100", "200"),
                listOf(make, model, flash, fNumber, exposureTime, focalLength, focalLength35, aperture, iso))
            // GPS tags store the position as degree rationals, so it is compared within a
            // tolerance.
            assertEquals(31.25, lat, 1e-6)
            assertEquals(121.5, lng, 1e-6)
            // The capture time is read together with its +08:00 offset, so 12:00 local comes out
            // as 04:00 UTC in epoch milliseconds.
            assertEquals(1714968000000L, dataTime) // 2024-05-06T04:00:00Z
            // ORIENTATION_ROTATE_90 comes back as 90 degrees.
            assertEquals(90, rotationDegrees)
        }
        with(rsp.getDataSet(1)) {
            assertEquals(List(9) { "" },
                listOf(make, model, flash, fNumber, exposureTime, focalLength, focalLength35, aperture, iso))
            assertEquals(listOf(0.0, 0.0, 0L, 0), listOf(lat, lng, dataTime, rotationDegrees))
        }
        // The channel logs the response in protobuf text form under MediaStoreChannel, where the
        // make field appears quoted.
        assertTrue(ShadowLog.getLogsForTag("MediaStoreChannel").any { "make: \"Norbenex\"" in it.msg })
    }

    @Test
    fun clearCache_keepsTheSixNewestCopiesById() {
        val messenger = startApp()
        (1..10).forEach { insertImage("img$it.jpg", jpeg(it)) }
        // Two pages, six rows then four, copy all ten images into album, and the second page's
        // nextId of 0 shows no rows are left.
        assertEquals(0L, records(messenger, records(messenger, 0).nextId).nextId)
        assertEquals(10, album.list()!!.size)

        // clearCache keeps the copies with the six highest ids, 5 to 10 here, and deletes the four
        // older ones.
        assertEquals(true, messenger.callDart(CHANNEL, "clearCache", null))
        println("after clearCache: ${album.list()!!.sorted()}")
        assertEquals((5..10).map { "${it}_img$it.jpg" }.toSet(), album.list()!!.toSet())
    }

    @Test
    fun getMediaRecords_copiesOnce_leavesOutUnreadableRows_emptyPageGivesZero() {
        val messenger = startApp()
        // With no rows the response equals the default instance: no records and nextId 0.
        assertEquals(GetMediaRecordsRsp.getDefaultInstance(), records(messenger, 0))

        (1..3).forEach { insertImage("img$it.jpg", jpeg(it)) }
        // lost.jpg has no digits, so n is 0; it gets row 4 but no supplier, so its bytes can't be
        // read and the row is left out of the page.
        insertImage("lost.jpg", null)
        album.mkdirs()
        // A file already at row 2's copy path is kept as it is, and row 2's bytes are never
        // opened.
        File(album, "2_img2.jpg").writeText("cached before")
        val page = records(messenger, 0)
        // Asking twice gives the same page, yet reads below still shows one open each for rows 1
        // and 3, so existing copies are reused.
        assertEquals(page, records(messenger, 0))
        assertEquals(listOf(3L, 2L, 1L), page.recordsList.map { it.id })
        assertEquals(0L, page.nextId)
        assertEquals("cached before", File(page.getRecords(1).path).readText())
        // Row 2 is absent because its copy already existed, and row 4 because it has no supplier.
        assertEquals(mapOf(1L to 1, 3L to 1), reads)
    }

    @Test
    fun clearCache_answersWhenThereIsNothingToClear_unknownMethodIsNotImplemented() {
        val messenger = startApp()
        // With no album folder at all, clearCache still answers true.
        album.deleteRecursively()
        assertEquals(true, messenger.callDart(CHANNEL, "clearCache", null))

        (1..6).forEach { File(album, "${it}_img$it.jpg").writeText("$it") }
        // Six copies are within what clearCache keeps, so none are removed.
        assertEquals(true, messenger.callDart(CHANNEL, "clearCache", null))
        assertEquals(6, album.list()!!.size)

        album.deleteRecursively()
        // album is now a plain file, not a folder, and clearCache answers false.
        album.writeText("not a folder")
        assertEquals(false, messenger.callDart(CHANNEL, "clearCache", null))

        // A method the channel does not handle answers notImplemented.
        assertEquals(NOT_IMPLEMENTED, messenger.callDart(CHANNEL, "scanMedia", null))
    }

    /**
     * setup runs MainActivity through create, start and resume; its Flutter engine supplies the
     * messenger the channels are registered on.
     */
    private fun startApp(): BinaryMessenger =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor.binaryMessenger

    /**
     * An 8 + seed by 6 image filled with red seed * 20, so each seed gives distinct bytes and
     * width: seed 3 gives 11 by 6 with red 60.
     */
    private fun jpeg(seed: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(8 + seed, 6, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(seed * 20, 0, 0))
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** A row in the media store; with bytes null, the row's bytes cannot be read. */
    private fun insertImage(name: String, bytes: ByteArray?): Long {
        // The digits in the name set the row's date taken and width; a name without digits gives n
        // 0, so width 8.
        val n = name.filter(Char::isDigit).toLongOrNull() ?: 0
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_TAKEN, TAKEN + n)
            put(MediaStore.Images.Media.WIDTH, 8 + n)
            put(MediaStore.Images.Media.HEIGHT, 6)
        })!!
        // The fake provider's uri ends in the new row's id, which the records' uri and copy names
        // use.
        val id = uri.lastPathSegment!!.toLong()
        // The supplier runs on every open of the uri, counting the read before handing out a fresh
        // stream.
        if (bytes != null) shadowOf(app.contentResolver).registerInputStreamSupplier(uri) {
            reads[id] = (reads[id] ?: 0) + 1
            bytes.inputStream()
        }
        return id
    }

    /**
     * startId goes out in a serialized GetMediaRecordsReq, and the reply bytes are parsed back
     * into the response.
     */
    private fun records(messenger: BinaryMessenger, startId: Long): GetMediaRecordsRsp {
        val req = GetMediaRecordsReq.newBuilder().setStartId(startId).build()
        return GetMediaRecordsRsp.parseFrom(messenger.callDart(CHANNEL, "getMediaRecords", req.toByteArray()) as ByteArray)
    }

    private companion object {
        const val CHANNEL = "com.norbenex.snap/mediaStore"
        /**
         * TAKEN plus an image's number is that row's date taken, which the records are checked
         * against.
         */
        const val TAKEN = 1_700_000_000_000L
    }
}

/*
 * Tests ExifHelper on small JPEGs written to the cache directory. One test covers how dataTime is
 * built from the date, sub-second and offset tags; the other checks that writeMetadata followed by
 * readMetadataFromPath returns an equal ImageMetadata. Cases that depend on the zone set the
 * default TimeZone and restore it in finally, so later tests keep the original zone.
 */
package camera.support

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import com.norbenex.camera.render.ImageMetadata
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME_DIGITIZED
import androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL
import androidx.exifinterface.media.ExifInterface.TAG_OFFSET_TIME
import androidx.exifinterface.media.ExifInterface.TAG_OFFSET_TIME_DIGITIZED
import androidx.exifinterface.media.ExifInterface.TAG_OFFSET_TIME_ORIGINAL
import androidx.exifinterface.media.ExifInterface.TAG_SUBSEC_TIME_ORIGINAL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ExifHelperTest {

    @Test
    fun dataTime_comesFromTheFirstUsableDateTag_shiftedToUtcByItsOffset() {
        val noon = "2024:05:06 12:00:00"
        // The noon string read as UTC, in milliseconds.
        val noonAsUtc = 1714996800000L
        // +08:00 means local noon is 8 hours ahead of UTC, so 8 hours are subtracted; the
        // sub-second "5" is read as 0.5 s, adding 500 ms.
        assertEquals(noonAsUtc - 8 * HOUR + 500, dataTime(TAG_DATETIME_ORIGINAL to noon,
            TAG_SUBSEC_TIME_ORIGINAL to "5", TAG_OFFSET_TIME_ORIGINAL to "+08:00"))
        // −03:30 adds 3 h 30 min; only the first three digits of "123456" count, as 123 ms.
        assertEquals(noonAsUtc + 3 * HOUR + 30 * MINUTE + 123, dataTime(TAG_DATETIME_ORIGINAL to noon,
            TAG_SUBSEC_TIME_ORIGINAL to "123456", TAG_OFFSET_TIME_ORIGINAL to "-03:30"))
        // An all-zero date or a bad offset sends the reading on to the next tag; an offset hour
        // above 14 shifts nothing.
        assertEquals(noonAsUtc - HOUR, dataTime(TAG_DATETIME_ORIGINAL to "0000:00:00 00:00:00",
            TAG_DATETIME_DIGITIZED to noon, TAG_OFFSET_TIME_DIGITIZED to "+01:00"))
        // "+8:00" lacks a two-digit hour, so the next tag is used; its +15:00 shifts nothing, and
        // 13:00 read as UTC is noonAsUtc plus one hour.
        assertEquals(noonAsUtc + HOUR, dataTime(TAG_DATETIME_ORIGINAL to noon, TAG_OFFSET_TIME_ORIGINAL to "+8:00",
            TAG_DATETIME to "2024:05:06 13:00:00", TAG_OFFSET_TIME to "+15:00"))
        // "+08" has no minutes and is also rejected; 13:00 at +00:00 again gives noonAsUtc plus
        // one hour.
        assertEquals(noonAsUtc + HOUR, dataTime(TAG_DATETIME_ORIGINAL to noon, TAG_OFFSET_TIME_ORIGINAL to "+08",
            TAG_DATETIME to "2024:05:06 13:00:00", TAG_OFFSET_TIME to "+00:00"))

        // With no offset tag, the device zone's raw offset is used.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            // Kolkata's raw offset is +5:30, so that much is subtracted from the noon read as UTC.
            assertEquals(noonAsUtc - 5 * HOUR - 30 * MINUTE, dataTime(TAG_DATETIME to noon))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun writtenMetadataReadsBackTheSame_inZonesEastAndWestOfUtc() {
        // Equality after a round trip shows that every field is written and read back, including
        // the time's milliseconds.
        val metadata = ImageMetadata("maker", "model-1", null, null, null, null, null, null, "200", 31.5, -121.25, 1714996800123L, 270)
        val zone = TimeZone.getDefault()
        try {
            // One zone east and one west of UTC, each with an offset that is not a whole number of
            // hours.
            for (id in listOf("Asia/Kolkata", "America/St_Johns")) {
                TimeZone.setDefault(TimeZone.getTimeZone(id))
                val file = jpeg()
                ExifHelper.writeMetadata(file.path, metadata)
                assertEquals(metadata, ExifHelper.readMetadataFromPath(file.path))
            }
        } finally {
            TimeZone.setDefault(zone)
        }
        // 0.0, 0.0 is what a photo without GPS reads as: no position is written for it.
        val file = jpeg()
        ExifHelper.writeMetadata(file.path, metadata.copy(lat = 0.0, lng = 0.0))
        assertNull(ExifInterface(file.path).latLong)
    }

    private fun jpeg(): File {
        // A unique temp file in the app cache, so files from different calls never collide.
        val file = File.createTempFile("exif", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun dataTime(vararg tags: Pair<String, String>): Long {
        val file = jpeg()
        // Sets each tag, then saveAttributes writes them into the JPEG so the reader sees them.
        ExifInterface(file.path).apply { tags.forEach { (tag, value) -> setAttribute(tag, value) } }.saveAttributes()
        return ExifHelper.readMetadataFromPath(file.path).dataTime
    }

    private companion object {
        const val MINUTE = 60_000L
        const val HOUR = 60 * MINUTE
    }
}

/*
 * Reads and writes image EXIF tags through androidx ExifInterface. Reading builds ImageMetadata
 * from a stream or file path, taking the capture time from the original, then digitized, then
 * plain date tags and turning it into UTC epoch milliseconds. Writing opens a file path,
 * overwrites camera tags, orientation, date and location, and saves the file. The two
 * SimpleDateFormat instances are shared by every call and, since SimpleDateFormat is not
 * thread-safe, are used only while holding the lock.
 */
package camera.support

import androidx.exifinterface.media.ExifInterface
import com.norbenex.camera.render.ImageMetadata
import java.io.InputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.abs

object ExifHelper {

    /**
     * EXIF date layout with colons in the date part; tried first when parsing and always used when
     * writing.
     */
    private val exifDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
    /**
     * Fallback layout with dashes, used only when the EXIF layout fails to parse.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val lock = Any()

    /**
     * Rejects date strings that contain no digit from 1 to 9, such as an all-zero placeholder,
     * before any parsing.
     */
    private val nonZeroDigitPattern = Pattern.compile(".*[1-9].*")


    /**
     * Both formats read and print in UTC, so a parsed wall-clock time is taken as if it were UTC
     * and the offset is applied afterwards.
     */
    init {
        val utc = TimeZone.getTimeZone("UTC")
        exifDateFormat.timeZone = utc
        dateFormat.timeZone = utc
    }

    /**
     * Returns the first date group that parses, or null when none does.
     */
    private fun readDateMillis(exif: ExifInterface): Long? {
        var millis = readOriginalDateMillis(exif)
        if (millis == null) {
            millis = readDigitizedDateMillis(exif)
            if (millis == null) {
                millis = readDateTimeMillis(exif)
            }
        }
        return millis
    }

    private fun readDigitizedDateMillis(exif: ExifInterface): Long? {
        return parseDateMillis(
            exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED),
            exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED),
            exif.getAttribute(ExifInterface.TAG_OFFSET_TIME_DIGITIZED),
        )
    }

    private fun readDateTimeMillis(exif: ExifInterface): Long? {
        return parseDateMillis(
            exif.getAttribute(ExifInterface.TAG_DATETIME),
            exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME),
            exif.getAttribute(ExifInterface.TAG_OFFSET_TIME)
        )
    }

    private fun readOriginalDateMillis(exif: ExifInterface): Long? {
        return parseDateMillis(
            exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL),
            exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL),
            exif.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL)
        )
    }

    /**
     * Returns UTC epoch milliseconds, or null when the date is missing, unparseable or its offset
     * is malformed.
     */
    private fun parseDateMillis(
        dateTimeString: String?,
        subSecs: String?,
        offsetString: String?
    ): Long? {
        if (dateTimeString == null || !nonZeroDigitPattern.matcher(dateTimeString).matches()) {
            return null
        }
        // One ParsePosition serves both attempts; a failed parse leaves its index at 0, so the
        // fallback also starts at the beginning.
        val pos = ParsePosition(0)
        try {
            val datetime = synchronized(lock) {
                exifDateFormat.parse(dateTimeString, pos) ?: dateFormat.parse(
                    dateTimeString,
                    pos
                )
            } ?: return null
            var msec = datetime.time
            // The parsed time is local time read as UTC; shift it by the offset to get UTC
            if (offsetString != null) {
                // Expects the form "+HH:MM"; a bad number throws NumberFormatException, and a
                // shorter value IndexOutOfBoundsException, which are caught below and give null.
                val offsetHour = offsetString.substring(1, 3).toInt()
                val offsetMin = offsetString.substring(4, 6).toInt()
                // The sign and colon are checked only after both numbers parse; a wrong sign, a
                // missing colon or an hour above 14 skips the shift and keeps the time as read.
                val sign = offsetString.substring(0, 1)
                if ("+" == sign || "-" == sign) {
                    val colon = offsetString.substring(3, 4)
                    if (":" == colon && offsetHour <= 14) {
                        val offset = (offsetHour * 60 + offsetMin) * 60 * 1000
                        // For example, 12:00 with "+02:00" gives an offset of 7,200,000 ms, which
                        // is subtracted to give 10:00 UTC; a minus offset is added instead.
                        msec += offset * (if ("-" == sign) 1 else -1)
                    }
                }
            } else {
                // Without an offset tag the device's raw offset is assumed, which ignores daylight
                // saving; with a raw offset of +1 hour, 12:00 becomes 11:00 UTC.
                val offset = TimeZone.getDefault().rawOffset
                msec -= offset
            }
            if (subSecs != null) {
                // Sub-seconds are added after the offset so they never affect which time zone is
                // applied.
                msec += parseSubSecMillis(subSecs)
            }
            return msec
        } catch (e: IllegalArgumentException) {
        } catch (e: IndexOutOfBoundsException) {
        }
        // Reached only when a substring or number conversion failed; IllegalArgumentException also
        // covers NumberFormatException.
        return null
    }

    /**
     * Reads at most the first three digits as a fraction of a second and scales them to
     * milliseconds: "5" gives 500, "12" gives 120, "123456" gives 123; empty or non-numeric text
     * gives 0.
     */
    private fun parseSubSecMillis(subSecs: String): Long {
        val len = Math.min(subSecs.length, 3)
        var sub: Long = 0
        try {
            sub = subSecs.substring(0, len).toLong()
        } catch (e: NumberFormatException) {
            return 0
        }
        var miliAdjust = 3 - len
        while (miliAdjust > 0) {
            sub *= 10
            miliAdjust--
        }
        return sub
    }

    /**
     * Missing make and model become empty strings, while the other text tags may stay null.
     */
    private fun buildMetadata(exif: ExifInterface): ImageMetadata {
        val make = exif.getAttribute(ExifInterface.TAG_MAKE) ?: ""
        val model = exif.getAttribute(ExifInterface.TAG_MODEL) ?: ""
        val flash = exif.getAttribute(ExifInterface.TAG_FLASH)
        val exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)
        val focalLength35 = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM)
        val focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)
        val fNumber = exif.getAttribute(ExifInterface.TAG_F_NUMBER)
        val aperture = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE)
        var iso = exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS)
        // Falls back to the photographic sensitivity tag when the ISO tag is missing or empty;
        // writeMetadata writes both.
        if (iso.isNullOrEmpty()) {
            iso = exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)
        }
        val lat: Double
        val lng: Double
        val latlng = exif.latLong
        // Without a usable location, 0.0, 0.0 stands for none, which writeMetadata then declines
        // to write.
        if (latlng != null && latlng.size == 2) {
            lat = latlng[0]
            lng = latlng[1]
        } else {
            lat = 0.0
            lng = 0.0
        }
        // A time of 0 means no date could be read.
        val dataTime = readDateMillis(exif) ?: 0L
        val rotation = exif.rotationDegrees

        return ImageMetadata(
            make,
            model,
            flash,
            fNumber,
            exposureTime,
            focalLength35,
            focalLength,
            aperture,
            iso,
            lat,
            lng,
            dataTime,
            rotation,
        )
    }

    /**
     * Writes one timestamp into all three date groups, so readDateMillis finds it whichever group
     * it checks first.
     */
    private fun writeDateTime(exif: ExifInterface, timeStamp: Long) {
        if (timeStamp < 0) {
            return
        }
        // Shifts UTC to local wall time, so the UTC-configured formatter prints local time;
        // reading subtracts the same raw offset when the offset tag is absent.
        val localMsec = timeStamp + TimeZone.getDefault().rawOffset
        // The millisecond part is padded to three digits, so 7 becomes "007" and 45 becomes "045".
        var subsec = "${(localMsec % 1000)}"
        when (subsec.length) {
            1 -> {
                subsec = "00$subsec"
            }

            2 -> {
                subsec = "0$subsec"
            }
        }

        val dataTime = synchronized(lock) {
            exifDateFormat.format(Date(localMsec))
        }

        // For example, a raw offset of 19,800,000 ms gives 330 minutes, written as "+05:30".
        val offsetMin =
            TimeZone.getDefault().rawOffset / 1000 / 60
        val sign: String = if (offsetMin > 0) "+" else "-"
        var hour = "${abs(offsetMin) / 60}"
        if (hour.length == 1) {
            hour = "0$hour"
        }
        var min = "${abs(offsetMin) % 60}"
        if (min.length == 1) {
            min = "0$min"
        }
        val offset = "$sign$hour:$min"

        DelegatingLogger.info(
            "ImageExif",
            "setDateTime dataTime=$dataTime subsec=$subsec offset=$offset"
        )

        exif.setAttribute(ExifInterface.TAG_DATETIME, dataTime)
        exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME, subsec)
        exif.setAttribute(ExifInterface.TAG_OFFSET_TIME, offset)

        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dataTime)
        exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, subsec)
        exif.setAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL, offset)

        exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, dataTime)
        exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, subsec)
        exif.setAttribute(ExifInterface.TAG_OFFSET_TIME_DIGITIZED, offset)
    }

    /**
     * Maps 90, 180 and 270 to their orientation codes; any other value, such as 0, 360 or a
     * negative angle, is stored as normal.
     */
    private fun writeOrientation(exif: ExifInterface, rotationDegrees: Int) {
        val orientation = when (rotationDegrees) {
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> ExifInterface.ORIENTATION_NORMAL
        }
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
    }


    /**
     * The stream is not closed here; the caller still owns it.
     */
    fun readMetadataFromStream(imageStream: InputStream): ImageMetadata {
        return buildMetadata(ExifInterface(imageStream))
    }

    fun readMetadataFromPath(imagePath: String): ImageMetadata {
        return buildMetadata(ExifInterface(imagePath))
    }

    /**
     * Edits the file in place; tags are set in memory and reach the file only when saveAttributes
     * runs at the end.
     */
    fun writeMetadata(imagePath: String, metadata: ImageMetadata) {
        val exif = ExifInterface(imagePath)
        exif.setAttribute(ExifInterface.TAG_MAKE, metadata.make)
        exif.setAttribute(ExifInterface.TAG_MODEL, metadata.model)
        exif.setAttribute(ExifInterface.TAG_FLASH, metadata.flash)
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, metadata.fNumber)
        exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, metadata.exposureTime)
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, metadata.focalLength35)
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, metadata.focalLength)
        exif.setAttribute(ExifInterface.TAG_APERTURE_VALUE, metadata.aperture)
        exif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, metadata.iso)
        exif.setAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, metadata.iso)
        // The software tag is always set to the same fixed string, whatever the metadata holds.
        exif.setAttribute(ExifInterface.TAG_SOFTWARE, "fishball")

        writeOrientation(exif, metadata.rotationDegrees)
        // A time of 0, which buildMetadata uses for an unknown date, leaves the existing date tags
        // untouched.
        if (metadata.dataTime > 0) {
            writeDateTime(exif, metadata.dataTime)
        }
        // Only coordinates in the valid range are written; a 0.0, 0.0 pair from missing GPS is not.
        if ((metadata.lat != 0.0 || metadata.lng != 0.0) && metadata.lat >= -90.0 && metadata.lat <= 90.0 && metadata.lng >= -180.0 && metadata.lng <= 180.0) {
            exif.setLatLong(metadata.lat, metadata.lng)
        }
        // Rewrites the file with all changes; an I/O failure here throws and nothing is saved.
        exif.saveAttributes()
    }
}

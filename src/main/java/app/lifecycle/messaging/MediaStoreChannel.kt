/*
 * Pages through device images in MediaStore for a Flutter caller, copies each image into an app
 * cache folder, reads EXIF metadata for given paths, and trims that folder. bind must run first to
 * register the handler. Each handler parses protobuf request bytes, does its work in AppScope on
 * the IO dispatcher, and replies on the main thread with protobuf bytes or a boolean. Cache files
 * are named "<id>_<displayName>", so clearCache can rank them by MediaStore id and
 * queryMediaRecords can skip copying an image it already cached.
 */
package app.lifecycle.messaging

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import com.norbenex.snap.App
import com.norbenex.snap.pb.GetMediaMetadataReq
import com.norbenex.snap.pb.GetMediaRecordsReq
import com.norbenex.snap.pb.GetMediaRecordsRsp
import com.norbenex.snap.pb.MediaMetadata
import com.norbenex.snap.pb.MediaRecord
import com.norbenex.snap.pb.getMediaMetadataRsp
import com.norbenex.snap.pb.getMediaRecordsRsp
import com.norbenex.snap.pb.mediaMetadata
import com.norbenex.snap.pb.mediaRecord
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import camera.support.DelegatingLogger
import camera.support.ExifHelper
import support.AppScope
import java.io.File

/**
 * 媒体库会话
 */
internal class MediaStoreChannel : LifecycleMessengerBinder {

    /**
     * Assigned only in bind; no other member reads it.
     */
    private lateinit var channel: MethodChannel

    override fun bind(lifecycleOwner: LifecycleOwner, messenger: BinaryMessenger) {
        // The Dart side must use this exact channel name, or its calls reach no handler.
        channel = MethodChannel(messenger, "com.norbenex.snap/mediaStore")
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "getMediaRecords" -> getMediaRecords(call, result)

                "getMediaMetadata" -> getMediaMetadata(call, result)

                "clearCache" -> clearCache(call, result)

                else -> {
                    // Flutter reports this to Dart as a MissingPluginException.
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Keeps the six cached files with the largest id prefix and deletes the rest. Example:
     * prefixes 12, 11, 10, 9, 8, 7, 5, 3 keep 12 through 7 and delete 5 and 3. The reply is false
     * only if listing returns null or something throws, including a file name whose prefix is not
     * a number.
     */
    private fun clearCache(call: MethodCall, result: MethodChannel.Result) {
        AppScope.launch(Dispatchers.IO) {
            val ok = run clear@{ try {
                // getAlbumDir creates the folder, so the exists check below only matters if that
                // creation failed.
                val dir = getAlbumDir()
                if (!dir.exists()) {
                    return@clear true
                }
                // listFiles returns null when the path cannot be read as a directory.
                val list = dir.listFiles() ?: return@clear false
                val keepCount = 6
                if (list.size <= keepCount) {
                    return@clear true
                }
                // Files are sorted by their id prefix in descending numeric order, so the first
                // keepCount entries (the newest ids) are kept and the rest are deleted.
                list.sortWith(object : Comparator<File> {
                    override fun compare(o1: File, o2: File): Int {
                        // Only the text before the first separator is used, so underscores inside
                        // the display name do not affect the id.
                        val name1 = o1.name.split(separator).first()
                        val name2 = o2.name.split(separator).first()
                        return name2.toLong().compareTo(name1.toLong())
                    }
                })
                (keepCount until list.size).forEach {
                    val file = list[it]
                    file.delete()
                }
                true
            } catch (e: Throwable) {
                DelegatingLogger.error(tag, "clearCache fail", e)
                false
            } }
            // Flutter requires Result methods to be called on the platform main thread.
            withContext(Dispatchers.Main) {
                result.success(ok)
            }
        }
    }

    /**
     * Resolves "<cacheDir>/album" and creates it if missing; the result of mkdirs is not checked.
     */
    private fun getAlbumDir(): File {
        val cacheDir = App.appContext.cacheDir
        val albumDir = File(cacheDir, "album")
        if (!albumDir.exists()) {
            albumDir.mkdirs()
        }
        return albumDir
    }

    /**
     * Returns one metadata entry per requested path, in request order, so duplicate paths give
     * duplicate entries.
     */
    private fun getMediaMetadata(call: MethodCall, result: MethodChannel.Result) {
        AppScope.launch(Dispatchers.IO) {
            val byteArray = call.arguments as ByteArray
            val req = GetMediaMetadataReq.parseFrom(byteArray)
            val metadataList = mutableListOf<MediaMetadata>()
            req.mediaPathsList.forEach { path ->
                val metadata = readMediaMetadata(path)
                metadataList.add(metadata)
            }
            val rsp = getMediaMetadataRsp {
                dataSet.addAll(metadataList)
            }
            val data = rsp.toByteArray()
            DelegatingLogger.info(tag, "getMediaMetadata=${rsp}")
            withContext(Dispatchers.Main) {
                result.success(data)
            }
        }
    }

    /**
     * Nullable EXIF strings become empty strings, because protobuf setters reject null.
     */
    private fun readMediaMetadata(path: String): MediaMetadata {
        val metadata = ExifHelper.readMetadataFromPath(path)
        return mediaMetadata {
            this.make = metadata.make
            this.model = metadata.model
            this.flash = metadata.flash ?: ""
            this.fNumber = metadata.fNumber ?: ""
            this.exposureTime = metadata.exposureTime ?: ""
            this.focalLength35 = metadata.focalLength35 ?: ""
            this.focalLength = metadata.focalLength ?: ""
            this.aperture = metadata.aperture ?: ""
            this.iso = metadata.iso ?: ""
            this.lat = metadata.lat
            this.lng = metadata.lng
            this.dataTime = metadata.dataTime
            this.rotationDegrees = metadata.rotationDegrees
        }
    }

    /**
     * Fetches one page of six records. If the query throws, the reply has nextId 0 and no records.
     */
    private fun getMediaRecords(call: MethodCall, result: MethodChannel.Result) {
        AppScope.launch(Dispatchers.IO) {
            val byteArray = call.arguments as ByteArray
            // A startId of zero or less means "start from the newest image", since
            // queryMediaRecords then applies no id filter.
            val startId = GetMediaRecordsReq.parseFrom(byteArray).startId
            val rsp = try {
                val pageSize = 6
                queryMediaRecords(startId, pageSize)
            } catch (e: Throwable) {
                DelegatingLogger.error(tag, "getMediaRecords fail", e)
                getMediaRecordsRsp {
                    this.nextId = 0
                }
            }
            val data = rsp.toByteArray()
            withContext(Dispatchers.Main) {
                result.success(data)
            }
        }
    }

    /**
     * Selects images with _id <= startId, newest id first, limited to pageSize rows. Example:
     * startId 0 returns ids 50, 48, 47, 45, 44, 40, and nextId becomes 39, so the next call starts
     * below the ids already returned.
     */
    private fun queryMediaRecords(startId: Long, pageSize: Int): GetMediaRecordsRsp {
        // The URI choice uses >= Q, but the query style uses > Q. On API 29 itself, the
        // string-based query with LIMIT in sortOrder is used, and the Bundle form is used only
        // above it.
        val sdk = Build.VERSION_CODES.Q
        val collection = if (Build.VERSION.SDK_INT >= sdk) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
        )
        // With no startId, the selection and its args are both null, so every image qualifies.
        val selection = if (startId > 0) {
            "${MediaStore.Images.ImageColumns._ID}<=?"
        } else {
            null
        }
        val selectionArgs = if (startId > 0) {
            arrayOf(startId.toString())
        } else {
            null
        }
        // LIMIT and OFFSET are placed in the ORDER BY text; this string is used only on the
        // non-Bundle path.
        val sortOrder = "${MediaStore.Images.ImageColumns._ID} DESC LIMIT $pageSize OFFSET 0"
        val queryArgs = if (Build.VERSION.SDK_INT > sdk) {
            Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                // Files._ID and Images._ID name the same "_id" column.
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Files.FileColumns._ID)
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                // Limits the number of rows to return.
                putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
                // Start the paged query at the first index
                putInt(ContentResolver.QUERY_ARG_OFFSET, 0)
            }
        } else {
            null
        }
        val mediaList = mutableListOf<MediaRecord>()
        val resolver = App.appContext.contentResolver
        val query = if (Build.VERSION.SDK_INT > sdk) {
            resolver.query(collection, projection, queryArgs, null)
        } else {
            resolver.query(collection, projection, selection, selectionArgs, sortOrder)
        }
        // A null cursor leaves mediaList empty, which yields nextId 0 below.
        query?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            val addedColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
            val takenColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            val wColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)
            val hColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)
            // Resolved once before the loop so every row writes into the same folder.
            val cacheDir = getAlbumDir()
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val name = it.getString(nameColumn)
                val added = it.getLong(addedColumn)
                val taken = it.getLong(takenColumn)
                val path = it.getString(dataColumn)
                val width = it.getInt(wColumn)
                val height = it.getInt(hColumn)
                // The content URI is always built from EXTERNAL_CONTENT_URI, whichever collection
                // URI was queried.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                // This naming is what clearCache parses; the id prefix makes names unique even
                // when display names repeat.
                val cacheFile = File(cacheDir, "$id${separator}$name")
                // An existing cache file is reused as is and is not compared with the MediaStore
                // copy.
                if (!cacheFile.exists()) {
                    // 为了避免重复读取,先在app缓存目录写入一份缓存
                    try {
                        // 从媒体库读取原始图片
                        resolver.openInputStream(uri)?.use { input ->
                            cacheFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                        DelegatingLogger.info(tag, "copy to cache dir name=$name")
                    } catch (e: Throwable) {
                        DelegatingLogger.error(tag, "copy file fail name=$name", e)
                        // The partial file is removed and the row is skipped, so nextId comes from
                        // the last row that was added. Example: if ids 50 to 45 are read and 45
                        // fails, nextId is 45, and the next page tries it again.
                        cacheFile.delete()
                        continue
                    }
                }
                val mediaRecord = mediaRecord {
                    this.id = id
                    this.name = name
                    this.uri = uri.toString()
                    this.path = cacheFile.absolutePath
                    this.dateAdded = added
                    this.dateTaken = taken
                    this.width = width
                    this.height = height
                }
                mediaList.add(mediaRecord)
                DelegatingLogger.info(
                    tag,
                    "name=$name date=$added uri=$uri path=${mediaRecord.path}"
                )
            }
        }
        return getMediaRecordsRsp {
            // An empty page falls back to 1, which gives nextId 0, the same value the error reply
            // in getMediaRecords sends; a last id of 1 also gives 0.
            val tailId = mediaList.lastOrNull()?.id ?: 1L
            this.nextId = tailId - 1
            this.records.addAll(mediaList)
        }
    }

    /**
     * separator links file naming in queryMediaRecords with parsing in clearCache. Changing it
     * makes old cache names fail toLong, and clearCache then returns false.
     */
    companion object {
        /**分隔符*/
        private const val separator = "_"
        /**
         * Log tag shared by every DelegatingLogger call in this class.
         */
        private const val tag = "MediaStoreChannel"
    }
}

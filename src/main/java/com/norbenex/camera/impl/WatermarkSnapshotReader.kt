/*
 * Loads the watermark snapshots written for one capture timestamp. It waits up to two seconds for
 * WatermarkSnapshotTask, then reads desc.json under cacheDir/snapshot/<timestamp>. Each listed
 * entry's raw pixel file is loaded into a direct buffer and sorted as either the official logo or
 * an ordinary watermark. The directory is deleted only after every entry loads; the early null
 * returns and any read or parse exception leave it in place.
 */
package com.norbenex.camera.impl

import com.google.gson.reflect.TypeToken
import com.norbenex.camera.render.ImageData
import com.norbenex.camera.render.WatermarkSnapshotDesc
import com.google.gson.Gson
import camera.support.ContextHolder
import camera.support.DelegatingLogger
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object WatermarkSnapshotReader {

    private val gson = Gson()

    private class DescListTypeToken : TypeToken<List<WatermarkSnapshotDescJson>>()

    suspend fun getWatermarkSnapshotDesc(timestamp: Long): WatermarkSnapshotDescPair? {

        // Runs on the IO dispatcher because the wait and the file reads block.
        return withContext(Dispatchers.IO) {

            val start = System.currentTimeMillis()
            val res = WatermarkSnapshotTask.wait(timestamp, 2 * 1000L)
            val duration = System.currentTimeMillis() - start
            DelegatingLogger.info("WatermarkSnapshotReader", "等待水印截屏 duration=$duration, res=$res")
            if (!res) {
                return@withContext null
            }

            val snapshotDirectory = File(ContextHolder.getContext().cacheDir, "snapshot/$timestamp")
            if (!snapshotDirectory.exists()) {
                DelegatingLogger.info("WatermarkSnapshotReader", "水印截图不存在")
                return@withContext null
            }

            val descFile = File(snapshotDirectory, "desc.json")
            val type = DescListTypeToken().type
            val descList = gson.fromJson<List<WatermarkSnapshotDescJson>>(descFile.readText(), type)
            if (descList.isEmpty()) {
                DelegatingLogger.info("WatermarkSnapshotReader", "水印截图描述无效")
                return@withContext null
            }

            var officialLogo: WatermarkSnapshotDesc? = null
            val watermarks = mutableListOf<WatermarkSnapshotDesc>()
            descList.forEach {

                val rawFile = File(snapshotDirectory, "${it.name}.raw")
                val rawData = rawFile.readBytes()
                // Bytes are copied into a direct, native-ordered buffer and rewound so the
                // consumer reads from position 0.
                val buffer = ByteBuffer.allocateDirect(rawData.size)
                buffer.order(ByteOrder.nativeOrder())
                buffer.put(rawData)
                buffer.rewind()

                // 快照描述创建
                val data = ImageData(it.width, it.height, buffer)
                val desc = WatermarkSnapshotDesc(data, it.offsetX, it.offsetY, it.alignment)
                // Only the entry named official_logo becomes the logo; if several share that name
                // the last one read is kept, and every other entry becomes a watermark in list
                // order.
                if (it.name == "official_logo") {
                    officialLogo = desc
                } else {
                    watermarks.add(desc)
                }
            }

            // 删除快照文件
            snapshotDirectory.deleteRecursively()

            WatermarkSnapshotDescPair(watermarks.toTypedArray(), officialLogo)
        }
    }
}

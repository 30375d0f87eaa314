/*
 * Holds the snapshot descriptions read for one capture; toString prints the array contents instead
 * of the array's identity.
 */
package com.norbenex.camera.impl

import com.norbenex.camera.render.WatermarkSnapshotDesc

/**
 * 水印快照描述：普通水印与官方 logo
 */
data class WatermarkSnapshotDescPair(val watermarks: Array<WatermarkSnapshotDesc>, val officialLogo: WatermarkSnapshotDesc?) {

    override fun toString(): String =
        "WatermarkSnapshotDescPari(watermarks=${watermarks.contentToString()}, officialLogo=$officialLogo)"
}

/*
 * Optional camera setup options. Every field defaults to null, and CameraJson.parseParameters also
 * leaves null any key missing from its input.
 */
package camera

import android.util.Size

data class CameraPrimaryParameters(
    /**
     * 摄像头方向
     */
    val lensDirection: LensDirection? = null,

    /**
     * 首选拍照分辨率
     */
    val targetPictureSize: Size? = null,

    /**
     * 是否启用拍照声音
     */
    val enableMediaActionSound: Boolean? = null,

    /**
     * 是否启用前置镜像
     */
    val enableFrontFacingMirror: Boolean? = null,
)

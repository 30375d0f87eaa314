/*
 * Turns raw device tilt angles into one of four rotations (0, 90, 180 or 270) and publishes them
 * as LiveData. The listener runs only while the LiveData has active observers; if the platform
 * cannot detect orientation, 0 is published instead. Each reading is first checked against the
 * cached rotation with a wider tolerance, so wobble near a boundary keeps the old value. Only a
 * reading outside that band is reclassified, and it is published only if it changed.
 */
package com.norbenex.camera.impl

import android.content.Context
import android.view.OrientationEventListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import camera.support.DelegatingLogger

class DeviceOrientationDetector(context: Context) {

    companion object {

        // 判断设备是否已对齐到某个方向的角度范围
        private const val ALIGN_TOLERANCE = 45 // 重新判定方向时的容差
        /**
         * Being wider than ALIGN_TOLERANCE gives hysteresis: with 270 cached, readings 35 to 145
         * keep it, while a fresh match for 270 needs 45 to 135.
         */
        private const val CACHED_ALIGN_TOLERANCE = 55 // 与缓存方向比较时的容差
    }

    /** 设备的方向变化的时候回调通知 */
    private val orientationLiveData = DeviceOrientationLiveData()
    val orientation: LiveData<Int>
        get() = orientationLiveData

    /** 时刻判断是否在固定方向 */
    private val listener = OrientationListener(context)

    // 缓存最近一次判定的方向值
    private var rotation: Int? = null

    /** 判断当前角度是否在指定方向角度的范围内 */
    private fun isAlignedWithRotation(preRotation: Int, isCacheAlign: Boolean, currentDegrees: Int): Boolean {

        // 先把要用的容差算出来
        val diffBase = if (isCacheAlign) CACHED_ALIGN_TOLERANCE else ALIGN_TOLERANCE
        // Rotation 90 matches readings around 270, and the else branch (rotation 270) matches
        // readings around 90; ranges are inclusive, so with tolerance 45 a reading of 45 fits both
        // 0 and 270.
        return when (preRotation) {
            0 -> currentDegrees in 0..diffBase || currentDegrees in (360 - diffBase)..360
            90 -> currentDegrees in (270 - diffBase)..(270 + diffBase)
            180 -> currentDegrees in (180 - diffBase)..(180 + diffBase)
            else -> currentDegrees in (90 - diffBase)..(90 + diffBase)
        }
    }

    private fun isOrientationSupported(): Boolean {
        return listener.canDetectOrientation()
    }

    private fun startListening() {
        DelegatingLogger.info("DeviceOrientationDetector", "start isValid=${isOrientationSupported()}")
        if (isOrientationSupported()) {
            listener.enable()
        } else {
            orientationLiveData.value = 0
        }
    }

    private fun stopListening() {
        DelegatingLogger.info("DeviceOrientationDetector", "stop")
        if (isOrientationSupported()) {
            listener.disable()
        }
    }

    private fun setRotation(rotation: Int) {
        this.rotation = rotation

        // 仅当方向变化的时候，才通知外部
        if (rotation != orientationLiveData.value) {
            orientationLiveData.value = rotation
        }
    }

    inner class OrientationListener(context: Context) : OrientationEventListener(context) {

        override fun onOrientationChanged(orientation: Int) {

            // -1 表示无效数据，这里跳过
            if (orientation == -1) {
                return
            }

            // 缓存判定：仍在缓存方向的范围内时不再重新判定
            if (rotation != null && isAlignedWithRotation(rotation!!, true, orientation)) {
                return
            }

            // 依次判断 0、90、180、270 度，都不匹配时取最后一项
            var value = 0
            // A reading of 100 with no cache fails 0, 90 and 180 and matches 270 (45..135); at
            // shared boundaries the rotation tested first wins.
            for (i in 0 until 4) {
                value = i * 90
                if (isAlignedWithRotation(value, false, orientation)) {
                    break
                }
            }
            setRotation(value)
        }
    }

    private inner class DeviceOrientationLiveData : MutableLiveData<Int>() {

        override fun onActive() {
            startListening()
        }

        override fun onInactive() {
            stopListening()
        }
    }
}

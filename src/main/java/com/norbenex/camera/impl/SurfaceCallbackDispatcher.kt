/*
 * Remembers the current surface and its size and fans created, changed and destroyed events out to
 * registered callbacks. A callback added while a surface exists gets a created event, plus a size
 * event when both sides are positive, so late listeners catch up. A size of -1 marks an unknown
 * size after destruction.
 */
package com.norbenex.camera.impl

import camera.SurfaceCallback
import camera.SurfaceHolderInterface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 分发 Surface 创建、变更、销毁的回调
 */
class SurfaceCallbackDispatcher : SurfaceHolderInterface {

    private var surface: Any? = null
    private var width: Int = -1
    private var height: Int = -1

    /**
     * The copy-on-write list lets callbacks add or remove listeners while a dispatch loop iterates
     * its snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<SurfaceCallback>()

    override fun addCallback(callback: SurfaceCallback) {

        // 已经添加过，不要再添加了
        if (!callbacks.addIfAbsent(callback)) {
            return
        }

        // 如果 Surface 已经存在，则直接补发回调
        surface?.let {
            callback.onSurfaceCreated(it, width, height)
            if (width > 0 && height > 0) {
                callback.onSurfaceSizeChanged(it, width, height)
            }
        }
    }

    override fun removeCallback(callback: SurfaceCallback) {
        callbacks.remove(callback)
    }

    fun surfaceCreated(surface: Any, width: Int, height: Int) {
        this.surface = surface
        this.width = width
        this.height = height
        callbacks.forEach { it.onSurfaceCreated(surface, width, height) }
    }

    fun surfaceDestroyed(surface: Any) {
        // State is cleared before notifying, so a callback added during this dispatch gets no
        // replay.
        this.surface = null
        this.width = -1
        this.height = -1
        callbacks.forEach { it.onSurfaceDestroyed(surface) }
    }

    fun surfaceChanged(surface: Any, width: Int, height: Int) {

        // 参数未变化时不重复通知
        if (surface == this.surface && this.width == width && this.height == height) {
            return
        }

        this.surface = surface
        this.width = width
        this.height = height
        callbacks.forEach { it.onSurfaceSizeChanged(surface, width, height) }
    }
}

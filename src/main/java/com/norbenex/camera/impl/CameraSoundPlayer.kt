/*
 * Plays the platform camera sounds for camera events, each gated by its own flag. Flags start out
 * empty, so every event stays silent until setEnabledActions or setAllEnabled turns it on. The
 * sound player is built on the first enabled play and dropped by release.
 */
package com.norbenex.camera.impl

import android.media.MediaActionSound

class CameraSoundPlayer {

    private val enabledActions = mutableMapOf<CameraEvent, Boolean>()

    private var mediaActionSound: MediaActionSound? = null

    /** 设置启用状态 */
    fun setEnabledActions(shutter: Boolean?, focusComplete: Boolean?, videoRecording: Boolean?) {
        // A null argument leaves that event's current flag unchanged; the video flag controls both
        // the start and stop sounds.
        shutter?.let { enabledActions[CameraEvent.Shutter] = it }
        focusComplete?.let { enabledActions[CameraEvent.FocusComplete] = it }
        videoRecording?.let {
            enabledActions[CameraEvent.StarVideoRecording] = it
            enabledActions[CameraEvent.StopVideoRecording] = it
        }
    }

    /**
     * 设置所有音效的启用状态
     */
    fun setAllEnabled(enabled: Boolean) {
        setEnabledActions(enabled, enabled, enabled)
    }

    /**
     * 判断某个事件是否启用音效
     */
    fun isEnabled(action: CameraEvent): Boolean {
        return enabledActions[action] ?: false
    }

    /**
     *  播放
     */
    fun play(action: CameraEvent) {

        if (!isEnabled(action)) {
            return
        }

        if (mediaActionSound == null) {
            mediaActionSound = MediaActionSound()
        }
        // This when is an expression, so it must cover every CameraEvent; adding an event needs a
        // branch here.
        val soundType = when (action) {
            CameraEvent.Shutter -> MediaActionSound.SHUTTER_CLICK
            CameraEvent.FocusComplete -> MediaActionSound.FOCUS_COMPLETE
            CameraEvent.StarVideoRecording -> MediaActionSound.START_VIDEO_RECORDING
            CameraEvent.StopVideoRecording -> MediaActionSound.STOP_VIDEO_RECORDING
        }
        mediaActionSound?.play(soundType)
    }

    fun release() {
        // After release, the next enabled play builds a fresh player.
        mediaActionSound?.release()
        mediaActionSound = null
    }
}

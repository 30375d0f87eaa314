/*
 * Names camera events: shutter, focus completion, and the start and stop of video recording.
 */
package com.norbenex.camera.impl

enum class CameraEvent {
    Shutter,
    FocusComplete,
    StarVideoRecording,
    StopVideoRecording,
}

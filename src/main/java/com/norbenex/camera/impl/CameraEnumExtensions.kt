/*
 * Converts between the shared flash and lens enums and CameraX integer constants, in both
 * directions.
 */
package com.norbenex.camera.impl

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import camera.FlashMode
import camera.LensDirection

/**
 * Unrecognised values, including FLASH_MODE_OFF, map to Off, so AlwaysOn is never produced here.
 */
fun FlashMode.Companion.toFlashMode(value: Int): FlashMode {
  return when(value) {
    ImageCapture.FLASH_MODE_AUTO -> FlashMode.Auto
    ImageCapture.FLASH_MODE_ON -> FlashMode.On
    else -> FlashMode.Off
  }
}

/**
 * Any value other than the front constant, such as an external lens, maps to Back.
 */
fun LensDirection.Companion.toLensFacing(value: Int): LensDirection {
  return when (value){
    CameraSelector.LENS_FACING_FRONT -> LensDirection.Front
    else -> LensDirection.Back
  }
}

/**
 * The when has no else branch, so adding a FlashMode entry breaks compilation here until it is
 * mapped.
 */
fun FlashMode.toFlashInt(): Int {
  return when(this) {
    FlashMode.On -> ImageCapture.FLASH_MODE_ON
    FlashMode.Off -> ImageCapture.FLASH_MODE_OFF
    // no ImageCapture flash constant for this mode
    FlashMode.AlwaysOn -> -1
    FlashMode.Auto -> ImageCapture.FLASH_MODE_AUTO
  }
}
fun LensDirection.toLensInt(): Int {
  return when(this) {
    LensDirection.Front -> CameraSelector.LENS_FACING_FRONT
    LensDirection.Back -> CameraSelector.LENS_FACING_BACK
  }
}

/*
 * Size helpers; aspectRatio is height divided by width, and scaleBy truncates both sides.
 */
package com.norbenex.camera.impl

import android.util.Size

/**
 * Size 扩展
 */
fun Size.area(): Int = width * height

internal fun Size.aspectRatio(): Float = 1f * height / width

internal fun Size.scaleBy(scale: Float): Size = Size((width * scale).toInt(), (height * scale).toInt())

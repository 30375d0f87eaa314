/*
 * Turns the callback-based takePicture into a suspending call. The coroutine suspends inside
 * suspendCancellableCoroutine, and one of the two callbacks resumes it, either with the image or
 * with the exception.
 */
package com.norbenex.camera.impl

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import camera.support.MainThreadExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until a single capture completes. Callbacks run on the main-thread executor. The caller
 * owns the returned image and must close it. Errors resume as ImageCaptureException.
 */
suspend fun ImageCapture.awaitImage(): ImageProxy {
  return suspendCancellableCoroutine { cont ->
    takePicture(MainThreadExecutor, object : ImageCapture.OnImageCapturedCallback() {
      override fun onCaptureSuccess(image: ImageProxy) {
        // An image that arrives after the caller was cancelled is closed here.
        cont.resume(image) { _, value, _ -> value.close() }
      }

      // Resuming a continuation that was already cancelled is ignored by kotlinx coroutines, so an
      // error arriving after cancellation goes nowhere.
      override fun onError(exception: ImageCaptureException) {
        cont.resumeWithException(exception)
      }
    })
  }
}

/*
 * Waits timeoutMillis, then cancels impl's focusJob if one exists at that moment.
 */
package com.norbenex.camera.impl

import kotlinx.coroutines.delay

internal class FocusMeteringTimeoutCoroutine(
    private val timeoutMillis: Long,
    private val impl: CameraImpl
) {
    suspend fun run() {
        delay(timeoutMillis)
        impl.focusJob?.cancel()
    }
}

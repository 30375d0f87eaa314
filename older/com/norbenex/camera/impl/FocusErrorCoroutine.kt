/*
 * On run, reports a failed focus result to the listener, with the second flag true only when the
 * error is a CancellationException.
 */
package com.norbenex.camera.impl

import camera.FocusMeteringListener
import java.util.concurrent.CancellationException

internal class FocusErrorCoroutine(
    private val listener: FocusMeteringListener,
    private val error: Throwable
) {
    fun run() {
        listener.onFocusResult(
            false,
            error is CancellationException
        )
    }
}

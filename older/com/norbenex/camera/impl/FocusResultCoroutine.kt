/*
 * On run, passes the stored success flag to the listener's onFocusCompleted.
 */
package com.norbenex.camera.impl

import camera.FocusMeteringListener

internal class FocusResultCoroutine(
    private val listener: FocusMeteringListener,
    private val success: Boolean
) {
    fun run() {
        listener.onFocusCompleted(success)
    }
}

/*
 * On run, passes success to onFocusResult with the second argument fixed to false.
 */
package com.norbenex.camera.impl

import camera.FocusMeteringListener

internal class FocusResultPartialCoroutine(
    private val listener: FocusMeteringListener,
    private val success: Boolean
) {
    fun run() {
        listener.onFocusResult(success, false)
    }
}

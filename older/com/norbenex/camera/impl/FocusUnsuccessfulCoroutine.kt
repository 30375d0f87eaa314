/*
 * On run, reports onFocusCompleted(false) to the listener without any condition.
 */
package com.norbenex.camera.impl

import camera.FocusMeteringListener

internal class FocusUnsuccessfulCoroutine(
    private val listener: FocusMeteringListener
) {
    fun run() {
        listener.onFocusCompleted(false)
    }
}

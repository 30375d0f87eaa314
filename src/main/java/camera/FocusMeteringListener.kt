/*
 * Reports whether focus and metering started, then whether it succeeded or was cancelled.
 */
package camera

interface FocusMeteringListener {
    fun onFocusAndMeteringStart(success: Boolean)

    fun onFocusAndMeteringComplete(success: Boolean, cancel: Boolean)
}

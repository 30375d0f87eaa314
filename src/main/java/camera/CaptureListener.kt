/*
 * Callbacks for one capture: an error, or the durations and saved paths, with the origin path
 * optional.
 */
package camera

interface CaptureListener {
    fun onCaptureError(ex: CameraException)

    fun onRenderSuccess(saveImagePath: String, originImagePath: String?, renderDuration: Long)

    fun onCaptureSuccess(captureDuration: Long, decodeDuration: Long)
}

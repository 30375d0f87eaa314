/*
 * Exception for camera failures that always carries both a message and its underlying cause.
 */
package camera

class CameraException(message: String, cause: Throwable) :
    Exception(message, cause) {

}

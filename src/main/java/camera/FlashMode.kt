/*
 * Flash modes that CameraJson writes by enum name into capability JSON.
 */
package camera

enum class FlashMode {
    Off, On, Auto, AlwaysOn;

    companion object
}

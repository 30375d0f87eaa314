/*
 * Lets a SurfaceCallback be attached to and later detached from a surface holder.
 */
package camera

/**
 * An output surface that tells its callbacks when it is created, resized and destroyed.
 */
interface SurfaceHolderInterface {
    fun addCallback(callback: SurfaceCallback)

    fun removeCallback(callback: SurfaceCallback)
}

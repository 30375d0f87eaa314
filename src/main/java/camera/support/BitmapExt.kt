/*
 * Copies a bitmap's pixels into a native-order direct buffer and returns them with the bitmap's
 * size as ImageData.
 */
package camera.support

import android.graphics.Bitmap
import com.norbenex.camera.render.ImageData
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun Bitmap.toImageData(): ImageData {
    val w = this.width
    val h = this.height
    val buffer = ByteBuffer.allocateDirect(this.byteCount)
    buffer.order(ByteOrder.nativeOrder())
    this.copyPixelsToBuffer(buffer)
    // Rewinds so readers start at the first pixel, not the end left by the copy.
    buffer.rewind()
    // Recycles the bitmap, so callers must not use it afterwards.
    this.recycle()
    return ImageData(w, h, buffer)
}

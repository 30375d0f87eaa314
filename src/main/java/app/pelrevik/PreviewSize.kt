/*
 * Holds a raw size together with a crop size.
 */
package app.pelrevik

import android.util.Size

data class PreviewSize(val rawSize: Size, val cropSize: Size)

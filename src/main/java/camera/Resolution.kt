/*
 * Pairs a raw size with a crop size and a float crop field.
 */
package camera

import android.util.Size

data class Resolution(val rawSize: Size, val cropSize: Size, val cropField: Float)

package com.norbenex.camera.impl

/**
 * Holds an aspect ratio together with its reduced width and height.
 */
class AspectRatio(width: Int, height: Int) {

  /**
   * Float division, e.g. 4x3 gives about 1.333; a zero height gives Infinity or NaN.
   */
  val ratio: Float = width.toFloat() / height

  val simplifiedHeight: Int
  val simplifiedWidth: Int

  init {
    // Example: 1920x1080 has gcd 120, so the reduced form is 16x9. If both sides are 0, gcd is 0
    // and the division throws.
    val g = gcd(width, height)
    simplifiedHeight = height / g
    simplifiedWidth = width / g
  }

  companion object {

    /**
     * 4x3 aspect ratio.
     */
    private val RATIO_4_3 = AspectRatio(4, 3)

    /**
     * 16x9 aspect ratio.
     */
    private val RATIO_16_9 = AspectRatio(16, 9)

    private val RATIO_1_1 = AspectRatio(1, 1)

    /**
     * @return a default aspect ratio
     */
    fun getDefault(): AspectRatio = RATIO_4_3
  }

  /**
   * Euclid's algorithm; with a zero side it returns the other side.
   */
  private fun gcd(widthRatio: Int, heightRatio: Int): Int {
    var a = widthRatio
    var b = heightRatio
    while (b != 0) {
      val tempA = a
      a = b
      b = tempA % b
    }
    return a
  }
}

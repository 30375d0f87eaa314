// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core.resolutionselector

import android.util.Size

/**
 * The bound size (in the sensor's orientation, e.g. 4000x3000) is taken when the camera has it;
 * otherwise the fallback rule picks the closest size by area, higher (an equal area counts as
 * higher) or lower.
 */
class ResolutionStrategy(val boundSize: Size, val fallbackRule: Int) {

    /** The size chosen among [sizes], or null when the rule allows none of them. */
    internal fun select(sizes: List<Size>): Size? {
        if (boundSize in sizes) return boundSize
        val area = boundSize.width.toLong() * boundSize.height
        val higher = sizes.filter { it.area() >= area }.minByOrNull { it.area() }
        val lower = sizes.filter { it.area() < area }.maxByOrNull { it.area() }
        return when (fallbackRule) {
            FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER -> higher ?: lower
            FALLBACK_RULE_CLOSEST_HIGHER -> higher
            FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER -> lower ?: higher
            FALLBACK_RULE_CLOSEST_LOWER -> lower
            else -> null
        }
    }

    private fun Size.area(): Long = width.toLong() * height

    /**
     * Only the fallback rules are here; CameraX's class also offers HIGHEST_AVAILABLE_STRATEGY,
     * which this stub lacks.
     */
    companion object {
        const val FALLBACK_RULE_NONE = 0
        const val FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER = 1
        const val FALLBACK_RULE_CLOSEST_HIGHER = 2
        const val FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER = 3
        const val FALLBACK_RULE_CLOSEST_LOWER = 4
    }
}

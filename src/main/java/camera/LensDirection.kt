/*
 * Lens facing. parseParameters reads it with valueOf, so the JSON must use these exact names.
 */
package camera

enum class LensDirection {
    Front, Back;

    companion object
}

/*
 * Pairs a float with an easing; equality uses Float.equals, so NaN equals NaN while 0.0 and -0.0
 * differ.
 */
package app.core2

/** A float value paired with an easing. */
class FloatKey(
    val scaleFactor: Float,
    var config: Easing
) {
    override fun equals(other: Any?): Boolean {
        return other is FloatKey && other.scaleFactor.equals(scaleFactor) && other.config == config
    }

    override fun hashCode(): Int {
        return config.hashCode() + scaleFactor.hashCode() * 31
    }
}

/*
 * Computes a threshold from two anchor values with a fixed 0.5 fraction and gives every instance
 * equal value semantics.
 */
package app.datastore.ui

import unit.Density

// Threshold placed at the fixed fraction 0.5 between the two anchors.
class FractionalThreshold : ThresholdConfig {
    override fun Density.computeThreshold(
        fromValue: Float,
        toValue: Float
    ): Float {
        // The class holds no state, so the result depends only on the two anchors.
        return com.bumptech.glide.d_2.D(fromValue, toValue, 0.5f)
    }

    /**
     * Every instance is equal to every other, and hashCode returns one constant, which keeps it
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FractionalThreshold) return false
        return true
    }

    override fun hashCode(): Int = java.lang.Float.floatToIntBits(0.5f)

    override fun toString(): String = "FractionalThreshold(fraction=0.5)"
}

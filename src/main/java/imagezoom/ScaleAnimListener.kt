/*
 * Treats the animated value as the scale itself, not a fraction, so the animator must run between
 * scale values; each frame rescales around a fixed focus.
 */
package imagezoom

import android.animation.ValueAnimator
import android.widget.ImageView
import d4.o0_2

class ScaleAnimListener(
    private val zoomer: PhotoZoomer,
    private val focusX: Float, private val focusY: Float,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val t = animator.animatedValue as Float
        zoomer.scaleAround(t, focusX, focusY)
        o0_2.k(imageView)
        zoomer.applyMatrix()
    }
}

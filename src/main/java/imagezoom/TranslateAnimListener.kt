/*
 * On each frame, moves the image rect's top-left from (fromX,fromY) to (toX,toY) by the animated
 * fraction, keeping its size, then reapplies the image matrix.
 */
package imagezoom

import android.animation.ValueAnimator
import android.widget.ImageView
import d4.o0_2

class TranslateAnimListener(
    private val zoomer: PhotoZoomer,
    private val fromX: Float, private val toX: Float,
    private val fromY: Float, private val toY: Float,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val t = animator.animatedValue as Float
        val x = PhotoZoomer.lerp(t, fromX, toX)
        val y = PhotoZoomer.lerp(t, fromY, toY)
        zoomer.imageBounds.offsetTo(x, y)
        o0_2.k(imageView)
        zoomer.applyMatrix()
    }
}

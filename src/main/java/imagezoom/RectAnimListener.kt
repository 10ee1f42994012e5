/*
 * On each frame, moves the image rect's top-left from startRect to endRect by the animated
 * fraction; offsetTo keeps its size, then the matrix is reapplied.
 */
package imagezoom

import android.animation.ValueAnimator
import android.graphics.RectF
import android.widget.ImageView
import d4.o0_2

class RectAnimListener(
    private val zoomer: PhotoZoomer,
    private val startRect: RectF,
    private val endRect: RectF,
    private val imageView: ImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val t = animator.animatedValue as Float
        val x = PhotoZoomer.lerp(t, startRect.left, endRect.left)
        val y = PhotoZoomer.lerp(t, startRect.top, endRect.top)
        zoomer.imageBounds.offsetTo(x, y)
        o0_2.k(imageView)
        zoomer.applyMatrix()
    }
}

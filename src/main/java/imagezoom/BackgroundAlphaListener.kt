/*
 * Fades the container background on each frame by how far the image has moved from its rest
 * position; the three mode branches make the same call, so mode and view do not change the result.
 */
package imagezoom

import android.animation.ValueAnimator
import android.widget.ImageView

class BackgroundAlphaListener(
    private val zoomer: PhotoZoomer,
    private val view: ImageView,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> zoomer.setBackgroundAlpha(zoomer.getDismissProgress())
            1 -> zoomer.setBackgroundAlpha(zoomer.getDismissProgress())
            else -> zoomer.setBackgroundAlpha(zoomer.getDismissProgress())
        }
    }
}

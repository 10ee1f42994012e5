/*
 * Pinch-zoom handler: each scale step multiplies activity.baseScale by the gesture's factor,
 * clamps it, and applies it to both axes of imageView.
 */
package dalreren

import android.view.ScaleGestureDetector
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity

class DesignScaleListener(private val activity: DalreRenActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        activity.baseScale *= scaleGestureDetector.scaleFactor
        // For example, a baseScale of 8 with a factor of 1.5 gives 12, which is clamped to 10.
        activity.baseScale = Math.max(0.1f, Math.min(activity.baseScale, 10.0f))
        activity.imageView.scaleX = activity.baseScale
        activity.imageView.scaleY = activity.baseScale
        return true
    }
}

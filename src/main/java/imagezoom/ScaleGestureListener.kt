/*
 * Turns pinch steps into zoom: each onScale multiplies the current scale by the detector's factor
 * and rescales around the pinch focus. It does nothing while the image is dragged vertically or a
 * lock is set.
 */
package imagezoom

import android.view.ScaleGestureDetector

class ScaleGestureListener(
    private val zoomer: PhotoZoomer,
) : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (zoomer.getVerticalOffset() > 0.0f) return false
        if (zoomer.interactionLocked) return false
        if (zoomer.transformLocked) return false
        val scaleFactor = detector?.scaleFactor ?: 1.0f
        val focusX = detector?.focusX ?: zoomer.imageBounds.centerX()
        val focusY = detector?.focusY ?: zoomer.imageBounds.centerY()
        if (detector?.scaleFactor == 1.0f) return true
        // Capped above only: scale 2 and factor 3 with max 5 gives 5; going below fit is allowed,
        // and onTouch animates back to fit on release.
        val newScale = minOf(
            zoomer.maxScale,
            scaleFactor * zoomer.currentScale,
        )
        zoomer.scaleAround(newScale, focusX, focusY)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
    }
}

/*
 * Lets the user pinch-zoom and drag-to-dismiss an ImageView that sits in a ConstraintLayout, and
 * eases it back into bounds on release. It registers itself as the container's touch and
 * layout-change listener. onLayoutChange measures the drawable and sets the fit scale. Touches
 * then go through the scale and gesture detectors, and a release snaps, refits or slides the image
 * away. Geometry lives in currentScale and imageBounds, and applyMatrix turns them into the view's
 * image matrix, so it must run after each change to them. Views are held weakly, and most methods
 * return early once the references are gone.
 */
package imagezoom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import gestures.ZoomGestureListener
import app.imageviewer.ZoomHost
import k8.z_2
import util.TextUtils2
import java.lang.ref.WeakReference
import kotlin.math.abs

class PhotoZoomer(
    imageView: ImageView,
    container: ConstraintLayout
) : View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Image size in pixels, filled in by onLayoutChange; until then it is zero, and updateBounds
     * yields an empty image rect.
     */
    private var imageWidth: Float = 0.0f
    private var imageHeight: Float = 0.0f
    /**
     * The view's y after the last layout; getVerticalOffset measures drags from here.
     */
    private var initialY: Float = 0.0f
    private var initialScale: Float = Float.NaN
    /**
     * Half the view height; on release at fit scale, a vertical offset beyond this dismisses
     * instead of springing back.
     */
    private var dismissThreshold: Float = 0.0f
    /**
     * Written by AnimStateListener during the slide-out animation; while true, onTouch ignores
     * events.
     */
    var animating: Boolean = false
    var host: ZoomHost? = null
    private var verticallyScrollable: Boolean = true
    private var horizontallyScrollable: Boolean = true
    /**
     * When either lock is set, animateToBounds and ScaleGestureListener.onScale return without
     * changing anything.
     */
    var interactionLocked: Boolean = false
    var transformLocked: Boolean = false
    /**
     * All DecelerateInterpolator fields below resolve to this one shared companion instance.
     */
    private val defaultInterpolator: DecelerateInterpolator = sharedInterpolator
    private val dismissInterpolator: DecelerateInterpolator = defaultInterpolator
    private val releaseInterpolator: DecelerateInterpolator = dismissInterpolator
    private val accelerateInterpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    private val zoomInInterpolator: DecelerateInterpolator = releaseInterpolator
    private val panInterpolator: DecelerateInterpolator = zoomInInterpolator
    private val dismissRatio: Float = 0.5f
    private val flingScale: Float = 1500.0f
    /**
     * Holds the current pan-back animation so that ACTION_DOWN in onTouch can cancel it.
     */
    private var animator: ValueAnimator = ValueAnimator()
    private val imageMatrix: Matrix = Matrix()
    val imageRef: WeakReference<ImageView> = WeakReference(imageView)
    val containerRef: WeakReference<ConstraintLayout> = WeakReference(container)
    var currentScale: Float = 1.0f
    private var viewBounds: RectF = RectF()
    var imageBounds: RectF = RectF()
    private var visibleBounds: RectF = RectF()
    private var fitScale: Float = 1.0f
    /**
     * Set to five times the fit scale on each layout; pinch zoom never exceeds it.
     */
    var maxScale: Float = 1.0f
    /**
     * The container's layout rect from onLayoutChange; its top and height set the slide distances
     * and the dismiss progress.
     */
    private val layoutBounds: Rect = Rect()
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector
    private val scroller: OverScroller

    init {
        val scaleListener: ScaleGestureDetector.OnScaleGestureListener = ScaleGestureListener(this)

        val gestureListener: GestureDetector.OnGestureListener = ZoomGestureListener(this, 1)

        // Clears any leftover matrix and position so the new zoomer starts from a clean view.
        imageView.setImageMatrix(null)

        imageView.setY(0.0f)

        imageView.animate().cancel()

        // MATRIX scale type is needed for the matrix set in applyMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX)

        container.getBackground().setAlpha(255)


        container.setOnTouchListener(this)

        container.addOnLayoutChangeListener(this)

        val context: Context = container.getContext()
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        gestureDetector = GestureDetector(context, gestureListener)
        scroller = OverScroller(context)

        val resources: Resources = container.getResources()

        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        TypedValue.applyDimension(1, 96.0f, metrics)
    }

    fun updateBounds() {
        val imageView: ImageView = imageRef.get() ?: return

        val left: Float = imageView.getPaddingLeft().toFloat()

        val top: Float = imageView.getPaddingTop().toFloat()
        val right: Float = imageView.getWidth().toFloat() - imageView.getPaddingRight()
        val bottom: Float = imageView.getHeight().toFloat() - imageView.getPaddingBottom()

        // Content area inside the padding; the image is centred in it.
        viewBounds = RectF(left, top, right, bottom)

        // Always recentres the image at currentScale, so any pan offset held in imageBounds is
        // dropped. For example, with a 1000x800 content area and a 500x400 image at scale 1.5, the
        // rect is 125,100 to 875,700.
        imageBounds = RectF(
            (viewBounds.centerX() - (imageWidth * currentScale) * 0.5f),
            (viewBounds.centerY() - (imageHeight * currentScale) * 0.5f),
            (viewBounds.centerX() + (imageWidth * currentScale) * 0.5f),
            (viewBounds.centerY() + (imageHeight * currentScale) * 0.5f)
        )

        // Intersection of content area and image; animateToBounds later pulls image edges back to
        // it.
        visibleBounds = RectF(
            maxOf(viewBounds.left, imageBounds.left),
            maxOf(viewBounds.top, imageBounds.top),
            minOf(viewBounds.right, imageBounds.right),
            minOf(viewBounds.bottom, imageBounds.bottom)
        )

        verticallyScrollable = true

        horizontallyScrollable = true

        // An axis on which the image is smaller than the view cannot scroll; animateToBounds then
        // moves that axis at once instead of animating it.
        if (imageBounds.width() < viewBounds.width()) {
            horizontallyScrollable = false
        }

        if (imageBounds.height() < viewBounds.height()) {
            verticallyScrollable = false
        }
    }

    fun getDismissProgress(): Float {
        // Fraction of the layout height dragged, clamped to 0..1: an offset of 300 in a 1200-high
        // layout gives 0.25.
        return maxOf(
            0.0f,
            minOf(1.0f, getVerticalOffset() / (layoutBounds.height() - 0.0f))
        )
    }

    fun setBackgroundAlpha(progress: Float) {
        val container: ConstraintLayout = containerRef.get() ?: return
        // Mutates the drawable first so the alpha change is not shared through its constant state;
        // progress 0.25 passes 191.25 to z_2.s.
        container.getBackground().mutate().setAlpha(z_2.s((1.0f - progress) * 255))
    }

    fun animateToBounds(animated: Boolean) {
        val imageView: ImageView = imageRef.get() ?: return
        if (interactionLocked) return
        if (transformLocked) return

        // Offset needed to bring the image edges back inside the visible area.
        val offset: PointF = PointF()

        // Each edge of the image that has moved inside the visible rect adds the distance back:
        // visible left 0 and image left 40 give offset.x of -40.
        if (visibleBounds.left < imageBounds.left) {
            offset.x += (visibleBounds.left - imageBounds.left)
        }

        if (visibleBounds.top < imageBounds.top) {
            offset.y += (visibleBounds.top - imageBounds.top)
        }

        if (visibleBounds.right > imageBounds.right) {
            offset.x += (visibleBounds.right - imageBounds.right)
        }

        if (visibleBounds.bottom > imageBounds.bottom) {
            offset.y += (visibleBounds.bottom - imageBounds.bottom)
        }

        // Nothing to correct, so no animator is started.
        if (offset.equals(0.0f, 0.0f)) return

        if (animated) {
            if (!verticallyScrollable) {
                imageBounds.offset(0.0f, offset.y)
                offset.y = 0.0f
            }

            if (!horizontallyScrollable) {
                imageBounds.offset(offset.x, 0.0f)
                offset.x = 0.0f
            }

            // Only scrollable axes still hold an offset here, so the animation moves just those
            // over 250 ms via RectAnimListener.
            val startRect: RectF = RectF(imageBounds)
            val endRect: RectF = RectF(imageBounds)
            endRect.offset(offset.x, offset.y)

            animator = ValueAnimator.ofFloat(0.0f, 1.0f)

            animator.setDuration(250L)
            animator.setInterpolator(panInterpolator)

            val listener: ValueAnimator.AnimatorUpdateListener =
                RectAnimListener(this, startRect, endRect, imageView)

            animator.addUpdateListener(listener)

            animator.start()
        } else {
            // Moves the rect without redrawing; the caller must call applyMatrix to show it.
            imageBounds.offset(offset.x, offset.y)
        }
    }

    /**
     * Non-negative offset used for dismiss and pinch decisions. While the view exists, this is the
     * absolute distance of its y from initialY.
     */
    fun getVerticalOffset(): Float {
        // With the view gone, this is the absolute value of initialY.
        val imageView: ImageView? = imageRef.get()
        return abs(
            (imageView?.getY() ?: 0.0f) - initialY
        )
    }

    fun applyMatrix() {
        val imageView: ImageView = imageRef.get() ?: return

        imageMatrix.reset()

        // Order matters: move the image centre to the origin, scale about it, then place it at the
        // bounds centre. With a 400x300 image, scale 2 and centre (500,400), pixel (200,150) lands
        // at (500,400).
        imageMatrix.postTranslate(-imageWidth / 2.0f, -imageHeight / 2.0f)

        imageMatrix.postScale(currentScale, currentScale)

        imageMatrix.postTranslate(imageBounds.centerX(), imageBounds.centerY())

        imageView.setImageMatrix(imageMatrix)
    }

    /**
     * Animates from the current scale and top-left to fitScale centred in the view over 375 ms;
     * show picks a decelerating curve, otherwise an accelerate-decelerate one.
     */
    fun animateToFit(show: Boolean) {
        val imageView: ImageView = imageRef.get() ?: return

        val fromScale: Float = currentScale
        val toScale: Float = fitScale

        val fromX: Float = imageBounds.left
        val fromY: Float = imageBounds.top
        val toX: Float = viewBounds.centerX() - (imageWidth * fitScale) * 0.5f
        val toY: Float = viewBounds.centerY() - (imageHeight * fitScale) * 0.5f

        // This animator is local, not the animator field, so the ACTION_DOWN cancel in onTouch
        // does not stop it.
        val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)

        animator.setDuration(375L)
        animator.setInterpolator(if (show) zoomInInterpolator else accelerateInterpolator)

        val updateListener: ValueAnimator.AnimatorUpdateListener =
            FitAnimListener(
                this, fromScale, toScale, fromX, toX, fromY, toY, imageView
            )

        animator.addUpdateListener(updateListener)

        val animatorListener: Animator.AnimatorListener =
            FitAnimEndListener(this, toScale, imageView)

        animator.addListener(animatorListener)

        animator.start()
    }

    /**
     * Sets the scale, recentres via updateBounds, then shifts the new rect so that the point under
     * the clamped focus in the old rect stays under it.
     */
    fun scaleAround(targetScale: Float, focusX: Float, focusY: Float) {
        currentScale = targetScale

        val oldRect: RectF = RectF(imageBounds)

        // Replaces imageBounds with a centred rect, so newRect below is the same object that the
        // final offset moves.
        updateBounds()

        val newRect: RectF = imageBounds

        // Clamps the focus into the new visible rect so the anchor is always over the image.
        val clampedX: Float = minOf(focusX, visibleBounds.right)

        val left: Float = visibleBounds.left

        val targetX: Float = maxOf(clampedX, left)

        val clampedY: Float = minOf(focusY, visibleBounds.bottom)

        val top: Float = visibleBounds.top

        val targetY: Float = maxOf(clampedY, top)

        val oldWidth: Float = oldRect.right - oldRect.left

        val newWidth: Float = newRect.right - newRect.left

        // Where the focus point of the old rect lands in the new rect.
        val relW: Float = if (oldWidth == 0.0f) 0.0f else newWidth * (targetX - oldRect.left) / oldWidth + newRect.left

        val oldHeight: Float = oldRect.bottom - oldRect.top

        val newHeight: Float = newRect.bottom - newRect.top

        val relH: Float = if (oldHeight == 0.0f) 0.0f else newHeight * (targetY - oldRect.top) / oldHeight + newRect.top

        imageBounds.offset(targetX - relW, targetY - relH)
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val imageView: ImageView = imageRef.get() ?: return

        val container: ConstraintLayout = containerRef.get() ?: return

        // Recomputes size, fit and bounds on every layout, so any zoom or pan in progress is reset
        // to fit.
        if (imageRef.get() != null) {
            layoutBounds.set(left, top, right, bottom)

            val drawable: Drawable? = imageRef.get()?.getDrawable()

            val resolved: BitmapDrawable? = drawable as? BitmapDrawable

            val bitmap: Bitmap? = resolved?.getBitmap()

            val valid: Boolean =
                (imageView.getWidth() != 0 && imageView.getHeight() != 0) && (drawable != null)

            if (valid) {
                // Uses the bitmap's pixel size when the drawable is a BitmapDrawable, else its
                // intrinsic size.
                imageWidth = (bitmap?.getWidth() ?: drawable.getIntrinsicWidth()).toFloat()
                imageHeight = (bitmap?.getHeight() ?: drawable.getIntrinsicHeight()).toFloat()

                val availW: Float = (imageView.getWidth().toFloat() - imageView.getPaddingLeft()) - imageView.getPaddingRight()
                val availH: Float = (imageView.getHeight().toFloat() - imageView.getPaddingTop()) - imageView.getPaddingBottom()

                // Fit the whole image inside the available area.
                val scale: Float = if (availH / availW > imageHeight / imageWidth) {
                    availW / imageWidth
                } else {
                    availH / imageHeight
                }

                fitScale = scale

                currentScale = scale

                maxScale = scale * 5.0f

                updateBounds()

                // The rect was just centred, so this usually finds no offset; it runs without
                // animation.
                animateToBounds(false)

                imageView.invalidate()
            }
        }

        // Captured after layout so later drags are measured from the settled position.
        initialY = imageView.getY()

        if (imageRef.get() != null) {
            dismissThreshold = imageView.getHeight() * 0.5f
        }

        // Restores a fully opaque background after any earlier dismiss fade.
        container.getBackground().setAlpha(255)

        applyMatrix()

        imageView.postInvalidate()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        val imageView: ImageView = imageRef.get() ?: return false
        val container: ConstraintLayout = containerRef.get() ?: return false

        // The parent may intercept touches, for example to swipe pages, only while the image is at
        // fit scale; when zoomed, the image keeps the gesture.
        container.getParent().requestDisallowInterceptTouchEvent(!(currentScale == fitScale))
        if (!imageView.isEnabled) return false
        if (animating) return false

        // The scale detector always sees the event, while the gesture detector gets it only when
        // that comparison differs and the image is not below fit scale.
        val consumedByScale: Boolean = scaleDetector.onTouchEvent(event)
        val belowFit: Boolean = currentScale < fitScale

        if (consumedByScale != scaleDetector.isInProgress && !belowFit) {
            gestureDetector.onTouchEvent(event)
        }

        when (event.action) {
            // ACTION_DOWN stops a running pan-back animation so the finger takes over.
            0 -> {
                animator.cancel()
            }
            1 -> {
                // ACTION_UP: at fit scale a vertical drag either dismisses or springs back; above
                // fit the image is pulled back into bounds; below fit it animates back to fit
                // scale.
                if (currentScale == fitScale) {
                    if (!animating && getVerticalOffset() > 0.0f && !animating && imageRef.get() != null) {
                        if (getVerticalOffset() > dismissThreshold) {
                            // Dragged far enough: slide the image off screen and dismiss.
                            val targetIm: ImageView? = imageRef.get()
                            if (targetIm != null) {
                                val closeDistance: Int
                                // Slides in the drag direction: with layout top 0, view height
                                // 1000 and view top 0, a downward drag animates translationY to
                                // 1000, and an upward drag to -1000.
                                if (targetIm.getY() - initialY > 0.0f) {
                                    closeDistance = (layoutBounds.top + targetIm.getHeight()) - targetIm.getTop()
                                } else {
                                    closeDistance = (layoutBounds.top - targetIm.getHeight()) - targetIm.getTop()
                                }
                                targetIm.animate()
                                    .setDuration(250L)
                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                    .translationY(closeDistance.toFloat())
                                val updateListener: ValueAnimator.AnimatorUpdateListener =
                                    BackgroundAlphaListener(this, targetIm, 0)
                                // View.animate() returns the same animator just configured, so
                                // these listeners attach to the slide.
                                val anim = targetIm.animate()
                                anim.setUpdateListener(updateListener)
                                // Mode 1 sets animating on start and tears down the zoomer on end.
                                val animatorListener: Animator.AnimatorListener =
                                    AnimStateListener(this, targetIm, 1)
                                anim.setListener(animatorListener)
                            }
                        } else {
                            // Not far enough: spring back into place.
                            val targetIm: ImageView? = imageRef.get()
                            if (targetIm != null) {
                                // Returns translationY to the layout top, undoing the drag; the
                                // mode 0 listener leaves animating untouched.
                                val springBack: Int = (layoutBounds.top - targetIm.getTop())
                                targetIm.animate()
                                    .setDuration(250L)
                                    .setInterpolator(dismissInterpolator)
                                    .translationY(springBack.toFloat())
                                val updateListener: ValueAnimator.AnimatorUpdateListener =
                                    BackgroundAlphaListener(this, targetIm, 2)
                                val anim = targetIm.animate()
                                anim.setUpdateListener(updateListener)
                                val animatorListener: Animator.AnimatorListener =
                                    AnimStateListener(this, targetIm, 0)
                                anim.setListener(animatorListener)
                            }
                        }
                    }
                } else {
                    if (currentScale > fitScale) {
                        animateToBounds(true)
                    } else {
                        animateToFit(true)
                    }
                }
            }
        }

        // Runs after every handled event so scale and bounds changes from the detectors become
        // visible.
        applyMatrix()

        imageView.postInvalidate()

        return true
    }

    companion object {
        val sharedInterpolator: DecelerateInterpolator = DecelerateInterpolator()

        // Interpolates from start to end by progress.
        fun lerp(progress: Float, start: Float, end: Float): Float {
            return TextUtils2.interpolate(end, start, progress, start)
        }
    }

}

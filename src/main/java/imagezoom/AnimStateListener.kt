/*
 * Drives behaviour for animation callbacks chosen by an integer mode. Modes 0 to 2 serve
 * PhotoZoomer's release animations: mode 1 raises the zoomer's animating flag on start, and modes
 * 1 and 2 clear it on cancel or end. On end, modes 1 and 2 also go back through the activity's
 * back dispatcher, detach the container's listeners and clear the zoomer's weak references. Mode
 * 3, built from the d_2 and c_2 constructor, acts only on start and repeat, copying ring fields
 * and advancing a wrapping index.
 */
package imagezoom

import android.animation.Animator
import android.widget.ImageView
import b8.c_2
import b8.d_2

class AnimStateListener private constructor(
    private val mode: Int,
    private val owner: Any,
    private val target: Any,
) : Animator.AnimatorListener {

    constructor(zoomer: PhotoZoomer, view: ImageView, mode: Int) :
        this(mode, zoomer, view)

    /**
     * Fixes the mode at 3, with the ring as owner and the drawable as target, so only the else
     * branches below ever cast to d_2 and c_2.
     */
    constructor(drawable: d_2, ring: c_2) :
        this(3, ring, drawable)

    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            1 -> (owner as PhotoZoomer).animating = false
            2 -> (owner as PhotoZoomer).animating = false
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                (owner as PhotoZoomer).host?.let {
                    target as ImageView
                }
            }
            1, 2 -> {
                val zoomer = owner as PhotoZoomer

                zoomer.animating = false

                // The image was slid out: close the screen through the back dispatcher.
                zoomer.host?.let {
                    target as ImageView
                    it.fragment.requireActivity().onBackPressedDispatcher.c()
                }

                val container = zoomer.containerRef.get()
                container?.let {
                    // Unhooks the zoomer as the container's touch listener so later touches no
                    // longer reach it.
                    it.setOnTouchListener(null)
                    it.removeOnLayoutChangeListener(null)
                }

                // Once both weak references are cleared, every PhotoZoomer method that starts from
                // imageRef.get() or containerRef.get() returns early.
                zoomer.imageRef.clear()
                zoomer.containerRef.clear()
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (mode) {
            0, 1, 2 -> {}
            else -> {
                val drawable = target as d_2
                val ring = owner as c_2

                drawable.a(1.0f, ring, true)
                ring.k = ring.e
                ring.l = ring.f
                ring.m = ring.g
                // Wraps around the size of ring.i: with a size of 3 and j at 2, (2 + 1) % 3 gives
                // 0.
                val nextIndex = (ring.j + 1) % ring.i.size
                ring.a(nextIndex)
                // Each repeat adds 1 to e, unless f is set; then f is reset and the animator
                // restarts with a 1332 ms duration.
                if (drawable.f.not()) {
                    drawable.e += 1.0f
                } else {
                    drawable.f = false
                    animator.cancel()
                    animator.setDuration(1332L)
                    animator.start()
                    if (ring.n) {
                        ring.n = false
                    }
                }
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {}
            1 -> (owner as PhotoZoomer).animating = true
            2 -> {}
            else -> (target as d_2).e = 0.0f
        }
    }

}

package app.referral2

import android.view.View
import android.widget.HorizontalScrollView

class ScrollEdgeClickListener(
        private val scrollView: HorizontalScrollView,
        private val direction: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 scrolls to the left edge, any other value to the right edge
        when (direction) {
            // fullScroll also moves focus to the child at that edge.
            0 -> scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT)
            else -> scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        }
    }
}

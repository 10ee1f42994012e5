/*
 * Calls ViewUtils.updateScrollChannel with the channel view and scroll view each time the observed
 * view tree reports a scroll change.
 */
package app.referral2

import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import ui.ViewUtils

class ScrollChannelListener(
    private val channelView: View,
    private val scrollView: HorizontalScrollView
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        ViewUtils.updateScrollChannel(channelView, scrollView)
    }
}

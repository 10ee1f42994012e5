/*
 * Shows the attention title while any loaded item still has status CREATED, and pushes the refresh
 * layout down by 160 px to make room; otherwise it hides the title and removes the margin. It
 * first waits 400 ms so the adapter snapshot reflects the newly submitted list.
 */
package app.fenletec

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay

class ProcessingVisibilityUpdater(private val fragment: MyFenleTecFragment) {
    suspend operator fun invoke() {
        delay(400)
        val hasProcessing =
            fragment.adapterProvider.snapshot().items.any {
                it.status?.id == MyFenleTecFragment.CREATED
            }
        fragment.binding!!.titleView.visibility = if (hasProcessing) View.VISIBLE else View.GONE
        if (hasProcessing) {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout.
            fragment.binding!!.refreshLayout.layoutParams =
                (fragment.binding!!.refreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 160
                }
        } else {
            fragment.binding!!.refreshLayout.layoutParams =
                (fragment.binding!!.refreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                }
        }
    }
}

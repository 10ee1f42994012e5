package runnables

import android.view.View
import android.widget.ScrollView
import app.favorites.TemplateDetailsFragment

/** Runnable posted to a view's queue; [kind] selects what it does with [target]. */
class IndexedRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kind 2 (the only one posted): the template details screen scrolls to its end once a
        // ratio is picked.
        val fragment = target as TemplateDetailsFragment
        (fragment.binding?.overlayView as ScrollView?)?.fullScroll(View.FOCUS_DOWN)
    }
}

package runnables

import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import `in`.converted.flyerz.R

/** Runnable posted to a view's queue; [kind] selects what it does with [target]. */
class IndexedRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kind 2 (the only one posted): the template details screen scrolls its main scroll view
        // to the end once a ratio is picked.
        (target as Fragment).view?.findViewById<ScrollView>(R.id.layout_main)?.fullScroll(View.FOCUS_DOWN)
    }
}

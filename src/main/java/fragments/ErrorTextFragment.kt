package fragments

import android.view.View
import android.widget.TextView
import app.ui.base.BaseFragment
import `in`.converted.flyerz.R

/** A screen that shows a failed request's message as text in its tv_message view. */
abstract class ErrorTextFragment : BaseFragment() {
    var binding: Binding? = null

    class Binding(val root: View) {
        val tvMessage: TextView = root.findViewById(R.id.tv_message)!!
    }
}

package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/** Binding of an included no-data layout (l_no_data): its group and the message tv_message. */
class NoDataBinding private constructor(val layoutView: ViewGroup, val secondChild: TextView) : ViewBinding {

    /** The no-data group, as the screens that show or hide it name it. */
    val clNoData: ViewGroup get() = layoutView

    override fun getRoot(): View = layoutView

    companion object {
        @JvmStatic
        fun bind(view: View): NoDataBinding =
            NoDataBinding(view as ViewGroup, view.findViewById(R.id.tv_message)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_message)))
    }
}

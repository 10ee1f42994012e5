package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.NoDataBinding

/**
 * Binding of fragment_suggested_interests, built by SuggestedInterestsFragment: secondaryView is
 * the no-data layout, tertiaryView the search row, listView the interests and titleText the
 * delete-all action.
 */
class SuggestedInterestsBinding(
    private val rootView: ConstraintLayout,
    val ivSearch: ImageView,
    val secondaryView: NoDataBinding,
    val tertiaryView: RelativeLayout,
    val listView: RecyclerView,
    val titleText: TextView,
    val tvSelectInterests: TextView,
    val tvSelectedInterests: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

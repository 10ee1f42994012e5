package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.NoDataBinding
import databinding.ToolbarBinding

/**
 * Binding of activity_snapchat_interests, built by SnapChatInterestsActivity: secondContainer is
 * the save button, firstContainer the search row, contentFrame the no-data layout and listView the
 * chosen interests.
 */
class SnapchatInterestsBinding(
    private val rootView: ConstraintLayout,
    val secondContainer: AppCompatButton,
    val ivSearch: ImageView,
    val contentFrame: NoDataBinding,
    val toolbarBinding: ToolbarBinding,
    val firstContainer: RelativeLayout,
    val listView: RecyclerView,
    val tvDeleteAll: TextView,
    val tvSelectInterests: TextView,
    val tvSelectedInterests: TextView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

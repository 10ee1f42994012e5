package app.ui.binding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.NoDataBinding

/**
 * Binding of cities_fragment, built by CitiesFragment: cancelButton is the save button,
 * errorContainer the cities search row, contentLayout the country row, reasonInput the no-data
 * layout, reasonsRecycler the chosen cities, loadingState the delete-all action, titleView the
 * search text, subtitleView the country name and anotherReasonLayout the chosen-cities title.
 */
class CitiesFragmentBinding(
    private val rootGroup: ConstraintLayout,
    val cancelButton: AppCompatButton,
    val errorLayout: AppCompatImageView,
    val confirmButton: AppCompatImageView,
    val reasonInput: NoDataBinding,
    val errorContainer: RelativeLayout,
    val contentLayout: RelativeLayout,
    val reasonsRecycler: RecyclerView,
    val loadingState: AppCompatTextView,
    val titleView: TextView,
    val subtitleView: TextView,
    val anotherReasonLayout: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootGroup
}

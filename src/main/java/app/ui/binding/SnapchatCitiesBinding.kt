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
import databinding.ToolbarBinding

/**
 * Binding of activity_snapchat_cities, built by SnapchatCitiesActivity: barrierDuration is the
 * save button, tvTitleDuration the no-data layout, tvTitleEndsIn the toolbar, barrierBudget the
 * cities search row, tvValueBudget the country row, tvValueDuration the chosen cities and
 * vLineBudget the country name.
 */
class SnapchatCitiesBinding(
    private val rootView: ConstraintLayout,
    val barrierDuration: AppCompatButton,
    val ivNext: AppCompatImageView,
    val ivNextCountry: AppCompatImageView,
    val tvTitleDuration: NoDataBinding,
    val tvTitleEndsIn: ToolbarBinding,
    val barrierBudget: RelativeLayout,
    val tvValueBudget: RelativeLayout,
    val tvValueDuration: RecyclerView,
    val tvCityTitle: TextView,
    val tvCountryTitle: TextView,
    val tvDeleteAll: AppCompatTextView,
    val tvSearchCities: TextView,
    val vLineBudget: TextView,
    val tvSelectedCities: TextView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

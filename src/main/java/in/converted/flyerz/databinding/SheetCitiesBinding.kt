/*
 * Holds the cities sheet's views, all passed in through a public constructor. Nothing here
 * inflates or looks up a view, so whoever creates the binding supplies every one, each non-null by
 * its Kotlin type. The three get-only properties are aliases that return the same objects as
 * lError, lNoData and loadingView.
 */
package `in`.converted.flyerz.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ImageMessageBinding

/** Binding of sheet_cities: the cities of a country with search, save, and the loading, error and no-data views. */
class SheetCitiesBinding(
    private val rootView: ConstraintLayout,
    val btnSave: AppCompatButton,
    val btnSearch: TextView,
    val etSearchCities: AppCompatEditText,
    val flContainer: FrameLayout,
    val ivSearch: ImageView,
    val lError: AdReferenceBinding,
    val lNoData: ImageMessageBinding,
    val loadingView: DetailsBinding,
    val rlSearchInterests: RelativeLayout,
    val rvCitiesAreas: RecyclerView,
    val tvClose: AppCompatTextView,
    val tvTitle: TextView,
) : ViewBinding {

    /**
     * This is a getter, not a copy: each read returns the lError instance that was passed to the
     * constructor.
     */
    val errorBinding: AdReferenceBinding get() = lError
    val noDataBinding: ImageMessageBinding get() = lNoData
    val loadingBinding: DetailsBinding get() = loadingView

    /**
     * Returns the ConstraintLayout root, widened to View.
     */
    override fun getRoot(): View = rootView
}

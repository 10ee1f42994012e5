/*
 * Holds the interests dialog's views and the bindings of its included layouts. The state getters
 * are alternate names for the same objects. variant is stored for callers and not read here.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of dialog_interests: interests search with save, toolbar, and the loading, error and no-data views. */
class DialogInterestsBinding(
    private val rootView: ConstraintLayout,
    val btnSave: AppCompatButton,
    val btnSearch: TextView,
    val etSelectInterests: AppCompatEditText,
    val errorView: AdReferenceBinding,
    val noDataView: ImageMessageBinding,
    val toolbar: DetailsBinding,
    val loading: DetailsBinding,
    val rvInterests: RecyclerView,
    val variant: Int,
) : ViewBinding {

    /**
     * Returns the same object as errorView, not a copy, and likewise for the two getters below.
     */
    val errorState: AdReferenceBinding get() = errorView
    val emptyState: ImageMessageBinding get() = noDataView
    /**
     * toolbar and loading are both DetailsBinding and adjacent in the constructor, so passing them
     * in swapped order compiles.
     */
    val loadingState: DetailsBinding get() = loading

    override fun getRoot(): View = rootView
}

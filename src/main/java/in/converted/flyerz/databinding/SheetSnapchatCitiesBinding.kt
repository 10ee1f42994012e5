/*
 * Holds the cities sheet's root ConstraintLayout, its button, list and close views, and two nested
 * bindings for the error and loading layouts. It only stores what its constructor receives and
 * looks up no views itself.
 */
package `in`.converted.flyerz.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.AdReferenceBinding

/** Binding of sheet_snapchat_cities, built by CitiesBottomSheet. */
class SheetSnapchatCitiesBinding(
    private val rootView: ConstraintLayout,
    val btnSave: AppCompatButton,
    val lError: AdReferenceBinding,
    val loadingView: LayoutLoadingBinding,
    val rvCities: RecyclerView,
    val tvClose: AppCompatTextView,
) : ViewBinding {

    /**
     * Hands back the ConstraintLayout, typed as a plain View as ViewBinding requires.
     */
    override fun getRoot(): View = rootView
}

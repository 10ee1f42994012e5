/*
 * Holds the country sheet's root, save button, country list and close text. It also keeps the
 * nested bindings of its included error and loading layouts, all passed in already built.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.databinding.LayoutLoadingBinding

/** Binding of sheet_snapchat_countries, built by CountryPickerSheet; variant names the layout. */
class SheetSnapchatCountriesBinding(
    private val rootView: ConstraintLayout,
    val saveButton: AppCompatButton,
    val errorBinding: AdReferenceBinding,
    val loadingBinding: LayoutLoadingBinding,
    val countriesList: RecyclerView,
    val closeView: AppCompatTextView,
    val variant: Int,
) : ViewBinding {

    /**
     * Returns the private root as a View; the nested bindings keep their own roots.
     */
    override fun getRoot(): View = rootView
}

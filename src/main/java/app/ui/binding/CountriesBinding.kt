package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of sheet_countries, built by CountriesBottomSheet. */
class CountriesBinding(
    private val root: ConstraintLayout,
    val btnSave: AppCompatButton,
    val errorBinding: AdReferenceBinding,
    val loading: DetailsBinding,
    val rvCountries: RecyclerView,
    val btnClose: AppCompatTextView,
) : ViewBinding {

    /** The error layout, as the sheet's state handlers name it. */
    val errorLayout: AdReferenceBinding get() = errorBinding

    /** The loading layout, as the sheet's state handlers name it. */
    val loadingLayout: DetailsBinding get() = loading

    override fun getRoot(): View = root
}

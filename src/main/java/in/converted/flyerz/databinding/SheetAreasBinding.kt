/*
 * Inflates the areas sheet, optionally attaches it, and resolves its controls. The error, no-data
 * and loading includes are wrapped in their own bindings. Lookups run in argument order, and the
 * first missing id throws a NullPointerException from !! without naming the id.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.AdReferenceBinding
import databinding.NoDataBinding
import `in`.converted.flyerz.R

/** Binding of sheet_areas: the areas of a city with search, save, and the loading, error and no-data views. */
class SheetAreasBinding private constructor(
    private val rootView: View,
    val btnBack: View,
    val btnSave: View,
    val btnSearch: View,
    val etSearchAreas: EditText,
    val rvAreas: RecyclerView,
    val lError: AdReferenceBinding,
    val lNoData: NoDataBinding,
    val loadingView: LayoutLoadingBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): SheetAreasBinding {
            // Attach set to false returns the sheet root rather than container, while container
            // still supplies layout params.
            val view = inflater.inflate(R.layout.sheet_areas, container, false)
            // With attachToRoot true and a null container, nothing is attached and no error is
            // raised.
            if (attachToRoot) container?.addView(view)
            // The view under loading_view must be a ViewGroup, because LayoutLoadingBinding.bind
            // casts it.
            return SheetAreasBinding(
                view,
                view.findViewById(R.id.btn_back)!!,
                view.findViewById(R.id.btn_save)!!,
                view.findViewById(R.id.btn_search)!!,
                view.findViewById(R.id.et_search_areas)!!,
                view.findViewById(R.id.rv_areas)!!,
                AdReferenceBinding.bind(view.findViewById(R.id.l_error)!!),
                NoDataBinding.bind(view.findViewById(R.id.l_no_data)!!),
                LayoutLoadingBinding.bind(view.findViewById(R.id.loading_view)!!),
            )
        }
    }
}

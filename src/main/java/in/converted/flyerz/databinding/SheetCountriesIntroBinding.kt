/*
 * Wraps the inflated country-picker sheet and its search field, country list and cancel text as
 * typed properties. inflate builds the view, optionally adds it to the parent, then finds each
 * child by id. Every lookup uses !!, so a missing id throws inside inflate.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/** Binding of sheet_countries_intro: the country list with its search field and cancel action. */
class SheetCountriesIntroBinding(
    private val rootView: View,
    val etSearch: AppCompatEditText,
    val rvCountries: RecyclerView,
    val tvCancel: TextView,
) : ViewBinding {

    /**
     * Returns the view passed in, which inflate sets to the inflated sheet root.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers write SheetCountriesIntroBinding.inflate(...) without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SheetCountriesIntroBinding {
            // The layout is inflated unattached, so the returned view is always the sheet root. If
            // attachToParent is true and parent is non-null, it is added below. With a null
            // parent, nothing is added.
            val view = inflater.inflate(R.layout.sheet_countries_intro, parent, false)
            if (attachToParent) parent?.addView(view)
            return SheetCountriesIntroBinding(
                view,
                view.findViewById(R.id.et_search)!!,
                view.findViewById(R.id.rv_countries)!!,
                view.findViewById(R.id.tv_cancel)!!,
            )
        }
    }
}

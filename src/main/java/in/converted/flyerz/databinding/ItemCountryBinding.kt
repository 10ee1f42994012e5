/*
 * Inflates one country row and resolves its flag, name and selection-mark views with !!, so a
 * missing id fails during inflate with a NullPointerException.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/**
 * Binding of item_country: a country row with its flag, its name and the mark shown on the selected
 * country.
 */
class ItemCountryBinding private constructor(
    private val rootView: View,
    val imgFlag: ImageView,
    val tvCountry: TextView,
    val ivImage: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCountryBinding {
            val view = inflater.inflate(R.layout.item_country, parent, false)
            // A true attachToParent with a null parent leaves the row detached instead of
            // throwing, unlike the Java bindings in this package.
            if (attachToParent) parent?.addView(view)
            return ItemCountryBinding(
                view, view.findViewById(R.id.img_flag)!!, view.findViewById(R.id.tv_country)!!,
                view.findViewById(R.id.iv_image)!!
            )
        }
    }
}

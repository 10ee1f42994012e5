/*
 * Inflates the removal confirmation sheet with no parent and exposes its title and both buttons so
 * the caller can fill in the text and wire up the clicks.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of ad_locations_removal_bottom_sheet: asks before the map selection is dropped.
 */
class AdLocationsRemovalBottomSheetBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val btnConfirm: MaterialButton,
    val btnCancel: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdLocationsRemovalBottomSheetBinding {
            // With a null root the inflater attaches nothing, and the root's layout_ attributes
            // have no parent to apply to, so whoever shows the sheet must add this view to its
            // container.
            val view = inflater.inflate(R.layout.ad_locations_removal_bottom_sheet, null, false)
            // Each !! turns a missing id into a NullPointerException while inflating, before any
            // button can be wired.
            return AdLocationsRemovalBottomSheetBinding(
                view, view.findViewById(R.id.tv_title)!!, view.findViewById(R.id.btn_confirm)!!,
                view.findViewById(R.id.btn_cancel)!!
            )
        }
    }
}

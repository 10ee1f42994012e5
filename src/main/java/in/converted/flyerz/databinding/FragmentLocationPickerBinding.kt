/*
 * Inflates the location picker and resolves its locations button. The view is never attached here,
 * so the caller has to add it to a container.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/** Binding of fragment_location_picker: the map container and the button listing the chosen locations. */
class FragmentLocationPickerBinding private constructor(
    private val rootView: View,
    val btnLocations: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocationPickerBinding {
            // parent only supplies layout params. inflate has no attach flag, so the returned root
            // is always detached.
            val view = inflater.inflate(R.layout.fragment_location_picker, parent, false)
            return FragmentLocationPickerBinding(view, view.findViewById(R.id.btn_locations)!!)
        }
    }
}

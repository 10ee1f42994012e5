/*
 * Binds the locations-targeting screen: two radio buttons, a "soon" label, a container, and a
 * nested toolbar holder. The constructor is private, so inflate is the only way to build one.
 * inflate finds the included toolbar first and then looks up its back icon and title inside it.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/**
 * Binding of targeting_locations_activity: the list-or-map choice and the container that shows
 * the chosen picker.
 */
class TargetingLocationsActivityBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val rbLocations: RadioButton,
    val rbMap: RadioButton,
    val tvSoon: TextView,
    val container: FrameLayout,
) : ViewBinding {

    /**
     * The parentless view inflated by inflate.
     */
    override fun getRoot(): View = rootView

    /** The included toolbar: back and title. */
    class Toolbar(val root: View, val ivBack: ImageView, val tvText: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TargetingLocationsActivityBinding {
            // With a null parent, the root's layout_ attributes are not applied until the view is
            // attached somewhere.
            val view = inflater.inflate(R.layout.targeting_locations_activity, null, false)
            // Looking the toolbar up first means iv_back and tv_text are searched only inside the
            // included toolbar, not in the whole screen.
            val toolbar = view.findViewById<View>(R.id.toolbar)!!
            return TargetingLocationsActivityBinding(
                view, Toolbar(toolbar, toolbar.findViewById(R.id.iv_back)!!, toolbar.findViewById(R.id.tv_text)!!),
                view.findViewById(R.id.rb_locations)!!, view.findViewById(R.id.rb_map)!!,
                view.findViewById(R.id.tv_soon)!!, view.findViewById(R.id.container)!!
            )
        }
    }
}

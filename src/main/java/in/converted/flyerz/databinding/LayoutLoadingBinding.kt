package `in`.converted.flyerz.databinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Binding of an included loading layout (loading_view): a group holding the progress bar. */
class LayoutLoadingBinding private constructor(val rootGroup: ViewGroup) : ViewBinding {

    override fun getRoot(): View = rootGroup

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutLoadingBinding = LayoutLoadingBinding(view as ViewGroup)
    }
}

package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.NoDataBinding
import `in`.converted.flyerz.databinding.LayoutLoadingBinding

/**
 * Binding of fragment_precedent_interests, built by BriraRoFragment: fbBtn is the error layout,
 * tvPermissions the no-data layout, rvPermissions the loading layout and btnFacebookLogin the list.
 */
class PrecedentInterestsBinding(
    private val rootView: ConstraintLayout,
    val fbBtn: AdReferenceBinding,
    val tvPermissions: NoDataBinding,
    val rvPermissions: LayoutLoadingBinding,
    val btnFacebookLogin: RecyclerView,
    val variant: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

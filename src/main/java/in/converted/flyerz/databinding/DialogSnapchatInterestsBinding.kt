/*
 * Inflates the interests dialog and resolves its views, binding the toolbar, error, no-data and
 * loading includes through their own bind methods. A missing id fails with a bare
 * NullPointerException from !!, which does not name the id. The loading include must be a
 * ViewGroup, because LayoutLoadingBinding.bind casts it.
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
import databinding.ToolbarBinding
import `in`.converted.flyerz.R

/** Binding of dialog_snapchat_interests: interests search, the paged list, save, and the loading, error and no-data views. */
class DialogSnapchatInterestsBinding private constructor(
    private val rootView: View,
    val lToolbar: ToolbarBinding,
    val btnSearch: View,
    val etSelectInterests: EditText,
    val rvInterests: RecyclerView,
    val btnSave: View,
    val lError: AdReferenceBinding,
    val lNoData: NoDataBinding,
    val loadingView: LayoutLoadingBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogSnapchatInterestsBinding {
            // Inflated against container with attach set to false, so the returned view is the
            // layout root; attaching happens on the next line.
            val view = inflater.inflate(R.layout.dialog_snapchat_interests, container, false)
            // A true attachToRoot with a null container leaves the view detached instead of
            // throwing.
            if (attachToRoot) container?.addView(view)
            // The arguments are evaluated in order, so the first missing id in this list is the
            // one that throws.
            return DialogSnapchatInterestsBinding(
                view,
                ToolbarBinding.bind(view.findViewById(R.id.l_toolbar)!!),
                view.findViewById(R.id.btn_search)!!,
                view.findViewById(R.id.et_select_interests)!!,
                view.findViewById(R.id.rv_interests)!!,
                view.findViewById(R.id.btn_save)!!,
                AdReferenceBinding.bind(view.findViewById(R.id.l_error)!!),
                NoDataBinding.bind(view.findViewById(R.id.l_no_data)!!),
                LayoutLoadingBinding.bind(view.findViewById(R.id.loading_view)!!),
            )
        }
    }
}

/*
 * A dialog whose single button hands url to onOpenUrl and then dismisses. onCreateView checks that
 * the layout holds both the button and the title before setupViews wires the button. Both url and
 * onOpenUrl should therefore be set before the user can press it.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Offered when Facebook reports that the user logged in as another Facebook user: the button hands
 * the user's Facebook login URL to onOpenUrl and closes the sheet.
 */
class FbLoginIssueSheet : BaseDialogFragment() {

    var url: String? = null
    var onOpenUrl: ((String?) -> Unit)? = null
    private var openButton: MaterialButton? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_fb_login_issue, container, false)
        var id = R.id.btn_open
        // The check stops at the first missing view, so id then holds that view's id for the error
        // message below.
        openButton = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (openButton != null) {
            id = R.id.tv_title
            if (ViewBindings.findChildViewById(view, id) as TextView? != null) return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        openButton!!.setOnClickListener {
            // With no onOpenUrl set, the sheet still closes but opens nothing.
            onOpenUrl?.invoke(url)
            dismiss()
        }
    }

    override fun observeData() {}
}

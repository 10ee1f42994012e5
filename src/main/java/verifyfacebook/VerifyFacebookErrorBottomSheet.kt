/*
 * Dialog fragment that inflates the error sheet layout and writes message into its message text
 * view; it has no view model and observes nothing.
 */
package verifyfacebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R

/** Sheet with the server's message about a failed Facebook verification. */
class VerifyFacebookErrorBottomSheet : BaseDialogFragment() {
    var errorType: Any? = null
    var message: String? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_verify_facebook_error, container, false)

    override fun setupViews() {
        // message is read here at setup time, so it has to be assigned before then; a null message
        // leaves the text empty.
        requireView().findViewById<TextView>(R.id.tv_message)!!.text = message
    }

    override fun observeData() {}
}

/*
 * Shows a dialog confirming that a pixel request was sent. onCreateView inflates the layout and
 * wraps its four required children in a FlexibleLayoutBinding. setupViews needs that binding: it
 * turns off cancellation and attaches the button's click handler. No view model is used and
 * nothing is observed.
 */
package app.goals2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.FlexibleLayoutBinding
import app.ui.clicks.ClickDispatcher
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R

class PixelRequestSentBottomSheet : BaseDialogFragment() {

    private var binding: FlexibleLayoutBinding? = null

    override fun getViewModel(): BaseViewModel? = null

    companion object {
        val DEFAULT_MODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pixel_request_sent_bottom_sheet, container, false)

        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.btn_ok
        // Children are checked in the order button, image, subtitle, title, and each success moves
        // missingId to the next id. If the button and image exist but tv_subtitle does not, the
        // exception names tv_subtitle.
        val btnFacebookLogin: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_ok)
        if (btnFacebookLogin != null) {
            missingId = R.id.iv_success
            val ivSuccess: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_success)
            if (ivSuccess != null) {
                missingId = R.id.tv_subtitle
                val tvSubtitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_subtitle)
                if (tvSubtitle != null) {
                    missingId = R.id.tv_title
                    val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                    if (tvTitle != null) {
                        binding = FlexibleLayoutBinding(view as ConstraintLayout, btnFacebookLogin, ivSuccess, tvSubtitle, tvTitle, 25)

                        return binding!!.asConstraintLayout()
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun observeData() {
    }

    override fun setupViews() {
        // Back presses and taps outside do not dismiss the dialog. binding!! below throws unless
        // onCreateView has already built the binding.
        setCancelable(false)
        (binding!!.fbBtn as MaterialButton).setOnClickListener(ClickDispatcher(this, 8))
    }
}

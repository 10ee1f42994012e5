/*
 * Lets the user edit their invitation code and save it. Save sends the trimmed text through
 * PromoCodeSubmitter inside launchRequest, and the result is reported on viewModel.referral.
 * UiCallback kind 23 handles that stream. The view model comes from sharedViewModel, so it belongs
 * to the activity and its referral state outlives the dialog.
 */
package app.changecode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.referral.PromoCodeSubmitter
import app.referral.ReferralViewModel
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.observe
import app.auth.UiCallback

/**
 * Lets the user replace their invitation code; [onCodeChanged] gets the new code once the server took it.
 */
class ChangeReferralCodeDialog : BaseDialogFragment() {

    /**
     * Holds the views that onCreateView builds; onDestroyView clears it.
     */
    class Binding(val root: View) {
        val etPromoCode: AppCompatEditText = root.findViewById(R.id.et_code)!!
        val tvError: TextView = root.findViewById(R.id.tv_error)!!
    }

    private val viewModel by sharedViewModel<ReferralViewModel>()
    val userViewModel get() = viewModel
    var binding: Binding? = null
    var onCodeChanged: ((String) -> Unit)? = null
    /**
     * Holds the trimmed text from the latest Save tap, which is the code last sent.
     */
    private var code = ""

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_change_referral_code, container, false).also { binding = Binding(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val view = requireView()
        // Starts with the stored user's code. The field is left empty when no user or code is
        // stored.
        view.findViewById<AppCompatEditText>(R.id.et_code)!!
            .setText(viewModel.referralState.getUserResponse()?.user?.invitationPromoCode)
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        view.findViewById<AppCompatButton>(R.id.btn_save)!!.setOnClickListener {
            code = view.findViewById<AppCompatEditText>(R.id.et_code)!!.text.toString().trim()
            // A field that is blank after trimming sends nothing. Each tap with text launches its
            // own request, even while another is still running.
            if (code.isNotEmpty()) {
                viewModel.launchRequest({ PromoCodeSubmitter(viewModel, code).submit() }, viewModel.referral)
            }
        }
    }

    override fun observeData() {
        // Results arrive through the activity's view model, so they reach whichever dialog
        // instance is observing.
        observe(viewModel.referral, UiCallback(this, 23))
    }
}

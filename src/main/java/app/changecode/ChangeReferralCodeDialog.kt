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
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.observe

/**
 * Lets the user replace their invitation code; [onCodeChanged] gets the new code once the server took it.
 */
class ChangeReferralCodeDialog : BaseDialogFragment() {

    private val viewModel by sharedViewModel<ReferralViewModel>()
    var onCodeChanged: ((String) -> Unit)? = null
    private var code = ""

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_change_referral_code, container, false)

    override fun setupViews() {
        val view = requireView()
        view.findViewById<AppCompatEditText>(R.id.et_code)!!
            .setText(viewModel.referralState.getUserResponse()?.user?.invitationPromoCode)
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        view.findViewById<AppCompatButton>(R.id.btn_save)!!.setOnClickListener {
            code = view.findViewById<AppCompatEditText>(R.id.et_code)!!.text.toString().trim()
            if (code.isNotEmpty()) {
                viewModel.launchRequest({ PromoCodeSubmitter(viewModel, code).submit() }, viewModel.referral)
            }
        }
    }

    override fun observeData() {
        observe(viewModel.referral) {
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    val user = viewModel.referralState.getUserResponse()
                    user?.user?.invitationPromoCode = code
                    viewModel.referralState.saveUser(user)
                    onCodeChanged?.invoke(code)
                    dismiss()
                }
                is ErrorState -> {
                    dismissProgress()
                    requireView().findViewById<TextView>(R.id.tv_error)!!.text = it.message
                }
            }
        }
    }
}

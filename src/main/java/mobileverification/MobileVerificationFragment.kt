/*
 * Runs the phone-verification screen on top of BaseOtpFragment, handing the base class its views,
 * view model and phone parts and wiring the back and confirm buttons to VerificationClickListener.
 * setupViews reads the phone from the fragment arguments. proceedWithOtp sends that phone and the
 * entered code through updatePhone, with updatePhoneState as the result holder. loadData observes
 * that holder and closes the host activity with RESULT_OK. The binding is only set in
 * onCreateView, so every later step that dereferences it must run after that.
 */
package mobileverification

import app.events.UserViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import args.AdDetailsArgs
import app.dispatch.BaseOtpFragment
import app.dispatch.OtpViewModel
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.PhoneVerificationBinding
import co.melnoDex.app.data.remote.Phone
import `in`.aabhasjindal.otptextview.OtpTextView
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.LiveDataExtensions
import ui.ViewUtils

// The screen's names for the views of the shared binding (its kind 4).
private val PhoneVerificationBinding.btnConfirm get() = confirmButton
private val PhoneVerificationBinding.btnResend get() = resendButton as AppCompatButton
private val PhoneVerificationBinding.tvTimer get() = timerText as TextView
private val PhoneVerificationBinding.tvOtpError get() = errorText
private val PhoneVerificationBinding.toolbar get() = otpView as DetailsBinding

class MobileVerificationFragment :
    BaseOtpFragment() {
        /**
         * Set in onCreateView; each access below uses !!, so it throws if reached before
         * inflation.
         */
        private var binding: PhoneVerificationBinding? = null

        var phone: Phone? = null

        /**
         * This one instance serves as both the OTP view model and the base view model through the
         * two getters at the end.
         */
        private val viewModel: MobileVerificationViewModel by viewModel()
        val userViewModel: UserViewModel by viewModel()

        companion object {

            val REQUEST_CODE = 0
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            binding =
                PhoneVerificationBinding
                    .inflate(inflater, container)
            return binding!!.root
        }

        override fun setupViews() {
            // Assigned before super.setupViews, so anything the base setup reads through
            // getPhoneNumber or getCountryCode already sees the argument's phone.
            phone = arguments?.let { AdDetailsArgs.getPhone(it) }
            super.setupViews()
            // The confirm button starts hidden; onOtpInputChanged shows it only once the code is
            // complete.
            ViewUtils.hide(binding!!.btnConfirm)
            (binding!!.subtitleText as TextView).text = getString(R.string.p_please_enter_verification_code, fullPhoneNumber)
        }

        override fun proceedWithOtp() {
            val model = viewModel
            val countryCode = phone?.countryCode
            val number = phone?.number
            // Values are taken now, before the request runs
            val code = otp
            // The call goes in as a lambda, together with the holder its result is posted to, and
            // the observer set up in loadData watches that same holder.
            model.launchRequest(
                { model.repository.apiService.updatePhone(countryCode, number, code) },
                model.updatePhoneState,
            )
        }

        override fun loadData() {
            super.loadData()
            // Any update of updatePhoneState ends the screen: the activity returns RESULT_OK with
            // an empty Intent and finishes.
            LiveDataExtensions.observe(this, viewModel.updatePhoneState) {
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }

        override fun getBaseOtpViewModel(): OtpViewModel = viewModel

        override fun setupListeners() {
            super.setupListeners()
            // The primary view of the header binding acts as back (kind 0), and the confirm button
            // calls submitOtp (kind 1).
            binding!!.toolbar.primaryView.setOnClickListener(
                VerificationClickListener(
                    this,
                    0,
                ),
            )
            binding!!.btnConfirm.setOnClickListener(VerificationClickListener(this, 1))
        }

        /** A complete code shows the confirm button, an edited one hides it. */
        override fun onOtpInputChanged(isComplete: Boolean) = showLoading(isComplete)

        /**
         * Here the flag only switches the confirm button between shown and hidden.
         */
        override fun showLoading(loading: Boolean) {
            if (loading) {
                ViewUtils.show(binding!!.btnConfirm)
            } else {
                ViewUtils.hide(binding!!.btnConfirm)
            }
        }

        override fun getCountdownText(): TextView = binding!!.tvTimer

        override fun getTitleView(): TextView = binding!!.tvOtpError

        override fun getResendButton(): AppCompatButton = binding!!.btnResend

        override fun getOtpView(): OtpTextView = binding!!.toolbarView as OtpTextView

        override fun getPhoneNumber(): String = phone?.number.toString()

        override fun getCountryCode(): String = phone?.countryCode.toString()

        override fun getViewModel(): BaseViewModel = viewModel
    }

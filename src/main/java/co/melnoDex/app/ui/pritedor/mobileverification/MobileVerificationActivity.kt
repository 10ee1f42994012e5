/*
 * Hosts the code-entry step: it shows an OtpVerificationFragment flagged with the forgot-password
 * extra from the intent, and has no view model or setup steps of its own.
 */
package co.melnoDex.app.ui.pritedor.mobileverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.binding.PhoneVerificationBinding2
import navigation.FragmentNavigator
import app.otp.OtpVerificationFragment

class MobileVerificationActivity : BaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0

        /** Opens code entry for the stored number; [finishCaller] closes the screen that opened it. */
        fun start(activity: Activity, isForgotPassword: Boolean, finishCaller: Boolean) {
            // No task flags are set, so the caller stays on the back stack unless finishCaller is
            // true.
            activity.startActivity(
                Intent(activity, MobileVerificationActivity::class.java).putExtra("is_forgot_password", isForgotPassword)
            )
            if (finishCaller) activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(PhoneVerificationBinding2.inflate(layoutInflater).rootLayout)

        super.onCreate(savedInstanceState)

        // Same extra key that MobileNumberActivity reads; when the extras are absent the value is
        // false.
        val isForgotPassword = intent.extras?.getBoolean("is_forgot_password", false) ?: false
        val fragment = OtpVerificationFragment()
        // Set before showFragment, so the fragment carries the flag when it is shown.
        fragment.fromForgotPassword = isForgotPassword
        FragmentNavigator.showFragment(this, fragment)
    }

    override fun getViewModel() = null

    override fun setupViews() {}

    override fun setupObservers() {}

    override fun loadData() {}
}

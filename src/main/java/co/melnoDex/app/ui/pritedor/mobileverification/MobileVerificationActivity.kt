package co.melnoDex.app.ui.pritedor.mobileverification

import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.binding.PhoneVerificationBinding2
import navigation.showFragment
import app.otp.OtpVerificationFragment

class MobileVerificationActivity : BaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The flag must be set on the fragment before showFragment, so the fragment has it from the
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(PhoneVerificationBinding2.inflate(layoutInflater).rootLayout)

        super.onCreate(savedInstanceState)

        val isForgotPassword = intent.extras?.getBoolean("is_forgot_password", false) ?: false
        val fragment = OtpVerificationFragment()
        fragment.isForgotPassword = isForgotPassword
        showFragment(fragment)
    }

    /**
     * This screen has no view model of its own.
     */
    override fun getViewModel() = null

    override fun setupViews() {}

    override fun setupObservers() {}

    override fun loadData() {}
}

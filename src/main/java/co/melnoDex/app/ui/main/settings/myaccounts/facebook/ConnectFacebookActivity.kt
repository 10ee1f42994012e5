package co.melnoDex.app.ui.main.settings.myaccounts.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.auth.UiCallback
import app.facebook.BaseFacebookLoginActivity
import app.facebook.ConnectFacebookViewModel
import app.facebook.LoginViewModel
import app.social.SocialUser
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.clicks2.SwitchClickListener
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

/**
 * First step of connecting a Facebook account from My accounts: the user logs in with Facebook.
 * A new connection goes on to the page choice with the token; an account whose token expired only
 * sends the new token.
 */
class ConnectFacebookActivity : BaseFacebookLoginActivity() {
    @get:JvmName("binding")
    lateinit var binding: FlexibleLayoutBinding

    val viewModel: ConnectFacebookViewModel by viewModel()

    /** The token of the last login, sent again by retry. */
    private var token: String? = null

    override val loginSource = "connect_facebook"

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLoginViewModel(): LoginViewModel = viewModel

    override fun getBinding(): FlexibleLayoutBinding = binding.fbBtn as FlexibleLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FlexibleLayoutBinding.inflateVerifyFacebook(layoutInflater)
        setContentView(binding.asConstraintLayout())
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        ((binding.rvPermissions as DetailsBinding).secondaryView as TextView).text = getString(R.string.connect_facebook)
    }

    override fun setupObservers() {
        (getBinding().rvPermissions as AppCompatButton).setOnClickListener { loginWithFacebook() }
        (binding.rvPermissions as DetailsBinding).primaryView.setOnClickListener(SwitchClickListener(this, 10))
        observe(viewModel.tokenState, UiCallback(this, 20))
        // The page choice (or the token refresh) sets finish once the account is connected.
        viewModel.connectAccount?.finish?.let { observe(it) { finish() } }
    }

    override fun loadData() {}

    override fun onLoginSuccess(socialUser: SocialUser) {
        token = socialUser.accessToken
        val account = viewModel.connectAccount ?: return
        if (account.isRefreshFacebookToken) {
            viewModel.refreshFacebookToken(token)
        } else {
            account.facebookAccessToken = token
            loginResult = null
            SelectFbPageActivity.start(this)
        }
    }

    fun retry() {
        viewModel.refreshFacebookToken(token)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectFacebookActivity::class.java))
        }
    }
}

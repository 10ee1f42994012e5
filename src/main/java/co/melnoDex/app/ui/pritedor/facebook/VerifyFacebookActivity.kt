/*
 * Verifies the signed-up user through Facebook. Tapping the button starts the Facebook login of
 * BaseFacebookLoginActivity. On success, the phone code, phone, verified code and Facebook user ID
 * from the SignUpStore singleton are sent with the new access token to verifyFacebookUser. The
 * store must be filled before start() opens this screen, because the screen gets no intent extras.
 * One view model instance serves as both the base and the login view model, and its state is
 * handed to a UiCallback.
 */
package co.melnoDex.app.ui.pritedor.facebook

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.FlexibleLayoutBinding
import app.facebook.BaseFacebookLoginActivity
import app.facebook.LoginViewModel
import facebookverify.SignUpWithFacebookViewModel
import kotlin.LazyThreadSafetyMode
import signup.SignUpStore
import android.app.Activity
import android.content.Intent
import app.auth.UiCallback
import signup.SignUpStore as SignUpHolderDependency
import app.social.SocialUser
import ui.observe
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VerifyFacebookActivity : BaseFacebookLoginActivity() {
  @get:JvmName("binding")
  lateinit var binding: FlexibleLayoutBinding

  private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<SignUpWithFacebookViewModel>()
  }

  val signUpData by lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }

  override fun getViewModel(): BaseViewModel = viewModel

  /**
   * Joins the phone code and the phone, with a missing part read as empty text; e.g. "+44" and
   * "7700900000" give "+447700900000", and no store entity gives an empty string.
   */
  override val loginSource get() = signUpData.entity?.phoneCode.orEmpty() + signUpData.entity?.phone.orEmpty()
  override fun onCreate(savedInstanceState: Bundle?) {
    binding = FlexibleLayoutBinding.inflateVerifyFacebook(layoutInflater)
    setContentView(binding.asConstraintLayout())
    super.onCreate(savedInstanceState)
  }

  override fun setupObservers() {
    (getBinding().rvPermissions as AppCompatButton).setOnClickListener { loginWithFacebook() }
    ((binding.rvPermissions as DetailsBinding).primaryView as AppCompatImageView).setOnClickListener { finish() }
  }

  override fun loadData() {
    observe(viewModel.state) {
      UiCallback(this, 27)(it)
    }
  }

  override fun getLoginViewModel(): LoginViewModel {
    return viewModel
  }

  /**
   * Returns the binding nested in fbBtn, not the activity's own binding, so
   * getBinding().rvPermissions and binding.rvPermissions are different views.
   */
  override fun getBinding(): FlexibleLayoutBinding {
    return binding.fbBtn as FlexibleLayoutBinding
  }

  override fun onLoginSuccess(socialUser: SocialUser) {
    viewModel.verifyFacebookUser(signUpData.entity?.phoneCode, signUpData.entity?.phone, signUpData.entity?.verifiedCode, signUpData.entity?.facebookUserId, socialUser.accessToken)
  }

  companion object {
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, VerifyFacebookActivity::class.java))
    }
  }
}

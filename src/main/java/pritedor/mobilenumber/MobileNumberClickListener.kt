/*
 * Handles clicks on the mobile number screen by the action code given at construction: 1 submits
 * the phone number for a check, 0 goes back, and any other code opens the admin login screen.
 */
package pritedor.mobilenumber

import android.content.Intent
import android.view.View
import co.melnoDex.app.ui.adminLogin.AdminLoginActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity

class MobileNumberClickListener(private val activity: MobileNumberActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                // Saving runs first, before the entity's advertiser id, phone code and phone are
                // read below.
                activity.saveSignUpDetails()
                // With no entity, the advertiser id is not stored anywhere.
                activity.signUpStore.entity?.advertiserId = activity.mobileNumberViewModel.advertiserId
                if (activity.validatePhone()) {
                    val viewModel = activity.mobileNumberViewModel
                    val phoneCode = activity.signUpStore.entity?.phoneCode
                    val phone = activity.signUpStore.entity?.phone
                    // The mobileCheck result goes to the view model's channel, not to a return
                    // value.
                    viewModel.launchRequest(
                        dataSource = {
                                viewModel.repository.apiCalls.mobileCheck(phoneCode, phone)
                        },
                        stateHolder = viewModel.channel
                    )
                }
            }
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.startActivity(
                Intent(activity, AdminLoginActivity::class.java), null
            )
        }
    }
}

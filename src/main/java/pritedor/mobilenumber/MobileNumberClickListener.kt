package pritedor.mobilenumber

import android.content.Intent
import android.view.View
import co.melnoDex.app.ui.adminLogin.AdminLoginActivity

class MobileNumberClickListener(private val activity: MobileNumberActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // 1 submits the number, 0 goes back, any other value opens admin login.
        when (action) {
            1 -> {
                activity.saveSignUpDetails()
                // Copies null if AdvertisingIdLoader has not finished or failed to read the id.
                activity.signUpStore.value?.advertiserId = activity.viewModel.advertiserId
                // No request is sent for an invalid phone.
                if (activity.validatePhone()) {
                    val viewModel = activity.viewModel
                    val phoneCode = activity.signUpStore.value?.phoneCode
                    val phone = activity.signUpStore.value?.phone
                    viewModel.onRequest(
                        call = {
                                viewModel.repository.apiCalls.mobileCheck(phoneCode, phone)
                        },
                        resultHolder = viewModel.channel
                    )
                }
            }
            0 -> activity.onBackPressedDispatcher.c()
            else -> activity.startActivity(
                Intent(activity, AdminLoginActivity::class.java), null
            )
        }
    }
}

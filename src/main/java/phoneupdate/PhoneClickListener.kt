/*
 * Click handler for the phone update screen, chosen by action: 0 triggers back navigation, and any
 * other value opens the verification screen once validatePhoneNumber passes.
 */
package phoneupdate

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.melnoDex.app.ui.main.settings.editProfile.updatePhoneNumber.UpdatePhoneNumberActivity
import co.melnoDex.app.ui.main.settings.editProfile.updatePhoneVerification.UpdatePhoneVerificationActivity
import ui.toJson

class PhoneClickListener(
    private val activity: UpdatePhoneNumberActivity,
    private val action: Int
): View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> if(activity.validatePhoneNumber()) {
                val phone = activity.currentPhone
                val resultLauncher = activity.resultLauncher
                val intent = Intent(activity, UpdatePhoneVerificationActivity::class.java)
                val bundle = Bundle()
                // The current phone goes as JSON under EXTRA_PHONE, and the intent is launched
                // through the activity's resultLauncher so the verification result returns to that
                // activity.
                bundle.putString("EXTRA_PHONE", phone.toJson())
                intent.putExtras(bundle)
                resultLauncher.launch(intent)
            }
        }
    }

}

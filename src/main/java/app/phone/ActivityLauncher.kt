package app.phone

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import co.melnoDex.app.data.remote.Phone
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity
import co.melnoDex.app.ui.main.mywallet.payments.paymob.PaymobActivity
import co.melnoDex.app.ui.main.settings.editProfile.updatePhoneNumber.UpdatePhoneNumberActivity
import ui.toJson

/**
 * Starts the app's screens. An instance is tied to the activity it was created for.
 */
class ActivityLauncher(val activity: Activity) {

    companion object {

        fun startMain(activity: Activity) {
            startMainActivity(activity, clearTask = true)
        }

        /**
         * With clearTask the main screen starts a new task and every other screen closes; without
         * it the main screen already in the task comes back to the top.
         */
        fun startMainActivity(activity: Activity, clearTask: Boolean) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.flags = if (clearTask) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
            activity.finish()
        }

        fun start(activity: Activity, phone: Phone?, fromSignUp: Boolean) {
            startUpdatePhoneNumber(activity, phone, fromSignUp)
        }

        /**
         * The phone goes as JSON under "EXTRA_PHONE", as the update screen sends it on to the
         * verification screen.
         */
        fun startUpdatePhoneNumber(activity: Activity, phone: Phone?, fromSignUp: Boolean) {
            val intent = Intent(activity, UpdatePhoneNumberActivity::class.java)
            if (phone != null) intent.putExtra("EXTRA_PHONE", phone.toJson())
            intent.putExtra("EXTRA_FROM_SIGNUP", fromSignUp)
            activity.startActivity(intent)
        }

        /**
         * Opens the Paymob page for iFrame; its result comes back through launcher.
         */
        fun startPaymob(activity: Activity, iFrame: String, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, PaymobActivity::class.java)
            intent.putExtra(EbanksActivity.EXTRA_IFRAME, iFrame)
            launcher.launch(intent)
        }

        fun launchPaymentPage(activity: Activity, iFrame: String, launcher: ActivityResultLauncher<Intent>) {
            startPaymob(activity, iFrame, launcher)
        }
    }
}

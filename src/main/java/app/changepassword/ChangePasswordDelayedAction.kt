/*
 * Waits 500 milliseconds without blocking the thread, then logs the activity out.
 */
package app.changepassword

import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import kotlinx.coroutines.delay

suspend fun changePasswordDelayedAction(activity: ChangePasswordActivity) {
    delay(500).run {
        activity.logout()
    }
}

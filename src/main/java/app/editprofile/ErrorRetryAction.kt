package app.editprofile

import app.ui.base.BaseActivity
import state.ErrorState
import state.ErrorType

/**
 * The follow-up of a failed request on the password screens: kind 2 change password, 3 Facebook
 * verification, 4 password sign-in. When the server refused the session token, the token is
 * refreshed and the screen starts again.
 */
class ErrorRetryAction(val kind: Int, val activity: BaseActivity, val state: ErrorState) : () -> Unit {
    override fun invoke() {
        if (state.type == ErrorType.RETRYABLE) {
            activity.setRetryAction { activity.recreate() }
        }
    }
}

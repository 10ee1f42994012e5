package app.ui.errors

import app.ui.base.BaseActivity

/** Runs after a failed request's message is shown: the progress dialog goes away. */
class ErrorCallback(private val activity: BaseActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.dismissProgress()
    }
}

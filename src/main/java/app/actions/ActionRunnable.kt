package app.actions

import app.ui.base.BaseActivity
import app.ui.base.BaseFragment

/**
 * Follow-up run after an error is handled; [kind] selects what it does with [target]. Kind 18: the
 * ad-created onboarding fragment, kind 22: the pixel screen; both take down the progress dialog.
 */
class ActionRunnable(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> (target as BaseFragment).dismissProgress()
            22 -> (target as BaseActivity).dismissProgress()
        }
    }
}

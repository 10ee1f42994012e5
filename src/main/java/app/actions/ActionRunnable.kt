package app.actions

import app.dialog.CreateAdState
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity

/**
 * Follow-up run after an error is handled; [kind] selects what it does with [target]. Kind 18: the
 * ad-created onboarding fragment, kind 22: the pixel screen; both take down the progress dialog.
 * Kind 28: the goals screen loads its goals again.
 */
class ActionRunnable(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> (target as BaseFragment).dismissProgress()
            22 -> (target as BaseActivity).dismissProgress()
            28 -> {
                val activity = target as GoalsActivity
                activity.viewModel.loadGoals((activity.adState.value as CreateAdState).entity)
            }
        }
    }
}

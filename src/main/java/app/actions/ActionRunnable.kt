package app.actions

import app.dialog.CreateAdState
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity

/** Retry actions; [kind] selects what runs again on [target]. */
class ActionRunnable(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Loads the goals again for the ad being created.
            28 -> {
                val activity = target as GoalsActivity
                activity.viewModel.loadGoals((activity.adState.value as CreateAdState).entity)
            }
        }
    }
}

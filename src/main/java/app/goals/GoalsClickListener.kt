/*
 * Handles clicks on the goals screen; the action code fixed at construction decides the effect. 0
 * reloads goals for the current ad entity, 1 saves the chosen goal and closes with RESULT_OK, and
 * any other code just closes the screen.
 */
package app.goals

import android.app.Activity
import android.view.View
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity
import app.dialog.CreateAdState
import `in`.converted.flyerz.R

class GoalsClickListener(private val activity: GoalsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.viewModel.loadGoals((activity.adState.value as CreateAdState).entity)
            1 -> {
                // With no goal chosen, the screen stays open and shows an error instead.
                if (activity.goal != null) {
                    (activity.adState.value as CreateAdState).entity?.goal = activity.goal
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else
                    activity.showError(activity.getString(R.string.ca_ad_goal))
            }
            else -> {
                activity.finish()
            }
        }
    }
}

package app.createad.snapchat

import android.app.Activity
import android.view.View
import app.dialog.CreateAdState
import app.interests2.InterestsDialogFragment
import app.onboarding.goals.DispatchCallback
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.interests.SnapChatInterestsActivity

/**
 * Kinds: 0 saves the listed interests into the Snapchat ad and closes with RESULT_OK, 1 clears
 * the list, 2 opens the interests dialog, and any other kind closes the screen.
 */
class SnapChatInterestsClickListener(
    private val activity: SnapChatInterestsActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (activity.createAdState as CreateAdState).snapChatAdEntity?.selectedInterests = ArrayList(activity.adapter.items)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            1 -> {
                activity.adapter.setItems(ArrayList())
                activity.updateEmptyState()
            }
            2 -> {
                // The dialog edits a copy; its callback puts the chosen interests in the list.
                val dialog = InterestsDialogFragment()
                dialog.selectedInterests = ArrayList(activity.adapter.items)
                dialog.callback = { DispatchCallback(activity, 22)(it) }
                dialog.show(activity.supportFragmentManager, InterestsDialogFragment::class.java.simpleName)
            }
            else -> activity.finish()
        }
    }
}

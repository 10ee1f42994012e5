/*
 * Handles the two controls of the suggested interests screen. Action 0 opens a selection dialog
 * seeded with the current list; any other action empties the list and refreshes the empty state.
 */
package interests2

import android.view.View
import app.interests.SelectInterestsDialog
import app.onboarding.goals.DispatchCallback
import co.melnoDex.app.data.remote.Targets

class InterestsClickListener(
    private val fragment: SuggestedInterestsFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val selected = fragment.adapter.items as ArrayList<Targets>
                val callback = DispatchCallback(fragment, 10)
                val dialog = SelectInterestsDialog()
                dialog.onSelectionChanged = { callback(it) }
                // The dialog gets its own copy of the list, so its edits reach the fragment only
                // through the callback.
                dialog.savedInterests = ArrayList(selected)
                dialog.show(fragment.childFragmentManager, SelectInterestsDialog.Companion.toString())
            }
            else -> {
                fragment.adapter.setItems(ArrayList())
                fragment.updateEmptyState()
            }
        }
    }
}

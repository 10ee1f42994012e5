/*
 * Handles the keyboard action of a search field for one of six dialog fragments. type chooses
 * which fragment class the held fragment is cast to and what a search does. On the search action
 * each branch either runs a search or invalidates a repository state object, in most branches
 * after hiding the keyboard, and returns true to consume the action. Any other action returns
 * false, so the field's default handling continues.
 */
package app.search.sheets

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.areas.sheet.AreasSheetFragment
import app.areas.sheet.CitiesSheetFragment
import app.interests.SelectInterestsDialog
import app.interests2.InterestsDialogFragment

class EditorActionListener(
    val fragment: DialogFragment,
    val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Each branch casts before it checks the action, so a type that does not match the
        // fragment passed in throws ClassCastException on the first editor action, whether or not
        // it is a search.
        when (type) {
            0 -> {
                val frg = fragment as BehaviourSearchSheet
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    frg.performSearch()
                    return true
                }
                return false
            }

            1 -> {
                val frg = fragment as DemographicSearchSheet
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    frg.performSearch()
                    return true
                }
                return false
            }

            2 -> {
                val frg = fragment as SelectInterestsDialog
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    frg.hideKeyboard(frg.binding.btnSearch)
                    frg.interestsViewModel.search()
                    return true
                }
                return false
            }

            3 -> {
                val frg = fragment as  AreasSheetFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // binding!! throws when the binding is null at the moment the search action
                    // arrives.
                    frg.hideKeyboard(frg.binding!!.btnSearch)
                    val factory = frg.getViewModel().repository.selectionState
                    // With no selection state, the safe call skips invalidation, but the action is
                    // still reported as handled.
                    factory?.invalidate()
                    return true
                }
                return false
            }

            4 -> {
                val frg = fragment as CitiesSheetFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    frg.hideKeyboard(frg.binding!!.btnSearch)
                    val factory = frg.viewModel.repository.locationsState
                    factory?.invalidate()
                    return true
                }
                return false
            }

            else -> {
                val frg = fragment as  InterestsDialogFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    frg.hideKeyboard(frg.binding.btnSearch)
                    frg.targetsViewModel.repository.state?.invalidate()
                    return true
                }
                return false
            }
        }
    }
}

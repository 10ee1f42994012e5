package app.export

import android.view.View

/**
 * Handles clicks in [ActionsFragment]: kind 0 closes the dialog, any other kind reloads the call
 * to actions.
 */
class ClickHandler(val fragment: ActionsFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                val model = fragment.viewModel.value
                // Reuses uiState, so ResultObserver shows loading, error or success again.
                model.launchRequest({ model.loadCallToActions() }, model.uiState)
            }
        }
    }
}

package app.ui.clicks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.deleteaccount.DeleteAccountReasonAdapter

/**
 * position is fixed when the listener is created and is not looked up again at click time.
 */
class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val choiceAdapter = adapter as ChoiceListAdapter
                val selectedIndex = choiceAdapter.selectedIndex
                val owner = choiceAdapter.owner
                // Tapping the speed that is already selected does not set it again, but the window
                // still closes. values must be a FloatArray indexed by row.
                if (position != selectedIndex) {
                    PlayerControlsView.setPlaybackSpeed(owner as PlayerControlsView, (choiceAdapter.values as FloatArray)[position])
                }
                (owner as PlayerControlsView).settingsWindow.dismiss()
                return
            }
            else -> {
                val reasonAdapter = adapter as DeleteAccountReasonAdapter
                reasonAdapter.onReasonSelected.invoke(position, null, false, true)
                return
            }
        }
    }
}

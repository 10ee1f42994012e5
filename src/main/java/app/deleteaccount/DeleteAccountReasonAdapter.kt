/*
 * Shows a list of account-deletion reasons. Tapping a row makes it the single selected one and
 * rebinds every row. Only the selected row is highlighted, and its reason type decides whether a
 * settings card or a text field appears. Each bind reports to the host through onEditModeChanged
 * and onReasonSelected. selectedPosition is the only shared state. The current text watcher is
 * kept in the EditText tag so a recycled view can remove it before a new one is attached.
 */
package app.deleteaccount

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.clicks.ItemClickListener

import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountReason

import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.DeleteAccountReasonsBinding

import ui.hide
import ui.show

class DeleteAccountReasonAdapter(val onReasonSelected: (Int, String?, Boolean, Boolean) -> Unit, val onEditModeChanged: (Boolean) -> Unit) : ListAdapter<DeleteAccountReason, ReasonViewHolder>(ReasonDiffCallback.DIFF_CALLBACK) {
    /**
     * Starts at NO_POSITION, so no row is highlighted and no callback fires until the first tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
       val reason = getItem(position)
        // A missing identifier becomes -1, which falls to the else branch.
        val reasonType = reason.identifier?.id ?: -1
        with(holder.binding) {
            tvTitle.setText(reason.name)
            (etEnterReason.tag as? TextWatcher)?.let { etEnterReason.removeTextChangedListener(it) }
            etEnterReason.tag = null
            // The position is captured at bind time and reused by the click listener below.
            val currentPosition = holder.bindingAdapterPosition
            when {
                selectedPosition == currentPosition -> {
                    layoutReason.setBackgroundResource(R.drawable.bg_light_grey_f7f9fc_blue_border_8)
                    val id = reason.id ?: -1
                    when (reasonType) {
                        // Type 1 hides and clears the text field and reports edit mode true. It
                        // does not call onReasonSelected here.
                        1  -> {
                            cvSettings.show()
                            etEnterReason.hide()
                            etEnterReason.setText(null)
                            onEditModeChanged.invoke(true)
                            tvOpenSettings.setOnClickListener(ItemClickListener(this@DeleteAccountReasonAdapter, id, 1))
                        }
                        2  -> {
                            cvSettings.hide()
                            etEnterReason.show()
                            onEditModeChanged.invoke(false)
                            // The reason id is reported with null text before the watcher is
                            // attached. Types 2 and 3 differ only in the last argument given to
                            // ReasonTextWatcher.
                            onReasonSelected.invoke(id, null, true, false)
                            etEnterReason.tag = ReasonTextWatcher(this@DeleteAccountReasonAdapter, id, 0).also { etEnterReason.addTextChangedListener(it) }
                        }
                        3 -> {
                            cvSettings.hide()
                            etEnterReason.show()
                            onEditModeChanged.invoke(false)
                            onReasonSelected.invoke(id, null, true, false)
                            etEnterReason.tag = ReasonTextWatcher(this@DeleteAccountReasonAdapter, id, 1).also { etEnterReason.addTextChangedListener(it) }
                        }
                        else                     -> {
                            cvSettings.hide()
                            etEnterReason.hide()
                            etEnterReason.setText(null)
                            onEditModeChanged.invoke(false)
                            onReasonSelected.invoke(id, null, false, false)
                        }
                    }
                }
                else                       -> {
                    // Unselected rows are reset to their plain state and fire no callbacks.
                    layoutReason.setBackgroundResource(R.drawable.bg_grey_edf1f7_border_8)
                    cvSettings.hide()
                    etEnterReason.hide()
                    etEnterReason.setText(null)
                }
            }
            layoutReason.setOnClickListener {
                // For example, tapping row 2 while row 0 is selected rebinds the whole list, so
                // row 0 loses its highlight and row 2 gains it.
                selectedPosition = currentPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        this,
        DeleteAccountReasonsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}

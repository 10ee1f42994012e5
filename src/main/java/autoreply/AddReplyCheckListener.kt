package autoreply

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import com.google.android.material.chip.Chip
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.etReplyByMsg
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.etReplyOnComment

/**
 * The callback is cast per mode. Modes 0 and 1 need an AddReplyActivity, and other modes need a
 * Chip. A wrong type throws ClassCastException.
 */
class AddReplyCheckListener(
    private val callback: KeyEvent.Callback,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            // Hiding a field only changes its visibility. The text typed before stays and is still
            // read when saving.
            0 -> ((callback as AddReplyActivity).binding!!.etReplyOnComment).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            1 -> ((callback as AddReplyActivity).binding!!.etReplyByMsg).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            /* Left out: Material internals (Chip's internal checked listener; private in Material); see README
            // Forwards the change to the chip's own internal listener
            else -> (callback as Chip).i?.onCheckedChanged(buttonView, isChecked)
            */
        }
    }
}

package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of dialog_success_msg: the message, the confirm button and the dismissing backdrop. */
class SuccessMessageBinding(
    private val rootView: FrameLayout,
    val confirmButton: MaterialButton,
    val dismissLayout: FrameLayout,
    val messageView: TextView,
    val variant: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}

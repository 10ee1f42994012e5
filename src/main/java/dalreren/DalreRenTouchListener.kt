package dalreren

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
// import com.google.android.material.textfield.j_2 (left out with the else case below)

class DalreRenTouchListener(
    private val target: Any,
    private val action: Int
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (action) {
            0 -> {
                // Actions 0 to 2 cast target to DalreRenActivity, and any other action casts
                // it to j_2, so a target of the wrong type throws ClassCastException.
                val activity = target as DalreRenActivity
                activity.isTitleSelected = true
                activity.binding!!.etAddExtraBudget.visibility = View.VISIBLE
                activity.binding!!.btnConfirmPayment.visibility = View.GONE
                (activity.binding!!.decrease as AppCompatEditText).setText(activity.titleView.text)
                activity.setColorClickListeners(activity.titleView)
                activity.titleView.performClick()
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs after performClick.
                return false
            }
            1 -> {
                val activity = target as DalreRenActivity
                // Actions 0 and 1 differ only in this flag and in which view feeds etText and the
                // colour listeners.
                activity.isTitleSelected = false
                activity.binding!!.etAddExtraBudget.visibility = View.VISIBLE
                activity.binding!!.btnConfirmPayment.visibility = View.GONE
                (activity.binding!!.decrease as AppCompatEditText).setText(activity.priceView.text)
                activity.setColorClickListeners(activity.priceView)
                activity.priceView.performClick()
                return false
            }
            2 -> {
                val activity = target as DalreRenActivity
                activity.binding!!.etAddExtraBudget.visibility = View.GONE
                activity.binding!!.btnConfirmPayment.visibility = View.VISIBLE
                activity.scaleDetector.onTouchEvent(event)
                // event.action keeps the pointer index bits, so this matches ACTION_POINTER_UP
                // only when pointer 0 is lifted. Every other event is left unconsumed.
                return event.action == MotionEvent.ACTION_POINTER_UP
            }
            /* Left out: Material internals (DropdownMenuEndIconDelegate's touch handling; private in material); see README
            else -> {
                val helper = target as j_2
                if (event.action == MotionEvent.ACTION_UP) {
                    // Outside a 300 ms window since the last tap the flag is reset before toggling
                    val elapsed = System.currentTimeMillis() - helper.o
                    // A negative elapsed time, when the clock has moved backwards, counts as
                    // outside the window.
                    if (elapsed < 0L || elapsed > 300L) {
                        helper.m = false
                    }
                    helper.u()
                    helper.m = true
                    helper.o = System.currentTimeMillis()
                }
                return false
            }
            */
            else -> return false
        }
    }
}

/*
 * Applies one style change to a single EditText on each click, with the action number given at
 * construction choosing the change. Actions 0 to 8 set the text color to color_1 through color_9
 * in order. Action 9 grows the text by 2 sp, and any other value shrinks it by 2 sp. Size clicks
 * also write the current size in sp into the activity's etSize field.
 */
package designs.template.listeners

import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity
import `in`.converted.flyerz.R

class TextStyleClickListener(
    private val editText: EditText,
    private val activity: TemplateActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_1))
            }
            1 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_2))
            }
            2 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_3))
            }
            3 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_4))
            }
            4 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_5))
            }
            5 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_6))
            }
            6 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_7))
            }
            7 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_8))
            }
            8 -> {
                editText.setTextColor(ContextCompat.getColor(activity, R.color.color_9))
            }
            // the pixel text size divided by the scaled density is the size shown and set in sp
            9 -> {
                // Growth happens only below 28 sp, and etSize is written only then. With
                // scaledDensity 3.0, a 60 px text is 20 sp, so it becomes 22 sp and etSize shows
                // 22.0. A size of 27 sp still passes the check and ends at 29 sp.
                if (editText.textSize / editText.resources.displayMetrics.scaledDensity < 28.0f) {
                    editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        editText.textSize / editText.resources.displayMetrics.scaledDensity + 2
                    )
                    activity.binding!!.etSize.setText(
                        (editText.textSize / editText.resources.displayMetrics.scaledDensity).toString()
                    )
                }
            }
            else -> {
                // Any action other than 0 to 9 shrinks, but only above 12 sp. For example, 13 sp
                // becomes 11 sp, while 12 sp stays as it is.
                if (editText.textSize / editText.resources.displayMetrics.scaledDensity > 12.0f)
                    editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        editText.textSize / editText.resources.displayMetrics.scaledDensity - 2
                    )
                // This line is not guarded by the if above, so etSize is refreshed with the
                // current size even when no shrink happened.
                activity.binding!!.etSize.setText(
                    (editText.textSize / editText.resources.displayMetrics.scaledDensity).toString()
                )
            }
        }
    }
}

/*
 * Sets the text colour of one TextView to one of nine colour resources, chosen by the index the
 * listener was built with. Indexes 0 to 7 map to color_1 to color_8. Any other value, including 8
 * and above or negatives, falls to color_9.
 */
package dalreren

import android.view.View
import android.widget.TextView
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import `in`.converted.flyerz.R
import androidx.core.content.ContextCompat

class ColorChoiceClickListener(
    private val textView: TextView,
    private val activity: DalreRenActivity,
    private val color: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (color) {
            0 -> {
                // ContextCompat resolves the colour against the activity rather than the clicked
                // view.
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_1))
            }
            1 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_2))
            }
            2 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_3))
            }
            3 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_4))
            }
            4 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_5))
            }
            5 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_6))
            }
            6 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_7))
            }
            7 -> {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_8))
            }
            else -> {
                // Catch-all branch: 8, 12 and -1 all give color_9.
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_9))
            }
        }
    }

}

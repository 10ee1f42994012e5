/*
 * Toggles a TextView between the full description and a shortened preview from
 * ViewUtils.buildShowMoreText. It reports the new state to a callback: true after expanding, false
 * after collapsing.
 */
package app.referral2

import android.view.View
import android.widget.TextView
import `in`.converted.flyerz.R
import ui.ViewUtils

class ExpandTextClickListener(
    private val textView: TextView,
    private val description: String,
    private val onTextClicked: (Boolean) -> Unit) : View.OnClickListener {
    /**
     * Length handed to buildShowMoreText for the collapsed preview.
     */
    private val previewLength = 70

    override fun onClick(v: View?) {
        // The collapsed text carries the "show more" label
        val isShowMoreText = textView.text.toString().contains(
                textView.context.getString(R.string.ca_show_more),
                false
        )

        // The state is read from the text on screen, so no separate expanded flag is kept.
        if (isShowMoreText) {
            textView.text = description
            onTextClicked.invoke(true)
        } else {
            val context = textView.context
            textView.text =
                ViewUtils.buildShowMoreText(previewLength, context, description)
            onTextClicked.invoke(false)
        }

    }
}

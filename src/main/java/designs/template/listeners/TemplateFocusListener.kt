/*
 * Keeps the shared size field and the activity's style wiring in step with whichever text view
 * gains focus. The action number given at construction picks the view: 0 and 1 are title1 and
 * title2, 2 to 5 are tvImg1 to tvImg4, and any other value is tvImg5. When that view gains focus,
 * the listener first calls setupTextStyleListeners with it, then writes its size into etSize, then
 * calls setupTitleListeners with the same view. Losing focus does nothing.
 */
package designs.template.listeners

import android.view.View
import co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity

class TemplateFocusListener(
    private val activity: TemplateActivity,
    private val action: Int
) : View.OnFocusChangeListener {

    /**
     * Every branch reads binding with !!, so a focus gain while the activity's binding is null
     * throws.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (action) {
            0 -> {
                // The work runs only when focus is gained, so moving focus away from this view
                // changes nothing here.
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.title1)
                    // textSize is in pixels and is divided by the fixed 2.75 before it is shown.
                    // For example, 55 px shows as 20.0, because the Double result keeps its
                    // decimal part when turned into text.
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.title1.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.title1)
                }
            }
            1 -> {
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.title2)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.title2.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.title2)
                }
            }
            2 -> {
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.tvImg1)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.tvImg1.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.tvImg1)
                }
            }
            3 -> {
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.tvImg2)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.tvImg2.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.tvImg2)
                }
            }
            4 -> {
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.tvImg3)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.tvImg3.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.tvImg3)
                }
            }
            5 -> {
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.tvImg4)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.tvImg4.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.tvImg4)
                }
            }
            else -> {
                // Any action outside 0 to 5 falls here and targets tvImg5.
                if (hasFocus) {
                    activity.setupTextStyleListeners(activity.binding!!.tvImg5)
                    activity.binding!!.etSize.setText(
                        (activity.binding!!.tvImg5.textSize / 2.75).toString()
                    )
                    activity.setupTitleListeners(activity.binding!!.tvImg5)
                }
            }
        }
    }
}

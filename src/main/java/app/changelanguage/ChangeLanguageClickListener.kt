/*
 * Handles clicks on the language screen, with the type code choosing the action. Type 0 closes the
 * screen. Type 1 applies the language of the checked radio button: separatorView for "ar",
 * dateText for "en", dateTitleText for "pt". Types 2, 3 and any other value check one of those
 * three buttons.
 */
package app.changelanguage

import android.view.View
import android.widget.RadioButton
import co.melnoDex.app.ui.main.settings.changeLanguage.ChangeLanguageActivity

/**
 * [View.OnClickListener] for [ChangeLanguageActivity].
 */
internal class ChangeLanguageClickListener(
    private val activity: ChangeLanguageActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // When the checked button already matches the current language id, the screen
                // simply closes. For example, a current id of "en" with dateText checked finishes
                // without calling setLanguage.
                if (activity.language?.currentLanguageId == "ar" &&
                    (activity.binding!!.separatorView as RadioButton).isChecked
                ) {
                    activity.finish()
                } else if (activity.language?.currentLanguageId == "en" &&
                    (activity.binding!!.dateText as RadioButton).isChecked
                ) {
                    activity.finish()
                } else if (activity.language?.currentLanguageId == "pt" &&
                    (activity.binding!!.dateTitleText as RadioButton).isChecked
                ) {
                    activity.finish()
                } else if ((activity.binding!!.separatorView as RadioButton).isChecked) {
                    activity.setLanguage("ar")
                } else if ((activity.binding!!.dateText as RadioButton).isChecked) {
                    activity.setLanguage("en")
                } else {
                    activity.setLanguage("pt")
                }
            }
            2 -> {
                (activity.binding!!.separatorView as RadioButton).isChecked = true
            }
            3 -> {
                (activity.binding!!.dateText as RadioButton).isChecked = true
            }
            else -> {
                (activity.binding!!.dateTitleText as RadioButton).isChecked = true
            }
        }
    }
}

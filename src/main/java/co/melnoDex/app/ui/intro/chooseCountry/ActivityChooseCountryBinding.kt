/*
 * Holds the already-found views of the country and language choice screen: the two spinner rows,
 * the flag and arrow images, the titles and texts, and the next button.
 */
package co.melnoDex.app.ui.intro.chooseCountry

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of activity_choose_country. */
class ActivityChooseCountryBinding(
    private val rootView: ConstraintLayout,
    val btnNext: AppCompatButton,
    val clCountrySpinner: ConstraintLayout,
    val clLanguageSpinner: ConstraintLayout,
    val imgFlag: ImageView,
    val ivArrowCountry: AppCompatImageView,
    val tvCountry: TextView,
    val tvCountryTitle: TextView,
    val tvLanguage: TextView,
    val tvLanguageTitle: TextView,
    val tvTitle: TextView,
    val tvTitle2: TextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given at construction, which is the view the screen sets as its
     * content.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

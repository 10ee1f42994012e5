/*
 * Holds the already-found views of the intro screen (the pager with its tab layout, the next and
 * skip controls, the card and the texts) for direct field access.
 */
package co.melnoDex.app.ui.intro

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

/** The views of activity_intro. */
class ActivityIntroBinding(
    private val rootView: ConstraintLayout,
    val btnNext: MaterialButton,
    val introPager: ViewPager2,
    val introTabLayout: TabLayout,
    val materialCardView4: MaterialCardView,
    val tvSkip: TextView,
    val tvSubtitle: TextView,
    val tvTitle: AppCompatTextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given at construction, which is the view to pass to
     * setContentView.
     */
    override fun getRoot(): ConstraintLayout = rootView
}

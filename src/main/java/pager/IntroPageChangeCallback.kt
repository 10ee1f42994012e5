package pager

import androidx.viewpager2.widget.ViewPager2
import app.auth.UiCallback
import co.melnoDex.app.ui.intro.IntroActivity

/** Shows the title, subtitle and buttons of each intro page as it is selected. */
class IntroPageChangeCallback(private val activity: IntroActivity, private val index: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        UiCallback(activity, 1).invoke(position)
    }
}

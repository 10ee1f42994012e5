/*
 * Swaps content when a tab is selected, with origin deciding how target is treated. Origins 0 and
 * 1 cast it to a details activity and show its statistics fragment for the first tab and its
 * details fragment otherwise; any other origin casts it to a ViewPager and pages to the tab's
 * position, which needs a non-null tab.
 */
package app.ads2

import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import widgets.CoroutineLauncher

class TabSelectionListener(private val target: KeyEvent.Callback, private val origin: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (origin) {
            0 -> {
                val activity = target as DetailsActivity
                // A null tab has no position 0, so it selects the details fragment.
                val fragment: BaseFragment = if (tab?.position == 0) {
                    activity.statisticsFragment
                } else {
                    activity.detailsFragment
                }
                CoroutineLauncher.showFragment(activity, fragment)
            }

            1 -> {
                val activity = target as SnapchatDetailsActivity
                val fragment: BaseFragment = if (tab?.position == 0) activity.statisticsFragment else activity.detailsFragment
                CoroutineLauncher.showFragment(activity, fragment)
            }

            else -> {
                (target as ViewPager).setCurrentItem(tab!!.position)
            }
        }
    }

    /**
     * Unselecting and reselecting change nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabReselected(tab: TabLayout.Tab?) { }
}

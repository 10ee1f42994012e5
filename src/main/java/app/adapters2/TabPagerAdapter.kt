/*
 * Supplies pages to a ViewPager2 in one of two layouts chosen by the constructor. With two
 * callbacks it serves five main tabs and hands the callbacks to the home page as its show-more and
 * retry actions. With a Bundle it serves two pages, both built up front with that bundle as their
 * arguments.
 */
package app.adapters2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.ui.MyAdsFragment
import precedent.interests.BriraRoFragment
import app.cashback.viewmodel.WalletFragment
import interests2.SuggestedInterestsFragment
import app.backup.SettingsFragment
import app.dashboard.HomeFragment

class TabPagerAdapter : FragmentStateAdapter {

    /**
     * Holds callbacks in main-tab mode and fragments in the other mode; createFragment casts them
     * back according to useMainTab.
     */
    private val firstItem: Any
    private val secondItem: Any

    private val useMainTab: Boolean

    constructor(
        activity: FragmentActivity,
        firstItem: () -> Unit,
        secondItem: () -> Unit
    ) : super(activity) {
        useMainTab = true
        this.firstItem = firstItem
        this.secondItem = secondItem
    }

    constructor(fragmentActivity: FragmentActivity, bundle: Bundle?) : super(fragmentActivity) {
        useMainTab = false
        firstItem = SuggestedInterestsFragment().apply {
            arguments = bundle
        }
        secondItem = BriraRoFragment().apply {
            arguments = bundle
        }
    }

    override fun getItemCount(): Int {
        return if (useMainTab) return 5 else 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int): Fragment {
        if (useMainTab)
            return when (position) {
                0 -> HomeFragment().apply {
                    onShowMoreClick = firstItem as () -> Unit
                    onRetryClick = secondItem as () -> Unit
                }
                1 -> MyAdsFragment()
                2 -> Fragment()
                3 -> WalletFragment()
                else -> SettingsFragment()
            }
        else
            return when (position) {
                // Both branches return the same instances on every call instead of building new
                // fragments.
                0 -> firstItem as SuggestedInterestsFragment
                else -> secondItem as BriraRoFragment
            }
    }

}

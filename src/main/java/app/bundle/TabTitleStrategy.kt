package app.bundle

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab of a creation pager from [titles] by position; [kind] tells the image (1) and
 * video (2) containers apart.
 */
class TabTitleStrategy(private val titles: List<String>, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}

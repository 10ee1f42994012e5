package app.imagecreation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.zenmerio.MyZenmeRioFragment
import app.fenletec.MyFenleTecFragment
import rc.IntroPageFragment as ImageCreationFragment
import app.ixnedor.IxneDorFragment
import app.reminders.VideoTemplatesFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * type picks the page set: 0 shows image templates and the user's images, 1 a set of creation
 * pages, any other value the video pages.
 */
class ImageCreationPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, val type: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /** An activity's pages; a container fragment hands its child fragment manager and view lifecycle, so its pages go with it. */
    constructor(fragmentActivity: FragmentActivity, type: Int) :
        this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle, type)

    /**
     * Type 1 reports three pages; 0 and every other value report two.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> 2
            1 -> 3
            else -> 2
        }
    }

    /**
     * Returns a new fragment on each call. Type 1 gives ImageCreationFragment (the intro page) with
     * its position in a Bundle.
     */
    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> {
                if (position == 0)
                    IxneDorFragment()
                else
                    MyZenmeRioFragment()
            }
            1 -> {
                ImageCreationFragment().apply {
                    arguments = Bundle().apply { putInt("position", position) }
                }
            }
            else -> {
                if (position == 0)
                    VideoTemplatesFragment()
                else if (position == 1)
                    MyFenleTecFragment()
                else
                    VideoTemplatesFragment()
            }
        }
    }
}

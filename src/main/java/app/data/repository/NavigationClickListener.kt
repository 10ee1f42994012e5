/*
 * Click listener for StartVideoCreationFragment whose behavior depends on the action code: 0 opens
 * the video creation tabs, and any other value acts like a back press.
 */
package app.data.repository

import android.os.Bundle
import android.view.View
import `in`.converted.flyerz.R

class NavigationClickListener(private val fragment : StartVideoCreationFragment, private val action : Int) : View.OnClickListener {
    override fun onClick(v : View) {
        when(action) {
            0 -> {
                navigate(fragment)
            }
            else -> {
                onBack(fragment)
            }
        }
    }

    private fun onBack(fragment : StartVideoCreationFragment) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Swaps fragment_container for a VideoCreationContainerFragment told not to open on My Videos,
     * and adds this to the back stack so back returns to the start screen.
     */
    private fun navigate(fragment : StartVideoCreationFragment) {
        fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
            val args = Bundle().apply {
                putBoolean(VideoCreationContainerFragment.KEY_GO_TO_MY_VIDEOS, false)
            }
            val tabsFragment = VideoCreationContainerFragment().apply { arguments = args }
            replace(R.id.fragment_container, tabsFragment, null)
            addToBackStack(null)
        }.commit()
    }
}

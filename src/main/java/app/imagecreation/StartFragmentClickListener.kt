/*
 * Handles clicks on the start screen. Type 0 puts a container fragment into fragment_container
 * with "is_go_to_my_images" set to false, so it opens on its first page. Any other type dispatches
 * a back press through the activity.
 */
package app.imagecreation

import android.os.Bundle
import android.view.View
import `in`.converted.flyerz.R

/**
 * [View.OnClickListener] for [StartImageCreationFragment].
 */
internal class StartFragmentClickListener(
    private val fragment: StartImageCreationFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragment_container,
                    ImageCreationContainerFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("is_go_to_my_images", false)
                        }
                    },
                    null
                )
                // The back-stack entry lets a back press return to the start screen.
                transaction.addToBackStack(null)
                transaction.commit()
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

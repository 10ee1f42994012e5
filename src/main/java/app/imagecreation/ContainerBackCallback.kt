package app.imagecreation

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back on an image (kind 4) or video (kind 5) creation container closes the creation screen, as
 * the container's toolbar back does.
 */
class ContainerBackCallback(private val fragment: Fragment, private val kind: Int) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}

package app.fenletec

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.about.VideoPlayerFragment
import app.history.CreateVideoFragment
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import `in`.converted.flyerz.R

/** The screens the video list opens. */
enum class ViewScreenDest { PlayerFragment, CustomizationFragment }

/** A screen to open, with its arguments. */
class Screen(val id: ViewScreenDest, val bundle: Bundle?)

object Constants {
    /** The key of the video a screen is opened with. */
    const val ARG_DATA = "arg_data"
}

/**
 * Opens [screen] in the activity's fragment container, on the back stack: the player plays the
 * video under [Constants.ARG_DATA] (with sharing), customization starts from its current template.
 */
fun Fragment.navigate(screen: Screen) {
    val fragment = when (screen.id) {
        ViewScreenDest.PlayerFragment -> {
            @Suppress("DEPRECATION")
            val video = screen.bundle?.getParcelable<CreatedVideo>(Constants.ARG_DATA)
            VideoPlayerFragment.newInstance(video?.url.orEmpty(), true)
        }
        ViewScreenDest.CustomizationFragment -> CreateVideoFragment().apply { arguments = screen.bundle }
    }
    requireActivity().supportFragmentManager.commit {
        replace(R.id.fragment_container, fragment)
        addToBackStack(null)
    }
}

/*
 * Inflates one intro page, keeps its two views in a holder while the view exists, and hands
 * filling the page to UiCallback with the page position from the arguments.
 */
package rc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.auth.UiCallback
import intro.IntroViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** One page of the intro pager: its picture and, on the last page, the users group. */
class IntroPageFragment : Fragment() {

    /**
     * Looks up both views once; the !! makes a layout lacking either id fail as soon as the page
     * is created.
     */
    class Binding(val root: View) {
        val ivIntro: ImageView = root.findViewById(R.id.iv_intro)!!
        val layoutUsers: View = root.findViewById(R.id.layout_users)!!
    }

    var binding: Binding? = null
    val viewModel by sharedViewModel<IntroViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro_page, container, false)
        binding = Binding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "position" argument is required, since requireArguments throws when none were set.
        UiCallback(this, 2).invoke(requireArguments().getInt("position"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the holder so the destroyed view isn't kept while the fragment lives on.
        binding = null
    }
}

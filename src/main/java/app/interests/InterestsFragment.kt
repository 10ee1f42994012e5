package app.interests

import androidx.fragment.app.Fragment
import interests.InterestsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Interests step; its submit button submits through [submitHandler] once the input is valid (ClickDispatcher kind 9). */
class InterestsFragment : Fragment() {
    val viewModelLazy: Lazy<InterestsViewModel> = viewModel()
    lateinit var submitHandler: SubmitHandler

    fun interface SubmitHandler {
        fun submit()
    }
}

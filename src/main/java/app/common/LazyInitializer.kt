package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.validations.ValidationsViewModel

/** Resolves, for [fragment], the view model selected by [index], scoped to its activity. */
class LazyInitializer(private val fragment: Fragment, private val index: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        // 10: the server limits of the signed-in user.
        else -> ViewModelProvider(fragment.requireActivity())[ValidationsViewModel::class.java]
    }
}

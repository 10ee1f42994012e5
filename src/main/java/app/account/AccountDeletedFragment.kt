/*
 * Shows a screen after an account is deleted. It swallows back presses, sends close-button clicks
 * to a ClickDispatcher and observes a deletion date from the activity-scoped CartViewModel. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! use must fall
 * inside that span.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import cart.CartViewModel
import app.ui.clicks.ClickDispatcher
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.onboarding.goals.DispatchCallback
import ui.observe
import `in`.converted.flyerz.databinding.AccountDeletedFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccountDeletedFragment : BaseFragment() {

    /**
     * Shared with the host activity through Koin, so the deletion date comes from the same
     * CartViewModel instance the activity holds.
     */
    private val viewModel by sharedViewModel<CartViewModel>()
    var binding: AccountDeletedFragmentBinding? = null

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupListeners() {
        binding!!.btnClose.setOnClickListener(ClickDispatcher(this, 11))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountDeletedFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws.
        binding = null
    }

    override fun setupViews() {
        val callback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                // Back presses are consumed on this screen.
            }

        }

        // The fragment is the lifecycle owner, so back presses are swallowed only while it is
        // started, and the callback is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun loadData() {

        observe(viewModel.deletionDate) { DispatchCallback(this, 24).invoke(it) }

    }
}

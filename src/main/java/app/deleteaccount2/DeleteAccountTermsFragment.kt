/*
 * Lets the user reach the code step only after ticking a terms checkbox. setupViews applies
 * setDisabledStyle to the continue button. The checkbox listener passes the checked state to
 * DispatchCallback kind 25 and enables the button while the box is checked. Continue then replaces
 * the fragment container with the code fragment on the back stack. The binding exists only between
 * onCreateView and onDestroyView, so the listeners' binding!! holds only while the view exists.
 */
package app.deleteaccount2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import app.deleteaccount.ui.DeleteAccountOtpFragment
import app.onboarding.goals.DispatchCallback
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import cart.CartViewModel
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.DeleteAccountTermsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.setDisabledStyle

/**
 * The second step of account deletion: the user accepts the terms before the code is sent.
 */
class DeleteAccountTermsFragment : BaseFragment() {

    /**
     * sharedViewModel scopes this to the activity, so other steps of the flow see the same
     * CartViewModel.
     */
    private val viewModel by sharedViewModel<CartViewModel>()
    var binding: DeleteAccountTermsFragmentBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeleteAccountTermsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun setupViews() {
        binding!!.btnContinue.setDisabledStyle(requireContext())
    }

    override fun setupListeners() {
        binding!!.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            DispatchCallback(this, 25).invoke(isChecked)
            binding!!.btnContinue.isEnabled = isChecked
        }
        binding!!.btnContinue.setOnClickListener {
            requireActivity().supportFragmentManager.commit {
                replace(R.id.fragment_container, DeleteAccountOtpFragment().apply { arguments = Bundle() })
                addToBackStack(null)
            }
        }
    }

    override fun loadData() {
    }
}

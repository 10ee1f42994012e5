/*
 * Runs the delete-account screen: it lists deletion reasons, shows the refundable balance and lets
 * the user start an ad, request a refund or continue to the terms step. Data lives in an
 * activity-shared CartViewModel. onResume fires the summary and reasons requests, and the
 * observers registered in loadData render their LoadingState, SuccessState and ErrorState results.
 * The refundRequested flag decides whether a summary success only updates the balance or also
 * opens the refund screen, and checkbox changes flow through continueEnabled to the Continue
 * button.
 */
package app.deleteaccount

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.RefundSummaryResponse
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountReasonsData
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import app.deleteaccount2.DeleteAccountTermsFragment
import app.dispatch2.ReasonClickHandler
import state.ErrorState
import state.LoadingState
import state.SuccessState
import app.ui.base.BaseFragment
import cart.CartViewModel
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.DeleteAccountFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.formatAmount
import ui.observe
import ui.setDisabledStyle

class DeleteAccountFragment : BaseFragment() {

    /**
     * Activity-scoped, so its flags and balances are shared with other fragments of the same
     * activity.
     */
    private val deleteAccountViewModel by sharedViewModel<CartViewModel>()
    /**
     * Set only between onCreateView and onDestroyView; the !! accesses throw outside that window.
     */
    private var binding: DeleteAccountFragmentBinding? = null

    /**
     * Lazily built once per fragment and reattached in setupViews; the callback's flag is
     * inverted, so true disables Continue and false enables it.
     */
    private val reasonsAdapter by lazy {
        DeleteAccountReasonAdapter(ReasonClickHandler(this, 4)) { isChecked ->
            deleteAccountViewModel.continueEnabled.value = isChecked.not()
        }
    }

    override fun getViewModel(): CartViewModel = deleteAccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-lifetime adapter from the destroyed RecyclerView before the
        // binding is dropped.
        binding!!.rvReasons.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so this summary refresh only updates the balance; the refund button sets
        // it to true so that the same response opens RefundRequestActivity.
        deleteAccountViewModel.refundRequested = false
        deleteAccountViewModel.requestSummary()
        deleteAccountViewModel.requestReasons()
    }

    override fun setupListeners() {
        binding!!.tvCreateAd.setOnClickListener {
            val context = requireContext()
            val attributes = mapOf(
                "AppsFlyer_id" to "${AppsFlyerLib.getInstance().getAppsFlyerUID(context)}"
            )
            // Logs the ad-creation start to the app analytics and to Facebook before opening
            // ChannelsActivity.
            MelnoDexApplication.analytics?.logEvent("Start_Ad_Creation", attributes)
            AppEventsLogger.newLogger(context).logEvent("Start_Ad_Creation")
            ChannelsActivity.start(activity)
        }
        binding!!.tvRequestRefund.setOnClickListener {
            deleteAccountViewModel.refundRequested = true
            deleteAccountViewModel.requestSummary()
        }

        binding!!.btnContinue.setOnClickListener {

            val fragment = DeleteAccountTermsFragment().apply { arguments = Bundle() }
            // Replaces this fragment in fragment_container and adds it to the back stack, so Back
            // returns to the reasons list.
            requireActivity().supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
                addToBackStack(null)
            }

        }

        binding!!.layoutError.tvRetry.apply {
            // Retry reloads only the reasons, since the error layout is shown only for
            // reasonsState failures.
            setOnClickListener { deleteAccountViewModel.requestReasons() }
        }
    }

    override fun setupViews() {
        binding!!.rvReasons.adapter = reasonsAdapter

        // availableBalance is read once here, so later changes to it do not update these texts.
        binding!!.tvSubtitle2.text =
            getString(R.string.delete_account_subtitle_2, deleteAccountViewModel.availableBalance)
        binding!!.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding!!.tvCurrency.text = deleteAccountViewModel.availableBalance
    }

    override fun loadData() {
        observe(deleteAccountViewModel.reasonsState) {
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    binding!!.layoutError.root.visibility = View.GONE
                    // The cast assumes reasons successes carry
                    // BaseResponse<DeleteAccountReasonsData>; a missing showDeleteText defaults to
                    // false, which hides tvSubtitle3.
                    val data = it.data as BaseResponse<DeleteAccountReasonsData>
                    reasonsAdapter.submitList(data.data?.reasons)
                    deleteAccountViewModel.showDeleteText.value = data.data?.showDeleteText ?: false
                }
                is ErrorState -> {
                    handleError(it) { dismissProgress() }
                    binding!!.layoutError.root.visibility = View.VISIBLE
                }
            }
        }
        observe(deleteAccountViewModel.refundState) {
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    val data = it.data as BaseResponse<RefundSummaryResponse>
                    // A missing amount becomes 0.0; a null summary leaves the refund screen closed
                    // even when refundRequested is set.
                    deleteAccountViewModel.availableForRefund = data.data?.availableForRefund ?: 0.0
                    binding!!.tvAvailableBalance.text = deleteAccountViewModel.availableForRefund.formatAmount()
                    if (deleteAccountViewModel.refundRequested) {
                        data.data?.let { summary ->
                            RefundRequestActivity.start(requireActivity(), summary)
                        }
                    }
                }
                is ErrorState -> handleError(it) { dismissProgress() }
            }
        }
        observe(deleteAccountViewModel.continueEnabled) { enabled ->
            binding!!.btnContinue.apply {
                val context = requireContext()
                // Compared with true so a null value also falls through to the disabled style.
                if (enabled == true) {
                    isEnabled = true
                    this.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.color_1E3BA2)
                    )
                } else {
                    setDisabledStyle(context)
                }
            }
        }
        observe(deleteAccountViewModel.showDeleteText) { show ->
            binding!!.tvSubtitle3.apply {
                if (show == true) this.visibility = View.VISIBLE else this.visibility = View.GONE
            }
        }
    }
}

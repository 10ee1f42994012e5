/*
 * Asks the user why the ad in ad is being finished, then sends that reason. setupViews gives six
 * views a ReasonClickListener with indices 0 to 5, puts the ad's reference number in the subtitle
 * and starts loading the list of reasons into finishReasonState. observeData shows that load as a
 * spinner, a selectable list or an error panel. A confirm click posts the finish request. Its
 * success in snapchatDetailsState passes the returned duration to onFinished and closes the
 * dialog. Set ad and onFinished before the dialog is shown.
 */
package app.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ads.AdsViewModel
import app.ads.FinishReasonLambda
import app.adapters.MultiTypeListAdapter
import app.areas.sheet.DeferredAction
import app.welmetix.ViewModelProviderLambda
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.DorlaNoDialogBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.snapchat.SnapchatAd
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.FinishReason
import co.melnoDex.app.data.remote.apis.DorlaNoResponse
import `in`.converted.flyerz.R
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.observe

class DorlaNoDialog : BaseBindingDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * NONE mode does no locking, so the provider runs on the first read of viewModel.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 20))
    override fun getViewModel() = viewModel
    val viewModel: AdsViewModel
        @JvmName("getAdsViewModel") get() = viewModelLazy.value as AdsViewModel
    var _binding: DorlaNoDialogBinding? = null
    val binding: DorlaNoDialogBinding
        get() = _binding!!
    /**
     * Gives the subtitle its reference number and gives the finish request its id; a null ad sends
     * an empty id.
     */
    var ad: SnapchatAd? = null
    /**
     * Receives the duration from the finish response, or 0 when the response or its duration is
     * null.
     */
    var onFinished: ((Int) -> Unit)? = null
    /**
     * Set by tapping a list item and cleared by choosing the free-text option; each of the two
     * choices clears the other.
     */
    var selectedReason: Int? = null
    /**
     * Replaced on every SuccessState, including one that follows a retry.
     */
    var adapter: MultiTypeListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this._binding = DorlaNoDialogBinding.inflate(inflater, container)
        this.viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun setupViews() {
        // The indices match ReasonClickListener's branches: 0 and 1 dismiss, 2 retries the load, 3
        // and 4 choose free text, and 5 confirms.
        binding.errorContainer.setOnClickListener(ReasonClickListener(this, DEFAULT_INDEX))
        binding.cancelButton.setOnClickListener(ReasonClickListener(this, 1))
        (binding.errorLayout as AdReferenceBinding).footerView.setOnClickListener(ReasonClickListener(this, 2))
        binding.anotherReasonLayout.setOnClickListener(ReasonClickListener(this, 3))
        (binding.reasonInput as EditText).setOnClickListener(ReasonClickListener(this, 4))
        binding.confirmButton.setOnClickListener(ReasonClickListener(this, 5))

        binding.subtitleView.text = getString(R.string.d_why_finish_ad_no, ad?.referenceNo)

        viewModel.run {
            // Loading starts as soon as the views are wired, and the results reach observeData
            // through finishReasonState.
            launchRequest({ FinishReasonLambda(this)() }, finishReasonState)
        }
    }

    override fun observeData() {
        // The error panel is hidden on each emission, so the loading state of a retry clears an
        // earlier error.
        observe(viewModel.finishReasonState) {
            (binding.errorLayout as AdReferenceBinding).clError.isVisible = false

            when (it) {
                is LoadingState -> {
                    (binding.loadingState as DetailsBinding).root.isVisible = true
                }
                is SuccessState -> {
                    // If the payload or its data is null, an empty ArrayList is passed to the
                    // adapter below.
                    val response = (it.data as BaseResponse<ArrayList<FinishReason>>?)?.data
                    (binding.loadingState as DetailsBinding).root.isVisible = false
                    binding.contentLayout.isVisible = true
                    // Runs when a list item is chosen: it stores that reason's id, clears any
                    // typed text and turns the free-text option's border back to grey.
                    adapter = MultiTypeListAdapter(response ?: ArrayList(), {
                        selectedReason = it as Int
                        (binding.reasonInput as EditText).text = null
                        binding.anotherReasonLayout.setBackgroundResource(R.drawable.bg_grey_border_22)
                    }, 5)
                    (binding.reasonsRecycler as RecyclerView).adapter = adapter
                }
                is ErrorState -> {
                    // If the state has no message, the generic unknown-error string is shown.
                    val errorText = it.message
                    (binding.loadingState as DetailsBinding).root.isVisible = false
                    (binding.errorLayout as AdReferenceBinding).clError.isVisible = true
                    ((binding.errorLayout as AdReferenceBinding).subtitleView as android.widget.TextView).text = errorText ?: getString(R.string.error_unknown)
                }
            }
        }

        // Tracks the finish request started by the confirm click (index 5 in ReasonClickListener).
        observe(viewModel.snapchatDetailsState) {
            when (it) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    val response = (it.data as BaseResponse<DorlaNoResponse>?)?.data
                    dismissProgress()
                    // A response with duration 30 passes 30; a missing body or a null duration
                    // passes 0.
                    onFinished?.invoke(response?.duration ?: 0)
                    dismiss()
                }
                is ErrorState -> handleError(it) { DeferredAction(this@DorlaNoDialog, 4)() }
            }
        }
    }

    fun close() = dismiss()
}

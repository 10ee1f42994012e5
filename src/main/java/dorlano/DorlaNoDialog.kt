/*
 * Asks why an ad is being finished. setupViews wires the buttons to DorlaNoClickListener and
 * starts loading the finish reasons, and observeData routes the reasons and the finish result to
 * DorlaNoStateHandler. The dialog's public fields are the shared state those two classes read and
 * write. adDetails has to be set before setupViews runs, because the title reads its referenceNo
 * there and the submit click reads its id.
 */
package dorlano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import app.adapters.MultiTypeListAdapter

import app.ads2.AdViewModel
import app.ads2.FetchFinishReason

import app.sheet.FbLoginIssueSheet
import app.ui.base.BaseBindingDialogFragment

import app.ui.binding.DorlaNoDialogBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import android.widget.TextView

import co.melnoDex.app.data.remote.AdDetails

import `in`.converted.flyerz.R

import ui.observe

class DorlaNoDialog : BaseBindingDialogFragment() {

    /**
     * Public so the listener and the state handler can reach the views; it is null outside the
     * view's lifetime.
     */
    var binding: DorlaNoDialogBinding? = null
    var adDetails: AdDetails? = null
    val adViewModel: AdViewModel by sharedViewModel()
    /**
     * Built by DorlaNoStateHandler each time the reasons load, and null until then.
     */
    var reasonsAdapter: MultiTypeListAdapter? = null
    /**
     * Receives the finished ad's duration, or 0 when the response has none, just before the dialog
     * dismisses.
     */
    var onDurationSelected: ((Int) -> Unit)? = null
    /**
     * Id of the reason picked from the list. A row click sets it, switching to typed text clears
     * it, and it is sent with the finish request.
     */
    var selectedReasonId: Int? = null

    override fun getViewModel() = adViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DorlaNoDialogBinding.inflate(inflater, container)
        viewBinding = binding!!
        return binding!!.rootGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        // Indices select DorlaNoClickListener branches: 0 and 1 close, 2 retries, 3 and 4 switch
        // to typed text, 5 submits.
        binding!!.cancelButton.setOnClickListener(DorlaNoClickListener(0, this))
        binding!!.confirmButton.setOnClickListener(DorlaNoClickListener(1, this))
        binding!!.errorView.retryText.setOnClickListener(DorlaNoClickListener(2, this))
        binding!!.errorView.root.setOnClickListener(DorlaNoClickListener(3, this))
        (binding!!.reasonInput as android.widget.EditText).setOnClickListener(DorlaNoClickListener(4, this))
        binding!!.anotherReasonLayout.setOnClickListener(DorlaNoClickListener(5, this))
        binding!!.titleView.text = getString(R.string.d_why_finish_ad_no, adDetails?.referenceNo)
        // First fetch of the reasons; the retry click repeats the same request into the same
        // LiveData.
        adViewModel.launchRequest({ FetchFinishReason(adViewModel)() }, adViewModel.finishReasons)
    }

    override fun observeData() {
        observe(adViewModel.finishReasons, DorlaNoStateHandler(1, this))
        observe(adViewModel.dorlaNoResult, DorlaNoStateHandler(2, this))
    }

    /** After a failed finish request, offers the Facebook login fix of FbLoginIssueSheet. */
    fun showLoginAlert() = FbLoginIssueSheet().show(childFragmentManager, "FbLoginIssueSheet")
}

// The included error and loading views of dialog_finish_ad2, under the slots DorlaNoDialogBinding gives them.
internal val DorlaNoDialogBinding.errorView get() = errorLayout as AdReferenceBinding
internal val DorlaNoDialogBinding.loadingView get() = loadingState as DetailsBinding
internal val AdReferenceBinding.clError get() = rootView
internal val AdReferenceBinding.tvErrorMessage get() = subtitleView as TextView
internal val AdReferenceBinding.retryText get() = footerView

/*
 * Non-cancelable dialog that shows cashback terms and lets the user accept or decline them.
 * onCreateView builds a TargetsDialogBinding from required child views. setupViews wires four
 * controls to CashbackClickListener and starts the first terms fetch, and observeData attaches
 * CashbackStateObserver to the two view-model states. The caller hears the outcome through
 * onResult: false when the dialog is closed or declined, true once acceptance succeeds. binding is
 * only valid between onCreateView and onDestroyView.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.cashback.viewmodel.FetchCashbackTermsAction
import app.cashback.viewmodel.UserDataViewModel
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.TargetsDialogBinding
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import ui.LiveDataExtensions

class CashbackDialogFragment : BaseBindingDialogFragment() {

    /**
     * Set by the caller before showing. Every call site uses ?.invoke, so a null value means the
     * outcome is dropped.
     */
    var onResult: ((Boolean) -> Unit)? = null
    /**
     * Not synchronized, so the view model must be first read from a single thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 8))
    var binding: TargetsDialogBinding? = null

    override fun getViewModel(): BaseViewModel = getCashbackViewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_cashback, container, false)
        // Local helper returning Nothing, so a missing view throws a NullPointerException naming
        // the resource id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnNegative = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_negative) ?: missingView(R.id.btn_negative)
        val btnPositive = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_positive) ?: missingView(R.id.btn_positive)
        val clContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_container) ?: missingView(R.id.cl_container)
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_container) ?: missingView(R.id.fl_container)
        val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_close) ?: missingView(R.id.img_close)
        val imgLabel = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_label) ?: missingView(R.id.img_label)
        val lError = ViewBindings.findChildViewById<View>(view, R.id.l_error) ?: missingView(R.id.l_error)
        // The error and loading includes are wrapped by their own bind methods. The error
        // binding's footerView becomes the retry control.
        val errorBinding = AdReferenceBinding.bind(lError)
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view) ?: missingView(R.id.loading_view)
        val loadingBinding = DetailsBinding.bind(loadingView)
        val rvTerms = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_terms) ?: missingView(R.id.rv_terms)
        val tvCashback = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_cashback) ?: missingView(R.id.tv_cashback)
        val tvTerms = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_terms_title) ?: missingView(R.id.tv_terms_title)
        val tvWelcome = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_welcome) ?: missingView(R.id.tv_welcome)

        binding = TargetsDialogBinding((view as FrameLayout), btnNegative, btnPositive, clContainer, flContainer, imgClose, imgLabel,
            errorBinding, loadingBinding, rvTerms, tvCashback, tvTerms, tvWelcome)
        // Hands the same binding to the base class through viewBinding.
        viewBinding = binding!!

        return binding!!.root as FrameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the views after destruction, so the observer's binding!! reads must not run later.
        binding = null
    }

    override fun setupViews() {
        // Back and outside touches cannot close the dialog, so every dismiss path in the shown
        // code goes through onResult.
        dialog?.setCancelable(false)

        (binding!!.searchInput as AppCompatButton).setOnClickListener(CashbackClickListener(this, 0))
        (binding!!.containerLayout as AppCompatButton).setOnClickListener(CashbackClickListener(this, 1))
        (binding!!.searchView as AppCompatImageView).setOnClickListener(CashbackClickListener(this, 2))
        ((binding!!.toolbarBinding as AdReferenceBinding).footerView as AppCompatTextView).setOnClickListener(CashbackClickListener(this, 3))

        // setupViews reads binding, so it must run after onCreateView.
        val cashbackViewModel = getCashbackViewModel()
        // The first fetch and the retry both post to cashbackTermsState, so observer action 0 renders
        // both.
        cashbackViewModel.execute(FetchCashbackTermsAction(cashbackViewModel)::invoke,
            cashbackViewModel.cashbackTermsState
        )
    }

    /**
     * Action 0 handles the terms fetch and action 1 handles acceptance. Both observers are tied to
     * this fragment's lifecycle.
     */
    override fun observeData() {
        LiveDataExtensions.observe(this, getCashbackViewModel().cashbackTermsState, CashbackStateObserver(this, 0))
        LiveDataExtensions.observe(this, getCashbackViewModel().acceptTermsState, CashbackStateObserver(this, 1))
    }

    /**
     * Unchecked cast that throws if the lazy initializer produces another type.
     */
    fun getCashbackViewModel(): UserDataViewModel = viewModelLazy.value as UserDataViewModel
}

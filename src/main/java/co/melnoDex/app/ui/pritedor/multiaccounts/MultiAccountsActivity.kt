/*
 * Shows the accounts tied to the phone code, number and verified code held in SignUpStore.
 * onCreate clears the entity's facebookUserId, binds activity_multiaccounts into the shared
 * PhoneVerificationBinding and assigns it before super.onCreate. setupViews starts the fetch
 * through MultiAccountsFetchLambda, which the view model runs against requestState. loadData
 * observes that same requestState with MultiAccountsStateHandler. Four views each get a
 * MultiAccountsClickListener with its own index from 0 to 3, and the handling lives in that class.
 */
package co.melnoDex.app.ui.pritedor.multiaccounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.PhoneVerificationBinding
import `in`.converted.flyerz.R
import app.pritedor.MultiAccountsClickListener
import app.pritedor.MultiAccountsFetchLambda
import app.pritedor.MultiAccountsStateHandler
import app.pritedor.MultiAccountsViewModel
import signup.SignUpStore
import ui.observe
import org.koin.androidx.viewmodel.ext.android.getViewModel

// The screen's names for the views of the shared binding.
val PhoneVerificationBinding.layoutError get() = resendButton as AdReferenceBinding
/**
 * Each alias casts a binding field, so a field of another type makes the access throw
 * ClassCastException; setupObservers casts resendButton directly instead of going through
 * layoutError.
 */
val PhoneVerificationBinding.rvAccounts get() = timerText as RecyclerView

class MultiAccountsActivity : BaseActivity() {
    companion object {
        /** Opens the account list; [finishCaller] closes the screen that opened it. */
        fun start(activity: Activity, finishCaller: Boolean) {
            activity.startActivity(Intent(activity, MultiAccountsActivity::class.java))
            if (finishCaller) activity.finish()
        }
    }

    /**
     * Assigned in onCreate before super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneVerificationBinding
    /**
     * LazyThreadSafetyMode.NONE skips locking, and the view model is resolved on its first use
     * from the activity's callbacks.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MultiAccountsViewModel>() }
    val signUpStore by lazy(LazyThreadSafetyMode.NONE) { SignUpStore.getInstance() }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        (binding.otpView as DetailsBinding).primaryView.setOnClickListener(MultiAccountsClickListener(this, 0))
        (binding.resendButton as AdReferenceBinding).footerView.setOnClickListener(
            MultiAccountsClickListener(
                this,
                1
            )
        )
        // Indexes 0 and 1 go to the toolbar's and the error layout's views above, and 2 and 3 to
        // these two views.
        binding.confirmButton.setOnClickListener(MultiAccountsClickListener(this, 2))
        binding.subtitleText.setOnClickListener(MultiAccountsClickListener(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no entity in the store this does nothing; otherwise the stored Facebook user id is
        // dropped each time the screen is created.
        signUpStore.entity?.facebookUserId = null

        val view = layoutInflater.inflate(R.layout.activity_multiaccounts, null, false)
        // Each lookup records its id so that a missing view can be reported by name
        var id = R.id.btn_continue
        val btnContinue: AppCompatButton? = ViewBindings.findChildViewById(view, id)
        if (btnContinue != null) {
            id = R.id.l_error
            val errorView: View? = ViewBindings.findChildViewById(view, id)
            if (errorView != null) {
                // The error area and the toolbar are nested layouts, so each is bound as its own
                // binding.
                val errorBinding = AdReferenceBinding.bind(errorView)
                id = R.id.l_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(view, id)
                if (toolbarView != null) {
                    val toolbarBinding = DetailsBinding.bindToolbar(toolbarView)
                    id = R.id.ll_warning
                    val llWarning: LinearLayout? = ViewBindings.findChildViewById(view, id)
                    if (llWarning != null) {
                        id = R.id.rv_multi_accounts
                        val rvMultiAccounts: RecyclerView? = ViewBindings.findChildViewById(view, id)
                        if (rvMultiAccounts != null) {
                            id = R.id.tv_disclaimer
                            val tvDisclaimer: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (tvDisclaimer != null) {
                                id = R.id.tv_title
                                val tvTitle: TextView? = ViewBindings.findChildViewById(view, id)
                                if (tvTitle != null) {
                                    id = R.id.tv_title_support
                                    val tvTitleSupport: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                    if (tvTitleSupport != null) {
                                        binding = PhoneVerificationBinding(
                                            view as ConstraintLayout,
                                            btnContinue,
                                            errorBinding,
                                            toolbarBinding,
                                            llWarning,
                                            rvMultiAccounts,
                                            tvDisclaimer,
                                            tvTitle,
                                            tvTitleSupport
                                        )
                                        // Content is set and binding assigned before
                                        // super.onCreate, so anything it calls that reads binding
                                        // finds it initialized.
                                        setContentView(binding.layout)

                                        super.onCreate(savedInstanceState)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. id then holds the missing view's id, for example
        // R.id.rv_multi_accounts if the list is absent, and its resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Fetching starts while the views are set up, and the results arrive through requestState,
        // which loadData observes.
        loadAccounts()
    }

    override fun loadData() {
        // Index 1 is passed to the handler along with this activity.
        observe(viewModel.requestState, MultiAccountsStateHandler(this, 1))
    }

    /**
     * Each call launches a new request into requestState. If the store has no entity, null is
     * passed for the code, the phone and the verified code.
     */
    fun loadAccounts() {
        viewModel.launchRequest(
            MultiAccountsFetchLambda(
                viewModel,
                signUpStore.entity?.phoneCode,
                signUpStore.entity?.phone,
                signUpStore.entity?.verifiedCode
            ),
            viewModel.requestState
        )
    }
}

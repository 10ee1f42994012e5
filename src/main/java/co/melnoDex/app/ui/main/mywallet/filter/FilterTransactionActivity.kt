/*
 * Shows a wallet's transactions for a filter passed in the intent as JSON. The list itself comes
 * from a TransactionsFragment placed by CoroutineLauncher. onCreate checks nine required child
 * views and sets the binding before super.onCreate. setupViews decodes the filter, sets the title,
 * and shows the refund button only for filter id 4. loadData observes the view model's
 * refundSummaryState through a FilterStateObserver. After a retryable error, retry registers a
 * retry action that re-clicks that button.
 */
package co.melnoDex.app.ui.main.mywallet.filter

import state.ErrorType
import state.ErrorState
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.TargetsSheetBinding
import co.melnoDex.app.data.local.entities.WalletFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import widgets.CoroutineLauncher
import filter.BooleanNoOpLambda
import filter.FilterClickListener
import filter.FilterStateObserver
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.transactions.ui.TransactionsFragment
import ui.LiveDataExtensions
import app.intro.country.ViewModelInitializer
import app.cashback.viewmodel.UserDataViewModel

class FilterTransactionActivity : BaseActivity() {

    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 9))

    /**
     * Stays null when there are no extras. It is also null when the JSON extra is missing or
     * empty, since Gson returns null for null or empty input.
     */
    var filter: WalletFilter? = null
    var currency: String? = null
    lateinit var binding: TargetsSheetBinding

    override fun getViewModel(): BaseViewModel = viewModel.value as UserDataViewModel

    /** After an error: a refused session token is refreshed, then the refund summary is requested again. */
    fun retry() {
        val userDataViewModel = viewModel.value as UserDataViewModel
        // The safe cast gives null for any non-error state, so only an ErrorState of type
        // RETRYABLE installs the action; otherwise retry does nothing.
        if ((userDataViewModel.refundSummaryState.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
            // The retry action performs a click on closeIcon, rerunning the FilterClickListener
            // with tag 1 set in setupObservers.
            setRetryAction { (binding.closeIcon as AppCompatButton).performClick() }
        }
    }

    override fun setupObservers() {

        ((binding.targetingIcon as DetailsBinding).primaryView as AppCompatImageView)
            .setOnClickListener(FilterClickListener(this, 0))
        (binding.closeIcon as AppCompatButton).setOnClickListener(FilterClickListener(this, 1))
    }

    override fun setupViews() {

        val extras = intent.extras
        filter = if (extras != null) {
            val merchantCode = extras.getString("EXTRA_WALLET_FILTER")
            // An anonymous TypeToken subclass captures WalletFilter as the target type for Gson.
            val type = object : TypeToken<WalletFilter>() {}.type
            // Throws JsonSyntaxException if the extra holds malformed JSON.
            Gson().fromJson<WalletFilter>(merchantCode, type)
        } else {
            null
        }
        currency = intent.extras?.getString("EXTRA_CURRENCY", "")

        // Copied to a local val so it can be smart-cast, since filter is a mutable property.
        val titleFilter = filter
        (binding.subtitleText as TextView).text =
            getString(if (titleFilter == null) R.string.latest_transactions else titleFilter.name)
        val requestRefundButton = binding.closeIcon as AppCompatButton
        val selectedFilter = filter
        requestRefundButton.visibility =
            if (selectedFilter != null && selectedFilter.id == 4) View.VISIBLE else View.GONE

        val adapter = TransactionsFragment.INITIAL_VALUE

        // The fragment gets the possibly null filter and a FilterStateObserver with tag 0,
        // distinct from the tag-1 observer used in loadData.
        CoroutineLauncher.showFragment(
            this,
            TransactionsFragment.newInstance(filter, false, BooleanNoOpLambda, FilterStateObserver(this, 0))
        )

    }

    override fun loadData() {

        // Observes refund summary state with the activity as owner, so updates stop when it is
        // destroyed.
        LiveDataExtensions.observe(this, (viewModel.value as UserDataViewModel).refundSummaryState, FilterStateObserver(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_filter_transactions, null, false)
        // Each required child is looked up in turn; the first one missing is reported below.
        var missingId = R.id.btn_request_refund
        val requestRefundButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_request_refund)
        if (requestRefundButton != null) {
            missingId = R.id.cl_header
            val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_header)
            if (headerLayout != null) {
                missingId = R.id.fl_container
                val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_container)
                if (container != null) {
                    missingId = R.id.l_toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = DetailsBinding.bindToolbar(toolbarView)
                        missingId = R.id.tv_amount
                        val amountView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_amount)
                        if (amountView != null) {
                            missingId = R.id.tv_subtitle
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                            if (subtitleView != null) {
                                missingId = R.id.tv_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleView != null) {
                                    missingId = R.id.tv_total_title
                                    val totalTitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_total_title)
                                    if (totalTitleView != null) {
                                        missingId = R.id.tv_transactions
                                        val transactionsView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_transactions)
                                        if (transactionsView != null) {
                                            // Reached only when all nine lookups succeed.
                                            binding = TargetsSheetBinding(
                                                view as ConstraintLayout,
                                                requestRefundButton,
                                                headerLayout,
                                                container,
                                                toolbarBinding,
                                                amountView,
                                                subtitleView,
                                                titleView,
                                                totalTitleView,
                                                transactionsView
                                            )
                                            setContentView(binding.rootLayout)
                                            // binding is assigned before super.onCreate, so the
                                            // setup methods can read it.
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
        }
        // For example, if tv_amount is absent, the message names "package:id/tv_amount", since
        // missingId was set just before that lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

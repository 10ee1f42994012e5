/*
 * Shows the wallet's payment methods and starts a recharge of the budget passed in the launching
 * intent. onCreate binds the layout by hand and only then calls super.onCreate. setupViews reads
 * the budget, builds the Stripe PaymentSheet and requests the payment list, and loadData sends
 * payment-list and recharge states to PaymentsResultHandler. openRechargeIframe opens the returned
 * page through paymentResultLauncher, and showPaymentResult closes the screen only after a
 * success. Both result launchers are fields, so they are registered while the activity is being
 * constructed, which registerForActivityResult requires before the activity is started.
 */
package co.melnoDex.app.ui.main.mywallet.payments

import app.adapter.ItemListAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseActivity
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.data.remote.RechargeResponse
import com.stripe.android.paymentsheet.PaymentSheet
import androidx.activity.result.contract.ActivityResultContracts
import databinding.ActivityPaymentsBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import app.phone.ActivityLauncher
import app.paymentlist.PaymentsListener
import ui.observe
import app.payments.PaymentSheetCallback
import app.payments.PaymentsCallback
import app.payments.PaymentsResultHandler
import app.payments.WalletViewModel
import app.sheets.SuccessFailureSheetFragment

class PaymentsActivity : BaseActivity(), PaymentsListener {

    var message: String? = null
    /**
     * Replaced in setupViews by the BUDGET extra, so it is null when that extra is missing.
     */
    var budget: String? = ""
    var toolbarBinding: ItemListAdapter? = null

    /**
     * Returns the same lazily created instance as viewModel.
     */
    override fun getViewModel(): WalletViewModel = walletViewModel
    val viewModel: WalletViewModel
        @JvmName("walletViewModel") get() = walletViewModel
    /**
     * NONE skips locking, so the first access must come from a single thread.
     */
    private val walletViewModel: WalletViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(WalletViewModel::class)
    }

    lateinit var paymentSheet: PaymentSheet
    var paymentIntentClientSecret: String = ""
    /**
     * Mirrors budget, so it is null whenever budget is.
     */
    val paymentAmount: String?
        get() = budget
    var customerConfig: PaymentSheet.CustomerConfiguration? = null
    lateinit var binding: ActivityPaymentsBinding
    /**
     * Read by callRechargeApi; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentItem: PaymentItem
    /**
     * The Paymob page reports status 2 (paid) or 3 (failed); the e-banks page reports status 1.
     */
    val paymentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentsCallback(this, 1))

    /**
     * Same contract as paymentResultLauncher, but the callback gets 2 instead of 1.
     */
    val sheetResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentsCallback(this, 2))

    /**
     * Pull-to-refresh only asks for the list again; the spinner is stopped by the paymentsState
     * observer in loadData.
     */
    override fun setupObservers() {
        binding.lToolbar.primaryView.setOnClickListener { finish() }
        binding.swipeToRefresh.setOnRefreshListener {
            walletViewModel.fetchPayments()
        }
    }

    override fun setupViews() {
        budget = intent.extras?.getString("BUDGET")
        // PaymentSheetCallback receives the sheet's result.
        paymentSheet = PaymentSheet(this, PaymentSheetCallback(this))
        walletViewModel.fetchPayments()
    }

    override fun loadData() {
        // Each emission first ends the refresh spinner, then goes to a new PaymentsResultHandler
        // built with 0.
        observe(walletViewModel.paymentsState) {
            binding.swipeToRefresh.isRefreshing = false
            PaymentsResultHandler(this, 0).invoke(it)
        }
        // One handler, built with 1, is reused for every recharge state.
        observe(walletViewModel.rechargeState, PaymentsResultHandler(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No parent and attachToRoot false, so the layout root comes back and can be cast to
        // ConstraintLayout below.
        val view = layoutInflater.inflate(R.layout.activity_payments, null, false)
        // Binds the layout by hand; id holds the view that is looked up next.
        var id = R.id.errorImage
        // A missing view leaves the block early and reaches the throw with id still naming it; if
        // rv is absent, id is R.id.rv and the message names that resource.
        run bind@{
            val errorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.errorImage) ?: return@bind
            id = R.id.errorLayout
            val errorLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.errorLayout) ?: return@bind
            id = R.id.errorTxt
            val errorTxt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.errorTxt) ?: return@bind
            id = R.id.l_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar) ?: return@bind
            val lToolbar = ToolbarBinding.bind(toolbarView)
            id = R.id.noDataImage
            val noDataImage = ViewBindings.findChildViewById<ImageView>(view, R.id.noDataImage) ?: return@bind
            id = R.id.noDataLayout
            val noDataLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.noDataLayout) ?: return@bind
            id = R.id.noDataTxt
            val noDataTxt = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.noDataTxt) ?: return@bind
            id = R.id.rv
            val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv) ?: return@bind
            id = R.id.swipe_to_refresh
            val swipeToRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_to_refresh) ?: return@bind
            id = R.id.tryAgainText
            val tryAgainText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tryAgainText) ?: return@bind
            id = R.id.tv_announcement
            val tvAnnouncement = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_announcement) ?: return@bind
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@bind
            id = R.id.tv_title_2
            val tvTitle2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_2) ?: return@bind
            binding = ActivityPaymentsBinding(
                view as ConstraintLayout,
                errorImage,
                errorLayout,
                errorTxt,
                lToolbar,
                noDataImage,
                noDataLayout,
                noDataTxt,
                rv,
                swipeToRefresh,
                tryAgainText,
                tvAnnouncement,
                tvTitle,
                tvTitle2
            )
            setContentView(binding.root)
            // binding is assigned before super.onCreate, so anything that runs from the base class
            // can already read it.
            super.onCreate(savedInstanceState)
            // Skips the throw once every view was found.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = walletViewModel
        // Runs on every resume, so the email check is repeated after each return to this screen,
        // and the answer is posted to emailState.
        viewModel.launchRequest({ viewModel.repository.apiCalls.isEmailVerified() }, viewModel.emailState)
    }

    fun handlePayments() {
        walletViewModel.fetchPayments()
    }

    /** Asks again for the recharge of budget with the chosen method. */
    fun callRechargeApi() {
        // A null budget is sent as 0; text that is not an integer, such as "12.5", makes toInt
        // throw NumberFormatException.
        walletViewModel.recharge((budget ?: "0").toInt(), paymentItem.code, paymentItem.id)
    }

    fun showPaymentResult(success: Boolean) {
        // After a failure the screen stays open once the sheet is dismissed, so another method can
        // be chosen.
        val onDismiss = { if (success) finish() }
        val sheet = SuccessFailureSheetFragment()
        sheet.onDismiss = onDismiss
        sheet.isSuccess = success
        sheet.show(supportFragmentManager, "SuccessFailureBottomSheet")
    }

    companion object {
        /** Extra holding the budget to recharge, read in onCreate. */
        const val PAYMENTS_DEFAULT_CODE = "BUDGET"

        /**
         * A null or blank iFrame shows the generic error instead of opening a page, so orEmpty
         * below is only reached with a non-blank URL.
         */
        fun openRechargeIframe(activity: PaymentsActivity, recharge: RechargeResponse) {
            if (recharge.iFrame.isNullOrBlank()) {
                activity.showError(activity.getString(R.string.error_unknown))
            } else {
                ActivityLauncher.launchPaymentPage(
                    activity,
                    recharge.iFrame.orEmpty(),
                    activity.paymentResultLauncher
                )
            }
        }
    }
}

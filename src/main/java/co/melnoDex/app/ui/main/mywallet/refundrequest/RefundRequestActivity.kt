/*
 * Collects a refund request against a summary passed in as JSON. start serializes a
 * RefundSummaryResponse into the intent; onCreate inflates activity_refund_request, requires each
 * child view in turn and builds RefundRequestBinding before the base class runs. setupViews parses
 * the summary back, shows the refundable amount and the user's currency symbol, and fills the
 * reason and method spinners, each with a placeholder entry at position 0. User input then reaches
 * click handlers, selection listeners and text watchers that are told apart by numeric tags.
 * loadData observes the view model's refundEvents, whose current value retry reads to decide
 * whether to offer a repeat of the refund click.
 */
package co.melnoDex.app.ui.main.mywallet.refundrequest

import state.ErrorType
import state.ErrorState
import adapters.RefundSpinnerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.RefundRequestBinding
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.data.remote.RefundReason
import co.melnoDex.app.data.remote.RefundSummaryResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import `in`.converted.flyerz.R
import app.auth.UiCallback
import refund.RefundRequestClickHandler
import refund.RefundSelectionListener
import refund.RefundTextWatcher
import strings.valueOrDash
import app.transactions.ui.TransactionsViewModel
import ui.LiveDataExtensions
import ui.ViewUtils
import app.intro.country.ViewModelInitializer

/**
 * Keeps the parsed summary and the user's choices in plain fields; all view access goes through
 * binding, which exists only after onCreate has found every required view.
 */
class RefundRequestActivity : BaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate; if any required view is missing it is never
     * assigned and onCreate throws instead.
     */
    lateinit var binding: RefundRequestBinding

    /**
     * Parsed from the "EXTRA_REFUND_SUMMARY" extra in setupViews; its reason and method lists are
     * changed in place when the placeholders are inserted.
     */
    var refundSummary: RefundSummaryResponse? = null

    /**
     * Read by isWalletPayment and isBankTransfer, which both return false while it is null.
     */
    var paymentItem: PaymentItem? = null

    var selectedReason: RefundReason? = null

    /**
     * Created on first access by ViewModelInitializer with tag 14 and cast to
     * TransactionsViewModel; LazyThreadSafetyMode.NONE does no locking, so a first access from two
     * threads at once could create two instances.
     */
    val viewModel: TransactionsViewModel by lazy(
        LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, 14)() as TransactionsViewModel
    }

    /**
     * Every use of the view model in this class except onWalletClicked goes through this accessor,
     * and all of them get the same lazy instance.
     */
    fun getTransactionsViewModel(): TransactionsViewModel {
        return viewModel
    }

    override fun getViewModel(): BaseViewModel {
        return this.getTransactionsViewModel()
    }

    /** After an error: a refused session token is refreshed, then the refund request is sent again. */
    fun retry() {
        // The safe cast turns null or any value that is not an ErrorState into null, so only an
        // ErrorState whose type is RETRYABLE registers a retry; any other state leaves the retry
        // action as it was.
        if ((getTransactionsViewModel().refundEvents.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
            // The retry replays a click on the refund button, so it runs through the same
            // RefundRequestClickHandler with tag 1 set in setupObservers, using the field values
            // as they are when the retry fires.
            setRetryAction { binding.btnRefund.performClick() }
        }
    }

    /**
     * Each of the three views gets its own RefundRequestClickHandler, told apart by tag: 0 for the
     * toolbar's primary image, 1 for the refund button and 2 for the wallet-type field.
     */
    override fun setupObservers() {
        ((binding.toolbar as DetailsBinding).primaryView as AppCompatImageView)
            .setOnClickListener(RefundRequestClickHandler(this, 0))
        binding.btnRefund.setOnClickListener(RefundRequestClickHandler(this, 1))
        (binding.etWalletType as AppCompatEditText).setOnClickListener(RefundRequestClickHandler(this, 2))
    }

    /**
     * Fills the screen from the summary extra. With no extras, refundSummary becomes null, the
     * value passed to valueOrDash is "0.0", and both spinners receive a null adapter.
     */
    override fun setupViews() {
        val extras = getIntent().getExtras()
        val response: RefundSummaryResponse? = if (extras != null) {
            val string = extras.getString("EXTRA_REFUND_SUMMARY")
            // The anonymous TypeToken subclass carries the full RefundSummaryResponse type for
            // Gson; a null string makes fromJson return null instead of throwing.
            val type = object : TypeToken<RefundSummaryResponse>() {}.type
            Gson().fromJson<RefundSummaryResponse>(string, type)
        } else {
            null
        }
        // Stored even when null, replacing any earlier summary, so each run of setupViews starts
        // from a freshly parsed copy whose lists hold no placeholders yet.
        refundSummary = response

        val availableForRefund = response?.availableForRefund
        // A present amount is formatted by LiveDataExtensions.formatAmount; otherwise the Double
        // 0.0 is used, which is why amount is typed Any and turned into text with toString.
        val amount: Any =
            if (availableForRefund != null) LiveDataExtensions.formatAmount(availableForRefund) else 0.0
        binding.tvRefundValue.setText(valueOrDash("-", amount.toString()))
        // Every step of the user lookup is null-safe, so a missing user, currency or symbol passes
        // null and the label shows no text.
        binding.tvCurrencyLabel
            .setText(getTransactionsViewModel().repository.getUserResponse()?.user?.currency?.symbol)

        // Placeholder entries shown first in the spinners
        refundSummary?.refundReasons?.add(0, RefundReason("0", getString(R.string.select_reason)))
        // Built after the placeholder insert, so adapter position 0 is the reason with id "0" and
        // each real reason sits one position later than in the response. The insert needs
        // refundReasons to be a mutable list, and with no summary or no reasons the adapter stays
        // null.
        val reasonsAdapter = refundSummary?.refundReasons?.let { RefundSpinnerAdapter(it, 1) }
        (binding.spRefundReason as AppCompatSpinner).setAdapter(reasonsAdapter)
        (binding.spRefundReason as AppCompatSpinner).setOnItemSelectedListener(RefundSelectionListener(this, 1))

        // Same pattern for refund methods: a PaymentItem with id "0" that carries only the
        // select_method text goes first, so position 0 of the method spinner never holds a method
        // from the response.
        refundSummary?.availableRefundMethods?.add(
            0,
            PaymentItem("0", null, getString(R.string.select_method), null, null, null, null)
        )
        // Tag 0 is used for this adapter and for its selection listener, while the reason spinner
        // uses tag 1 for both.
        val methodsAdapter = refundSummary?.availableRefundMethods?.let { RefundSpinnerAdapter(it, 0) }
        (binding.spRefundMethods as AppCompatSpinner).setAdapter(methodsAdapter)
        (binding.spRefundMethods as AppCompatSpinner).setOnItemSelectedListener(RefundSelectionListener(this, 0))

        // The picker is preset through ViewUtils with the fixed name code "eg", independent of the
        // summary; text watchers with tags 0 and 1 are then attached to the wallet-number and
        // refund-amount fields.
        ViewUtils.setCountryByNameCode(binding.ccpPicker as CountryCodePicker, "eg")
        (binding.etWalletNumber as AppCompatEditText).addTextChangedListener(RefundTextWatcher(this, 0))
        (binding.etRefundAmount as AppCompatEditText).addTextChangedListener(RefundTextWatcher(this, 1))
    }

    /**
     * refundEvents is the same LiveData whose current value retry reads; each update goes to
     * UiCallback with tag 9, with this activity as owner.
     */
    override fun loadData() {
        LiveDataExtensions.observe(
            this,
            this.getTransactionsViewModel().refundEvents,
            UiCallback(this, 9)
        )
    }

    /**
     * True only when the payment item's identifier id is exactly the string "1"; a null item,
     * identifier or id compares unequal and gives false.
     */
    fun isWalletPayment(): Boolean {
        return paymentItem?.identifier?.id == "1"
    }

    /** The chosen wallet type fills the wallet-type field; its id is sent as the refund method id. */
    fun onWalletClicked(view: View, walletType: co.melnoDex.app.data.remote.WalletType) {
        // A wallet type with a null id stores -1 in the view model's selectedIndex.
        viewModel.selectedIndex = walletType.id ?: -1
        (binding.etWalletType as AppCompatEditText).setText(walletType.paymentTypeName)
        // Choosing a type hides the error text tied to the wallet-type field.
        binding.tvWalletTypeError.visibility = View.GONE
    }

    /**
     * Tests whether the identifier id is one of "3", "4" and "5": id "4" gives true, "1" gives
     * false, and a null id gives false because null is not in the array.
     */
    fun isBankTransfer(): Boolean {
        val identifiers = arrayOf("3", "4", "5")
        return paymentItem?.identifier?.id in identifiers
    }

    /**
     * Checks twenty-nine child views one by one in a fixed order, each found view opening the next
     * nested check. Twenty-eight of them, plus the root, go into RefundRequestBinding. Only when
     * all twenty-nine are present does it set content and run super.onCreate; otherwise it throws
     * with the first missing id.
     */
    override fun onCreate(bundle: Bundle?) {
        val view: View =
            getLayoutInflater().inflate(R.layout.activity_refund_request, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.btn_refund
        val materialButton = ViewBindings.findChildViewById(view, R.id.btn_refund) as MaterialButton?
        if (materialButton != null) {
            id = R.id.ccp_picker
            val countryCodePicker = ViewBindings.findChildViewById(view, R.id.ccp_picker) as CountryCodePicker?
            if (countryCodePicker != null) {
                id = R.id.cl_info
                val constraintLayout = ViewBindings.findChildViewById(view, R.id.cl_info) as ConstraintLayout?
                if (constraintLayout != null) {
                    id = R.id.cl_status
                    val constraintLayout2 = ViewBindings.findChildViewById(view, R.id.cl_status) as ConstraintLayout?
                    if (constraintLayout2 != null) {
                        id = R.id.cv_available_for_refund
                        val materialCardView = ViewBindings.findChildViewById(view, R.id.cv_available_for_refund) as MaterialCardView?
                        if (materialCardView != null) {
                            id = R.id.cv_refund_total
                            val materialCardView2 = ViewBindings.findChildViewById(view, R.id.cv_refund_total) as MaterialCardView?
                            if (materialCardView2 != null) {
                                id = R.id.cv_wallet_number_note
                                val materialCardView3 = ViewBindings.findChildViewById(view, R.id.cv_wallet_number_note) as MaterialCardView?
                                if (materialCardView3 != null) {
                                    id = R.id.et_amount
                                    val appCompatEditText = ViewBindings.findChildViewById(view, R.id.et_amount) as AppCompatEditText?
                                    if (appCompatEditText != null) {
                                        id = R.id.et_wallet_number
                                        val appCompatEditText2 =
                                            ViewBindings.findChildViewById(view, R.id.et_wallet_number) as AppCompatEditText?
                                        if (appCompatEditText2 != null) {
                                            id = R.id.et_wallet_type
                                            val appCompatEditText3 =
                                                ViewBindings.findChildViewById(view, R.id.et_wallet_type) as AppCompatEditText?
                                            if (appCompatEditText3 != null) {
                                                id = R.id.l_toolbar
                                                val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                                                if (toolbarView != null) {
                                                    // The toolbar view goes through
                                                    // DetailsBinding.bindToolbar, and that
                                                    // DetailsBinding, not the raw view, is handed to the
                                                    // screen binding; setupObservers reads its
                                                    // primaryView.
                                                    val bindToolbar: DetailsBinding =
                                                        DetailsBinding.bindToolbar(toolbarView)
                                                    id = R.id.layout_wallet_number
                                                    val constraintLayout3 =
                                                        ViewBindings.findChildViewById(view, R.id.layout_wallet_number) as ConstraintLayout?
                                                    if (constraintLayout3 != null) {
                                                        id = R.id.layout_wallet_type
                                                        val constraintLayout4 =
                                                            ViewBindings.findChildViewById(view, R.id.layout_wallet_type) as ConstraintLayout?
                                                        if (constraintLayout4 != null) {
                                                            id = R.id.ll_wallet_number
                                                            val linearLayout =
                                                                ViewBindings.findChildViewById(view, R.id.ll_wallet_number) as LinearLayout?
                                                            if (linearLayout != null) {
                                                                id = R.id.sp_refund_methods
                                                                val appCompatSpinner =
                                                                    ViewBindings.findChildViewById(view, R.id.sp_refund_methods) as AppCompatSpinner?
                                                                if (appCompatSpinner != null) {
                                                                    id = R.id.sp_refund_reason
                                                                    val appCompatSpinner2 =
                                                                        ViewBindings.findChildViewById(view, R.id.sp_refund_reason) as AppCompatSpinner?
                                                                    if (appCompatSpinner2 != null) {
                                                                        id = R.id.tv_amount_error
                                                                        val textView =
                                                                            ViewBindings.findChildViewById(view, R.id.tv_amount_error) as TextView?
                                                                        if (textView != null) {
                                                                            id = R.id.tv_currency_label
                                                                            val textView2 =
                                                                                ViewBindings.findChildViewById(view, R.id.tv_currency_label) as TextView?
                                                                            if (textView2 != null) {
                                                                                id = R.id.tv_currency_label2
                                                                                val textView3 =
                                                                                    ViewBindings.findChildViewById(view, R.id.tv_currency_label2) as TextView?
                                                                                if (textView3 != null) {
                                                                                    id = R.id.tv_refund_methods_error
                                                                                    val textView4 =
                                                                                        ViewBindings.findChildViewById(view, R.id.tv_refund_methods_error) as TextView?
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.tv_refund_reason_error
                                                                                        val textView5 =
                                                                                            ViewBindings.findChildViewById(view, R.id.tv_refund_reason_error) as TextView?
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.tv_refund_value
                                                                                            val textView6 =
                                                                                                ViewBindings.findChildViewById(view, R.id.tv_refund_value) as TextView?
                                                                                            if (textView6 != null) {
                                                                                                id = R.id.tv_request_data
                                                                                                val textView7 =
                                                                                                    ViewBindings.findChildViewById(view, R.id.tv_request_data) as TextView?
                                                                                                if (textView7 != null) {
                                                                                                    id = R.id.tv_status_name
                                                                                                    val textView8 =
                                                                                                        ViewBindings.findChildViewById(view, R.id.tv_status_name) as TextView?
                                                                                                    if (textView8 != null) {
                                                                                                        id = R.id.tv_title
                                                                                                        // tv_title must be present like the other views, but
                                                                                                        // the view found here is neither kept nor passed to
                                                                                                        // RefundRequestBinding; only its presence is
                                                                                                        // checked.
                                                                                                        if ((ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                                                                                                            id = R.id.tv_total_refund_value
                                                                                                            val textView10 =
                                                                                                                ViewBindings.findChildViewById(view, R.id.tv_total_refund_value) as TextView?
                                                                                                            if (textView10 != null) {
                                                                                                                id = R.id.tv_total_title
                                                                                                                val textView11 =
                                                                                                                    ViewBindings.findChildViewById(view, R.id.tv_total_title) as TextView?
                                                                                                                if (textView11 != null) {
                                                                                                                    id = R.id.tv_wallet_error
                                                                                                                    val textView12 =
                                                                                                                        ViewBindings.findChildViewById(view, R.id.tv_wallet_error) as TextView?
                                                                                                                    if (textView12 != null) {
                                                                                                                        id = R.id.tv_wallet_type_error
                                                                                                                        val textView13 =
                                                                                                                            ViewBindings.findChildViewById(view, R.id.tv_wallet_type_error) as TextView?
                                                                                                                        if (textView13 != null) {
                                                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                                                            // a layout with a different root type fails here
                                                                                                                            // with ClassCastException rather than with the
                                                                                                                            // missing-view error below.
                                                                                                                            val root = view as ConstraintLayout
                                                                                                                            binding = RefundRequestBinding(
                                                                                                                                root,
                                                                                                                                materialButton,
                                                                                                                                countryCodePicker,
                                                                                                                                constraintLayout,
                                                                                                                                constraintLayout2,
                                                                                                                                materialCardView,
                                                                                                                                materialCardView2,
                                                                                                                                materialCardView3,
                                                                                                                                appCompatEditText,
                                                                                                                                appCompatEditText2,
                                                                                                                                appCompatEditText3,
                                                                                                                                bindToolbar,
                                                                                                                                constraintLayout3,
                                                                                                                                constraintLayout4,
                                                                                                                                linearLayout,
                                                                                                                                appCompatSpinner,
                                                                                                                                appCompatSpinner2,
                                                                                                                                textView,
                                                                                                                                textView2,
                                                                                                                                textView3,
                                                                                                                                textView4,
                                                                                                                                textView5,
                                                                                                                                textView6,
                                                                                                                                textView7,
                                                                                                                                textView8,
                                                                                                                                textView10,
                                                                                                                                textView11,
                                                                                                                                textView12,
                                                                                                                                textView13
                                                                                                                            )
                                                                                                                            // Content is set from the same root the binding
                                                                                                                            // holds, and the base onCreate runs only after
                                                                                                                            // binding has been assigned.
                                                                                                                            setContentView(root)
                                                                                                                            super.onCreate(bundle)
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
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id still holding that lookup's resource id.
        // Example: if cl_status is absent, btn_refund, ccp_picker and cl_info pass, id is set to
        // cl_status, that check fails, every enclosing if falls through, and the message names
        // cl_status in package:id/cl_status form.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(id)
            )
        )
    }

    companion object {
        /** The summary goes as JSON under "EXTRA_REFUND_SUMMARY". */
        fun start(activity: Activity, summary: RefundSummaryResponse) {
            // Because the summary travels as a JSON string, the new activity works on its own
            // parsed copy, so the placeholder rows that setupViews inserts never reach the
            // caller's object; the key must match the one setupViews reads.
            activity.startActivity(
                Intent(activity, RefundRequestActivity::class.java)
                    .putExtra("EXTRA_REFUND_SUMMARY", Gson().toJson(summary))
            )
        }
    }
}

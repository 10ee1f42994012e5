/*
 * Shows a dialog that takes an amount and displays it, a 14% VAT on it and their sum, each
 * followed by the user's currency symbol, and warns when the amount plus the wallet balance falls
 * below a minimum ad budget. onCreateView binds the sheet_recharge layout into an
 * AddExtraBudgetBinding kept in a nullable field, and onDestroyView clears that field. setupViews
 * first fills the summary with zeros and then attaches listeners defined in other classes.
 * updateSummary and the companion's updateMinBudgetWarning both dereference binding, so they must
 * run only between onCreateView and onDestroyView.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.cashback.viewmodel.UserDataViewModel
import app.common.LazyInitializer
import app.intro.country.ViewModelInitializer
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AddExtraBudgetBinding
import app.validations.ValidationsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// The sheet's names for the views of the shared binding (its variant 5).
internal val AddExtraBudgetBinding.btnNext get() = btnConfirmPayment
internal val AddExtraBudgetBinding.cvMinAdLimit get() = increase
/**
 * Each of these casts is checked on every access, so a ClassCastException is thrown if the bound
 * view is not of the named type.
 */
internal val AddExtraBudgetBinding.etBudget get() = decrease as AppCompatEditText
internal val AddExtraBudgetBinding.tvCreditValue get() = layoutWalletBalance as TextView
internal val AddExtraBudgetBinding.llContainer get() = ll as TextView
internal val AddExtraBudgetBinding.tvMinAdNote get() = tvApiError
internal val AddExtraBudgetBinding.tvTotalValue get() = tvInvalidBudget as TextView
internal val AddExtraBudgetBinding.tvVatValue get() = tvTitle as TextView

/*
 * Dialog fragment for adding extra budget to wallet.
 */
class RechargeSheet() : BaseDialogFragment() {

    /**
     * Created on first access, and getViewModel also triggers that access.
     * LazyThreadSafetyMode.NONE uses no locking, so the first access must happen on a single
     * thread.
     */
    val walletViewModel: UserDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer(this, 7).invoke() as UserDataViewModel
    }
    val validationsViewModel: ValidationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        LazyInitializer(this, 10).invoke() as ValidationsViewModel
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class
     * throws NullPointerException outside that window.
     */
    var binding: AddExtraBudgetBinding? = null
    override fun getViewModel(): BaseViewModel = walletViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.sheet_recharge, container, false)
        // Binds the views; stops at the first required view that is missing
        var missingId = R.id.btn_next
        run lookup@{
            val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as MaterialButton? ?: return@lookup
            missingId = R.id.cl_info
            val clInfo = ViewBindings.findChildViewById(view, R.id.cl_info) as ConstraintLayout? ?: return@lookup
            missingId = R.id.cl_total
            val clTotal = ViewBindings.findChildViewById(view, R.id.cl_total) as ConstraintLayout? ?: return@lookup
            missingId = R.id.cv_min_ad_limit
            val cvMinAdLimit = ViewBindings.findChildViewById(view, R.id.cv_min_ad_limit) as MaterialCardView? ?: return@lookup
            missingId = R.id.et_budget
            val etBudget = ViewBindings.findChildViewById(view, R.id.et_budget) as AppCompatEditText? ?: return@lookup
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView? ?: return@lookup
            missingId = R.id.textView2
            val textView2 = ViewBindings.findChildViewById(view, R.id.textView2) as TextView? ?: return@lookup
            missingId = R.id.tv_credit
            val tvCredit = ViewBindings.findChildViewById(view, R.id.tv_credit) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_credit_value
            val tvCreditValue = ViewBindings.findChildViewById(view, R.id.tv_credit_value) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_error
            val tvError = ViewBindings.findChildViewById(view, R.id.tv_error) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_min_ad_note
            val tvMinAdNote = ViewBindings.findChildViewById(view, R.id.tv_min_ad_note) as TextView? ?: return@lookup
            missingId = R.id.tv_summary
            val tvSummary = ViewBindings.findChildViewById(view, R.id.tv_summary) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? ?: return@lookup
            missingId = R.id.tv_title2
            val tvTitle2 = ViewBindings.findChildViewById(view, R.id.tv_title2) as TextView? ?: return@lookup
            missingId = R.id.tv_total
            val tvTotal = ViewBindings.findChildViewById(view, R.id.tv_total) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_total_value
            val tvTotalValue = ViewBindings.findChildViewById(view, R.id.tv_total_value) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_vat
            val tvVat = ViewBindings.findChildViewById(view, R.id.tv_vat) as AppCompatTextView? ?: return@lookup
            missingId = R.id.tv_vat_value
            val tvVatValue = ViewBindings.findChildViewById(view, R.id.tv_vat_value) as AppCompatTextView? ?: return@lookup
            missingId = R.id.v_line
            // v_line is fetched as a plain View with no cast, so any view type is accepted for it.
            val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line) ?: return@lookup

            binding = AddExtraBudgetBinding(
                view as ConstraintLayout,
                btnNext, clInfo, clTotal, cvMinAdLimit, etBudget,
                ivClose, textView2, tvCredit, tvCreditValue, tvError,
                tvMinAdNote, tvSummary, tvTitle, tvTitle2, tvTotal,
                tvTotalValue, tvVat, tvVatValue, vLine
            )
            // Because run is inline, this return leaves onCreateView itself, so the throw below is
            // reached only when a lookup failed.
            return binding!!.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if tv_vat is absent, the lookups up to tv_total_value succeed and missingId
        // holds R.id.tv_vat. The message then ends with that view's full resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is destroyed, so the fragment keeps no references
        // into the old view hierarchy.
        binding = null
    }

    override fun setupViews() {
        // Runs before any input arrives, so credit, VAT and total start at 0 instead of the
        // layout's own text.
        updateSummary(DEFAULT_AMOUNT)

        binding!!.ivClose.setOnClickListener(
            WalletSheetClickListener(
                this@RechargeSheet,
                0
            )
        )
        // FieldTextWatcher and WalletSheetClickListener receive this sheet and a numeric code, and
        // what each code does is defined in those classes.
        binding!!.etBudget.addTextChangedListener(FieldTextWatcher(this@RechargeSheet, 8))
        binding!!.btnNext.setOnClickListener(
            WalletSheetClickListener(
                this@RechargeSheet,
                1
            )
        )
    }

    override fun observeData() {
    }

    fun updateSummary(amount: Int) {
        // The pattern "#.##" prints at most two decimals and drops trailing zeros, and the English
        // symbols force a dot separator. For example, 15 gives a VAT of 2.1 and a total of 17.1.
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
        val userResponse = walletViewModel.userRepository.getUserResponse()
        val user = if (userResponse != null) userResponse.user else null
        // The currency is null when there is no cached response or the response has no user. In
        // that case every line below prints an empty symbol after the space.
        val currency = if ((userResponse != null) && (user != null)) user.currency else null

        val tax = 0.14
        // Both branches yield amount, so the credit line is always the raw integer, a space and
        // the symbol, such as 100 followed by the symbol.
        binding!!.tvCreditValue.text = "${if (amount == DEFAULT_AMOUNT) DEFAULT_AMOUNT else amount} ${currency?.symbol ?: ""}"

        // For an amount of 100 this is 100 × 0.14 + 100 = 114.0, which the total line prints as
        // 114. For 0 it stays the integer 0.
        val amtWithoutTax = if (amount == DEFAULT_AMOUNT) DEFAULT_AMOUNT else ((amount * tax) + amount)
        // VAT is amount × 0.14, so 100 gives 14 and 7 gives 0.98. A zero amount prints 0.
        binding!!.tvVatValue.text = df.format(if (amount == DEFAULT_AMOUNT) 0 else (amount * tax)) + " " + (currency?.symbol ?: "")

        binding!!.tvTotalValue.text = df.format(amtWithoutTax) + " " + (currency?.symbol ?: "")
    }

    companion object {
        /**
         * Treated as "no amount entered", and updateSummary shows zeros for it.
         */
        private const val DEFAULT_AMOUNT = 0

        @JvmStatic
        fun updateMinBudgetWarning(sheet: RechargeSheet, amount: Int) {
            val userResponse = sheet.walletViewModel.userRepository.getUserResponse()
            val user = userResponse?.user
            val walletBalance = user?.wallet ?: 0.0
            // A missing user, wallet or validation falls back to 0. With no validations loaded,
            // the threshold is 0, so the note shows only if the amount plus the wallet balance is
            // negative.
            val minBudget = sheet.validationsViewModel.getValidations()?.createAd?.minBudget ?: 0

            // If the sum of amount + wallet balance is less than minBudget, show warning
            if (amount + walletBalance < minBudget) {
                val minBudgetText = sheet.getString(R.string.the_minimum_budget_to_run_an_ad_is)
                val currencySymbol = sheet.walletViewModel.userRepository.getUserResponse()?.user?.currency?.symbol.orEmpty()
                // The leading space and trailing period are part of the text, giving " <string>
                // 100 <symbol>.".
                val message = " $minBudgetText $minBudget $currencySymbol."
                sheet.binding!!.tvMinAdNote.text = message
                sheet.binding!!.cvMinAdLimit.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the card takes no space once the sum reaches the
                // minimum.
                sheet.binding!!.cvMinAdLimit.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows the user's referral promo code and the reward amounts for the referrer and the referee,
 * and wires clicks on the share button, copy icon, toolbar and tvIdentify. onCreate resolves each
 * child view, wraps them all in an AddExtraBudgetBinding stored in binding, and sets it as content
 * before super.onCreate. setupViews fills the texts from the user in viewModel.referralState and
 * from the BudgetLimits amounts, and builds a hint whose trailing app name is coloured.
 * setupObservers passes indexes 0 to 3 to ReferralClickListener. Both dereference binding with !!,
 * so they must only run after onCreate has assigned it.
 */
package co.melnoDex.app.ui.main.settings.referral

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.referral.ReferralClickListener
import app.referral.ReferralViewModel
import app.ui.binding.AddExtraBudgetBinding
import app.ui.binding.DetailsBinding
import `in`.converted.flyerz.R
import app.phone.ChangePasswordConstants
import cg.BudgetLimits
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import kotlin.LazyThreadSafetyMode
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

// The referral screen's name for the toolbar of the shared binding.
private val AddExtraBudgetBinding.lToolbar get() = detailsToolbar

class ReferralActivity : BaseActivity() {

    /**
     * The cast selects Koin's ViewModelStoreOwner extension, so the view model is scoped to this
     * activity. NONE skips locking, so first access must come from one thread.
     */
    private val viewModel: ReferralViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (this as ViewModelStoreOwner).getViewModel<ReferralViewModel>()
    }

    /**
     * Resolved from Koin on first read and cached afterwards.
     */
    val moneyProvider: BudgetLimits by lazy(LazyThreadSafetyMode.NONE) {
        get<BudgetLimits>()
    }

    /**
     * Nullable rather than lateinit. It stays null until onCreate succeeds, and every !! below
     * throws if it is read earlier.
     */
    var binding: AddExtraBudgetBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        // Each view gets its own ReferralClickListener, told apart only by the index 0, 1, 2 or 3.
        binding!!.btnShareCode.setOnClickListener(ReferralClickListener(this, 0))
        binding!!.ivCopy.setOnClickListener(ReferralClickListener(this, 1))
        binding!!.lToolbar.primaryView.setOnClickListener(ReferralClickListener(this, 2))
        binding!!.tvIdentify.setOnClickListener(ReferralClickListener(this, 3))
    }

    override fun setupViews() {
        // The user response is read once here and again for the promo code below, so both reflect
        // referralState at the time setupViews runs.
        val currency = viewModel.referralState.getUserResponse()?.user?.currency
        // Formats as "amount symbol": a referrerAmount of 50 with symbol "€" gives "50 €". With no
        // currency the symbol becomes empty, leaving "50 " with a trailing space.
        binding!!.tvReferralOwnerMoney.text = getString(R.string.referral_owner_money, "${moneyProvider.referrerAmount} ${currency?.symbol ?: ""}")
        binding!!.tvReferralUserMoney.text = getString(R.string.referral_user_money, "${moneyProvider.refereeAmount} ${currency?.symbol ?: ""}")
        // A null user or promo code sets the text to null, which TextView shows as empty.
        binding!!.etCode.text = viewModel.referralState.getUserResponse()?.user?.invitationPromoCode
        val authorSpn = SpannableStringBuilder().apply {
            append(getString(R.string.you_can_make_unique_code_like))
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@ReferralActivity, R.color.color_14286C))
            // start is taken after the first string, so the colour covers only the appended part,
            // its leading space included.
            val start = this.length
            append(" " + getString(R.string.application_name))
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the colour,
            // while text appended at its end does not.
            setSpan(colorSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // SpannedString copies the builder into an immutable spanned text before it is handed to
        // the view.
        binding!!.tvHint.text = SpannedString(authorSpn)
    }

    /**
     * Nothing is loaded here. All values come from referralState and BudgetLimits in setupViews.
     */
    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent, because setContentView attaches the root below.
        val view = layoutInflater.inflate(R.layout.activity_referral, null, false)
        // id always tracks the view being looked up. If iv_copy is missing, return@run exits with
        // id equal to R.id.iv_copy, and the exception below reports that resource's name.
        var id = R.id.btn_share_code
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        run {
            val btnShareCode = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.cl_header
            val clHeader = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.et_code
            val etCode = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.iv_coins
            val ivCoins = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_copy
            val ivCopy = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_referral_owner
            val ivReferralOwner = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.iv_referral_user
            val ivReferralUser = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.l_toolbar
            val lToolbar = DetailsBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.tv_hint
            val tvHint = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_identify
            val tvIdentify = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_referral_owner
            val tvReferralOwner = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_referral_owner_money
            val tvReferralOwnerMoney = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_referral_user
            val tvReferralUser = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_referral_user_money
            val tvReferralUserMoney = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_title2
            val tvTitle2 = ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.tv_win_free_credit
            val tvWinFreeCredit = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_win_with_us
            val tvWinWithUs = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            // also stores the binding in the field before root is passed to setContentView, so
            // binding is set by the time super.onCreate runs.
            setContentView(AddExtraBudgetBinding(view as ConstraintLayout, btnShareCode, clHeader, etCode,
                ivCoins, ivCopy, ivReferralOwner, ivReferralUser, lToolbar, tvHint, tvIdentify,
                tvReferralOwner, tvReferralOwnerMoney, tvReferralUser, tvReferralUserMoney, tvSubtitle,
                tvTitle, tvTitle2, tvWinFreeCredit, tvWinWithUs).also { binding = it }.root)
            super.onCreate(savedInstanceState)
            // Leaves onCreate, so the throw below is reached only when some lookup came back null.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val constants = ChangePasswordConstants(25, 0)

        /**
         * Starts the screen from the given activity with an explicit intent that carries no
         * extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ReferralActivity::class.java))
        }
    }
}

/*
 * Shows the screen that follows the creation of an ad, choosing which of its panels is visible
 * from the user data the view model already holds. onCreate inflates activity_ad_created by hand,
 * resolves every child view into three nested bindings gathered in one ImageMessageBinding, reads
 * the platform id from the intent, and only then calls super.onCreate. setupViews fills the
 * referral texts and uses hasReviewed to show one panel and hide the others, setupObservers
 * attaches click listeners, and loadData forwards loading-state values to a DispatchCallback. Back
 * navigation goes to MainActivity, and a successful review request is passed to reviewHelper. The
 * extensions at the end cast the binding's generic slots to the concrete types this code reads.
 */
package co.melnoDex.app.ui.createAd.facebook.adCreated

import app.selvevan.AdCreatedClickListener
import app.selvevan.AdCreatedViewModel
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.onboarding.goals.DispatchCallback
import co.melnoDex.app.ui.main.MainActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import app.ui.binding.AdBudgetBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.ui.binding.TargetsDialogBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import talreNix.photo.ServiceResolver
import cg.BudgetLimits
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo as Tracker
import ui.observe
import ad.onboarding.ViewModelProvider as ViewModelResolver
import com.google.android.play.core.review.ReviewManager as ChangePageBinding

class AdCreatedActivity : BaseActivity() {

    companion object {
        /** Opens this screen for an ad created on [platformId] ("platform_id"; 4 is Snapchat). */
        fun launch(context: android.content.Context, platformId: Int) {
            // The extra key must match the one read in onCreate; if the extra is absent, the
            // screen falls back to -1 and treats the ad as not being on platform 4.
            context.startActivity(
                android.content.Intent(context, AdCreatedActivity::class.java).putExtra("platform_id", platformId)
            )
        }
    }

    lateinit var tracker: Tracker
    lateinit var navigator: ChangePageBinding
    /**
     * LazyThreadSafetyMode.NONE does no locking, so appConfig is resolved on first read and must
     * only be read from a single thread.
     */
    val appConfig: BudgetLimits by (lazy(LazyThreadSafetyMode.NONE, ServiceResolver(this, 3)) as Lazy<BudgetLimits>)

    lateinit var binding: ImageMessageBinding

    /**
     * Stays -1 until onCreate copies the intent extra, so any value other than 4 (including -1)
     * selects the Facebook name in setupViews.
     */
    private var platformId: Int = -1

    /**
     * Without this JvmName, the property getter would also compile to getViewModel() and clash
     * with the override below.
     */
    @get:JvmName("viewModel")
    private val viewModel: AdCreatedViewModel by (lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, 7)) as Lazy<AdCreatedViewModel>)

    override fun getViewModel() = viewModel

    override fun setupObservers() {
        // Each view gets its own AdCreatedClickListener with a distinct integer argument, so one
        // listener type serves all five views.
        binding.secondChild.iconView.setOnClickListener(AdCreatedClickListener(this, 0))
        binding.layoutView.actionView.setOnClickListener(AdCreatedClickListener(this, 1))
        binding.firstChild.contentLayout.setOnClickListener(AdCreatedClickListener(this, 2))
        binding.firstChild.searchInput.setOnClickListener(AdCreatedClickListener(this, 3))
        (binding.layoutView.inputField as View).setOnClickListener(AdCreatedClickListener(this, 4))
    }

    override fun setupViews() {
        // Both the currency and its symbol may be null; every formatted amount then ends in an
        // empty symbol, so 5 with no currency reads "5 ".
        val currency = viewModel.userResponse.value?.user?.currency

        (binding.layoutView.labelThree as TextView).text = viewModel.userResponse.value?.user?.invitationPromoCode

        (binding.layoutView.labelFour as TextView).text = getString(
            R.string.ai_ad_created_referral,
            "${appConfig.referrerAmount} ${currency?.symbol ?: ""}",
            "${appConfig.refereeAmount} ${currency?.symbol ?: ""}"
        )
        // A null userResponse, user data or hasReviewed flag all take the else branch, so the
        // need-review panel is the default.
        if (viewModel.userResponse.value?.hasReviewed == true) {
            binding.layoutView.sectionA.visibility = View.VISIBLE
            binding.firstChild.cancelButton.visibility = View.GONE
            binding.secondChild.contentView.visibility = View.GONE

            // platformId 4 picks the Snapchat name, and any other value, including the default -1,
            // picks Facebook.
            val productName = getString(if (platformId == 4) R.string.snapchat else R.string.facebook)

            (binding.layoutView.labelTwo as TextView).text = productName

            val readyMsg = getString(R.string.ad_in_review, productName)
            val icBar = " "
            val icDot = getString(R.string.within_24_hours)

            // For a readyMsg of 10 characters and an icDot of 8 characters, bigMsg has 19
            // characters and icDot starts at index 11.
            val bigMsg = readyMsg + icBar + icDot

            val spannableString = SpannableString(bigMsg)
            val reviewTimeText = readyMsg + icBar + icDot
            val colorPosition = reviewTimeText.indexOf(icDot)
            // Bolds from the start of icDot to the end of the text, which is index 11 to 19 in the
            // example above, so only the time phrase appears bold.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                colorPosition,
                reviewTimeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.layoutView.mediaView.text = spannableString


        } else {
            // In this branch, the need-review panel's cancel button is shown, while the
            // review-added panel stays hidden as it is in the other branch too.
            binding.layoutView.sectionA.visibility = View.GONE
            binding.firstChild.cancelButton.visibility = View.VISIBLE
            binding.secondChild.contentView.visibility = View.GONE

            val currency = viewModel.userResponse.value?.user?.currency

            (binding.firstChild.loadingBinding as TextView).text = getString(
                R.string.get_review_credit,
                "${appConfig.validations?.reviewAd?.minAmount ?: 0} ${currency?.symbol ?: ""}"
            )

            (binding.secondChild.titleView as TextView).text = getString(
                R.string.review_msg_congrats,
                "${appConfig.validations?.reviewAd?.minAmount ?: 0} ${currency?.symbol ?: ""}"
            )
        }
    }

    override fun loadData() {
        // A new DispatchCallback with argument 4 is built and invoked for each value that
        // loadingState emits.
        observe(viewModel.loadingState) { DispatchCallback(this, 4)(it) }
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run and navigation is left
        // entirely to MainActivity.start.
        MainActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent and not attached; setContentView attaches it later, and it is
        // cast to FrameLayout when the binding is built.
        val rootView = layoutInflater.inflate(R.layout.activity_ad_created, null, false)

        // Looks up a required child view and fails with the missing view's resource name
        fun requireView(parent: View, id: Int): View =
            ViewBindings.findChildViewById(parent, id) ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

        val createdView = requireView(rootView, R.id.l_ad_created)
        val btnHome = requireView(createdView, R.id.btn_home) as MaterialButton
        // The included root serves both as the binding's root and as its first container field,
        // hence it is passed twice.
        val createdLayout = createdView as ConstraintLayout
        val ivCreated = requireView(createdView, R.id.iv_created) as ImageView
        val ivIcon = requireView(createdView, R.id.iv_icon) as ImageView
        val lavSuccess = requireView(createdView, R.id.lav_success) as LottieAnimationView
        val llStatus = requireView(createdView, R.id.ll_status) as LinearLayout
        val rlHead = requireView(createdView, R.id.rl_head) as RelativeLayout
        val tvAdStatus = requireView(createdView, R.id.tv_ad_status) as TextView
        val tvPlatformReview = requireView(createdView, R.id.tv_platform_review) as TextView
        val tvReferralCode = requireView(createdView, R.id.tv_referral_code) as TextView
        val tvReferralMsg = requireView(createdView, R.id.tv_referral_msg) as TextView
        val tvShareCode = requireView(createdView, R.id.tv_share_code) as TextView
        val tvSubtitle = requireView(createdView, R.id.tv_subtitle) as TextView
        val tvTitle1 = requireView(createdView, R.id.tv_title1) as TextView
        val createdBinding = AdBudgetBinding(
            createdLayout, btnHome, createdLayout, ivCreated, ivIcon, lavSuccess, llStatus, rlHead,
            tvAdStatus, tvPlatformReview, tvReferralCode, tvReferralMsg, tvShareCode, tvSubtitle, tvTitle1
        )

        val needReviewView = requireView(rootView, R.id.l_need_review)
        val btnAddReview = requireView(needReviewView, R.id.btn_add_review) as AppCompatButton
        val btnSkip = requireView(needReviewView, R.id.btn_skip) as AppCompatButton
        val etReview = requireView(needReviewView, R.id.et_review) as AppCompatEditText
        val ivAdPending = requireView(needReviewView, R.id.iv_ad_pending) as AppCompatImageView
        val nsvNeedReview = needReviewView as NestedScrollView
        val number = requireView(needReviewView, R.id.number) as TextView
        val rbRating = requireView(needReviewView, R.id.rb_rating) as RatingBar
        val tvMsg = requireView(needReviewView, R.id.tv_msg) as TextView
        val tvRate = requireView(needReviewView, R.id.tv_rate) as TextView
        // Same id as tvTitle1 in the created layout, but it is found under needReviewView, so the
        // two lookups return different views.
        val tvNeedReviewTitle = requireView(needReviewView, R.id.tv_title1) as TextView
        val tvTitle3 = requireView(needReviewView, R.id.tv_title_3) as TextView
        val divider = requireView(needReviewView, R.id.view)
        val needReviewBinding = TargetsDialogBinding(
            nsvNeedReview, btnAddReview, btnSkip, etReview, ivAdPending, nsvNeedReview, number,
            rbRating, tvMsg, tvRate, tvNeedReviewTitle, tvTitle3, divider, 5
        )

        val reviewAddedView = requireView(rootView, R.id.l_review_added)
        // btn_home also exists in the created layout; scoping to reviewAddedView returns this
        // panel's button.
        val btnReviewHome = requireView(reviewAddedView, R.id.btn_home) as AppCompatButton
        val reviewAddedLayout = reviewAddedView as ConstraintLayout
        val img3 = requireView(reviewAddedView, R.id.img3) as AppCompatImageView
        val reviewMsgCongrats = requireView(reviewAddedView, R.id.review_msg_congrats) as TextView
        val tvReviewTitle = requireView(reviewAddedView, R.id.tv_title_) as TextView
        val reviewAddedBinding = AdReferenceBinding(
            reviewAddedLayout, btnReviewHome, reviewAddedLayout, img3, reviewMsgCongrats, tvReviewTitle, 16
        )

        binding = ImageMessageBinding(
            rootView as FrameLayout, createdBinding, needReviewBinding, reviewAddedBinding, 0
        )

        // The extra is read before super.onCreate, so platformId is already set if the base class
        // runs setupViews from there.
        platformId = intent.getIntExtra("platform_id", -1)

        // binding must be assigned before this call and before super.onCreate, because both the
        // content view and the overridden setup methods read it.
        setContentView(binding.rootGroup)
        super.onCreate(savedInstanceState)
    }


    /** Kept so the review flow requested in DispatchCallback kind 4 can be launched when ready. */
    var reviewHelper: ReviewManager? = null

    /** Launches the in-app review once its request succeeded; a failed request shows nothing. */
    fun onReviewComplete(task: Task<ReviewInfo>) {
        // task.result is only read after a success check, because reading the result of a failed
        // Task throws; a null reviewHelper launches nothing even on success.
        if (task.isSuccessful) reviewHelper?.launchReviewFlow(this, task.result)
    }
}

// activity_ad_created: the created, need-review and review-added layouts sit in the shared slots.
internal val ImageMessageBinding.rootGroup get() = rootView as FrameLayout
/**
 * Each cast assumes the slot was filled with the matching binding in onCreate; any other type
 * there throws ClassCastException on first access.
 */
internal val ImageMessageBinding.layoutView get() = contentView as AdBudgetBinding
internal val ImageMessageBinding.firstChild get() = primaryView as TargetsDialogBinding
internal val ImageMessageBinding.secondChild get() = secondaryView as AdReferenceBinding
internal val TargetsDialogBinding.ratingBar get() = noDataBinding as RatingBar

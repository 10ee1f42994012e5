/*
 * Shows the details of one Snapchat ad. It inflates activity_details_snapchat and binds its views
 * by hand, including a nested ad-design block whose children are checked separately. It stops with
 * a NullPointerException that names the first required view it cannot find. setupViews reads the
 * ad id from the intent extras and the current user from the view model's repository, then asks
 * AdsViewModel to load that ad's details. setupObservers and loadData wire clicks and LiveData
 * updates to handler objects that call back into this activity, told apart by small integer
 * indices. adId, adDetails and user are the activity's shared state. showDorlaNoDialog passes
 * adDetails' ad to a dialog whose finish callback is another of those handlers.
 */
package co.melnoDex.app.ui.details.snapchatdetails

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import co.melnoDex.app.data.remote.User
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.snapchat.SnapchatAd
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import com.google.android.material.tabs.TabLayout
import app.ads.AdsViewModel
import app.ads.DetailsClickListener
import app.ads.SnapchatDetailsStateHandler
import args.AdDetailsArgs
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import databinding.AdDesignBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.AdStatusBinding
import app.ui.binding.ActivityDetailsSnapchatBinding
import app.ui.binding.ReferralItemBinding
import app.ui.binding.RejectionBinding
import app.phone.DorlaNoDialog
import talreNix.photo.ServiceResolver
import `in`.converted.flyerz.R
import cg.BudgetLimits
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import snapchat.ui.AdDetailsSnapchatFragment
import snapchat.ui.SnapchatInsightsFragment
import app.ads2.TabSelectionListener
import ui.LiveDataExtensions

class SnapchatDetailsActivity : BaseActivity() {
    val viewModel: AdsViewModel by viewModel()
    /**
     * Uses LazyThreadSafetyMode.NONE, so the ServiceResolver initializer is not synchronized and
     * this property should be read from one thread only, such as the main thread.
     */
    val lazyDependency = lazy(LazyThreadSafetyMode.NONE, ServiceResolver(this, 5))
    lateinit var binding: ActivityDetailsSnapchatBinding
    /**
     * Stays null when the intent has no extras; setupViews sets it.
     */
    var adId: String? = null
    /**
     * Read by showDorlaNoDialog; while it is null the dialog is given a null ad.
     */
    var adDetails: SnapchatAdDetails? = null
    var user: User? = null
    lateinit var detailsFragment: BaseFragment
    lateinit var statisticsFragment: BaseFragment
    /**
     * Koin's inject returns a Lazy, so BudgetLimits is resolved only when .value is first read.
     */
    val budgetLimits: Lazy<BudgetLimits> = inject()

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Exposes the Koin-provided AdsViewModel to BaseActivity.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        // All five click targets share DetailsClickListener and are distinguished by index 0 to 4:
        // back, options, error footer, referral share code and suggestions.
        binding.ivBack.setOnClickListener(DetailsClickListener(this, 0))
        binding.tvOptions.setOnClickListener(DetailsClickListener(this, 1))
        binding.lError.footerView.setOnClickListener(DetailsClickListener(this, 2))
        binding.lReferral.shareCodeView.setOnClickListener(DetailsClickListener(this, 3))
        binding.ivSuggestions.setOnClickListener(DetailsClickListener(this, 4))
    }
    
    override fun setupViews() {
        val extras = intent.extras
        // AdDetailsArgs reads the id only when extras exist; with no extras adId stays null.
        adId = extras?.let { AdDetailsArgs.getAdId(it) }
        val response: UserResponse? = viewModel.repository.getCurrentUser()
        // If getCurrentUser returns null, user is null as well.
        user = response?.user
        binding.tlDetails.addOnTabSelectedListener(TabSelectionListener(this, 1))

        // A null adId is sent as an empty string, so the load request is made even when no id was
        // passed.
        viewModel.loadSnapchatAdDetails(adId ?: "")
    }

    override fun loadData() {
        // Index 1 handles loading-state changes and index 2 handles user-data changes; index 0 of
        // the same handler class is used as the dialog's finish callback below.
        LiveDataExtensions.observe(this, viewModel.loadingState, SnapchatDetailsStateHandler(this, 1))
        LiveDataExtensions.observe(this, viewModel.userDataState, SnapchatDetailsStateHandler(this, 2))
    }

    fun showDorlaNoDialog() {
        val ad: SnapchatAd? = adDetails?.snapchatAd
        val dorlaNoDialog = DorlaNoDialog()
        dorlaNoDialog.ad = ad
        // The dialog calls this handler when it finishes, so the activity can react to the
        // finished ad.
        dorlaNoDialog.onFinished = SnapchatDetailsStateHandler(this, 0)
        // The tag "FinishAd2Dialog" lets supportFragmentManager look up this dialog instance
        // later.
        dorlaNoDialog.show(
            supportFragmentManager,
            "FinishAd2Dialog"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        // Views are bound one by one; the first missing one is reported by its resource name.
        val view = layoutInflater.inflate(R.layout.activity_details_snapchat, null, false)
        // missingId names the top-level view that failed. Lookups before the ad-design block set
        // it before each lookup. Lookups after the block set it only once a lookup has returned
        // null.
        var missingId = R.id.fl_container
        // The labeled run block lets any failed lookup after the design block leave with
        // return@bindViews. Control then falls through to the final throw with missingId already
        // set.
        run bindViews@{
            val flContainer = ViewBindings.findChildViewById(view, R.id.fl_container) as FrameLayout?
            if (flContainer != null) {
                missingId = R.id.iv_back
                val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as AppCompatImageView?
                if (ivBack != null) {
                    missingId = R.id.iv_suggestions
                    val ivSuggestions = ViewBindings.findChildViewById(view, R.id.iv_suggestions) as AppCompatImageView?
                    if (ivSuggestions != null) {
                        missingId = R.id.l_ad_design
                        val talreNixView = ViewBindings.findChildViewById<View>(view, R.id.l_ad_design)
                        if (talreNixView != null) {
                            // The design block's root is cast before its children are checked, so
                            // a non-ConstraintLayout there throws ClassCastException rather than
                            // the missing-view error.
                            val talreNixRoot = talreNixView as ConstraintLayout
                            // Children of the ad design block are looked up inside talreNixView
                            // with their own id counter, so a missing child is reported by its own
                            // name, not as l_ad_design.
                            var missingDesignId = R.id.cv_image
                            val cvImage = ViewBindings.findChildViewById(talreNixView, R.id.cv_image) as CardView?
                            if (cvImage != null) {
                                missingDesignId = R.id.fl_apps
                                val flApps = ViewBindings.findChildViewById(talreNixView, R.id.fl_apps) as FrameLayout?
                                if (flApps != null) {
                                    missingDesignId = R.id.iv_icon
                                    val ivIcon = ViewBindings.findChildViewById(talreNixView, R.id.iv_icon) as ImageView?
                                    if (ivIcon != null) {
                                        missingDesignId = R.id.iv_image
                                        val ivImage = ViewBindings.findChildViewById(talreNixView, R.id.iv_image) as ImageView?
                                        if (ivImage != null) {
                                            missingDesignId = R.id.tv_android
                                            val tvAndroid = ViewBindings.findChildViewById(talreNixView, R.id.tv_android) as AppCompatTextView?
                                            if (tvAndroid != null) {
                                                missingDesignId = R.id.tv_brand_name
                                                val tvBrandName = ViewBindings.findChildViewById(talreNixView, R.id.tv_brand_name) as AppCompatTextView?
                                                if (tvBrandName != null) {
                                                    missingDesignId = R.id.tv_click_action
                                                    val tvClickAction = ViewBindings.findChildViewById(talreNixView, R.id.tv_click_action) as TextView?
                                                    if (tvClickAction != null) {
                                                        missingDesignId = R.id.tv_headline
                                                        val tvHeadline = ViewBindings.findChildViewById(talreNixView, R.id.tv_headline) as TextView?
                                                        if (tvHeadline != null) {
                                                            missingDesignId = R.id.tv_ios
                                                            val tvIos = ViewBindings.findChildViewById(talreNixView, R.id.tv_ios) as AppCompatTextView?
                                                            if (tvIos != null) {
                                                                missingDesignId = R.id.tv_website
                                                                val tvWebsite = ViewBindings.findChildViewById(talreNixView, R.id.tv_website) as TextView?
                                                                if (tvWebsite != null) {
                                                                    // The design root is passed twice, once as the
                                                                    // binding's root and once as a bound view of the
                                                                    // same object.
                                                                    val talreNix = AdDesignBinding(talreNixRoot, talreNixRoot,
                                                                        cvImage, flApps, ivIcon, ivImage, tvAndroid,
                                                                        tvBrandName, tvClickAction, tvHeadline, tvIos,
                                                                        tvWebsite)
                                                                    // From here on missingId is set only inside each
                                                                    // null branch. For example, if l_rejection is
                                                                    // absent, missingId becomes R.id.l_rejection and
                                                                    // return@bindViews leads to the throw at the end of
                                                                    // onCreate.
                                                                    val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
                                                                    if (errorView == null) {
                                                                        missingId = R.id.l_error
                                                                        return@bindViews
                                                                    }
                                                                    val layoutError = AdReferenceBinding.bind(errorView)
                                                                    val referenceStatusView = ViewBindings.findChildViewById<View>(view, R.id.l_reference_status)
                                                                    if (referenceStatusView == null) {
                                                                        missingId = R.id.l_reference_status
                                                                        return@bindViews
                                                                    }
                                                                    // The reference-status include is built with
                                                                    // bindReference, while the error include uses bind
                                                                    // on the same binding class.
                                                                    val referenceStatus = AdReferenceBinding.bindReference(referenceStatusView)
                                                                    val referralView = ViewBindings.findChildViewById<View>(view, R.id.l_referral)
                                                                    if (referralView == null) {
                                                                        missingId = R.id.l_referral
                                                                        return@bindViews
                                                                    }
                                                                    val referral = ReferralItemBinding.bind(referralView)
                                                                    val rejectionView = ViewBindings.findChildViewById<View>(view, R.id.l_rejection)
                                                                    if (rejectionView == null) {
                                                                        missingId = R.id.l_rejection
                                                                        return@bindViews
                                                                    }
                                                                    val rejection = RejectionBinding.bind(rejectionView)
                                                                    val statusView = ViewBindings.findChildViewById<View>(view, R.id.l_status)
                                                                    if (statusView == null) {
                                                                        missingId = R.id.l_status
                                                                        return@bindViews
                                                                    }
                                                                    val status = AdStatusBinding.bind(statusView)
                                                                    val lToolbar = ViewBindings.findChildViewById(view, R.id.l_toolbar) as ConstraintLayout?
                                                                    if (lToolbar == null) {
                                                                        missingId = R.id.l_toolbar
                                                                        return@bindViews
                                                                    }
                                                                    val nsvContent = ViewBindings.findChildViewById(view, R.id.nsv_content) as NestedScrollView?
                                                                    if (nsvContent == null) {
                                                                        missingId = R.id.nsv_content
                                                                        return@bindViews
                                                                    }
                                                                    val tlDetails = ViewBindings.findChildViewById(view, R.id.tl_details) as TabLayout?
                                                                    if (tlDetails == null) {
                                                                        missingId = R.id.tl_details
                                                                        return@bindViews
                                                                    }
                                                                    val tvAnnouncement = ViewBindings.findChildViewById(view, R.id.tv_announcement) as AppCompatTextView?
                                                                    if (tvAnnouncement == null) {
                                                                        missingId = R.id.tv_announcement
                                                                        return@bindViews
                                                                    }
                                                                    val tvOptions = ViewBindings.findChildViewById(view, R.id.tv_options) as TextView?
                                                                    if (tvOptions == null) {
                                                                        missingId = R.id.tv_options
                                                                        return@bindViews
                                                                    }
                                                                    val tvToolbarTitle = ViewBindings.findChildViewById(view, R.id.tv_toolbar_title) as TextView?
                                                                    if (tvToolbarTitle == null) {
                                                                        missingId = R.id.tv_toolbar_title
                                                                        return@bindViews
                                                                    }
                                                                    // The inflated root must be a RelativeLayout; any
                                                                    // other type throws ClassCastException here.
                                                                    val root = view as RelativeLayout
                                                                    binding = ActivityDetailsSnapchatBinding(root, flContainer, ivBack,
                                                                        ivSuggestions, talreNix, layoutError, referenceStatus,
                                                                        referral, rejection, status, lToolbar, nsvContent,
                                                                        tlDetails, tvAnnouncement, tvOptions, tvToolbarTitle)
                                                                    // setContentView runs before super.onCreate here,
                                                                    // the reverse of the leads-forms screen. binding is
                                                                    // assigned before both calls.
                                                                    setContentView(root)
                                                                    super.onCreate(bundle)
                                                                    // Returning here skips both throws; only a fully
                                                                    // bound layout reaches this line.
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
                            // Reached when a child of the ad-design block is missing. The error
                            // names that child, for example tv_headline, rather than l_ad_design.
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    talreNixView.resources.getResourceName(missingDesignId)
                            )
                        }
                    }
                }
            }
        }
        // Reached when a top-level lookup fails, either inside the first nested ifs or through
        // return@bindViews; the resource name comes from missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

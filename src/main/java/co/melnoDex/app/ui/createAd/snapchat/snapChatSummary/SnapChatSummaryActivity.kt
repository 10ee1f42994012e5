/*
 * Builds the review screen for a Snapchat ad draft and fills it from the draft's snapChatAdEntity.
 * onCreate inflates activity_snapchat_summary, looks up each required view by hand, groups them
 * into nested binding objects and registers three result launchers. The overridden setupViews,
 * setupObservers and loadData then fill the screen, attach eight click listeners and observe the
 * view model's uiState and eventState. bindAdSummary, bindDevices and bindInterests do all the
 * drawing, and onDeviceSelected, setBudget and onCitiesSelected run them again. The companion
 * start sets the draft's AI-suggestion flag before it launches the activity.
 */
package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import co.melnoDex.app.data.local.entities.Gender

import com.google.android.material.button.MaterialButton

import app.ui.binding.ActivityGetAiSuggestionsBinding
import databinding.AdDesignBinding
import app.ui.binding.DetailsBinding
import databinding.ToolbarBinding

import app.welmetix.ViewModelProviderLambda

import app.roles.CreateAdResultHandler
import app.roles.ItemNameExtractor
import app.roles.SnapChatSummaryClickListener
import app.roles.SnapChatSummaryResultListener
import app.roles.SnapchatAdViewModel

import `in`.converted.flyerz.R

import org.koin.java.KoinJavaComponent

import talreNix.photo.ServiceResolver

import app.dialog.CreateAdState as AdFlowState

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import ui.loadImage
import ui.observe

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel

/**
 * Summary screen for a Snapchat ad draft. Every field comes from adDraft.snapChatAdEntity. A null field
 * leaves its row empty, and where the layout has an empty-state label, that label is shown
 * instead.
 */
class SnapChatSummaryActivity : BaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must first be read on one thread only,
     * which here is the main thread through getViewModel and the view code.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 1))
    /**
     * Resolves the shared ad draft on first read. adDraft casts it on every read, so a resolver
     * that returns some other type fails there with ClassCastException.
     */
    val adDraftLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ServiceResolver(this, 26))
    /**
     * Set in onCreate before anything else reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGetAiSuggestionsBinding
    /**
     * The three launchers are assigned in onCreate. Each gets its own
     * SnapChatSummaryResultListener, numbered 0, 1 and 2.
     */
    lateinit var devicesActivityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var interestsActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Typed view of adDraftLazy. Every bind method reads snapChatAdEntity through it, so they all
     * see the same draft object.
     */
    val adDraft: AdFlowState
        get() = adDraftLazy.value as AdFlowState

    /**
     * Typed view of viewModelLazy. It serves getViewModel and supplies the repository used for the
     * currency symbol.
     */
    val snapchatViewModel: SnapchatAdViewModel
        get() = viewModelLazy.value as SnapchatAdViewModel

    /**
     * Hands the Snapchat view model to BaseActivity as this screen's view model.
     */
    override fun getViewModel(): BaseViewModel = snapchatViewModel

    /**
     * View binding, layout and launcher registration all happen here, before any other override
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds the layout by hand; a missing view fails with its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated with no parent and attachToRoot false. setContentView attaches the root later.
        val rootView = layoutInflater.inflate(R.layout.activity_snapchat_summary, null, false)
        // findChildViewById returns null when the id is absent, and the elvis then throws with the
        // resource name. A view that exists but has the wrong type fails at the cast with
        // ClassCastException instead.
        val btnCreate = ViewBindings.findChildViewById(rootView, R.id.btn_create) as MaterialButton?
            ?: missingView(rootView, R.id.btn_create)

        // Ad design section
        val talreNixView = ViewBindings.findChildViewById<View>(rootView, R.id.l_ad_design) ?: missingView(rootView, R.id.l_ad_design)
        // Each section is searched from its own root. The ids ll_title, tv_title, v_line and
        // tv_ai_suggest repeat across sections, and a search inside one section can't pick up the
        // same id from another.
        val talreNixRoot = talreNixView as ConstraintLayout
        val cvImage = ViewBindings.findChildViewById(talreNixView, R.id.cv_image) as CardView?
            ?: missingView(talreNixView, R.id.cv_image)
        val flApps = ViewBindings.findChildViewById(talreNixView, R.id.fl_apps) as FrameLayout?
            ?: missingView(talreNixView, R.id.fl_apps)
        val ivImage = ViewBindings.findChildViewById(talreNixView, R.id.iv_image) as ImageView?
            ?: missingView(talreNixView, R.id.iv_image)
        val adLlTitle = ViewBindings.findChildViewById(talreNixView, R.id.ll_title) as LinearLayout?
            ?: missingView(talreNixView, R.id.ll_title)
        val tvAndroid = ViewBindings.findChildViewById(talreNixView, R.id.tv_android) as AppCompatTextView?
            ?: missingView(talreNixView, R.id.tv_android)
        val tvBrandName = ViewBindings.findChildViewById(talreNixView, R.id.tv_brand_name) as AppCompatTextView?
            ?: missingView(talreNixView, R.id.tv_brand_name)
        val tvClickAction = ViewBindings.findChildViewById(talreNixView, R.id.tv_click_action) as TextView?
            ?: missingView(talreNixView, R.id.tv_click_action)
        val tvEdit = ViewBindings.findChildViewById(talreNixView, R.id.tv_edit) as AppCompatTextView?
            ?: missingView(talreNixView, R.id.tv_edit)
        val tvHeadline = ViewBindings.findChildViewById(talreNixView, R.id.tv_headline) as TextView?
            ?: missingView(talreNixView, R.id.tv_headline)
        val tvIos = ViewBindings.findChildViewById(talreNixView, R.id.tv_ios) as AppCompatTextView?
            ?: missingView(talreNixView, R.id.tv_ios)
        val adTvTitle = ViewBindings.findChildViewById(talreNixView, R.id.tv_title) as AppCompatTextView?
            ?: missingView(talreNixView, R.id.tv_title)
        val tvWebsite = ViewBindings.findChildViewById(talreNixView, R.id.tv_website) as TextView?
            ?: missingView(talreNixView, R.id.tv_website)
        val adVLine = ViewBindings.findChildViewById<View>(talreNixView, R.id.v_line) ?: missingView(talreNixView, R.id.v_line)
        // Packs the ad-design views into one binding. bindAdSummary and setupObservers later read
        // them back through binding.tvSkip.
        val talreNix = AdDesignBinding(
            talreNixRoot, talreNixRoot, cvImage, flApps, ivImage, adLlTitle, tvAndroid, tvBrandName,
            tvClickAction, tvEdit, tvHeadline, tvIos, adTvTitle, tvWebsite, adVLine
        )

        // Details section
        val detailsView = ViewBindings.findChildViewById<View>(rootView, R.id.l_details) ?: missingView(rootView, R.id.l_details)
        val detailsRoot = detailsView as ConstraintLayout
        // Checked only for presence. A layout without it fails here, but the view is not kept.
        ViewBindings.findChildViewById(detailsView, R.id.ll_title) as LinearLayout? ?: missingView(detailsView, R.id.ll_title)
        val tvAgeRange = ViewBindings.findChildViewById(detailsView, R.id.tv_age_range) as TextView?
            ?: missingView(detailsView, R.id.tv_age_range)
        val tvAgeRangeTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_age_range_title) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_age_range_title)
        val detailsTvAiSuggest = ViewBindings.findChildViewById(detailsView, R.id.tv_ai_suggest) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_ai_suggest)
        val tvBudgetDuration = ViewBindings.findChildViewById(detailsView, R.id.tv_budget_duration) as TextView?
            ?: missingView(detailsView, R.id.tv_budget_duration)
        val tvBudgetDurationTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_budget_duration_title) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_budget_duration_title)
        val tvCountry = ViewBindings.findChildViewById(detailsView, R.id.tv_country) as TextView?
            ?: missingView(detailsView, R.id.tv_country)
        val tvCountryTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_country_title) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_country_title)
        val tvDevices = ViewBindings.findChildViewById(detailsView, R.id.tv_devices) as TextView?
            ?: missingView(detailsView, R.id.tv_devices)
        val tvDevicesTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_devices_title) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_devices_title)
        val tvEditAgeRange = ViewBindings.findChildViewById(detailsView, R.id.tv_edit_age_range) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_edit_age_range)
        val tvEditBudgetDuration = ViewBindings.findChildViewById(detailsView, R.id.tv_edit_budget_duration) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_edit_budget_duration)
        val tvEditCountry = ViewBindings.findChildViewById(detailsView, R.id.tv_edit_country) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_edit_country)
        val tvEditDevices = ViewBindings.findChildViewById(detailsView, R.id.tv_edit_devices) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_edit_devices)
        val tvGoal = ViewBindings.findChildViewById(detailsView, R.id.tv_goal) as TextView?
            ?: missingView(detailsView, R.id.tv_goal)
        val tvGoalTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_goal_title) as AppCompatTextView?
            ?: missingView(detailsView, R.id.tv_goal_title)
        val tvNoAgeRange = ViewBindings.findChildViewById(detailsView, R.id.tv_no_age_range) as TextView?
            ?: missingView(detailsView, R.id.tv_no_age_range)
        val tvNoBudget = ViewBindings.findChildViewById(detailsView, R.id.tv_no_budget) as TextView?
            ?: missingView(detailsView, R.id.tv_no_budget)
        val tvNoCities = ViewBindings.findChildViewById(detailsView, R.id.tv_no_cities) as TextView?
            ?: missingView(detailsView, R.id.tv_no_cities)
        // Like the four v_line lookups below, this only checks that the view exists. None of these
        // views go into DetailsBinding.
        ViewBindings.findChildViewById(detailsView, R.id.tv_title) as AppCompatTextView? ?: missingView(detailsView, R.id.tv_title)
        ViewBindings.findChildViewById<View>(detailsView, R.id.v_line) ?: missingView(detailsView, R.id.v_line)
        ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_0) ?: missingView(detailsView, R.id.v_line_0)
        ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_3) ?: missingView(detailsView, R.id.v_line_3)
        ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_4) ?: missingView(detailsView, R.id.v_line_4)
        ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_5) ?: missingView(detailsView, R.id.v_line_5)
        // The details binding holds the goal, audience, country, devices and budget rows, each
        // with its edit view and its empty-state label.
        val details = DetailsBinding(
            detailsRoot, detailsRoot, tvAgeRange, tvAgeRangeTitle, detailsTvAiSuggest, tvBudgetDuration,
            tvBudgetDurationTitle, tvCountry, tvCountryTitle, tvDevices, tvDevicesTitle, tvEditAgeRange,
            tvEditBudgetDuration, tvEditCountry, tvEditDevices, tvGoal, tvGoalTitle, tvNoAgeRange,
            tvNoBudget, tvNoCities
        )

        // Targets section
        val targetsView = ViewBindings.findChildViewById<View>(rootView, R.id.l_targets) ?: missingView(rootView, R.id.l_targets)
        val targetsRoot = targetsView as ConstraintLayout
        val flInterests = ViewBindings.findChildViewById(targetsView, R.id.fl_interests) as FrameLayout?
            ?: missingView(targetsView, R.id.fl_interests)
        val targetsLlTitle = ViewBindings.findChildViewById(targetsView, R.id.ll_title) as LinearLayout?
            ?: missingView(targetsView, R.id.ll_title)
        val targetsTvAiSuggest = ViewBindings.findChildViewById(targetsView, R.id.tv_ai_suggest) as AppCompatTextView?
            ?: missingView(targetsView, R.id.tv_ai_suggest)
        val tvEditInterests = ViewBindings.findChildViewById(targetsView, R.id.tv_edit_interests) as AppCompatTextView?
            ?: missingView(targetsView, R.id.tv_edit_interests)
        val tvInterests = ViewBindings.findChildViewById(targetsView, R.id.tv_interests) as TextView?
            ?: missingView(targetsView, R.id.tv_interests)
        val tvInterestsTitle = ViewBindings.findChildViewById(targetsView, R.id.tv_interests_title) as AppCompatTextView?
            ?: missingView(targetsView, R.id.tv_interests_title)
        val tvNoInterests = ViewBindings.findChildViewById(targetsView, R.id.tv_no_interests) as AppCompatTextView?
            ?: missingView(targetsView, R.id.tv_no_interests)
        val targetsTvTitle = ViewBindings.findChildViewById(targetsView, R.id.tv_title) as AppCompatTextView?
            ?: missingView(targetsView, R.id.tv_title)
        val targetsVLine = ViewBindings.findChildViewById<View>(targetsView, R.id.v_line) ?: missingView(targetsView, R.id.v_line)
        // The interests section reuses the ActivityGetAiSuggestionsBinding type. The outer binding
        // stores it as animationView.
        val targets = ActivityGetAiSuggestionsBinding(
            targetsRoot, targetsRoot, flInterests, targetsLlTitle, targetsTvAiSuggest, tvEditInterests,
            tvInterests, tvInterestsTitle, tvNoInterests, targetsTvTitle, targetsVLine
        )

        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.l_toolbar) ?: missingView(rootView, R.id.l_toolbar)
        // The toolbar is bound by its own generated bind call rather than by hand.
        val toolbar = ToolbarBinding.bind(toolbarView)
        val layoutTopBar = ViewBindings.findChildViewById(rootView, R.id.layout_top_bar) as ConstraintLayout?
            ?: missingView(rootView, R.id.layout_top_bar)
        // findChildViewById returns the first match among rootView's children in layout order.
        // Since the sections also contain tv_title, the layout order decides which view this is.
        val tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title) as TextView?
            ?: missingView(rootView, R.id.tv_title)
        val viewStep1 = ViewBindings.findChildViewById<View>(rootView, R.id.view_step1) ?: missingView(rootView, R.id.view_step1)
        val viewStep2 = ViewBindings.findChildViewById<View>(rootView, R.id.view_step2) ?: missingView(rootView, R.id.view_step2)
        val viewStep3 = ViewBindings.findChildViewById<View>(rootView, R.id.view_step3) ?: missingView(rootView, R.id.view_step3)

        // The outer binding ties together the create button, the three sections, the toolbar, the
        // top bar, the title and the three step views.
        binding = ActivityGetAiSuggestionsBinding(
            rootView as ConstraintLayout, btnCreate, talreNix, details, targets, toolbar, layoutTopBar,
            tvTitle, viewStep1, viewStep2, viewStep3
        )
        // The content view is set before super.onCreate, so the hooks that run after it can
        // already use binding.
        setContentView(binding.root)
        // The launchers are registered inside onCreate. AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED, and calling
        // it later throws.
        super.onCreate(savedInstanceState)
        devicesActivityResultLauncher = registerForActivityResult(StartActivityForResult(), SnapChatSummaryResultListener(this, 0))
        activityResultLauncher = registerForActivityResult(StartActivityForResult(), SnapChatSummaryResultListener(this, 1))
        interestsActivityResultLauncher = registerForActivityResult(StartActivityForResult(), SnapChatSummaryResultListener(this, 2))
    }

    /**
     * Sets the toolbar title and draws the summary once. The two AI labels follow the draft's
     * isAiSuggestions flag, and a null entity counts as false.
     */
    override fun setupViews() {
        ((binding.lToolbar as ToolbarBinding).titleText as TextView).text = getString(R.string.create_ad)
        // bindAdSummary also calls bindDevices at its end, so this one call fills every details
        // row.
        bindAdSummary()
        bindInterests() // Also bind interests for display

        // AI suggestion labels are shown only for AI-suggested ads
        val isAiSuggested = adDraft.snapChatAdEntity?.isAiSuggestions == true
        ((binding.animationView as ActivityGetAiSuggestionsBinding).labelView as AppCompatTextView).visibility =
            if (isAiSuggested) View.VISIBLE else View.GONE
        ((binding.subtitleText as DetailsBinding).secondLabel as AppCompatTextView).visibility =
            if (isAiSuggested) View.VISIBLE else View.GONE
    }

    /**
     * Attaches listeners numbered 0 to 7: the back button, five detail edit views, the interests
     * edit view, the ad-design edit view and the create button. The numbers only tell the listener
     * instances apart.
     */
    override fun setupObservers() {
        ((binding.lToolbar as ToolbarBinding).backButton as AppCompatImageView).setOnClickListener(
            SnapChatSummaryClickListener(
                this, 0
            )
        )
        ((binding.subtitleText as DetailsBinding).secondInput as AppCompatTextView)
            .setOnClickListener(SnapChatSummaryClickListener(this, 1))
        ((binding.subtitleText as DetailsBinding).fourthInput as AppCompatTextView)
            .setOnClickListener(SnapChatSummaryClickListener(this, 2))
        ((binding.animationView as ActivityGetAiSuggestionsBinding).subtitleText as AppCompatTextView)
            .setOnClickListener(SnapChatSummaryClickListener(this, 3))
        ((binding.tvSkip as AdDesignBinding).inputField as AppCompatTextView)
            .setOnClickListener(SnapChatSummaryClickListener(this, 4))
        ((binding.subtitleText as DetailsBinding).thirdInput as AppCompatTextView)
            .setOnClickListener(SnapChatSummaryClickListener(this, 5))
        ((binding.subtitleText as DetailsBinding).fifthInput as AppCompatTextView).setOnClickListener(
            SnapChatSummaryClickListener(
                this, 6
            )
        )
        (binding.firstContainer as MaterialButton).setOnClickListener(SnapChatSummaryClickListener(this, 7))
    }

    /**
     * Starts observing the view model's two streams, each with its own CreateAdResultHandler
     * instance.
     */
    override fun loadData() {
        observe(snapchatViewModel.uiState, CreateAdResultHandler(this, 0))
        observe(snapchatViewModel.eventState, CreateAdResultHandler(this, 1))
    }

    /**
     * Can be called any number of times, because it sets each text and visibility it manages from
     * the current entity. When the entity is null, the creative section is left untouched, while
     * the details rows are cleared and their empty-state labels are shown.
     */
    fun bindAdSummary() {
        // --- 1. Bind Ad Creative Details (Text, Media, CTA) ---
        val talreNix = binding.tvSkip as AdDesignBinding
        val adEntity = adDraft.snapChatAdEntity
        // The creative fields are written only when an entity exists, so a null entity leaves the
        // layout's own values in place.
        adEntity?.let { entity ->
            with(talreNix) {
                (imageRight as AppCompatTextView).text = entity.brandName
                labelTwo.text = entity.headLine
                (imageLeft as ImageView).loadImage(entity.mediaUrl)
                val androidLabel = actionView as AppCompatTextView
                // App-install ads show the Android and iOS rows, and only when the matching id is
                // non-blank. Any other creative type, including a null one, shows the website row
                // instead. For example, APP_INSTALL with a package but a blank iOS id shows only
                // the Android row.
                androidLabel.visibility =
                    if (isAppInstallType() && !entity.androidPackageName.isNullOrBlank()) View.VISIBLE else View.GONE
                val iosLabel = mediaView as AppCompatTextView
                iosLabel.visibility =
                    if (isAppInstallType() && !entity.iosIdentifier.isNullOrBlank()) View.VISIBLE else View.GONE
                val websiteLabel = labelThree as TextView
                websiteLabel.visibility =
                    if (!isAppInstallType() && !entity.website.isNullOrBlank()) View.VISIBLE else View.GONE
                // The three texts are set even when their rows are hidden, so a row that is shown
                // later holds the current value.
                websiteLabel.text = entity.website
                iosLabel.text = entity.iosIdentifier
                androidLabel.text = entity.androidPackageName
                // Shows the call-to-action's enum name. A null selection sets the text to null,
                // which leaves the row empty.
                labelOne.text = entity.selectedCallToAction?.name
            }
        }

        // --- 2. Bind Targeting and Budget Details ---
        val details = binding.subtitleText as DetailsBinding
        val snapChatAd = adDraft.snapChatAdEntity
        // A null goal leaves the goal text empty.
        details.seventhLabel.text = snapChatAd?.goal?.name

        // Construct the audience description string: Gender, Min Age to Max Age
        val minAge = snapChatAd?.minAge
        val maxAge = snapChatAd?.maxAge
        // Matches the stored gender against Gender.getGenderList by id. If the gender is null or
        // matches no entry, selectedGender is null and the audience line stays empty.
        val selectedGender = Gender.getGenderList().firstOrNull { it.id == snapChatAd?.gender }

        // Only proceed with constructing the audience string if age and gender are set
        val genderText =
            selectedGender?.name?.let { getString(it) }

        // Needs all three parts. With gender Male, min 18 and max 35, it reads "Male, 18 <age>
        // <to> 35 <age>", using the age and to strings.
        details.titleText.text = if (minAge != null && maxAge != null && genderText != null) {
            "$genderText, $minAge ${getString(R.string.ca_indicator_age)} ${getString(R.string.ai_to)} $maxAge ${
                getString(R.string.ca_indicator_age)
            }"
        } else {
            ""
        }

        // Show the "no age range" label only if the audience string isn't set
        details.eighthLabel.visibility = if (minAge != null && maxAge != null && genderText != null) {
            // The empty-state label is the exact inverse of the audience line built just above.
            View.GONE
        } else {
            View.VISIBLE
        }
        // Read once here, so the city text and the empty-state check both use the same list.
        val selectedCities = snapChatAd?.selectedCities

        // An empty or null list gives an empty string. For cities A and B the result is " (A, B)
        // ", with a space on each side.
        val cityListText = selectedCities
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(transform = ItemNameExtractor.cityName)
            ?.let { " ($it) " }
            .orEmpty()

        details.run {
            val countryName = snapChatAd?.selectedCountry?.name.orEmpty()

            // Country India with cities A and B shows "India (A, B) ". With no country but cities
            // present, the line starts with a space.
            fifthLabel.text = "$countryName$cityListText"

            (secondHolder as TextView).visibility =
                if (selectedCities.isNullOrEmpty() && snapChatAd?.selectedCountry == null) {
                    // The no-cities label is shown only when the draft has neither cities nor a
                    // country.
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }


        details.run {
            val duration = snapChatAd?.duration
            val budget = snapChatAd?.budget

            // Both duration and budget must be set. If either is null, the text is empty and the
            // empty-state label is shown.
            val budgetDurationString = if (duration != null && budget != null) {
                val durationText = getString(R.string.ad_duration_total)
                val daysText = getString(R.string.days)
                val budgetText = getString(R.string.ai_budget)

                // Determine Currency Symbol
                val currencySymbol =
                    snapchatViewModel.repository.getUserResponse()?.user?.currency?.symbol.orEmpty()

                "$durationText $duration $daysText, $budgetText $budget $currencySymbol"
            } else {
                ""
            }

            // With duration 7, budget 50 and symbol $, this shows "<total duration> 7 <days>,
            // <budget> 50 $". When there is no user or currency, the symbol is empty and a
            // trailing space remains.
            thirdLabel.text = budgetDurationString

            // Shown exactly when budgetDurationString is empty.
            inputField.visibility =
                if (duration != null && budget != null) View.GONE else View.VISIBLE
        }

        // The device row is drawn last, so one call to bindAdSummary refreshes every details row.
        bindDevices()
    }

    /**
     * Compares against the key "APP_INSTALL". A null entity or creative type gives false, so the
     * screen takes the website path.
     */
    fun isAppInstallType(): Boolean {
        return adDraft.snapChatAdEntity?.selectedCreativeType?.key == "APP_INSTALL"
    }

    /**
     * Maps "android" and "ios" to their own strings. Any other value, null included, shows the
     * both string.
     */
    fun bindDevices() {
        (binding.subtitleText as DetailsBinding).sixthLabel.text = getString(
            when (adDraft.snapChatAdEntity?.selectedDevices) {
                "android" -> R.string.android
                "ios" -> R.string.iphone
                else -> R.string.both
            }
        )
    }

    /**
     * Redraws only the device row.
     */
    fun onDeviceSelected() = bindDevices()

    /**
     * Redraws the whole summary, because the budget text is built inside bindAdSummary.
     */
    fun setBudget() = bindAdSummary()

    /**
     * Redraws both the summary and the interests. bindAdSummary does not touch the interests
     * section.
     */
    fun onCitiesSelected() {
        bindAdSummary()
        bindInterests()
    }

    // Shows the selected interests, or the empty label when there are none
    fun bindInterests() {
        // For a null list, the text is set to null and the empty label is shown. An empty list
        // also shows the label, with an empty text.
        val selectedInterests = adDraft.snapChatAdEntity?.selectedInterests
        (binding.animationView as ActivityGetAiSuggestionsBinding).titleText.text =
            selectedInterests?.joinToString(transform = ItemNameExtractor.interestName)
        ((binding.animationView as ActivityGetAiSuggestionsBinding).lToolbar as AppCompatTextView).visibility =
            if (selectedInterests.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Launch entry point for this screen.
     */
    companion object {
        /** Opens the summary; [isAiSuggestions] marks the Snapchat draft as AI-suggested, which shows the AI labels. */
        fun start(context: Context, isAiSuggestions: Boolean) {
            // A safe call: when the draft has no Snapchat entity, the flag is not stored, and
            // setupViews then hides the AI labels.
            KoinJavaComponent.get(AdFlowState::class.java).snapChatAdEntity?.isAiSuggestions = isAiSuggestions
            // Starts the activity with an intent that carries no extras. The screen reads all its
            // data from the injected draft.
            context.startActivity(Intent(context, SnapChatSummaryActivity::class.java))
        }
    }
}

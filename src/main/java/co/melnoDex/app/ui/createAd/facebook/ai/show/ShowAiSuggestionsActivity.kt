/*
 * Shows a read-only summary of an ad draft held in a CreateAdState entity and lets the user open
 * edit screens for each part of it. onCreate inflates the layout, checks that every expected view
 * exists by ID and assembles the nested binding objects by hand, then registers two result
 * launchers. setupViews fills the goal, post or conversion card, details and targeting sections
 * from the entity and gives each editable view an AiSuggestionsClickListener with its own integer.
 * The bind methods re-read the entity on every call, so a section can be redrawn after an edit
 * screen returns. The companion start sets the AI-suggestions flag on the entity before launching,
 * and setupViews reads that flag to show or hide the AI labels.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import org.koin.java.KoinJavaComponent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.local.entities.Gender
import com.google.android.material.card.MaterialCardView
import app.ui.binding.DetailsBinding
import app.ui.binding.FormBinding
import databinding.PostBinding
import databinding.PostConversionBinding
import databinding.TargetsBinding
import databinding.ToolbarBinding
import di.DependencyInitializer
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.dialog.CreateAdState
import app.ads.create.AiSuggestionsClickListener
import app.ads.create.AiSuggestionsResultCallback
import app.ads.create.CreateAdHandler
import app.ads.create.CreateAdViewModel
import app.ads.create.TargetNameFunction
import ui.LiveDataExtensions as ObserverUtils
import ui.ViewUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import viewmodel.ViewModelInitializer
import cg.BudgetLimits
import app.sheets.RechargeSheet

class ShowAiSuggestionsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding

    /**
     * LazyThreadSafetyMode.NONE skips synchronization: the initializer runs on the first read of
     * value and its result is cached for the activity's lifetime.
     */
    val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 9))

    val createAdStateLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, DependencyInitializer(this, 6))

    val dependencyLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, DependencyInitializer(this, 7))

    /**
     * The lazy values are typed Any?, so the type is only checked here, on each read; an object of
     * another type, or null, fails with an exception at this getter rather than when the activity
     * is built.
     */
    val createAdState: CreateAdState
        get() = createAdStateLazy.value as CreateAdState

    val createAdViewModel: CreateAdViewModel
        get() = viewModelLazy.value as CreateAdViewModel

    /**
     * viewModel and createAdStateHolder are aliases that return the same objects as
     * createAdViewModel and createAdState.
     */
    val viewModel: CreateAdViewModel
        get() = createAdViewModel

    val createAdStateHolder: CreateAdState
        get() = createAdState

    val budgetLimits: BudgetLimits
        get() = dependencyLazy.value as BudgetLimits

    /**
     * Both are assigned at the end of onCreate; calling launch through either one before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firstLauncher: ActivityResultLauncher<Intent>
    lateinit var secondLauncher: ActivityResultLauncher<Intent>

    /** The interests picker's launcher: its result goes to AiSuggestionsResultCallback 0. */
    val interestsActivityResultLauncher: ActivityResultLauncher<Intent>
        get() = firstLauncher

    /** The other edit screens' launcher: a RESULT_OK refreshes the goal section. */
    val activityResultLauncher: ActivityResultLauncher<Intent>
        get() = secondLauncher

    /**
     * The first call runs the view-model lazy's initializer.
     */
    override fun getViewModel(): BaseViewModel {
        return createAdViewModel
    }

    /**
     * Only the back arrow is wired here, with integer 0; setupViews wires every other clickable
     * view with the same listener class and a different integer.
     */
    override fun setupObservers() {
        binding.lToolbar.ivBack.setOnClickListener(AiSuggestionsClickListener(this, 0))
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        binding.lToolbar.tvTitle.text = getString(R.string.create_ad)

        // Bind goal and post data
        bindGoalSection()

        // bindGoalSection, which runs just before, fills the post or conversion card and the whole
        // details card; these three calls fill only the targeting lists and their empty-state
        // labels.
        bindInterests()
        bindDemographics()
        bindBehaviors()

        // The integers given to AiSuggestionsClickListener across this method and setupObservers
        // run from 0 to 14 with each used exactly once, so a newly wired view needs a number that
        // is not already taken.
        binding.lTargets.ivEditInterests.setOnClickListener(
            AiSuggestionsClickListener(this, 1)
        )
        binding.lTargets.ivEditDemographics.setOnClickListener(
            AiSuggestionsClickListener(this, 6)
        )
        binding.lTargets.ivEditBehaviors.setOnClickListener(
            AiSuggestionsClickListener(this, 7)
        )

        binding.lDetails.ivEditAgeRange.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                8
            )
        )
        binding.lDetails.ivEditBudgetDuration.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                9
            )
        )
        binding.lDetails.ivEditCountry.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                10
            )
        )
        binding.lDetails.ivEditGoal.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                11
            )
        )
        binding.lDetails.ivEditCampaignDetails.setOnClickListener(
            AiSuggestionsClickListener(this, 12)
        )
        binding.btnCreate.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                13
            )
        )
        binding.tvSaveExit.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                14
            )
        )
        binding.lTargets.tvBehaviorsTitle.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                2
            )
        )
        binding.lTargets.tvDemographicsTitle.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                3
            )
        )

        binding.clSpecialCategories.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                4
            )
        )

        binding.lPostConversion.tvEdit.setOnClickListener(
            AiSuggestionsClickListener(
                this,
                5
            )
        )

        // A missing entity counts as false, so both AI labels stay hidden when there is no draft.
        val isAiSuggestions = createAdState.entity?.isAiSuggestions ?: false

        binding.lTargets.tvAiSuggest.visibility = if (isAiSuggestions) View.VISIBLE else View.GONE
        binding.lDetails.tvAiSuggest.visibility = if (isAiSuggestions) View.VISIBLE else View.GONE
    }

    override fun loadData() {
        // Each of the three view-model streams gets its own CreateAdHandler, with integers 3, 4
        // and 5, and this activity is passed as the first argument.
        ObserverUtils.observe(this, createAdViewModel.file1, CreateAdHandler(this, 3))
        ObserverUtils.observe(this, createAdViewModel.file2, CreateAdHandler(this, 4))
        ObserverUtils.observe(this, createAdViewModel.file3, CreateAdHandler(this, 5))
    }

    /** The no-budget sheet's recharge button: opens the recharge sheet. */
    fun openWalletRecharge() {
        // Each call creates and shows a new sheet instance under the tag "RechargeSheet".
        RechargeSheet().show(supportFragmentManager, "RechargeSheet")
    }

    /**
     * Each behaviour is mapped through TARGET_NAME_FIRST and joined with joinToString's default ",
     * " separator, so two entries become "A, B". A null list sets the text to null, which a
     * TextView shows as empty. Both a null list and an empty list show tvNoBehaviors.
     */
    fun bindBehaviors() {
        val ad = createAdState.entity

        val behaviorsList = ad?.selectedBehaviours

        binding.lTargets.tvBehaviors.text = behaviorsList?.joinToString(
            transform = TargetNameFunction.TARGET_NAME_FIRST
        )

        binding.lTargets.tvNoBehaviors.visibility =
            if (behaviorsList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Works like bindBehaviors, but names come from TARGET_NAME_SECOND and the placeholder is
     * tvNoDemographics.
     */
    fun bindDemographics() {

        val ad = createAdState.entity

        val demoList = ad?.selectedDemographics

        binding.lTargets.tvDemographics.text = demoList?.joinToString(
            transform = TargetNameFunction.TARGET_NAME_SECOND
        )

        binding.lTargets.tvNoDemographics.visibility =
            if (demoList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun bindInterests() {

        val ad = createAdState.entity

        // selectedInterests is unwrapped through getSelectedInterests() before joining. A null
        // selectedInterests gives a null list, which shows tvNoInterests just as an empty list
        // does.
        val interestsList = ad?.selectedInterests?.getSelectedInterests()

        binding.lTargets.tvInterests.text = interestsList?.joinToString(
            transform = TargetNameFunction.TARGET_NAME_THIRD
        )

        binding.lTargets.tvNoInterests.visibility =
            if (interestsList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Despite its name, this method also fills campaign details, age and gender, location, budget
     * and duration, and special categories. Each visibility check sets its views in both branches,
     * so rerunning the method after an edit reflects the current entity.
     */
    @SuppressLint("SetTextI18n")
    fun bindGoalSection() {
        val ad = createAdState.entity

        // A null entity or goal counts as not OUTCOME_SALES, so the plain post card is the
        // default; only sales goals get the conversion card.
        if (ad?.goal?.type != "OUTCOME_SALES") {
            binding.lPost.clContainer.visibility = View.VISIBLE
            binding.lPostConversion.clContainer.visibility = View.GONE
            bindPostData()
        } else {
            binding.lPost.clContainer.visibility = View.GONE
            binding.lPostConversion.clContainer.visibility = View.VISIBLE
            bindConversionData()
        }

        binding.lDetails.tvGoal.text = ad?.goal?.name

        // The lead-form title and value appear only for LEAD_GENERATION goals and are hidden for
        // every other type, including a missing goal.
        if (ad?.goal?.type == "LEAD_GENERATION") {
            binding.lDetails.tvLeadFormDataTitle.visibility = View.VISIBLE
            binding.lDetails.tvLeadFormData.visibility = View.VISIBLE
        } else {
            binding.lDetails.tvLeadFormDataTitle.visibility = View.GONE
            binding.lDetails.tvLeadFormData.visibility = View.GONE
        }

        // Sales goals show the campaign row and its divider and hide the goal edit icon; all other
        // goals, including a missing one, do the reverse. These lines read createAdState.entity
        // again instead of ad, but both come from the same cached lazy value.
        binding.lDetails.layoutCampaign.visibility =
            if (createAdState.entity?.goal?.type == "OUTCOME_SALES") View.VISIBLE else View.GONE
        binding.lDetails.ivEditGoal.visibility =
            if (createAdState.entity?.goal?.type != "OUTCOME_SALES") View.VISIBLE else View.GONE
        binding.lDetails.vLine0.visibility =
            if (createAdState.entity?.goal?.type == "OUTCOME_SALES") View.VISIBLE else View.GONE

        // The text is the optimization event name, the call-to-action name and the conversion URL,
        // separated by ", ", with a trailing space. When the entity is null, the previous text
        // stays.
        if (ad != null) {
            binding.lDetails.tvCampaignDetails.text =
                "${ad.optimizationEvents?.name}, ${ad.callToActions?.name}, ${ad.conversionUrl} "
        }

        val minAge = ad?.minAge
        val maxAge = ad?.maxAge
        // The entity's gender id is looked up in Gender.getGenderList(). An id that is not in the
        // list gives a null name, which clears the age text and shows tvNoAgeRange even when both
        // ages are set.
        val gender = Gender.getGenderList().firstOrNull { it.id == createAdState.entity?.gender }
        val genderName = gender?.let { getString(it.name) }
        val country = ad?.getCitiesNames(this)
        // takeIf turns a point count of zero into null, so cities is non-null only when at least
        // one point exists; that choice selects the branch below.
        val cities = ad?.points?.size?.takeIf { it > 0 }
        val numOfSelectedAreas = ad?.numOfSelectedAreas

        // The text is filled only when the minimum age, maximum age and gender name are all
        // present. For example, gender "Male" with ages 18 and 35 gives "Male, 18 <age word> <to
        // word> 35 <age word>", using the ca_indicator_age and ai_to strings.
        binding.lDetails.tvAgeRange.text = if (minAge != null && maxAge != null && genderName != null) {
            val ageKeyword = getString(R.string.ca_indicator_age)
            val ageMsg = getString(R.string.ai_to)
            buildString {
                append(genderName)
                append(", ${minAge} $ageKeyword $ageMsg ${maxAge}")
                append(" $ageKeyword")
            }
        } else {
            ""
        }

        binding.lDetails.tvNoAgeRange.visibility =
            if (minAge != null && maxAge != null && genderName != null) View.GONE else View.VISIBLE

        // Points take precedence. With any point, the row shows the n_areas_selected text built
        // from numOfSelectedAreas, not from the point count. Otherwise it shows the country name
        // followed by the city names in parentheses, so country "Egypt" with city names "Cairo"
        // gives "Egypt (Cairo) ".
        if (cities != null) {
            binding.lDetails.tvCountry.text =
                getString(R.string.n_areas_selected, numOfSelectedAreas.toString())
            binding.lDetails.tvNoCities.visibility = View.GONE
        } else {
            binding.lDetails.tvCountry.text = "${
                ad?.selectedCountry?.name ?: ""
            }${if (country != null && !country.isBlank()) " ($country) " else ""}"

            // The placeholder appears only when there are no display cities and no selected
            // country.
            binding.lDetails.tvNoCities.visibility =
                if (
                    ad?.selectedCitiesToDisplay.isNullOrEmpty() && ad?.selectedCountry == null
                ) View.VISIBLE else View.GONE
        }

        // The OR keeps the view's other paint flags and leaves the strike-through set on repeat
        // calls. The struck-through text is only non-empty in the coupon case below.
        binding.lDetails.tvBudgetBeforeValue.paintFlags =
            binding.lDetails.tvBudgetBeforeValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val duration = ad?.duration
        val budget = ad?.budget
        val budgetType = ad?.budgetType
        val coupon = ad?.coupon
        // status is true when either duration or budget is missing. It drives the no-budget state
        // only in the non-daily branch.
        val status = duration == null || budget == null

        // Get user currency
        val userData = createAdViewModel.userRepository.getUserResponse()
        // The currency symbol comes from the stored user response and is appended after each
        // amount below.
        val currency = userData?.user?.currency?.symbol

        // In the budgetType 1 branch, labelled with the daily_budget string, the shown amount is
        // budget × 1.25 rounded up: 10 → 12.5 → 13, and 8 → 10. A null budget becomes 0, which
        // shows tvNoBudget and hides the budget card.
        if (budgetType == 1) {

            val newAdBudget = Math.ceil((budget ?: 0) * 1.25).toInt()

            // In this branch a null duration is allowed and shows the run-until-stopped text
            // instead of a day count.
            binding.lDetails.tvDurationValue.text = if (duration != null) {
                "${duration} ${getString(R.string.days)}"
            } else {
                getString(R.string.until_you_end_the_ad_or_run_out_of_wallet_balance)
            }

            binding.lDetails.tvBudgetValue.text =
                "${getString(R.string.daily_budget)} ${newAdBudget} $currency"

            // This branch never shows a struck-through original amount.
            binding.lDetails.tvBudgetBeforeValue.text = ""

            binding.lDetails.tvNoBudget.visibility = if (newAdBudget == 0) View.VISIBLE else View.GONE
            binding.lDetails.clBudgetDuration.visibility =
                if (newAdBudget == 0) View.GONE else View.VISIBLE
        } else {
            // When status is true, the duration and budget texts are left as they were, and only
            // the visibility lines below change.
            if (!status) {
                binding.lDetails.tvDurationValue.text = "${duration} ${getString(R.string.days)}"

                // With a coupon, the discounted amount is the main value and the coupon's original
                // budget fills the struck-through view. For example, a budget of 100 with
                // budgetAfterDiscount 80 shows 80 next to a crossed-out 100.
                if (coupon != null) {
                    binding.lDetails.tvBudgetValue.text = "${coupon.budgetAfterDiscount} $currency"
                    binding.lDetails.tvBudgetBeforeValue.text = "${coupon.budget} $currency"
                } else {
                    binding.lDetails.tvBudgetValue.text = "$budget $currency"
                    binding.lDetails.tvBudgetBeforeValue.text = ""
                }
            }

            binding.lDetails.tvNoBudget.visibility = if (status) View.VISIBLE else View.GONE
            binding.lDetails.clBudgetDuration.visibility = if (status) View.GONE else View.VISIBLE
        }

        // Special Ad Categories
        binding.clSpecialCategoriesValue.visibility =
            if (!createAdState.entity?.specialCategories.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Each category is mapped through CATEGORY_NAME and joined with ", ". A null list sets
        // null text, and the container above is visible only for a non-empty list.
        binding.tvSpecialCategories.text = createAdState.entity?.specialCategories?.joinToString(
            transform = TargetNameFunction.CATEGORY_NAME
        )
    }

    /**
     * Fills the plain post card with the message (empty string when absent), the first
     * attachment's image and the connected page's name. It runs only when the goal is not
     * OUTCOME_SALES.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPostData() {
        val post = createAdState.entity
            ?.post

        ViewUtils.bindConversionMainText(
            binding.lPost.tvDescription,
            post?.message ?: "",
            false,
            TargetNameFunction.NOOP_FIRST
        )

        ViewUtils.loadCornerRadiusImage(
            binding.lPost.ivImage,
            post?.attachment?.data?.firstOrNull()
        )

        binding.lPost.tvPageName.text =
            createAdState.entity?.channel?.connectedAccount?.page?.name
    }

    /**
     * The conversion-card counterpart of bindPostData, run only for OUTCOME_SALES goals. Only the
     * first main-text entry is shown (empty string when there is none), along with the media URL
     * image.
     */
    private fun bindConversionData() {

        val ad = createAdState.entity

        with(binding.lPostConversion) {

            ViewUtils.bindConversionMainText(
                tvMainText,
                ad?.conversionEntity?.mainText?.firstOrNull() ?: "",
                false,
                TargetNameFunction.NOOP_SECOND
            )

            ViewUtils.loadCornerRadiusImage(
                ivImage,
                ad?.conversionEntity?.mediaUrl
            )

        }

    }

    // Finds a required child view, failing the same way generated view bindings do.
    private fun <T : View> requireChild(parent: View, id: Int): T {
        // findChildViewById searches the parent's descendants. The error message uses
        // getResourceName, which gives the package:type/entry form of the ID.
        val child = ViewBindings.findChildViewById<View>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )
        // T is erased, so this cast is unchecked. A wrong type fails only where the caller uses
        // the result as that type, which means calls that discard the result check only that the
        // view exists.
        @Suppress("UNCHECKED_CAST")
        return child as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated with no parent. Every lookup below throws if its ID is missing,
        // including the ones whose result is discarded, so removing any of these views from the
        // layout makes onCreate fail.
        val view = layoutInflater.inflate(R.layout.activity_show_ai_suggestions, null, false)

        val btnCreate: AppCompatButton = requireChild(view, R.id.btn_create)
        val clSpecialCategories: ConstraintLayout = requireChild(view, R.id.cl_special_categories)
        val clSpecialCategoriesValue: ConstraintLayout =
            requireChild(view, R.id.cl_special_categories_value)
        requireChild<MaterialCardView>(view, R.id.cv_special_ad_categories)
        val ivReach: ImageView = requireChild(view, R.id.iv_reach)

        // The details card's children are searched inside lDetails rather than the root, because
        // IDs such as tv_title, ll_title, tv_ai_suggest and v_line are reused across the included
        // cards.
        val lDetails: View = requireChild(view, R.id.l_details)
        val clBudgetDuration: ConstraintLayout = requireChild(lDetails, R.id.cl_budget_duration)
        val ivEditAgeRange: ImageView = requireChild(lDetails, R.id.iv_edit_age_range)
        val ivEditBudgetDuration: ImageView = requireChild(lDetails, R.id.iv_edit_budget_duration)
        val ivEditCampaignDetails: ImageView = requireChild(lDetails, R.id.iv_edit_campaign_details)
        val ivEditCountry: ImageView = requireChild(lDetails, R.id.iv_edit_country)
        val ivEditGoal: ImageView = requireChild(lDetails, R.id.iv_edit_goal)
        val layoutCampaign: ConstraintLayout = requireChild(lDetails, R.id.layout_campaign)
        requireChild<LinearLayout>(lDetails, R.id.ll_title)
        val tvAgeRange: TextView = requireChild(lDetails, R.id.tv_age_range)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_age_range_title)
        val detailsAiSuggest: AppCompatTextView = requireChild(lDetails, R.id.tv_ai_suggest)
        val tvBudgetBeforeValue: TextView = requireChild(lDetails, R.id.tv_budget_before_value)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_budget_duration_title)
        requireChild<TextView>(lDetails, R.id.tv_budget_title)
        val tvBudgetValue: TextView = requireChild(lDetails, R.id.tv_budget_value)
        val tvCampaignDetails: TextView = requireChild(lDetails, R.id.tv_campaign_details)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_campaign_details_title)
        val tvCountry: TextView = requireChild(lDetails, R.id.tv_country)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_country_title)
        requireChild<TextView>(lDetails, R.id.tv_duration_title)
        val tvDurationValue: TextView = requireChild(lDetails, R.id.tv_duration_value)
        val tvGoal: TextView = requireChild(lDetails, R.id.tv_goal)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_goal_title)
        val tvLeadFormData: TextView = requireChild(lDetails, R.id.tv_lead_form_data)
        val tvLeadFormDataTitle: AppCompatTextView =
            requireChild(lDetails, R.id.tv_lead_form_data_title)
        val tvNoAgeRange: TextView = requireChild(lDetails, R.id.tv_no_age_range)
        val tvNoBudget: TextView = requireChild(lDetails, R.id.tv_no_budget)
        val tvNoCities: TextView = requireChild(lDetails, R.id.tv_no_cities)
        requireChild<AppCompatTextView>(lDetails, R.id.tv_title)
        requireChild<View>(lDetails, R.id.v_line)
        val vLine0: View = requireChild(lDetails, R.id.v_line_0)
        requireChild<View>(lDetails, R.id.v_line_2)
        requireChild<View>(lDetails, R.id.v_line_3)
        requireChild<View>(lDetails, R.id.v_line_4)
        // Arguments are matched to DetailsBinding's constructor by position only. Swapping two
        // views of the same type still compiles but binds the wrong view.
        val detailsBinding = DetailsBinding(
            lDetails as ConstraintLayout, clBudgetDuration, ivEditAgeRange,
            ivEditBudgetDuration, ivEditCampaignDetails, ivEditCountry, ivEditGoal, layoutCampaign,
            tvAgeRange, detailsAiSuggest, tvBudgetBeforeValue, tvBudgetValue, tvCampaignDetails,
            tvCountry, tvDurationValue, tvGoal, tvLeadFormData, tvLeadFormDataTitle,
            tvNoAgeRange, tvNoBudget, tvNoCities, vLine0
        )

        val lPost: View = requireChild(view, R.id.l_post)
        // The post card and the toolbar use their bind functions; the details, conversion and
        // targets bindings are built by hand from the lookups.
        val postBinding = PostBinding.bind(lPost)

        val lPostConversion: View = requireChild(view, R.id.l_post_conversion)
        val conversionRoot = lPostConversion as ConstraintLayout
        val cvImage: CardView = requireChild(lPostConversion, R.id.cv_image)
        val conversionImage: ImageView = requireChild(lPostConversion, R.id.iv_image)
        val conversionTitleLayout: LinearLayout = requireChild(lPostConversion, R.id.ll_title)
        val tvDesign: AppCompatTextView = requireChild(lPostConversion, R.id.tv_design)
        val tvEdit: AppCompatTextView = requireChild(lPostConversion, R.id.tv_edit)
        val tvMainText: TextView = requireChild(lPostConversion, R.id.tv_main_text)
        val conversionTitle: AppCompatTextView = requireChild(lPostConversion, R.id.tv_title)
        val conversionLine: View = requireChild(lPostConversion, R.id.v_line)
        // conversionRoot fills both of the first two constructor parameters; the same is done with
        // targetsRoot for TargetsBinding below.
        val postConversionBinding = PostConversionBinding(
            conversionRoot, conversionRoot, cvImage,
            conversionImage, conversionTitleLayout, tvDesign, tvEdit, tvMainText,
            conversionTitle, conversionLine
        )

        val lTargets: View = requireChild(view, R.id.l_targets)
        val targetsRoot = lTargets as ConstraintLayout
        val flDemographics: FrameLayout = requireChild(lTargets, R.id.fl_demographics)
        requireChild<FrameLayout>(lTargets, R.id.fl_interests)
        val ivEditBehaviors: ImageView = requireChild(lTargets, R.id.iv_edit_behaviors)
        val ivEditDemographics: ImageView = requireChild(lTargets, R.id.iv_edit_demographics)
        val ivEditInterests: ImageView = requireChild(lTargets, R.id.iv_edit_interests)
        val targetsTitleLayout: LinearLayout = requireChild(lTargets, R.id.ll_title)
        val targetsAiSuggest: AppCompatTextView = requireChild(lTargets, R.id.tv_ai_suggest)
        val tvBehaviors: TextView = requireChild(lTargets, R.id.tv_behaviors)
        val tvBehaviorsTitle: AppCompatTextView = requireChild(lTargets, R.id.tv_behaviors_title)
        val tvDemographics: TextView = requireChild(lTargets, R.id.tv_demographics)
        val tvDemographicsTitle: AppCompatTextView =
            requireChild(lTargets, R.id.tv_demographics_title)
        val tvInterests: TextView = requireChild(lTargets, R.id.tv_interests)
        val tvInterestsTitle: AppCompatTextView = requireChild(lTargets, R.id.tv_interests_title)
        val tvNoBehaviors: AppCompatTextView = requireChild(lTargets, R.id.tv_no_behaviors)
        val tvNoDemographics: AppCompatTextView = requireChild(lTargets, R.id.tv_no_demographics)
        val tvNoInterests: AppCompatTextView = requireChild(lTargets, R.id.tv_no_interests)
        val targetsTitle: AppCompatTextView = requireChild(lTargets, R.id.tv_title)
        val targetsLine: View = requireChild(lTargets, R.id.v_line)
        val targetsLine2: View = requireChild(lTargets, R.id.v_line_2)
        val targetsLine3: View = requireChild(lTargets, R.id.v_line_3)
        val targetsBinding = TargetsBinding(
            targetsRoot, targetsRoot, flDemographics,
            ivEditBehaviors, ivEditDemographics, ivEditInterests, targetsTitleLayout, targetsAiSuggest,
            tvBehaviors, tvBehaviorsTitle, tvDemographics, tvDemographicsTitle, tvInterests,
            tvInterestsTitle, tvNoBehaviors, tvNoDemographics, tvNoInterests, targetsTitle,
            targetsLine, targetsLine2, targetsLine3
        )

        val lToolbar: View = requireChild(view, R.id.l_toolbar)
        val toolbarBinding = ToolbarBinding.bind(lToolbar)
        val layoutTopBar: ConstraintLayout = requireChild(view, R.id.layout_top_bar)
        val rlReach: RelativeLayout = requireChild(view, R.id.rl_reach)
        requireChild<TextView>(view, R.id.special_ad_categories_title)
        requireChild<TextView>(view, R.id.tv_reach_title)
        val tvReachValue: TextView = requireChild(view, R.id.tv_reach_value)
        val tvSaveExit: TextView = requireChild(view, R.id.tv_save_exit)
        requireChild<TextView>(view, R.id.tv_special_ad_categories)
        val tvSpecialCategories: TextView = requireChild(view, R.id.tv_special_categories)
        requireChild<AppCompatTextView>(view, R.id.tv_special_category_title)
        val tvTitle: TextView = requireChild(view, R.id.tv_title)
        requireChild<View>(view, R.id.view_step1)
        requireChild<View>(view, R.id.view_step2)
        requireChild<View>(view, R.id.view_step3)

        // FormBinding receives the root, the top-level views and the five nested bindings in
        // constructor order; the same positional rule applies as for DetailsBinding.
        binding = FormBinding(
            view as ConstraintLayout,
            btnCreate, clSpecialCategories, clSpecialCategoriesValue, ivReach, detailsBinding, postBinding,
            postConversionBinding, targetsBinding, toolbarBinding, layoutTopBar, rlReach, tvReachValue,
            tvSaveExit, tvSpecialCategories, tvTitle
        )
        // binding and the content view are set before super.onCreate, so any code BaseActivity
        // runs during onCreate that reads binding finds it already assigned.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Initialize launchers
        firstLauncher = registerForActivityResult(StartActivityForResult(), AiSuggestionsResultCallback(this, 0))

        // Both launchers are registered inside onCreate, which meets the rule that
        // registerForActivityResult be called before the activity is STARTED. The two callbacks
        // differ only in their integer, 0 and 1.
        secondLauncher = registerForActivityResult(StartActivityForResult(), AiSuggestionsResultCallback(this, 1))
    }

    companion object {
        /** Opens the summary; [isAiSuggestions] marks the shared ad as AI-suggested, which shows the AI labels. */
        fun start(context: Context, isAiSuggestions: Boolean) {
            // When the entity resolved here is null, the flag is not stored, and setupViews then
            // treats it as false and hides the AI labels.
            KoinJavaComponent.get(CreateAdState::class.java).entity?.isAiSuggestions = isAiSuggestions
            context.startActivity(Intent(context, ShowAiSuggestionsActivity::class.java))
        }
    }
}

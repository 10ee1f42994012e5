/*
 * Shows a read-only summary of a Snapchat ad: budget, end and duration, goal, gender and age
 * range, country and cities, devices and interests. onCreateView inflates the layout, finds each
 * required child by id and packs them into an ImageMessageBinding whose slots hold the budget,
 * details and targets sections. setupViews then reads SnapchatAdDetails from the arguments and
 * fills those views. The binding exists only from onCreateView until onDestroyView clears it, so
 * setupViews must run inside that window.
 */
package snapchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ads.AdsViewModel
import app.welmetix.ViewModelProviderLambda
import app.referral2.formatDateTime
import args.AdDetailsArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.BudgetSummaryBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ImageMessageBinding
import app.ui.binding.TargetsDialogBinding

import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails

import `in`.converted.flyerz.R

class AdDetailsSnapchatFragment : BaseFragment() {

    private var details: SnapchatAdDetails? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held past the
     * view's life. setupViews reads it with !!.
     */
    private var binding: ImageMessageBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel as AdsViewModel
    /**
     * Created on first access with no locking, so it must only be touched from one thread.
     * getViewModel returns it cast to AdsViewModel.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 18))

    override fun setupListeners() {

    }

    override fun setupViews() {
        // When arguments are missing, details stays null, and the safe calls below keep each
        // lookup from throwing.
        details = if (arguments != null) AdDetailsArgs.getSnapchatAdDetails(requireArguments()) else null

        binding!!.run {
            // The casts here depend on which slot onCreateView put each section in, and a mismatch
            // throws ClassCastException. An ad whose type id is "1" shows ad_will_end_budget
            // instead of the formatted end date. Budget 250 with symbol "$" shows "250 $". 7 days
            // shows "7" and two spaces before the days text, and "-" is used when days is absent.
            val budgetSummary = layoutView as BudgetSummaryBinding
            (budgetSummary.tvValueEndsIn as TextView).text =
                if (details?.snapchatAd?.type?.id == "1") getString(R.string.ad_will_end_budget)
                else details?.snapchatAd?.endAt?.formatDateTime()
            (budgetSummary.tvValueBudget as TextView).text =
                details?.snapchatAd?.budget.toString() + " " + (details?.currency?.symbol ?: "")
            (budgetSummary.tvValueDuration as TextView).text =
                (details?.snapchatAd?.days?.toString() ?: "-").plus("  ").plus(getString(R.string.days))
            // Interest names are joined with Kotlin's default ", " separator. A null or empty list
            // shows not_found.
            val interests = details?.targeting?.interests
            ((secondChild as FlexibleLayoutBinding).tvPermissions as TextView).text =
                if (!interests.isNullOrEmpty()) interests.joinToString(transform = TargetNameSelector.ITEM_NAME_FIRST)
                else getString(R.string.not_found)
            // This section receives the objective name, the gender and age line, the country and
            // cities line and the device type. Devices "android" and "ios" each pick their own
            // string, and any other value, null included, shows both.
            val targetDetails = firstChild as TargetsDialogBinding
            (targetDetails.errorBinding as TextView).text = details?.snapchatAd?.objective?.name

            (targetDetails.searchButton as TextView).text =
                Gender.getGenderList().firstOrNull { data: Gender -> data.id == details?.targeting?.gender }
                    ?.name?.let {
                        // The gender name is a string resource id, resolved for the first Gender
                        // whose id equals targeting.gender. With minAge 18 and maxAge 35 the line
                        // reads "<gender>, 18 <age> <to> 35 <age>".
                        getString(
                            it
                        )
                    } + ", " +
                        details?.targeting?.minAge + " " +
                        getString(R.string.ca_indicator_age) + " " +
                        getString(R.string.ai_to) + " " +
                        details?.targeting?.maxAge + " " +
                        getString(R.string.ca_indicator_age)
            // orEmpty applies to the whole safe-call chain, so absent cities give "" and the line
            // shows ca_all, as in "<country> ( <all> )". Cities A and B give "<country> ( A - B
            // )".
            val cities =
                "" + details?.targeting?.cities?.joinToString(" - ", transform = TargetNameSelector.ITEM_NAME_SECOND)
                    .orEmpty()
            (targetDetails.rootView as TextView).text = details?.targeting?.country?.name.orEmpty() +
                    " ( ${if (cities.isBlank()) getString(R.string.ca_all) else cities} )"
            (targetDetails.searchInput as TextView).text =
                getString(
                    when (details?.snapchatAd?.devices) {
                        "android" -> R.string.android
                        "ios" -> R.string.iphone
                        else -> R.string.both
                    }
                )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_ad_details_snapchat, container, false)
        // Each lookup below throws through missingView, naming the resource, when its id is
        // absent. Section lookups search the whole layout, and the rest search only inside their
        // own section.
        val budgetDuration = ViewBindings.findChildViewById<View>(view, R.id.l_budget_duration)
            ?: throw missingView(view, R.id.l_budget_duration)
        val budgetSummary = BudgetSummaryBinding.bind(budgetDuration)

        val detailsView = ViewBindings.findChildViewById<View>(view, R.id.l_details) ?: throw missingView(view, R.id.l_details)
        val detailsLayout = detailsView as ConstraintLayout
        val ageRange = ViewBindings.findChildViewById(detailsView, R.id.tv_age_range) as TextView?
            ?: throw missingView(detailsView, R.id.tv_age_range)
        val ageRangeTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_age_range_title) as AppCompatTextView?
            ?: throw missingView(detailsView, R.id.tv_age_range_title)
        val country = ViewBindings.findChildViewById(detailsView, R.id.tv_country) as TextView?
            ?: throw missingView(detailsView, R.id.tv_country)
        val countryTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_country_title) as AppCompatTextView?
            ?: throw missingView(detailsView, R.id.tv_country_title)
        val devices = ViewBindings.findChildViewById(detailsView, R.id.tv_devices) as TextView?
            ?: throw missingView(detailsView, R.id.tv_devices)
        val devicesTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_devices_title) as AppCompatTextView?
            ?: throw missingView(detailsView, R.id.tv_devices_title)
        val goal = ViewBindings.findChildViewById(detailsView, R.id.tv_goal) as TextView?
            ?: throw missingView(detailsView, R.id.tv_goal)
        val goalTitle = ViewBindings.findChildViewById(detailsView, R.id.tv_goal_title) as AppCompatTextView?
            ?: throw missingView(detailsView, R.id.tv_goal_title)
        val line1 = ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_1) ?: throw missingView(detailsView, R.id.v_line_1)
        val line3 = ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_3) ?: throw missingView(detailsView, R.id.v_line_3)
        val line4 = ViewBindings.findChildViewById<View>(detailsView, R.id.v_line_4) ?: throw missingView(detailsView, R.id.v_line_4)
        // The views are passed by position, so reordering these arguments changes which view each
        // property that setupViews reads refers to.
        val detailsBinding = TargetsDialogBinding(
            detailsLayout, detailsLayout, ageRange, ageRangeTitle, country, countryTitle,
            devices, devicesTitle, goal, goalTitle, line1, line3, line4
        )

        val targetsView = ViewBindings.findChildViewById<View>(view, R.id.l_targets) ?: throw missingView(view, R.id.l_targets)
        val targetsLayout = targetsView as ConstraintLayout
        val interestsFrame = ViewBindings.findChildViewById(targetsView, R.id.fl_interests) as FrameLayout?
            ?: throw missingView(targetsView, R.id.fl_interests)
        val interestsView = ViewBindings.findChildViewById(targetsView, R.id.tv_interests) as TextView?
            ?: throw missingView(targetsView, R.id.tv_interests)
        val interestsTitle = ViewBindings.findChildViewById(targetsView, R.id.tv_interests_title) as AppCompatTextView?
            ?: throw missingView(targetsView, R.id.tv_interests_title)
        val targetsBinding =
            FlexibleLayoutBinding(targetsLayout, targetsLayout, interestsFrame, interestsView, interestsTitle, 21)

        // The layout's root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = ImageMessageBinding(root, budgetSummary, detailsBinding, targetsBinding, 3)
        return root
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed. Calling setupViews after this
        // point fails at binding!!.
        binding = null
    }

}

// fragment_ad_details_snapchat: the included sections in the shared binding's slots.
private val ImageMessageBinding.layoutView get() = contentView
/**
 * firstChild resolves to primaryView, which setupViews treats as the TargetsDialogBinding section.
 * secondChild resolves to secondaryView, which it treats as the FlexibleLayoutBinding interests
 * section.
 */
private val ImageMessageBinding.firstChild get() = primaryView
private val ImageMessageBinding.secondChild get() = secondaryView

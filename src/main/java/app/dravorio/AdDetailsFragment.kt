/*
 * Shows one ad's saved details, read from the navigation arguments, on a screen made of four
 * sections: budget, targeting, campaign and special categories. onCreateView inflates the layout,
 * wraps each section's child views in its own binding object, and stores the combined
 * FlexibleLayoutBinding in _binding. setupViews then reads the arguments into adDetailsResponse
 * and fills every section, using fallback strings where a value or list is empty. The binding
 * exists only between onCreateView and onDestroyView, so setupViews must run inside that window.
 */
package app.dravorio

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

import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.data.remote.AdDetailsResponse

import app.ui.binding.AdReferenceBinding
import app.ui.binding.BudgetSummaryBinding
import app.ui.binding.DorlaNoDialogBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.FragmentPostSelectionBinding

import `in`.converted.flyerz.R

import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ads2.AdViewModel

import args.AdDetailsArgs
import app.referral2.formatDateTime

import kotlin.LazyThreadSafetyMode

class AdDetailsFragment : BaseFragment(){
    private var _binding: FlexibleLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding: FlexibleLayoutBinding get() = _binding!!
    /**
     * Set in setupViews from the arguments; every read below uses safe calls, so absent parts show
     * up as nulls or fallback text.
     */
    private var adDetailsResponse: AdDetailsResponse? = null
    /**
     * Created lazily by the Koin viewModel delegate on first access and handed to the base class
     * through getViewModel.
     */
    val presenter: AdViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = presenter

    override fun setupListeners() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_ad_details, container, false)
        // Each section is bound by hand; a missing view fails with its resource name
        val budgetDuration = BudgetSummaryBinding.bind(findRequiredView(view, R.id.l_budget_duration))

        // Lookups here are scoped to the details section, so ids such as v_line_2 resolve inside
        // it even though the targets section reuses the same id.
        val detailsView = findRequiredView(view, R.id.l_details)
        val clCampaign = findRequiredView(detailsView, R.id.cl_campaign) as ConstraintLayout
        val detailsRoot = detailsView as ConstraintLayout
        val details = FragmentPostSelectionBinding(
            detailsRoot,
            clCampaign,
            detailsRoot,
            findRequiredView(detailsView, R.id.tv_age_range) as TextView,
            findRequiredView(detailsView, R.id.tv_age_range_title) as AppCompatTextView,
            findRequiredView(detailsView, R.id.tv_campaign_details) as TextView,
            findRequiredView(detailsView, R.id.tv_campaign_details_title) as AppCompatTextView,
            findRequiredView(detailsView, R.id.tv_country) as TextView,
            findRequiredView(detailsView, R.id.tv_country_title) as AppCompatTextView,
            findRequiredView(detailsView, R.id.tv_goal) as TextView,
            findRequiredView(detailsView, R.id.tv_goal_title) as AppCompatTextView,
            findRequiredView(detailsView, R.id.v_line_1),
            findRequiredView(detailsView, R.id.v_line_2),
            findRequiredView(detailsView, R.id.v_line_3)
        )

        // The special categories section is looked up under its own root, separately from the
        // details section.
        val specialCategoriesView = findRequiredView(view, R.id.l_special_categories)
        val specialCategoriesRoot = specialCategoriesView as ConstraintLayout
        val specialCategories = AdReferenceBinding(
            specialCategoriesRoot,
            specialCategoriesRoot,
            findRequiredView(specialCategoriesView, R.id.tv_special_categories_title) as AppCompatTextView,
            findRequiredView(specialCategoriesView, R.id.tv_special_categories_value) as TextView,
            findRequiredView(specialCategoriesView, R.id.tv_title) as TextView,
            findRequiredView(specialCategoriesView, R.id.v_line),
            20
        )

        val targetsView = findRequiredView(view, R.id.l_targets)
        val targetsRoot = targetsView as ConstraintLayout
        // The targets section holds the demographics, interests and behaviors rows, each looked up
        // within targetsView.
        val targets = DorlaNoDialogBinding(
            targetsRoot,
            targetsRoot,
            findRequiredView(targetsView, R.id.fl_demographics) as FrameLayout,
            findRequiredView(targetsView, R.id.fl_interests) as FrameLayout,
            findRequiredView(targetsView, R.id.tv_behaviors) as TextView,
            findRequiredView(targetsView, R.id.tv_behaviors_title) as AppCompatTextView,
            findRequiredView(targetsView, R.id.tv_demographics) as TextView,
            findRequiredView(targetsView, R.id.tv_demographics_title) as AppCompatTextView,
            findRequiredView(targetsView, R.id.tv_interests) as TextView,
            findRequiredView(targetsView, R.id.tv_interests_title) as AppCompatTextView,
            findRequiredView(targetsView, R.id.v_line_2),
            findRequiredView(targetsView, R.id.v_line_3)
        )

        // The cast requires the root of fragment_ad_details to be a LinearLayout, otherwise it
        // throws a ClassCastException.
        _binding = FlexibleLayoutBinding(view as LinearLayout, budgetDuration, details, specialCategories, targets, 10)
        return binding.root
    }

    /**
     * Searches the descendants of parent only; on a miss the message names the resource as
     * package:id/name, for example ending in id/tv_goal.
     */
    private fun findRequiredView(parent: View, id: Int): View =
        ViewBindings.findChildViewById(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }
    override fun setupViews() {
        // With no arguments, args is null and every field below falls back to its empty or
        // not_found text.
        val args = arguments?.let { AdDetailsArgs.fromBundle(it) }
        adDetailsResponse = args
        (binding.fbBtn as BudgetSummaryBinding).apply {
            // Type id "1" shows endAt when it is set, otherwise the ad_will_end_budget string, and
            // retitles the row with ad_daily_budget; any other type shows the formatted endAt or
            // nothing.
            when(adDetailsResponse?.ad?.type?.id){
                "1"->{
                    tvEndDate.text = if(adDetailsResponse?.ad?.endAt!=null) adDetailsResponse?.ad?.endAt?.formatDateTime() else getString(R.string.ad_will_end_budget)
                    tvEndDateTitle.text = getString(R.string.ad_daily_budget)
                }
                else->{
                    tvEndDate.text = adDetailsResponse?.ad?.endAt?.formatDateTime()
                }
            }

            // With a discount, for example a budget of 100, a budgetAfterDiscount of 80 and the
            // symbol "$", tvBudget reads "80 $" and the struck amount reads "100 $", shown
            // together with viewLine; without a discount only the budget is shown.
            if(adDetailsResponse?.ad?.budgetAfterDiscount!=null) {
                tvBudget.text = adDetailsResponse?.ad?.budgetAfterDiscount.toString() + " " + adDetailsResponse?.currency?.symbol
                val budget = adDetailsResponse?.ad?.budget.toString() + " " + adDetailsResponse?.currency?.symbol
                tvAmountBeforeDiscount.text = budget
                tvAmountBeforeDiscount.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
            }else{
                tvBudget.text = adDetailsResponse?.ad?.budget.toString() + " " + adDetailsResponse?.currency?.symbol
                tvAmountBeforeDiscount.visibility = View.GONE
                viewLine.visibility = View.GONE
            }
            // Uses "-" when days is null; 7 days gives "7", two spaces, then the days string.
            tvDays.text = "${if(adDetailsResponse?.ad?.days!=null) adDetailsResponse?.ad?.days.toString() else "-"}  ${getString(R.string.days)}"
        }
        (binding.tvPermissions as DorlaNoDialogBinding).apply {
            // Each targeting list is joined by name with ", ", or shows not_found when it is null
            // or empty.
            subtitleView.text = if(adDetailsResponse?.targeting?.demographics.isNullOrEmpty()) getString(R.string.not_found) else adDetailsResponse?.targeting?.demographics?.joinToString(separator = ", ", transform = { it.name.toString() })
            (anotherReasonLayout as TextView).text = if(adDetailsResponse?.targeting?.interests.isNullOrEmpty()) getString(R.string.not_found) else adDetailsResponse?.targeting?.interests?.joinToString(separator = ", ", transform = { it.name.toString() })
            titleView.text = if(adDetailsResponse?.targeting?.behaviors.isNullOrEmpty()) getString(R.string.not_found) else adDetailsResponse?.targeting?.behaviors?.joinToString(separator = ", ", transform = { it.name.toString() })
        }
        (binding.rvPermissions as FragmentPostSelectionBinding).apply {
            guideline.text = adDetailsResponse?.ad?.goal?.name
            // The campaign block is visible only when the goal type equals "OUTCOME_SALES"
            // exactly.
            clCampaign.visibility = if(adDetailsResponse?.ad?.goal?.type=="OUTCOME_SALES") View.VISIBLE else View.GONE
            // String templates print any null part as "null"; the text ends with a trailing space.
            val mText = "${adDetailsResponse?.ad?.conversion?.optimizationEvent?.name}, ${adDetailsResponse?.ad?.conversion?.callToAction?.name}, ${adDetailsResponse?.ad?.conversion?.websiteUrl} "
            adNumberTitleText.text = mText
            // Finds the gender whose id matches the targeting gender; with no match the result is
            // null and prints as "null" in the age line, e.g. "<gender>, 18 <age> <to> 65 <age>".
            val gender =
                Gender.getGenderList().find { it.id == adDetailsResponse?.targeting?.gender }?.name?.let { getString(it) }
            adNumberText.text="$gender, ${adDetailsResponse?.targeting?.minAge} ${getString(R.string.ca_indicator_age)} ${getString(R.string.ai_to)} ${adDetailsResponse?.targeting?.maxAge} ${getString(R.string.ca_indicator_age)}"
            // Cities, then areas (if any), shown after the country; falls back to "all" when nothing is listed
            val citiesText = adDetailsResponse?.targeting?.cities?.map { it.name }?.joinToString(separator = " - ").orEmpty()
            // Areas get a " -  " prefix so they follow the cities; cities A and B with area C give
            // "A - B -  C".
            val areasText = if(adDetailsResponse?.targeting?.areas.isNullOrEmpty()) "" else " -  " + adDetailsResponse?.targeting?.areas?.map { it.name }?.joinToString(separator = " - ")
            val locationsText = "$citiesText$areasText"
            // A non-empty areaPoints list wins and shows n_areas_selected with the count, so 3
            // points pass "3". Otherwise the text is "Country ( A - B )", or "Country ( all )"
            // when the location text is blank; a null country leaves it starting with " ( ".
            doneSelectionLayout.text = if(adDetailsResponse?.targeting?.areaPoints.isNullOrEmpty()) adDetailsResponse?.targeting?.country?.name.orEmpty() + " " + "( " + (if(locationsText.isBlank()) getString(R.string.ca_all) else locationsText) + " )" else getString(R.string.n_areas_selected,adDetailsResponse?.targeting?.areaPoints?.size.toString())
        }
        (binding.btnFacebookLogin as AdReferenceBinding).apply {
            // The section is hidden when there are no special categories, though its text is still
            // set to not_found.
            clSpecialCategories.visibility = if(adDetailsResponse?.specialCategories.isNullOrEmpty()) View.GONE else View.VISIBLE
            (titleView as TextView).text = if(adDetailsResponse?.specialCategories.isNullOrEmpty()) getString(R.string.not_found) else adDetailsResponse?.specialCategories?.joinToString(separator = ", ", transform = { it.name.toString() })
        }
    }

    override fun loadData() {
    }

}

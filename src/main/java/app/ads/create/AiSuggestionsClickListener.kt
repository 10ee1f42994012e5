/*
 * Routes clicks on the AI suggestions screen to an action chosen by the integer id given at
 * construction, so one listener class serves many views. Depending on the id, it closes the
 * screen, shows a hint, or launches another activity through one of the activity's result
 * launchers. Other ids open a bottom sheet whose callback is a CreateAdHandler. The fallback id
 * submits only when no missing-data message is visible. Every branch reads from the activity,
 * chiefly createAdState.entity, which may be null.
 */
package app.ads.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.IntentInitializer
import app.search.sheets.BehaviourSearchSheet
import app.search.sheets.DemographicSearchSheet
import app.sheet.SaveSheetFragment
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.interests.SelectInterestsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.specialcategories.SpecialCategoriesActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.targetLocations.TargetingLocationsActivity
import `in`.converted.flyerz.R
import ui.LiveDataExtensions as JsonUtils
import ui.ViewUtils

class AiSuggestionsClickListener(
    private val activity: ShowAiSuggestionsActivity,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> activity.finish()
            1 -> {
                val launcher = activity.interestsActivityResultLauncher
                val selectedInterests = activity.createAdState.entity?.selectedInterests
                // The current interests, null when there is no entity, are written into the intent
                // before launch, and the result returns through the dedicated interests launcher
                // rather than the shared one.
                val initializer = IntentInitializer(selectedInterests, 7)
                val intent = Intent(activity, SelectInterestsActivity::class.java)
                initializer.invoke(intent)
                launcher.launch(intent)
            }
            2 -> { ViewUtils.showHint(activity.binding.audience.tvBehaviorsTitle, activity.getString(R.string.behaviour_hint)) }
            3 -> { ViewUtils.showHint(activity.binding.audience.tvDemographicsTitle, activity.getString(R.string.demographics_hint)) }
            4 -> { SpecialCategoriesActivity.launch(activity, activity.activityResultLauncher) }
            5 -> {
                DesignCampaignAdActivity.launchForResult(activity, true, activity.activityResultLauncher)
            }
            6 -> {
                val bundle = Bundle()
                // A null entity or list falls back to an empty list, so the sheet always receives
                // a serialized list rather than nothing.
                val dataList = activity.createAdState.entity?.selectedDemographics ?: ArrayList()
                bundle.putString("EXTRA_TARGET_LIST", JsonUtils.toJson(dataList))
                // Handler id 1 here and 2 in the behaviours branch let one handler class tell the
                // two sheets' selections apart.
                val listener = CreateAdHandler(activity, 1)
                val sheet = DemographicSearchSheet()
                sheet.arguments = bundle
                sheet.onSelected = listener
                sheet.show(activity.supportFragmentManager, "DemographicsBottomSheet")
            }
            7 -> {
                val bundle = Bundle()
                val dataList = activity.createAdState.entity?.selectedBehaviours ?: ArrayList()
                bundle.putString("EXTRA_TARGET_LIST", JsonUtils.toJson(dataList))
                val listener = CreateAdHandler(activity, 2)
                val sheet = BehaviourSearchSheet()
                sheet.arguments = bundle
                sheet.onSelected = listener
                sheet.show(activity.supportFragmentManager, "BehavioursBottomSheet")
            }
            8 -> { AgeRangesActivity.launch(activity, activity.activityResultLauncher) }
            9 -> { BudgetActivity.launch(activity, activity.activityResultLauncher) }
            10 -> { TargetingLocationsActivity.launch(activity, activity.activityResultLauncher) }
            11 -> { GoalsActivity.launch(activity, activity.activityResultLauncher) }
            12 -> {
                // Pixel is null when there is no entity or no goal, and it is passed on as is.
                val pixel = activity.createAdState.entity?.goal?.pixel
                val launcher = activity.activityResultLauncher
                CampaignAttributesActivity.launchWithPixel(activity, pixel, true, launcher)
            }
            13 -> {
                // The handler with id 0 runs when the save sheet is confirmed.
                val listener = CreateAdHandler(activity, 0)
                val sheet = SaveSheetFragment()
                sheet.onConfirm = listener
                sheet.show(activity.supportFragmentManager, "SaveSheet")
            }
            else -> {
                // The check looks only at the visibility of these messages, so it relies on the
                // bind methods having set them from current data.
                val detailsBinding = activity.binding.details
                // Submit only when no "missing age range / cities / budget" message is shown.
                if (detailsBinding.tvNoAgeRange.visibility != View.VISIBLE &&
                    detailsBinding.tvNoCities.visibility != View.VISIBLE &&
                    detailsBinding.tvNoBudget.visibility != View.VISIBLE
                ) {
                    val viewModel = activity.viewModel
                    // Submission begins by requesting user details; nothing else happens here.
                    viewModel.getUserDetail()
                }
            }
        }
    }
}

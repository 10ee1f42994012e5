/*
 * Handles the three buttons of AiSuggestionsDialogFragment, choosing what to do by the action code
 * it was built with. Code 0 records the user's phone number and opens GetAiSuggestionsActivity.
 * Code 1 records it, resets the shared ad entity, fills the entity from a locally built
 * MatchResponse and opens ShowAiSuggestionsActivity. Any other code only dismisses. Every branch
 * dismisses the dialog last, after any activity start.
 */
package app.aisuggestions

import android.view.View

import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.data.remote.validations.Validations
import co.melnoDex.app.ui.createAd.facebook.ai.get.GetAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity

import dialer.PhoneDialerUtils

class DialogButtonClickListener(private val dialog: AiSuggestionsDialogFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The let runs even when the chain is null, so tracking still happens, with an
                // empty string, when the user, mobile number or number is missing; the boolean
                // passed here is false, while action 1 passes true.
                dialog.getLocationsAdapter().userStore.getUserResponse()?.user?.mobileNumber?.number.let {
                    PhoneDialerUtils.trackPhoneAction(
                        dialog.requireContext(),
                        it ?: "",
                        false
                    )
                }
                GetAiSuggestionsActivity.start(dialog.requireActivity())
                dialog.dismiss()
            }
            1 -> {
                dialog.getLocationsAdapter().userStore.getUserResponse()?.user?.mobileNumber?.number.let {
                    PhoneDialerUtils.trackPhoneAction(dialog.requireContext(), it ?: "", true)
                }

                // Clears every targeting selection, sets the age range to 18–50, and sets the
                // minimum budget and the user's currency; a null adEntity skips all of this.
                dialog.createAdViewModel.value.adEntity?.apply {
                    selectedInterests = null
                    selectedDemographics = null
                    selectedBehaviours = null
                    selectedCitiesToDisplay = null
                    areas = null
                    cities = null
                    gender = null
                    duration = null
                    minAge = 18
                    maxAge = 50
                    budget = dialog.buildMinimumBudget().amount
                    currency = dialog.getLocationsAdapter().userStore.getUserResponse()?.user?.currency?.name
                    isAiSuggestions = false
                }

                val country = dialog.getLocationsAdapter().userStore.getUserResponse()?.user?.country
                val validations: Validations? = dialog.validationsViewModel.value.getValidations()
                // A missing validations chain gives 0 days, which later becomes the entity's
                // duration.
                val intValue: Int =
                    validations?.recommendations?.facebook?.recommendedDuration ?: 0
                // Only days, budget, gender and country are passed here; the behaviours,
                // demographics and interests read below become empty lists when they are null.
                val matchResponse = MatchResponse(
                    days = intValue,
                    minimumBudget = dialog.buildMinimumBudget(),
                    gender = "both",
                    countries = country?.let { arrayListOf(it) }
                )

                dialog.dismissProgress()
                dialog.createAdViewModel.value.adEntity?.apply {
                    selectedBehaviours = matchResponse.behaviors ?: arrayListOf()
                    selectedDemographics = matchResponse.demographics ?: arrayListOf()
                    selectedInterests =
                        InterestsEntity(isSuggestedSelected = true, suggestedInterests = matchResponse.interests ?: arrayListOf())
                    gender = matchResponse.gender
                    // With user country "X", the entity gets selectedCountry "X" and a single
                    // selected City with id "-1"; with no country, selectedCitiesToDisplay stays
                    // null from the reset above.
                    matchResponse.countries?.firstOrNull()?.let { item ->
                        selectedCountry = item
                        selectedCitiesToDisplay = arrayListOf(
                            City(id = "-1")
                                .apply { isSelected = true }
                        )
                    }
                    duration = matchResponse.days
                    budget = matchResponse.minimumBudget?.amount
                }
                ShowAiSuggestionsActivity.start(dialog.requireActivity(), false)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }

    }
}

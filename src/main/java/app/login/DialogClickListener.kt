/*
 * Handles the three buttons of SnapChatSuggestionsDialog and reads the dialog's view models
 * through with(dialog). The AI branch opens the suggestions screen. The manual branch first resets
 * the shared Snapchat ad entity. It then builds a MatchResponse from the user's country and the
 * recommended duration and budget. getRecommendations copies that response back onto the same
 * entity and opens the summary screen.
 */
package app.login

import android.view.View
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.GetSnapchatAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.start
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity
import `in`.converted.flyerz.R

// 0: open AI suggestions, 1: fill the ad with recommended values and open the summary, else: close
class DialogClickListener(
    private val index: Int,
    private val dialog: SnapChatSuggestionsDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(dialog) {
            when (index) {
                0 -> {
                    GetSnapchatAiSuggestionsActivity.start(requireActivity())
                    this.dismiss()
                }

                1 -> {
                    // If the ad entity is null, both this reset and the copy in getRecommendations
                    // are skipped, but the summary screen still opens.
                    val snapChatData = adEntityViewModel.snapChatAdEntity
                    snapChatData?.apply {
                        selectedInterests = null
                        selectedCities = null
                        gender = null
                        duration = null
                        minAge = 18
                        maxAge = 50
                        // This budget is set again in getRecommendations from the MatchResponse's
                        // minimumBudget.
                        budget = buildMinimumBudget().amount
                        isAiSuggestions = false
                    }

                    val userData = userViewModel.userRepository.loadUser()
                    val userCountry: CountryItem? = userData?.user?.country


                    val snapchatRecommendations =
                        validationsViewModel.validations()
                            ?.recommendations
                            ?.snapchat

                    // A missing recommendation gives 0 days, which getRecommendations writes into
                    // duration.
                    val recommendedDays =
                        snapchatRecommendations?.recommendedDuration ?: 0
                    val finalMinimumBudget = this@with.buildMinimumBudget()
                    // Gender is fixed to both, and countries holds only the user's own country, or
                    // is null when the user or country is missing.
                    val matchResponse = MatchResponse(
                        days = recommendedDays,
                        minimumBudget = finalMinimumBudget,
                        gender = "both",
                        countries = userCountry?.let { arrayListOf(it) },
                    )

                    this@with.dismissProgress()
                    getRecommendations(matchResponse)
                    this.dismiss()
                }

                else -> {
                    this.dismiss()
                }
            }
        }
    }

    /**
     * Example: for a user with a country, selectedCountry is set to it and selectedCities becomes
     * one preselected all-cities City with id -1. With no country, selectedCountry keeps its value
     * and selectedCities stays null from the reset in onClick.
     */
    private fun getRecommendations(
        data: MatchResponse,
    ) {
        val snapChatData = dialog.adEntityViewModel.snapChatAdEntity
        snapChatData?.apply {
            selectedInterests = data.interests
            gender = data.gender

            data.countries?.firstOrNull()?.let {
                selectedCountry = it

                selectedCities =
                    arrayListOf(
                        City(
                            dialog.getString(R.string.ca_all_cities),
                            "-1",
                        ).apply {
                            isSelected = true
                        },
                    )
            }
            duration = data.days
            budget = data.minimumBudget?.amount
        }

        SnapChatSummaryActivity.start(dialog.requireActivity(), false)
    }
}

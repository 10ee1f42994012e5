/*
 * Handles taps on the AI-suggestions screen by the action code given at construction: fetch
 * headline suggestions, close the screen, or skip AI. Skipping logs an analytics event, pins the
 * Snapchat ad entity to fixed ages, and builds a MatchResponse from the recommended Snapchat
 * duration and budget. That response then goes through the same applyMatchResponse path that a
 * real match result takes.
 */
package app.invoices

import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.data.remote.MinimumBudget
import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.GetSnapchatAiSuggestionsActivity
import com.appsflyer.AppsFlyerLib

// action: 0 = get suggestions, 1 = back, anything else = skip AI suggestions
class AiSuggestionsClickListener(
  private val activity: GetSnapchatAiSuggestionsActivity,
  private val action: Int,
) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    with(activity) {
      when (action) {
        0 -> {
          fetchHeadlineSuggestions()
        }
        1 -> finish()
        else -> {
          // Despite its name, this holds the user's mobile number, which is logged as the phone
          // value.
          val currentEmailId =
            viewModel.appState.getCurrentUser()?.user?.mobileNumber?.number
          MelnoDexApplication.analytics?.logEvent(
            "Skip_ai",
            mapOf(
              "phone" to currentEmailId,
              "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(activity).toString()
            )
          )
          // When there is no ad entity, nothing is set, but the defaults are still applied below.
          adHolder.snapChatAdEntity?.apply {
            minAge = 18
            maxAge = 50
            aiSuggestions = false
          }

          val country = viewModel.appState.getCurrentUser()?.user?.country
          // Missing recommendations fall back to 0 for both duration and daily budget.
          val duration = budgetHolder.validations?.recommendations?.snapchat?.recommendedDuration ?: 0
          val currency = viewModel.appState.getCurrentUser()?.user?.currency
          val dailyBudget = budgetHolder.validations?.recommendations?.snapchat?.recommendedBudget ?: 0

          val fetchOrCreateCreateSnapchatAdResponse =
            MatchResponse(
              days = duration,
              minimumBudget = MinimumBudget(dailyBudget, currency),
              gender = "both",
              countries = country?.let { arrayListOf(it) }
            )

          applyMatchResponse(fetchOrCreateCreateSnapchatAdResponse)
        }
      }
    }
  }
}

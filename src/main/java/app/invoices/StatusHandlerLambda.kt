/*
 * Reacts to request states on the AI-suggestions screen according to its mode. Mode 0 takes the
 * suggestions result, copies the suggested age range into the ad entity, and launches the match
 * request, whose states land in responseState. Any other mode passes the match result to the
 * activity. Both modes hide the retry view while loading and hand errors to the activity with a
 * retry callback.
 */
package app.invoices

import android.view.View
import co.melnoDex.app.data.remote.AdSuggestions
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.GetSnapchatAiSuggestionsActivity
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

// mode 0 handles the AI suggestions result, any other mode handles the match result
class StatusHandlerLambda(
    private val activity: GetSnapchatAiSuggestionsActivity,
    private val mode: Int,
) : (ResultState?) -> Unit {
    override fun invoke(status: ResultState?) {
        when (mode) {
            0 -> {
                // A null status matches no branch and is ignored.
                when (status) {
                    is LoadingState -> {
                        activity.binding.tvRetry.visibility = View.INVISIBLE
                    }

                    is SuccessState -> {
                        val response = (status.data as BaseResponse<*>?)?.data as AdSuggestions?

                        activity.adHolder.snapChatAdEntity?.apply {
                            // Suggested ages such as "18+" lose the plus sign before parsing, so
                            // "18+" becomes 18; text that is still not a number gives null.
                            minAge = response?.minimumAge?.replace("+", "")?.toIntOrNull()
                            maxAge = response?.maximumAge?.replace("+", "")?.toIntOrNull()
                            isAiSuggestions = true
                        }

                        // Without a channel, the match request is sent with an empty channel id.
                        val channelId = activity.adHolder.snapChatAdEntity?.channel?.id ?: ""
                        val viewModel = activity.viewModel
                        viewModel.launch({
                            MatchAdSuggestionsContinuation(viewModel, response, channelId)()
                        }, viewModel.responseState)
                    }

                    is ErrorState -> activity.handleError(status, true, StatusRetryLambda(status, activity))
                }
            }

            else -> {
                when (status) {
                    is LoadingState -> {
                        activity.binding.tvRetry.visibility = View.INVISIBLE
                    }

                    is SuccessState -> {
                        val response = (status.data as BaseResponse<*>?)?.data as MatchResponse?
                        activity.applyMatchResponse(response)
                    }

                    is ErrorState -> activity.handleError(status, true, StatusRetryLambda(status, activity))
                }
            }
        }
    }
}

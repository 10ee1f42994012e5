/*
 * Turns an AI-suggestions result into a match request and sends it for the given channel when
 * invoked.
 */
package app.invoices

import co.melnoDex.app.data.remote.AdSuggestions
import co.melnoDex.app.data.remote.MatchRequest

class MatchAdSuggestionsContinuation(
    private val viewModel: SnapchatAiViewModel,
    private val response: AdSuggestions?,
    private val channelId: String,
) {
    suspend operator fun invoke() =
        viewModel.repository.userApi.matchAdSuggestions(MatchRequest().apply {
            // A null result or null field becomes an empty list, so the request never carries a
            // null list; only objective can stay null.
            interests =
                response?.interests?.mapTo(mutableListOf(), { battlePos -> battlePos.name })
                    ?: mutableListOf()

            countries = response?.targeting?.countries ?: mutableListOf()
            cities = response?.targeting?.cities ?: mutableListOf()
            areas = response?.targeting?.areas ?: mutableListOf()
            objective = response?.objective
            gender = response?.gender ?: mutableListOf()

        }, channelId)
}

/*
 * Wraps the AI-suggestions request for one account as a suspend callable, so a launcher can run it
 * later.
 */
package app.invoices

import co.melnoDex.app.data.remote.AdSuggestions
import co.melnoDex.app.data.remote.BaseResponse
import retrofit2.Response

class FetchAiSuggestionsContinuation(
    private val viewModel: SnapchatAiViewModel,
    private val accountId: String,
) {
    suspend operator fun invoke(): Response<BaseResponse<AdSuggestions>> =
        viewModel.repository.api.getAiSuggestions(accountId)
}

package app.createad.viewmodel

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MatchRequest
import co.melnoDex.app.data.remote.MatchResponse
import retrofit2.Response

/**
 * Asks the AI for targeting suggestions for the ad text, then matches them to Facebook targets.
 * A failed suggestions call is returned as the match call's error.
 */
class GenerateAdTextCoroutine(
    private val viewModel: CreateAdViewModel,
    private val text: String,
    private val channelId: String?,
) : suspend () -> Response<BaseResponse<MatchResponse>> {
    override suspend fun invoke(): Response<BaseResponse<MatchResponse>> {
        val suggestions = viewModel.repository.api.getAiSuggestions(text)
        if (!suggestions.isSuccessful) return Response.error(suggestions.errorBody()!!, suggestions.raw())
        val response = suggestions.body()?.data
        return viewModel.repository.api.matchAdSuggestions(MatchRequest().apply {
            interests = response?.interests?.map { it.name } ?: mutableListOf()
            countries = response?.targeting?.countries ?: mutableListOf()
            cities = response?.targeting?.cities ?: mutableListOf()
            areas = response?.targeting?.areas ?: mutableListOf()
            objective = response?.objective
            gender = response?.gender ?: mutableListOf()
        }, channelId)
    }
}

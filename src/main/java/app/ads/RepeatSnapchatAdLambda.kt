/*
 * Suspend callable that packs duration, budget id and budget into UpdateDurationAndBudget and
 * sends one repeat request per call.
 */
package app.ads

import co.melnoDex.app.data.remote.UpdateDurationAndBudget

class RepeatSnapchatAdLambda(
    val viewModel: AdsViewModel,
    val duration: Int,
    val budgetId: String,
    val budget: Int
) {
    suspend operator fun invoke() =
        viewModel.repository.apiCalls.repeatSnapchatAd(
            UpdateDurationAndBudget(duration, budgetId, budget)
        )
}

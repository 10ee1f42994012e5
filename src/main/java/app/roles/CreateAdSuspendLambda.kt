package app.roles

import co.melnoDex.app.data.remote.snapchat.CreateSnapchatAdRequest

/**
 * Wraps one ad-creation call so it can be invoked like a suspend function.
 */
class CreateAdSuspendLambda(
    val viewModel: SnapchatAdViewModel,
    private val request: CreateSnapchatAdRequest
) {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke() =
        viewModel.repository.apiCalls.createSnapchatAd(request)

}

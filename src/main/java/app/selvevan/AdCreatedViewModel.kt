/*
 * Backs the ad-created screen. userResponse is seeded once from the repository's current user, and
 * addReview runs the review call through launchRequest, tracking it in loadingState.
 */
package app.selvevan

import co.melnoDex.app.data.remote.UserResponse
import state.StateHolder
import app.onboarding.goals.DispatchCallback
import app.ui.base.BaseViewModel

class AdCreatedViewModel(
        val repository: ReviewRepository
) : BaseViewModel(repository) {


    val loadingState = StateHolder()
    val userResponse = StateHolder<UserResponse?>().apply { value = repository.getCurrentUser() }

    fun addReview(review: String, rate: Int) {
        launchRequest(
            { repository.apiCalls.addReview(review, rate) },
            loadingState,
            { DispatchCallback(this, 5)(it) },
        )
    }
}

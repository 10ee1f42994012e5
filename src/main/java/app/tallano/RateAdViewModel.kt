/*
 * Holds the review sheet's state: two StateHolders carry template and submission results, and the
 * sheet fills reviewAdRequest before submitReviewAd sends it.
 */
package app.tallano

import app.ui.base.BaseViewModel
import state.StateHolder
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import co.melnoDex.app.data.remote.tallaNo.ReviewAdRequest
import app.ads2.UserRepository

class RateAdViewModel(val repository: UserRepository): BaseViewModel(repository) {
   val reviewTemplates = StateHolder()
    val reviewAdResult = StateHolder<Any>()
    val reviewAdRequest = ReviewAdRequest()
    suspend fun submitReviewAd() = repository.apiCalls.reviewAd(reviewAdRequest)
}

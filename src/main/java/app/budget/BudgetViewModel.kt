package app.budget

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.coupon.CalculateRequest
import state.StateHolder

class BudgetViewModel(val repository: BudgetRepository) : BaseViewModel(repository) {

    val summaryState = StateHolder()

    /**
     * Coupon calculation results launched from CouponClickListener arrive here.
     */
    val redeemState = StateHolder()

    /** The stored user, for the currency and the daily-ads flag. */
    val userPreferences = repository

    /** Calculates [code]'s discount on [budget] (sent as its decimal text); the result goes to redeemState. */
    fun redeem(code: String, budget: Int?) = launchRequest({
        repository.apiCalls.calculateSummary(CalculateRequest(code.trim(), budget.toString()))
    }, redeemState)

    /** Reloads the user and stores it, so the screen reads fresh limits and flags. */
    fun loadSummary() = launchRequest({ repository.apiCalls.getUserData() }, summaryState) {
        repository.saveUser(it?.data)
    }
}

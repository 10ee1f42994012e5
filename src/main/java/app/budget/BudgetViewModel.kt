package app.budget

import app.ui.base.BaseViewModel
import state.StateHolder

class BudgetViewModel(val repository: BudgetRepository) : BaseViewModel(repository) {

    val summaryState = StateHolder()

    /**
     * Coupon calculation results launched from CouponClickListener arrive here.
     */
    val redeemState = StateHolder()

    /** The stored user, for the currency and the daily-ads flag. */
    val userPreferences = repository

    /** Reloads the user and stores it, so the screen reads fresh limits and flags. */
    fun loadSummary() = launchRequest({ repository.apiCalls.getUserData() }, summaryState) {
        repository.saveUser(it?.data)
    }
}

package app.budget

import app.ui.base.BaseViewModel
import state.StateHolder

class BudgetViewModel(val repository: BudgetRepository) : BaseViewModel(repository) {

    val summaryState = StateHolder()

    /**
     * Coupon calculation results launched from CouponClickListener arrive here.
     */
    val redeemState = StateHolder()
}

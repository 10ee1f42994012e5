/*
 * Keeps separate result holders for the payment list, recharge and email verification, and starts
 * requests that fill them.
 */
package app.payments

import app.ui.base.BaseViewModel
import state.ResultState
import state.StateHolder

class WalletViewModel(
         val repository: PaymentsRepository
) : BaseViewModel(repository) {

    val paymentsState = StateHolder<ResultState>()
    val rechargeState = StateHolder<ResultState>()
    val emailState = StateHolder<ResultState>()
    fun fetchPayments() {
        launchRequest({ repository.apiCalls.getPayments() }, paymentsState)
    }

    /**
     * The three arguments are passed in order to `RechargeLambda`, whose results fill
     * `rechargeState`.
     */
    fun recharge(budget: Int, code: Int?, paymentId: String?) {
        launchRequest(RechargeLambda(this, budget, code, paymentId), rechargeState)
    }
}

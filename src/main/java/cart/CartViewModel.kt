package cart

import app.cashback.viewmodel.WalletRepository
import app.ui.base.BaseViewModel
import state.ResultState
import state.StateHolder
import ui.formatAmount

/**
 * View model of the account deletion screens: the deletion reasons, the refund summary, the
 * deletion request and the date the deleted account can be recovered until (state).
 */
class CartViewModel(
    val creemRepository: CartRepository,
    val walletRepository: WalletRepository
) : BaseViewModel(creemRepository) {
    val state = StateHolder<String>()
    val reasonsState = StateHolder<ResultState>()
    val refundState = StateHolder<ResultState>()
    val deleteAccountState = StateHolder<ResultState>()
    val continueEnabled = StateHolder<Boolean>()
    val showDeleteText = StateHolder<Boolean>()

    /** Set when the summary is asked for to go on to the refund request. */
    var refundRequested = false
    var availableForRefund = 0.0

    /** The stored user's wallet balance. */
    val availableBalance: String
        get() = (creemRepository.getCurrentUser()?.user?.wallet ?: 0.0).formatAmount()

    val countryCode: String?
        get() = creemRepository.getCurrentUser()?.user?.mobileNumber?.countryCode

    val phoneNumber: String?
        get() = creemRepository.getCurrentUser()?.user?.mobileNumber?.number

    fun getPreferences() = creemRepository.getSession().preferences

    fun requestReasons() {
        launchRequest({ creemRepository.apiCalls.getDeleteAccountReasons() }, reasonsState)
    }

    fun requestSummary() {
        launchRequest({ walletRepository.api.getRefundSummary() }, refundState)
    }
}

package cart

import app.cashback.viewmodel.WalletRepository
import app.dispatch.OtpViewModel
import co.melnoDex.app.data.remote.Language
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountRequestBody
import state.StateHolder
import java.util.Locale

/**
 * Shared by the delete-account screens: the reasons and refund summary, the chosen reason and code (otpInput),
 * and the deletion request with its deletion date.
 */
class CartViewModel(
    val creemRepository: CartRepository,
    val walletRepository: WalletRepository,
) : OtpViewModel(creemRepository) {

    val reasonsState = StateHolder()
    val refundState = StateHolder()
    val deleteAccountState = StateHolder()
    val continueEnabled = StateHolder<Boolean>()
    val showDeleteText = StateHolder<Boolean>()
    val deletionDate = StateHolder<String>()

    /** Set when the user asked for a refund, so a summary that arrives opens the refund screen. */
    var refundRequested = false
    var availableForRefund = 0.0

    /** The reason, its text and the code sent with the deletion. */
    val otpInput = DeleteAccountRequestBody()

    val user get() = creemRepository.getCurrentUser()?.user

    /** The currency the wallet balance is shown in. */
    val availableBalance: String get() = user?.currency?.symbol.orEmpty()

    val countryCode: String? get() = user?.mobileNumber?.countryCode
    val phoneNumber: String? get() = user?.mobileNumber?.number

    fun getPreferences(): Language =
        creemRepository.getSession().preferences.get("language", Language::class.java)
            ?: Language(Locale.getDefault().language)

    fun requestReasons() {
        launchRequest({ creemRepository.api.getDeleteAccountReasons() }, reasonsState)
    }

    fun requestSummary() {
        launchRequest({ walletRepository.api.getRefundSummary() }, refundState)
    }
}

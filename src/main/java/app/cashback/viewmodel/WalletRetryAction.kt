package app.cashback.viewmodel

/** Retry of the wallet screen after a network error: kind 1 loads the wallet again. */
class WalletRetryAction(private val fragment: WalletFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.refreshWallet()
    }
}

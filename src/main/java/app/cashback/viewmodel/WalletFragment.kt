package app.cashback.viewmodel

import android.view.View
import app.ui.base.BaseFragment

/** Wallet screen; pulling to refresh stops the indicator and reloads the wallet (TaggedCallback kind 27). */
abstract class WalletFragment : BaseFragment() {
    var viewBinding: Binding? = null
    val binding get() = viewBinding
    val viewmodel get() = getViewModel()

    abstract fun refreshWallet()

    interface Binding {
        val swipeRefresh: View
        val imageCard: View
        val guideline: Any
    }
}

package app.cashback.viewmodel

import android.view.View
import androidx.fragment.app.Fragment

/** Wallet screen; pulling to refresh stops the indicator and reloads the wallet (TaggedCallback kind 27). */
abstract class WalletFragment : Fragment() {
    var viewBinding: Binding? = null

    abstract fun refreshWallet()

    interface Binding {
        val swipeRefresh: View
    }
}

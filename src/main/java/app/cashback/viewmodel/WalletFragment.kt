package app.cashback.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Wallet screen; pulling to refresh stops the indicator and reloads the wallet (TaggedCallback kind 27). */
class WalletFragment : Fragment() {
    var viewBinding: Binding? = null
    val viewModel: UserDataViewModel by viewModel()

    /** Reloads the user data the wallet shows. */
    fun refreshWallet() = viewModel.fetchUserData()

    interface Binding {
        val swipeRefresh: View
    }
}

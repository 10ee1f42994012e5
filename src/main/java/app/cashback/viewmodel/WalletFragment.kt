package app.cashback.viewmodel

import android.view.View
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Wallet screen; pulling to refresh stops the indicator and reloads the wallet (TaggedCallback kind 27). */
class WalletFragment : BaseFragment() {
    var viewBinding: Binding? = null
    val binding get() = viewBinding
    val viewModel: UserDataViewModel by viewModel()
    val viewmodel: UserDataViewModel? get() = viewModel

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {}

    override fun loadData() {}

    override fun setupListeners() {}

    /** Reloads the user data the wallet shows. */
    fun refreshWallet() = viewModel.fetchUserData()

    interface Binding {
        val swipeRefresh: View
        val imageCard: View
        val guideline: Any
    }
}

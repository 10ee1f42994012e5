/*
 * Holds the wallet-type list that the bottom sheet fills from its arguments and observes for the
 * adapter.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import app.transactions.ui.TransactionRepository
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.WalletType

class WalletBottomSheetViewModel(
    repository: TransactionRepository,
) : BaseViewModel(repository) {
    val walletTypes = MutableLiveData<ArrayList<WalletType>>()
}

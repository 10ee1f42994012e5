/*
 * Holds the recharge repository and loadingState, the holder that recharge requests report into.
 */
package recharge

import state.StateHolder
import app.ui.base.BaseViewModel

class RechargeViewModel(
    val repository: RechargeRepository
) : BaseViewModel(repository) {
    @JvmField
    val loadingState = StateHolder()
}

package recharge

import app.state.StateHolder
import base.BaseViewModel

class RechargeViewModel(
    val repository: RechargeRepository
) : BaseViewModel(repository) {
    /**
     * Shared loading state that recharge requests report into.
     */
    @JvmField
    val loadingState = StateHolder()
}

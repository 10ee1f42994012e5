package app.channels

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MyAccounts

// Keeps only the active channels of the loaded accounts.
object ActiveChannelFilter : (BaseResponse<MyAccounts>?) -> Unit {
    override fun invoke(response: BaseResponse<MyAccounts>?) {
        response?.data?.apply {
            // A null isActive counts as inactive; a null response or data is left untouched.
            channels = response?.data?.channels?.filterTo(ArrayList()) { it.isActive == true }
        }
    }
}

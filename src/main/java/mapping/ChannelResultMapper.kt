package mapping

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.ChannelItem

/**
 * Runs on a fresh channel list before it is posted: the channel picked before the reload stays
 * selected. kind is the index the caller's merged callback carried.
 */
class ChannelResultMapper(private val selected: ChannelItem?, private val kind: Int) :
    (BaseResponse<List<ChannelItem>>?) -> Unit {
    override fun invoke(response: BaseResponse<List<ChannelItem>>?) {
        if (selected == null) return
        response?.data?.forEach { it.isSelected = it.id == selected.id }
    }
}

package channel

import androidx.recyclerview.widget.RecyclerView

import co.melnoDex.app.data.remote.Channel

import app.ui.clicks.ChannelAdapter
import app.ui.binding.DetailBinding

class ChannelViewHolder(
    val callback: ChannelAdapter,
    val binding: DetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only an explicit false counts as disconnected; null isConnected or a missing account does
     * not.
     */
    companion object {
        // True when the channel is not connected or its account token is no longer valid
        fun Channel.isDisconnected() =
            isConnected == false || connectedAccount?.isTokenValid == false

        fun isChannelUsable(channel: Channel) = channel.isDisconnected()
    }
}

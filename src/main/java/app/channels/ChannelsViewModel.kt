/*
 * View model for channels: loadChannels fetches connection channels and publishes them to
 * channelsResult.
 */
package app.channels

import state.StateHolder
import app.ui.base.BaseViewModel

class ChannelsViewModel(@JvmField internal val repository : MyAccountsRepository) : BaseViewModel(repository) {
    @JvmField val channelsResult = StateHolder()
    @JvmField val connectResult = StateHolder()
    @JvmField val connectionChannelsResult = StateHolder()


    fun loadChannels() {
        // ActiveChannelFilter is passed in and drops every channel whose isActive is not true.
        launchRequest(
            FetchConnectionChannelsLambda(this)::invoke,
            channelsResult,
            ActiveChannelFilter
        )
    }
}

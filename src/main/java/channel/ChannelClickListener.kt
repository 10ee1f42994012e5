package channel

import android.view.View

import app.ui.clicks.ChannelAdapter

import co.melnoDex.app.data.remote.Channel

class ChannelClickListener(
    val owner: ChannelAdapter,
    val item: Channel,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        (when (type) {
            // Type 0 runs the settings handler, 1 the pixel handler, and any other value the help
            // handler.
            0 -> owner.mSettings
            1 -> owner.subTypes
            else -> owner.mChannelActionHandler
        } as Function1<Channel, Unit>).invoke(item)
    }
}

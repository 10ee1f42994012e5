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
            // Type 0 runs subtitles, 1 runs icons, and any other value runs owner.
            0 -> owner.subtitles
            1 -> owner.icons
            else -> owner.owner
        } as Function1<Channel, Unit>).invoke(item)
    }
}

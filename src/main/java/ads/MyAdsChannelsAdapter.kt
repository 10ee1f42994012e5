/*
 * Lists ad channels with their names, logos and ad counts, and uses the user's enabled flags to
 * decide which rows are inactive. channels and onChannelClicked are lateinit, so both must be set
 * before the list is counted or bound. submitList replaces the whole list and redraws every row.
 * Each bind rebuilds its disabled ids from user, so a change to user shows only when rows are
 * bound again. Disabled rows show the soon string in place of their count and do not respond to
 * clicks.
 */
package ads

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MyAdsChannelBinding

import co.melnoDex.app.data.remote.MyAdsChannels
import co.melnoDex.app.data.remote.UserResponse

import views.ViewInflater

import `in`.converted.flyerz.R

class MyAdsChannelsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While user is null no ids are disabled, so every row shows its count and stays clickable.
     */
    var user: UserResponse? = null
    lateinit var channels: List<MyAdsChannels>
    lateinit var onChannelClicked: (MyAdsChannels) -> Unit
    var isDefaultChannel = false

    fun submitList(list: List<MyAdsChannels>) {
        channels = list
        // notifyDataSetChanged rebinds all rows, with no diffing and no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // This throws if it is called before channels has been set.
        return channels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is  MyAdsChannelViewHolder -> {
                val channel = channels[position]
                with(holder.binding) {
                    // set data
                    nameText.text = channel.name
                    logo.setImageResource(channel.image)

                    // For example, isSnapchatEnabled true, isTiktokEnabled null and
                    // isGoogleEnabled false give the list [5, 6].
                    val channelsToDisable = ArrayList<Int>()

                    // disable snapchat, tiktok and google if not enabled
                    if (holder.adapter.user != null) {
                        holder.toggleChannelId(
                                holder.adapter.user!!.isSnapchatEnabled,
                                4,
                                channelsToDisable
                        )
                        holder.toggleChannelId(
                                holder.adapter.user!!.isTiktokEnabled,
                                5,
                                channelsToDisable
                        )
                        holder.toggleChannelId(
                                holder.adapter.user!!.isGoogleEnabled,
                                6,
                                channelsToDisable
                        )
                    }

                    countText.text =
                            if (channelsToDisable.contains(channel.channelId))
                                countText.context.getString(R.string.soon)
                            else channel.totalAds.toString()

                    // highlight selected channels
                    container.setBackgroundResource(
                            if (channel.isSelected) R.drawable.bg_white_orange_border
                            else R.drawable.bg_white
                    )

                    // The lambda captures this bind's channel, so the callback receives the item
                    // the row shows now.
                    holder.itemView.setOnClickListener {
                        holder.adapter.onChannelClicked(channel)
                    }
                    // A disabled view keeps its listener, but its clicks no longer reach the
                    // listener.
                    holder.itemView.isEnabled = !channelsToDisable.contains(channel.channelId);
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_my_ads_channel, parent, false)
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        val layout = view as ConstraintLayout
        // id of the view that is looked up; reported if it is missing
        var missingId = R.id.iv_logo
        // The lookups stop at the first absent view, and missingId still holds that view's id when
        // the exception is thrown.
        val ivLogo = ViewBindings.findChildViewById(view, R.id.iv_logo) as ImageView?
        if (ivLogo != null) {
            missingId = R.id.tv_count
            val tvCount = ViewBindings.findChildViewById(view, R.id.tv_count) as TextView?
            if (tvCount != null) {
                missingId = R.id.tv_name
                val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                if (tvName != null) {
                    // viewType is not checked, so every row gets this holder type.
                    return MyAdsChannelViewHolder(
                        this,
                        MyAdsChannelBinding(layout, layout, ivLogo, tvCount, tvName, 0)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}

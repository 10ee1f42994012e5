/*
 * Holds one channel row's binding and a link back to its adapter, plus the helper that builds the
 * list of unavailable channel ids.
 */
package ads

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MyAdsChannelBinding

class MyAdsChannelViewHolder(
    val adapter: MyAdsChannelsAdapter,
    val binding: MyAdsChannelBinding
) : RecyclerView.ViewHolder(binding.root){

    companion object{
        const val VIEW_TYPE = 0

    }

    // Enabled channels leave the disabled list, others are added to it
    fun toggleChannelId(cond: Boolean?, channelId: Int, channelsToDisable: ArrayList<Int>) {
        // Only true counts as enabled; a null flag and a false flag both put the id in the list.
        if(cond == true){
            if(channelsToDisable.contains(channelId)){
                channelsToDisable.remove(channelId)
            }
        }else{
            if(!channelsToDisable.contains(channelId)){
                channelsToDisable.add(channelId)
            }
        }
    }
}

package app.autoreply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import autoreplyplugin.AutoReplyView
import co.melnoDex.app.data.remote.AutoReplyItem
import `in`.converted.flyerz.R

/** The paged auto replies of [view]; a row shows the reply's name and whether it is active. */
class AutoReplyAdapter(private val view: AutoReplyView) :
    PagingDataAdapter<AutoReplyItem, AutoReplyAdapter.AutoReplyViewHolder>(ItemDiffCallback()) {

    /** The rows loaded so far. */
    val dataSource get() = snapshot()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AutoReplyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_auto_reply, parent, false))

    override fun onBindViewHolder(holder: AutoReplyViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.name.text = item.name
        holder.active.isChecked = item.isActive ?: false
        // The switch turns the reply on or off on the server.
        holder.active.setOnClickListener(app.ui.clicks.ActionClickListener(item, item, view, holder, 2))
    }

    class AutoReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val active: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.sw_active)!!
    }
}

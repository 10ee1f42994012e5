/*
 * Shows paged notifications in item_notification rows with title, body, date and an unread dot.
 * Paging 3 supplies the items. DIFF matches rows by id and rebinds them when the items differ by
 * equals.
 */
package notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.NotificationItem
import `in`.converted.flyerz.R

/** Rows of the notifications list: title, body and date; the unread mark shows until it is read. */
class NotificationsAdapter(val view: NotificationsView) :
    PagingDataAdapter<NotificationItem, NotificationsAdapter.NotificationViewHolder>(DIFF) {

    /**
     * Looks up the four views once per holder, and each rebind reuses them.
     */
    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_notification_title)!!
        val tvBody: TextView = itemView.findViewById(R.id.tv_notification_body)!!
        val tvDate: TextView = itemView.findViewById(R.id.tv_notification_date)!!
        val vUnread: View = itemView.findViewById(R.id.v_unread)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
    )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // A null item means a position not yet loaded, and binding stops there.
        val item = getItem(position) ?: return
        holder.tvTitle.text = item.title
        holder.tvBody.text = item.body
        holder.tvDate.text = item.createdAt
        // The dot shows when isRead is false or null; only true hides it.
        holder.vUnread.isVisible = item.isRead != true
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<NotificationItem>() {
            // The same id marks the same notification, even when its fields changed.
            override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.id == newItem.id
            // Uses NotificationItem's equals to decide whether the row must be redrawn.
            override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
        }
    }
}

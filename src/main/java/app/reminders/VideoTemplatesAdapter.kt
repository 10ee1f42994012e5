/*
 * Builds rows for paged video templates: each row inflates one item layout, checks that its four
 * child views exist, and binds a template's image, name and description. Items are compared with
 * VideoTemplateDiffCallback, and each row's click goes to a ClickDispatcher built from the
 * holder's adapter and the bound item.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.paging.PagingDataAdapter
import app.tallano.ClickDispatcher
import app.ui.binding.WalletTypeListItemBinding
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import ui.ViewUtils

class VideoTemplatesAdapter(val onItemClick: Function1<Any?, Unit>) :
    PagingDataAdapter<VideoTemplate, VideoTemplateViewHolder>(VideoTemplateDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTemplateViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_templates_list_item, parent, false)
        // missingViewId always holds the id being looked up at that moment, so a failed lookup
        // reports exactly that view.
        var missingViewId = R.id.iv_download
        val ivDownload: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_download)
        if (ivDownload != null) {
            missingViewId = R.id.iv_template
            val ivTemplate: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_template)
            if (ivTemplate != null) {
                missingViewId = R.id.tv_template_description
                val tvTemplateDescription: TextView? =
                    ViewBindings.findChildViewById(view, R.id.tv_template_description)
                if (tvTemplateDescription != null) {
                    missingViewId = R.id.tv_template_title
                    val tvTemplateTitle: TextView? =
                        ViewBindings.findChildViewById(view, R.id.tv_template_title)
                    if (tvTemplateTitle != null) {
                        val binding = WalletTypeListItemBinding(
                            view as MaterialCardView, ivDownload, ivTemplate,
                            tvTemplateDescription, tvTemplateTitle
                        )
                        return VideoTemplateViewHolder(this, binding)
                    }
                }
            }
        }
        val missingId: String =
            view.resources.getResourceName(missingViewId)
        // Reaching here means a required child was absent, e.g. iv_download found but iv_template
        // missing puts iv_template's resource name in the message.
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onBindViewHolder(holder: VideoTemplateViewHolder, position: Int) {
        var item: VideoTemplate? = getItem(position)
        // getItem returns null for a placeholder position not yet loaded; an empty VideoTemplate
        // is bound instead so the row still renders.
        if (item == null) {
            item = VideoTemplate()
        }
        val binding: WalletTypeListItemBinding = holder.binding
        // Loads item.image into the template view, with video_template_plaveholder as the fallback
        // drawable.
        ViewUtils.loadImage(
            binding.ivTemplate as ImageView, item.image,
            R.drawable.video_template_plaveholder, 12
        )
        (binding.title as TextView).text = item.name
        binding.description.text = item.description
        holder.itemView.setOnClickListener(ClickDispatcher(25, holder.adapter, item))
    }
}

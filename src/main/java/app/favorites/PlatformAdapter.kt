/*
 * Shows the supported platforms as selectable cards in a RecyclerView. ListAdapter diffs submitted
 * lists with PlatformDiffCallback, and each view holder keeps a reference to its adapter so the
 * bind step and the click listener can read and change selectedPosition, which decides which card
 * draws the selected stroke.
 */
package app.favorites

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.onboarding.platform.PlatformClickListener
import app.ui.binding.CardItemBinding
import co.melnoDex.app.data.remote.videoCreation.SupportedPlatForm
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R

class PlatformAdapter(val onPlatformClick: TemplateDetailsCallback) :
    ListAdapter<SupportedPlatForm, PlatformFormViewHolder>(PlatformDiffCallback) {

    /**
     * Adapter position of the selected card; -1 means none is selected, since no card has that
     * position.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformFormViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_platform_list_item, parent, false)
        val card = view as MaterialCardView
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.iv_platform
        // Lookups run in order and missingId names the first absent view in the thrown exception.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_platform)
        if (icon != null) {
            missingId = R.id.tv_platform_name
            val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_platform_name)
            if (nameText != null) {
                // The card serves as both the root and the card view of the binding.
                val binding = CardItemBinding(card, card, icon, nameText, 1)
                return PlatformFormViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: PlatformFormViewHolder, position: Int) {
        val item = getItem(position)
        // A null id becomes -1, which falls to the last icon like any id outside 1 to 3; for
        // example, id 5 shows the Snapchat icon.
        val platformId = item.id ?: -1

        val iconRes = when (platformId) {
            1 -> R.drawable.ic_facebook2   // FaceBook
            2 -> R.drawable.ic_instagram2   // Instagram
            3 -> R.drawable.ic_tiktok
            else -> R.drawable.ic_snapchat       // SnapChat
        }

        val binding = holder.binding
        with(binding) {
            icon.setImageResource(iconRes)
            nameText.text = item.name

            // A card draws the selected stroke only while its bindingAdapterPosition equals
            // selectedPosition.
            val isSelected = holder.adapter.selectedPosition == holder.bindingAdapterPosition

            binding.card.apply {
                // The width stays 4 in both states; only the stroke color marks the selection.
                strokeWidth = 4
                setStrokeColor(if (isSelected) {
                    ColorStateList.valueOf(Color.parseColor("#1E3BA2"))
                } else {
                    ColorStateList.valueOf(Color.parseColor("#EDF1F7"))
                })
            }

            //---------------------------- Click Listeners ----------------------------//
            holder.itemView.setOnClickListener(PlatformClickListener(holder.adapter, holder, item, 10))
        }
    }

}

class PlatformFormViewHolder(val adapter: PlatformAdapter, val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.root)

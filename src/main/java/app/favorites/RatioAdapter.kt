/*
 * Shows aspect ratios as cards in a RecyclerView, with full-color icons for active ratios and
 * dimmed ones for inactive ratios. ListAdapter diffs submitted lists through RatioDiffCallback,
 * and each view holder keeps its adapter so binding and clicks share selectedPosition.
 */
package app.favorites

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.onboarding.platform.PlatformClickListener
import app.ui.binding.CardItemBinding
import co.melnoDex.app.data.remote.videoCreation.Ratio
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import unnamed.DispatchLambda

class RatioAdapter(val onRatioClick: DispatchLambda) :
    ListAdapter<Ratio, RatioViewHolder>(RatioDiffCallback) {

    /**
     * Adapter position of the selected ratio card; -1 when none is selected.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_aspect_ratio_list_item, parent, false)
        val card = view as MaterialCardView
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.iv_ratio
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_ratio)
        if (icon != null) {
            missingId = R.id.tv_ratio_name
            val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ratio_name)
            if (nameText != null) {
                // The card is passed as both the root and the card view.
                val binding = CardItemBinding(card, card, icon, nameText, 0)
                return RatioViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        with(binding) {
            // active is compared with true, so a null active is handled like false and gets the
            // dimmed icon, muted text color and thin stroke.
            if (item.active == true) {
                // The ratio string picks the icon; only the five listed strings set one.
                when (item.ratio) {
                    "1:1" -> icon.setImageResource(R.drawable.ic_ratio_1_1)
                    "4:5" -> icon.setImageResource(R.drawable.ic_ratio_4_5)
                    "6:4" -> icon.setImageResource(R.drawable.ic_ratio_6_4)
                    "16:9" -> icon.setImageResource(R.drawable.ic_ratio_16_9)
                    "9:16" -> icon.setImageResource(R.drawable.ic_ratio_9_16)
                }

                nameText.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_1D2939
                    )
                )
            } else {
                when (item.ratio) {
                    "1:1" -> icon.setImageResource(R.drawable.ic_ratio_1_1_dimmed)
                    "4:5" -> icon.setImageResource(R.drawable.ic_ratio_4_5_dimmed)
                    "6:4" -> icon.setImageResource(R.drawable.ic_ratio_6_4_dimmed)
                    "16:9" -> icon.setImageResource(R.drawable.ic_ratio_16_9_dimmed)
                    "9:16" -> icon.setImageResource(R.drawable.ic_ratio_9_16_dimmed)
                }

                nameText.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_66475467
                    )
                )
            }
            nameText.text = item.name

            card.apply {
                // Only active cards can show the selected stroke; an inactive card at
                // selectedPosition still draws the thin inactive stroke.
                if (item.active == true) {
                    val isSelected = holder.adapter.selectedPosition == holder.bindingAdapterPosition
                    strokeWidth = 4
                    setStrokeColor(if (isSelected) {
                        ColorStateList.valueOf(Color.parseColor("#1E3BA2"))
                    } else {
                        ColorStateList.valueOf(Color.parseColor("#EDF1F7"))
                    })
                } else {
                    // Inactive cards use stroke width 2, against 4 for active ones.
                    strokeWidth = 2
                    setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F2F4F7")))
                }
            }


            //---------------------------- Click Listeners ----------------------------//
            holder.itemView.setOnClickListener(PlatformClickListener(item, holder.adapter, holder, 9))
        }
    }
}

class RatioViewHolder(val adapter: RatioAdapter, val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.root)
